/*
 * Connects each @BindView field of RealNameAuthenticationFragment to its view in the inflated
 * layout and clears those fields again. The constructor runs when the fragment binds in
 * onCreateView. unbind, called from onDestroyView, nulls every field and drops the target, so a
 * second unbind fails.
 */
package com.alnelio.certificatiion.authentication.name.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class RealNameAuthenticationFragment_ViewBinding<T extends RealNameAuthenticationFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as used up.
     */
    protected T target;

    public RealNameAuthenticationFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the view is missing or has another
        // type, so a layout lacking any of these twelve ids fails at bind time rather than on
        // first use.
        target.mEtAuthenticationName = Utils.findRequiredViewAsType(source, R.id.et_authentication_name, "field 'mEtAuthenticationName'", EditText.class);
        target.mEtAuthenticationIdCard = Utils.findRequiredViewAsType(source, R.id.et_authentication_id_card, "field 'mEtAuthenticationIdCard'", EditText.class);
        target.mRlPilotCertification = Utils.findRequiredViewAsType(source, R.id.mRlPilotCertification, "field 'mRlPilotCertification'", RelativeLayout.class);
        target.mRgAuthenticationUav = Utils.findRequiredViewAsType(source, R.id.rg_authentication_uav, "field 'mRgAuthenticationUav'", RadioGroup.class);
        target.mTvPilotCertificationState = Utils.findRequiredViewAsType(source, R.id.mTvPilotCertificationState, "field 'mTvPilotCertificationState'", TextView.class);
        target.mRgAuthenticationWorkCar = Utils.findRequiredViewAsType(source, R.id.rg_authentication_work_car, "field 'mRgAuthenticationWorkCar'", RadioGroup.class);
        target.mIvAuthenticationIdCardPositive = Utils.findRequiredViewAsType(source, R.id.iv_authentication_id_card_positive, "field 'mIvAuthenticationIdCardPositive'", ImageView.class);
        target.mIvAuthenticationIdCardReverse = Utils.findRequiredViewAsType(source, R.id.iv_authentication_id_card_reverse, "field 'mIvAuthenticationIdCardReverse'", ImageView.class);
        target.mCbAuthenticationReadState = Utils.findRequiredViewAsType(source, R.id.cb_authentication_read_state, "field 'mCbAuthenticationReadState'", CheckBox.class);
        target.mTvAuthenticationAgreement = Utils.findRequiredViewAsType(source, R.id.tv_authentication_agreement, "field 'mTvAuthenticationAgreement'", TextView.class);
        target.mLlAuthenticationReadState = Utils.findRequiredViewAsType(source, R.id.ll_authentication_read_state, "field 'mLlAuthenticationReadState'", LinearLayout.class);
        target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against calling unbind twice for the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        target.mEtAuthenticationName = null;
        target.mEtAuthenticationIdCard = null;
        target.mRlPilotCertification = null;
        target.mRgAuthenticationUav = null;
        target.mTvPilotCertificationState = null;
        target.mRgAuthenticationWorkCar = null;
        target.mIvAuthenticationIdCardPositive = null;
        target.mIvAuthenticationIdCardReverse = null;
        target.mCbAuthenticationReadState = null;
        target.mTvAuthenticationAgreement = null;
        target.mLlAuthenticationReadState = null;
        target.mTvCommit = null;

        // Clearing target is what makes the guard above fire on a repeat call.
        this.target = null;
    }
}
