/*
 * Connects PilotAuthenticationFragment to its layout. The constructor finds each required view by
 * id, stores it in the matching fragment field, and attaches click listeners that forward to the
 * fragment's onClick. unbind reverses this by nulling the fragment's fields, removing the four
 * listeners and clearing its own target. After that, a second unbind throws IllegalStateException.
 */
package com.alnelio.certificatiion.authentication.pilot.view;

import android.view.View;
import android.widget.CheckBox;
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

public class PilotAuthenticationFragment_ViewBinding<T extends PilotAuthenticationFragment> implements Unbinder {
  protected T target;

  /**
   * Views that were given click listeners, kept so that unbind can remove those listeners.
   */
  private View view2131690305;

  private View view2131689853;

  private View view2131689858;

  private View view2131689859;

  public PilotAuthenticationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, whether or not it also fills a field.
    View view;
    // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the view
    // has another type.
    target.mRbPilotCertification = Utils.findRequiredViewAsType(source, R.id.mRbPilotCertification, "field 'mRbPilotCertification'", RadioButton.class);
    target.mRbRecommendPreson = Utils.findRequiredViewAsType(source, R.id.mRbRecommendPreson, "field 'mRbRecommendPreson'", RadioButton.class);
    target.mRbHistoryWorkArea = Utils.findRequiredViewAsType(source, R.id.mRbHistoryWorkArea, "field 'mRbHistoryWorkArea'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroupIdentity, "field 'mRadioGroup'", RadioGroup.class);
    // The sample image is both a field and a click target. It is found first and then cast, and
    // the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.mIvPilotCertificationShow, "field 'mIvPilotCertificationShow' and method 'onClick'");
    target.mIvPilotCertificationShow = Utils.castView(view, R.id.mIvPilotCertificationShow, "field 'mIvPilotCertificationShow'", ImageView.class);
    view2131690305 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap leads to one onClick call.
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
    target.mGvPhotosView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGvPhotosView'", MyGridView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", MyGridView.class);
    target.mTvCertificationTypeName = Utils.findRequiredViewAsType(source, R.id.mTvCertificationTypeName, "field 'mTvCertificationTypeName'", TextView.class);
    target.mCbAuthenReadState = Utils.findRequiredViewAsType(source, R.id.cb_authentication_read_state, "field 'mCbAuthenReadState'", CheckBox.class);
    // The agreement link and the commit button are click targets only and have no field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_authentication_agreement, "method 'onClick'");
    view2131689858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view2131689859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the fragment no longer holds its views after the view is destroyed.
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
    target.mGvPhotosView = null;
    target.mGridView = null;
    target.mTvCertificationTypeName = null;
    target.mCbAuthenReadState = null;

    // Listeners are removed so that the views no longer call into the fragment.
    view2131690305.setOnClickListener(null);
    view2131690305 = null;
    view2131689853.setOnClickListener(null);
    view2131689853 = null;
    view2131689858.setOnClickListener(null);
    view2131689858 = null;
    view2131689859.setOnClickListener(null);
    view2131689859 = null;

    // Clearing target makes any later unbind call fail the guard above.
    this.target = null;
  }
}
