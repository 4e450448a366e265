/*
 * Connects the views of the pilot certification screen to fields of a PilotCertificationActivity
 * and sends clicks on six of them to its onClick method. The constructor looks up each view under
 * source, casts it and stores it in the target. For each clickable view it also keeps the view in
 * a private field, so the listener can be removed later. unbind undoes all of this and may run
 * only once per binding; after it, the target's view fields are null.
 */
package com.alnelio.certificatiion.pilotcertificationview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetro.common.common.widget.MyGridView;
import com.alnelio.R;

/**
 * Holds the target and the six clicked views between the constructor and unbind; target is null
 * once unbind has run.
 */
public class PilotCertificationActivity_ViewBinding<T extends PilotCertificationActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these six fields keeps one view that was given a click listener, so unbind can
     * detach it; they are set only in the constructor.
     */
    private View view2131690578;
    private View view2131690305;
    private View view2131689853;
    private View view2131689859;
    private View view2131690199;
    private View view2131690301;

    /**
     * Every lookup here is required, so a view missing under source stops binding with an
     * exception whose message uses the quoted field or method description.
     */
    public PilotCertificationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTvTitle'", TextView.class);
        View view;
        // The tvComplete view is both a field and a click source, so it is fetched once untyped,
        // then cast into mTvTitleRight, then kept in view2131690578 for unbind.
        view = Utils.findRequiredView(source, R.id.tvComplete, "field 'mTvTitleRight' and method 'onClick'");
        target.mTvTitleRight = Utils.castView(view, R.id.tvComplete, "field 'mTvTitleRight'", TextView.class);
        view2131690578 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
        // handled, then passes the clicked view to target.onClick, so one handler receives clicks
        // from all six views and gets the clicked view as its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRbPilotCertification = Utils.findRequiredViewAsType(source, R.id.mRbPilotCertification, "field 'mRbPilotCertification'", RadioButton.class);
        target.mRbRecommendPreson = Utils.findRequiredViewAsType(source, R.id.mRbRecommendPreson, "field 'mRbRecommendPreson'", RadioButton.class);
        target.mRbHistoryWorkArea = Utils.findRequiredViewAsType(source, R.id.mRbHistoryWorkArea, "field 'mRbHistoryWorkArea'", RadioButton.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroupIdentity, "field 'mRadioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.mIvPilotCertificationShow, "field 'mIvPilotCertificationShow' and method 'onClick'");
        target.mIvPilotCertificationShow = Utils.castView(view, R.id.mIvPilotCertificationShow, "field 'mIvPilotCertificationShow'", ImageView.class);
        view2131690305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvPilotCertification = Utils.findRequiredViewAsType(source, R.id.mIvPilotCertification, "field 'mIvPilotCertification'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mRlPilotCertification, "field 'mRlPilotCertification' and method 'onClick'");
        target.mRlPilotCertification = Utils.castView(view, R.id.mRlPilotCertification, "field 'mRlPilotCertification'", RelativeLayout.class);
        view2131689853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtRecommendPresonName = Utils.findRequiredViewAsType(source, R.id.mEtRecommendPresonName, "field 'mEtRecommendPresonName'", EditText.class);
        target.mEtRecommendPresonPhone = Utils.findRequiredViewAsType(source, R.id.mEtRecommendPresonPhone, "field 'mEtRecommendPresonPhone'", EditText.class);
        target.mLlRecommend = Utils.findRequiredViewAsType(source, R.id.mLlRecommend, "field 'mLlRecommend'", LinearLayout.class);
        target.mTvHistoryArea = Utils.findRequiredViewAsType(source, R.id.mTvHistoryArea, "field 'mTvHistoryArea'", TextView.class);
        target.mLlHistoryArea = Utils.findRequiredViewAsType(source, R.id.mLlHistoryArea, "field 'mLlHistoryArea'", LinearLayout.class);
        target.mLlPilotCertification = Utils.findRequiredViewAsType(source, R.id.mLlPilotCertification, "field 'mLlPilotCertification'", LinearLayout.class);
        // The id tv_commit is bound to the field mBtnSkip, and below gridview is bound to
        // mGvPhotosView; field names differ from ids here, so search by id when changing the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mBtnSkip' and method 'onClick'");
        target.mBtnSkip = Utils.castView(view, R.id.tv_commit, "field 'mBtnSkip'", TextView.class);
        view2131689859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mGvPhotosView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGvPhotosView'", MyGridView.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", MyGridView.class);
        target.mTvCertificationTypeName = Utils.findRequiredViewAsType(source, R.id.mTvCertificationTypeName, "field 'mTvCertificationTypeName'", TextView.class);
        // titleLeftImage and mLlSelectImageCase get a click listener but no field in the target;
        // their views are held only in view2131690199 and view2131690301.
        view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
        view2131690199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLlSelectImageCase, "method 'onClick'");
        view2131690301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException, because the first call cleared target.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these fields drops the activity's references to the views; activity code that
        // touches them after unbind sees null.
        target.mTvTitle = null;
        target.mTvTitleRight = null;
        target.mRbPilotCertification = null;
        target.mRbRecommendPreson = null;
        target.mRbHistoryWorkArea = null;
        target.mRadioGroup = null;
        target.mIvPilotCertificationShow = null;
        target.mIvPilotCertification = null;
        target.mRlPilotCertification = null;
        target.mEtRecommendPresonName = null;
        target.mEtRecommendPresonPhone = null;
        target.mLlRecommend = null;
        target.mTvHistoryArea = null;
        target.mLlHistoryArea = null;
        target.mLlPilotCertification = null;
        target.mBtnSkip = null;
        target.mGvPhotosView = null;
        target.mGridView = null;
        target.mTvCertificationTypeName = null;

        // Each listener is removed before its view reference is dropped, so a view that outlives
        // the binding no longer calls back into the target.
        view2131690578.setOnClickListener(null);
        view2131690578 = null;
        view2131690305.setOnClickListener(null);
        view2131690305 = null;
        view2131689853.setOnClickListener(null);
        view2131689853 = null;
        view2131689859.setOnClickListener(null);
        view2131689859 = null;
        view2131690199.setOnClickListener(null);
        view2131690199 = null;
        view2131690301.setOnClickListener(null);
        view2131690301 = null;

        // Cleared last, this is the value checked at the top of unbind.
        this.target = null;
    }
}
