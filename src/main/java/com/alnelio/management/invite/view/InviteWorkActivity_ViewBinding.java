/*
 * Wires InviteWorkActivity's annotated fields and click handler to the inflated layout, and later
 * undoes that wiring. The constructor looks each view up by id, casts it to the field's type, and
 * attaches listeners that route tips, back and right-image taps to target.onClick. The three
 * clickable views are kept in fields only so unbind can detach their listeners; unbind nulls every
 * field and may succeed only once.
 */
package com.alnelio.management.invite.view;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class InviteWorkActivity_ViewBinding<T extends InviteWorkActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View mTvTipsView;
  private View mTitleLeftImageView;
  private View mRightImageView;

  public InviteWorkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or has another type, naming the field in the
    // message.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'mTvRightText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mRlButtomSubmit = Utils.findRequiredViewAsType(source, R.id.rl_buttom_submit, "field 'mRlButtomSubmit'", RelativeLayout.class);
    target.mAddMemberIcon = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mAddMemberIcon'", TextView.class);
    View view;
    // tv_tips is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'mTvReservationTips' and method 'onClick'");
    target.mTvReservationTips = Utils.castView(view, R.id.tv_tips, "field 'mTvReservationTips'", TextView.class);
    mTvTipsView = view;
    // Debouncing listeners drop rapid repeat taps; every accepted tap reaches the same onClick
    // switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReservationTips = Utils.findRequiredViewAsType(source, R.id.head_tips, "field 'mReservationTips'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    mTitleLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_image, "method 'onClick'");
    mRightImageView = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleText = null;
    target.mTvRightText = null;
    target.mListView = null;
    target.mTvSubmit = null;
    target.mRlButtomSubmit = null;
    target.mAddMemberIcon = null;
    target.mTvReservationTips = null;
    target.mReservationTips = null;

    // Listeners are cleared before the references are dropped, so these views no longer call into
    // the activity.
    mTvTipsView.setOnClickListener(null);
    mTvTipsView = null;
    mTitleLeftImageView.setOnClickListener(null);
    mTitleLeftImageView = null;
    mRightImageView.setOnClickListener(null);
    mRightImageView = null;
    this.target = null;
  }
}
