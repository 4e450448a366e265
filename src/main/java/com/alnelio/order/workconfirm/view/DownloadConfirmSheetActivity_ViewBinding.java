/*
 * Connects DownloadConfirmSheetActivity to its inflated layout. The constructor looks up each
 * required view in source, casts it into the activity's fields, and attaches debouncing listeners
 * to the confirm and back views that forward to the activity's onClick. The two clickable views
 * are kept so that unbind can detach them again.
 */
package com.alnelio.order.workconfirm.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class DownloadConfirmSheetActivity_ViewBinding<T extends DownloadConfirmSheetActivity> implements Unbinder {
  protected T target;

  private View tvCompleteView;

  private View titleLeftImageView;

  public DownloadConfirmSheetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
    // The confirm view is looked up once and used both to fill mConfirmBtn and to receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.tvComplete, "field 'mConfirmBtn'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtInputEmail = Utils.findRequiredViewAsType(source, R.id.et_download_confirm_email, "field 'mEtInputEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    titleLeftImageView = view;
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
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mConfirmBtn = null;
    target.mEtInputEmail = null;

    // The listeners are removed because they capture target; left attached, they would keep the
    // activity reachable from its views.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    titleLeftImageView.setOnClickListener(null);
    titleLeftImageView = null;

    this.target = null;
  }
}
