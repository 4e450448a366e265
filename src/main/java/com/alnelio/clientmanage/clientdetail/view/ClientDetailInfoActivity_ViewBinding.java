/*
 * Fills the activity's annotated view fields from the inflated layout and clears them again. The
 * constructor looks up each id in source with Utils.findRequiredViewAsType, which throws if a view
 * is missing or has the wrong type, so the layout must contain every id listed. unbind sets the
 * same fields back to null and drops the target, and the activity's click wiring in initView
 * relies on these fields being set.
 */
package com.alnelio.clientmanage.clientdetail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class ClientDetailInfoActivity_ViewBinding<T extends ClientDetailInfoActivity> implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    protected T target;


    public ClientDetailInfoActivity_ViewBinding(T target, View source) {

        this.target = target;

        //titleLeftImage
        target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
        //title_text
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);

        target.mIvClientInfoAvatar = Utils.findRequiredViewAsType(source, R.id.iv_client_info_avatar, "field 'mIvClientInfoAvatar'", ImageView.class);
        target.mTvClientInfoName = Utils.findRequiredViewAsType(source, R.id.tv_client_info_name, "field 'mTvClientInfoName'", TextView.class);
        target.mTvClientInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_client_info_phone, "field 'mTvClientInfoPhone'", TextView.class);

        //ll_client_info_avatar
        target.mLlClientInfoAvatar = Utils.findRequiredViewAsType(source, R.id.ll_client_info_avatar, "field 'mLlClientInfoAvatar'", LinearLayout.class);
        //ll_client_info_name
        target.mLlClientInfoName = Utils.findRequiredViewAsType(source, R.id.ll_client_info_name, "field 'mLlClientInfoName'", LinearLayout.class);
        //ll_client_info_phone
        target.mLlClientInfoPhone = Utils.findRequiredViewAsType(source, R.id.ll_client_info_phone, "field 'mLlClientInfoPhone'", LinearLayout.class);


        //ll_client_info_plot
        target.mLlClientInfoPlot = Utils.findRequiredViewAsType(source, R.id.ll_client_info_plot, "field 'mLlClientInfoPlot'", LinearLayout.class);
        // 联系TA
        target.mLlClientPhone = Utils.findRequiredViewAsType(source, R.id.ll_client_contract_phone, "field 'mLlClientPhone'", LinearLayout.class);
    }

    @Override
    public void unbind() {


        T target = this.target;
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleLeftImage = null;
        target.mTitleText = null;
        target.mIvClientInfoAvatar = null;
        target.mTvClientInfoName = null;
        target.mTvClientInfoPhone = null;

        target.mLlClientInfoAvatar = null;
        target.mLlClientInfoName = null;
        target.mLlClientInfoPhone = null;
        target.mLlClientInfoPlot = null;
        // 联系TA
        target.mLlClientPhone = null;

        // Clearing the reference lets the activity be released even if this binding object
        // outlives it.
        this.target = null;
    }
}
