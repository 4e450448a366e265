/*
 * Wires an AccountManagerActivity to its layout. The constructor finds each required view in the
 * source view, stores it in the target's fields, and attaches debouncing click listeners that pass
 * taps on to the target's handler methods. The four clickable views are kept in fields so that
 * unbind can detach their listeners. unbind clears every field it set and the target reference, so
 * it can succeed only once; a second call throws IllegalStateException.
 */
package com.alnelio.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AccountManagerActivity_ViewBinding<T extends AccountManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the view whose listener must be removed in unbind; the other view fields below do the
   * same for their own click handlers.
   */
  private View view2131689653;

  private View view2131690199;

  private View view2131689643;

  private View view2131689650;

  public AccountManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTvTitle'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvNameType = Utils.findRequiredViewAsType(source, R.id.tvNameType, "field 'mTvNameType'", TextView.class);
    // llOwnsPlane is both a bound field and a click source, so it is looked up once as a plain
    // View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.llOwnsPlane, "field 'mLlOwnsPlane' and method 'llOwnsPlaneOnClick'");
    target.mLlOwnsPlane = Utils.castView(view, R.id.llOwnsPlane, "field 'mLlOwnsPlane'", LinearLayout.class);
    view2131689653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llOwnsPlaneOnClick(p0);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    target.mTvOwnsPlane = Utils.findRequiredViewAsType(source, R.id.tvOwnsPlane, "field 'mTvOwnsPlane'", TextView.class);
    // The back icon, avatar row and address row only get listeners; no target field holds them.
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'backIconOnClick'");
    view2131690199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backIconOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAvatar, "method 'llAvatarOnClick'");
    view2131689643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, llAvatarOnClick takes no argument, so the clicked view is not
        // passed on.
        target.llAvatarOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddress, "method 'llAddressOnClick'");
    view2131689650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llAddressOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvNameType = null;
    target.mLlOwnsPlane = null;
    target.mTvAddress = null;
    target.mTvOwnsPlane = null;

    view2131689653.setOnClickListener(null);
    view2131689653 = null;
    view2131690199.setOnClickListener(null);
    view2131690199 = null;
    view2131689643.setOnClickListener(null);
    view2131689643 = null;
    view2131689650.setOnClickListener(null);
    view2131689650 = null;

    this.target = null;
  }
}
