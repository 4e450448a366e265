package com.alnelio.workstatistical.exportstatistical.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alnelio.R;

/**
 * Binds ExportStatisticalActivity's views into the target's fields and sends their clicks to the target. unbind() reverses this and may run only once.
 */
public class ExportStatisticalActivity_ViewBinding<T extends ExportStatisticalActivity> implements Unbinder {
  protected T target;

  private View viewtvComplete;

  private View viewtv_start_month;

  private View viewtv_end_month;

  private View viewll_end_time;

  private View viewll_start_time;

  private View viewtitleLeftImage;

  public ExportStatisticalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tvComplete, "field 'mTvRight'", TextView.class);
    viewtvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_month, "field 'mTvStartMonth' and method 'onClick'");
    target.mTvStartMonth = Utils.castView(view, R.id.tv_start_month, "field 'mTvStartMonth'", TextView.class);
    viewtv_start_month = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_month, "field 'mTvEndMonth' and method 'onClick'");
    target.mTvEndMonth = Utils.castView(view, R.id.tv_end_month, "field 'mTvEndMonth'", TextView.class);
    viewtv_end_month = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'mRlEndMonth' and method 'onClick'");
    target.mRlEndMonth = Utils.castView(view, R.id.ll_end_time, "field 'mRlEndMonth'", RelativeLayout.class);
    viewll_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'mRlEmail'", LinearLayout.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onClick'");
    viewll_start_time = view;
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

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvStartMonth = null;
    target.mTvEndMonth = null;
    target.mRlEndMonth = null;
    target.mRlEmail = null;
    target.mEtEmail = null;

    viewtvComplete.setOnClickListener(null);
    viewtvComplete = null;
    viewtv_start_month.setOnClickListener(null);
    viewtv_start_month = null;
    viewtv_end_month.setOnClickListener(null);
    viewtv_end_month = null;
    viewll_end_time.setOnClickListener(null);
    viewll_end_time = null;
    viewll_start_time.setOnClickListener(null);
    viewll_start_time = null;
    viewtitleLeftImage.setOnClickListener(null);
    viewtitleLeftImage = null;

    this.target = null;
  }
}
