/*
 * Binds the activity's sixteen view fields to views found by id in a source view, and releases
 * them again. The constructor looks up each id with Utils.findRequiredViewAsType, which throws
 * with a message naming the field when a view is absent or of the wrong type. A layout missing any
 * of these ids therefore cannot be bound. unbind nulls every field on the activity and then drops
 * its own target reference, so a second call throws IllegalStateException.
 */
package com.alnelio.certificatiion.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
    /**
     * Becomes null after unbind, and that null is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * The fields are assigned directly, which is why the activity declares them non-private.
     */
    public AuthenticationActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mEtAuthenticationName = Utils.findRequiredViewAsType(source, R.id.et_authentication_name, "field 'mEtAuthenticationName'", EditText.class);
        target.mEtAuthenticationIdCard = Utils.findRequiredViewAsType(source, R.id.et_authentication_id_card, "field 'mEtAuthenticationIdCard'", EditText.class);
        target.mTvAuthenticationLocation = Utils.findRequiredViewAsType(source, R.id.tv_authentication_location, "field 'mTvAuthenticationLocation'", TextView.class);
        target.mIvAuthenticationMap = Utils.findRequiredViewAsType(source, R.id.iv_authentication_map, "field 'mIvAuthenticationMap'", ImageView.class);
        target.mEtAuthenticationDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_authentication_detail_address, "field 'mEtAuthenticationDetailAddress'", EditText.class);
        target.mRlPilotCertification = Utils.findRequiredViewAsType(source, R.id.mRlPilotCertification, "field 'mRlPilotCertification'", RelativeLayout.class);
        target.mRgAuthenticationUav = Utils.findRequiredViewAsType(source, R.id.rg_authentication_uav, "field 'mRgAuthenticationUav'", RadioGroup.class);
        target.mTvPilotCertificationState = Utils.findRequiredViewAsType(source, R.id.mTvPilotCertificationState, "field 'mTvPilotCertificationState'", TextView.class);
        target.mRgAuthenticationWorkCar = Utils.findRequiredViewAsType(source, R.id.rg_authentication_work_car, "field 'mRgAuthenticationWorkCar'", RadioGroup.class);
        target.mIvAuthenticationIdCardPositive = Utils.findRequiredViewAsType(source, R.id.iv_authentication_id_card_positive, "field 'mIvAuthenticationIdCardPositive'", ImageView.class);
        target.mIvAuthenticationIdCardReverse = Utils.findRequiredViewAsType(source, R.id.iv_authentication_id_card_reverse, "field 'mIvAuthenticationIdCardReverse'", ImageView.class);
        target.mCbAuthenticationReadState = Utils.findRequiredViewAsType(source, R.id.cb_authentication_read_state, "field 'mCbAuthenticationReadState'", CheckBox.class);
        target.mTvAuthenticationAgreement = Utils.findRequiredViewAsType(source, R.id.tv_authentication_agreement, "field 'mTvAuthenticationAgreement'", TextView.class);
        target.mLlAuthenticationCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mLlAuthenticationCommit'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields lets the views be garbage-collected. After this, any use of them
        // fails with a NullPointerException instead of touching a detached layout.
        target.mTitleLeftImage = null;
        target.mTitleText = null;
        target.mEtAuthenticationName = null;
        target.mEtAuthenticationIdCard = null;
        target.mTvAuthenticationLocation = null;
        target.mIvAuthenticationMap = null;
        target.mEtAuthenticationDetailAddress = null;
        target.mRlPilotCertification = null;
        target.mRgAuthenticationUav = null;
        target.mTvPilotCertificationState = null;
        target.mRgAuthenticationWorkCar = null;
        target.mIvAuthenticationIdCardPositive = null;
        target.mIvAuthenticationIdCardReverse = null;
        target.mCbAuthenticationReadState = null;
        target.mTvAuthenticationAgreement = null;
        target.mLlAuthenticationCommit = null;

        this.target = null;
    }
}
