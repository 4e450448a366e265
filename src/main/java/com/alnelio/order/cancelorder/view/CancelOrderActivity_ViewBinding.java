package com.alnelio.order.cancelorder.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alnelio.R;

/**
 * Binds the views and click handlers that CancelOrderActivity declares with @BindView and @OnClick
 * (what ButterKnife's processor would generate).
 */
public class CancelOrderActivity_ViewBinding<T extends CancelOrderActivity> implements Unbinder {
  protected T target;

  private View viewtitleLeftImage;
  private View viewmTvCancelText;
  private View viewmBtnCommit;

  public CancelOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvInputTextCurrentNumber = Utils.findRequiredViewAsType(source, R.id.mTvInputTextCurrentNumber, "field 'mTvInputTextCurrentNumber'", TextView.class);
    target.mIvCarIco = Utils.findRequiredViewAsType(source, R.id.mIvCarIco, "field 'mIvCarIco'", ImageView.class);
    target.mEtOtherText = Utils.findRequiredViewAsType(source, R.id.mEtOtherText, "field 'mEtOtherText'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mTvCancelText, "field 'mTvCancelText' and method 'onClick'");
    target.mTvCancelText = Utils.castView(view, R.id.mTvCancelText, "field 'mTvCancelText'", TextView.class);
    viewmTvCancelText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnCommit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.mBtnCommit, "field 'mBtnCommit'", TextView.class);
    viewmBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    viewtitleLeftImage = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvInputTextCurrentNumber = null;
    target.mIvCarIco = null;
    target.mEtOtherText = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mTvCancelText = null;
    target.mBtnCommit = null;

    viewtitleLeftImage.setOnClickListener(null);
    viewtitleLeftImage = null;
    viewmTvCancelText.setOnClickListener(null);
    viewmTvCancelText = null;
    viewmBtnCommit.setOnClickListener(null);
    viewmBtnCommit = null;

    this.target = null;
  }
}
