package com.alnelio.workstatistical;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alnelio.R;

/**
 * Binds WorkStatiscalActivity's views into the target's fields and sends their clicks to the target. unbind() reverses this and may run only once.
 */
public class WorkStatiscalActivity_ViewBinding<T extends WorkStatiscalActivity> implements Unbinder {
  protected T target;

  private View viewtvComplete;

  private View viewtitleLeftImage;

  private View viewtitle_text;

  public WorkStatiscalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'mTvRightText' and method 'onClick'");
    target.mTvRightText = Utils.castView(view, R.id.tvComplete, "field 'mTvRightText'", TextView.class);
    viewtvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabLayoute = Utils.findRequiredViewAsType(source, R.id.order_tab_title, "field 'mTabLayoute'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    viewtitleLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_text, "method 'onClick'");
    viewtitle_text = view;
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

    target.mTvRightText = null;
    target.mTabLayoute = null;
    target.mViewpager = null;

    viewtvComplete.setOnClickListener(null);
    viewtvComplete = null;
    viewtitleLeftImage.setOnClickListener(null);
    viewtitleLeftImage = null;
    viewtitle_text.setOnClickListener(null);
    viewtitle_text = null;

    this.target = null;
  }
}
