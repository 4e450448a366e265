/*
 * Connects PlotDataListActivity to its layout. The constructor looks up each required view by id
 * and assigns the activity's @BindView fields. It also attaches debounced click listeners on
 * tvComplete and titleLeftImage that call the activity's onClick. unbind reverses all of this and
 * can run only once.
 */
package com.alnelio.plot.list.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class PlotDataListActivity_ViewBinding<T extends PlotDataListActivity> implements Unbinder {
  protected T target;

  private View tvCompleteView;

  private View titleLeftImageView;

  public PlotDataListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // ButterKnife's Utils throws, quoting this description, when the view is missing or has the
    // wrong type.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    View view;
    // tvComplete is both a field and a click source, so the view is found once, cast separately,
    // and kept in tvCompleteView for unbind.
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'mTvComplete' and method 'onClick'");
    target.mTvComplete = Utils.castView(view, R.id.tvComplete, "field 'mTvComplete'", TextView.class);
    tvCompleteView = view;
    // The debounced listener keeps rapid repeated taps from calling onClick several times in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPlotRecyclerview = Utils.findRequiredViewAsType(source, R.id.plot_recyclerview, "field 'mPlotRecyclerview'", RecyclerView.class);
    target.mPlotRefreshLayout = Utils.findRequiredViewAsType(source, R.id.plot_swipeRefreshLayout, "field 'mPlotRefreshLayout'", RefreshLayout.class);
    target.mRlDataEmpty = Utils.findRequiredViewAsType(source, R.id.rl_work_null, "field 'mRlDataEmpty'", RelativeLayout.class);
    // titleLeftImage has no field and is used only for clicks; the view is stored so that unbind
    // can remove its listener.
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleText = null;
    target.mTvComplete = null;
    target.mPlotRecyclerview = null;
    target.mPlotRefreshLayout = null;
    target.mRlDataEmpty = null;

    // Removing the listeners drops their references to the activity.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    titleLeftImageView.setOnClickListener(null);
    titleLeftImageView = null;

    this.target = null;
  }
}
