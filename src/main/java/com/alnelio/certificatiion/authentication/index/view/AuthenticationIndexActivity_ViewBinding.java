/*
 * Connects the activity's annotated fields and click handler to the views of a layout. The
 * constructor looks up each id in source, casts the view to the field's type and stores it in
 * target. For the four clickable ids it also attaches a listener that forwards to target.onClick.
 * Those clickable views are kept in fields so unbind can detach their listeners before clearing
 * every reference.
 */
package com.alnelio.certificatiion.authentication.index.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AuthenticationIndexActivity_ViewBinding<T extends AuthenticationIndexActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  protected T target;

  /**
   * Holds the title back image so unbind can remove its listener. The next three view fields do
   * the same for the other clickable ids.
   */
  private View view2131690199;

  private View view2131689867;

  private View view2131689873;

  private View view2131689876;

  public AuthenticationIndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is missing from source, so
    // the layout and the fields must match.
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "field 'mTitleLeftImage' and method 'onClick'");
    target.mTitleLeftImage = Utils.castView(view, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    view2131690199 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_certification, "field 'mPersonCertification' and method 'onClick'");
    target.mPersonCertification = Utils.castView(view, R.id.person_certification, "field 'mPersonCertification'", Button.class);
    view2131689867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCertifySuccess = Utils.findRequiredViewAsType(source, R.id.certify_success, "field 'mCertifySuccess'", ImageView.class);
    // These two links are plain View fields, so no cast is needed.
    target.mTwoLink = Utils.findRequiredView(source, R.id.two_link, "field 'mTwoLink'");
    target.mTwoLinkEnd = Utils.findRequiredView(source, R.id.two_link_end, "field 'mTwoLinkEnd'");
    view = Utils.findRequiredView(source, R.id.to_create, "field 'mToCreate' and method 'onClick'");
    target.mToCreate = Utils.castView(view, R.id.to_create, "field 'mToCreate'", Button.class);
    view2131689873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mThreeLink = Utils.findRequiredView(source, R.id.three_link, "field 'mThreeLink'");
    view = Utils.findRequiredView(source, R.id.rl_reservation_order, "field 'mRlReservationOrder' and method 'onClick'");
    target.mRlReservationOrder = Utils.castView(view, R.id.rl_reservation_order, "field 'mRlReservationOrder'", RelativeLayout.class);
    view2131689876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTwoOval = Utils.findRequiredViewAsType(source, R.id.two_oval, "field 'mTwoOval'", TextView.class);
    target.mThreeOval = Utils.findRequiredViewAsType(source, R.id.three_oval, "field 'mThreeOval'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mPersonCertification = null;
    target.mCertifySuccess = null;
    target.mTwoLink = null;
    target.mTwoLinkEnd = null;
    target.mToCreate = null;
    target.mThreeLink = null;
    target.mRlReservationOrder = null;
    target.mTwoOval = null;
    target.mThreeOval = null;
    target.mContainer = null;

    // Listeners are removed so the views no longer reference target after unbind.
    view2131690199.setOnClickListener(null);
    view2131690199 = null;
    view2131689867.setOnClickListener(null);
    view2131689867 = null;
    view2131689873.setOnClickListener(null);
    view2131689873 = null;
    view2131689876.setOnClickListener(null);
    view2131689876 = null;

    this.target = null;
  }
}
