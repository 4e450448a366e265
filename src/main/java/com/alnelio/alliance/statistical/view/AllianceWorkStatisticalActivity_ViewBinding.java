/*
 * ButterKnife binding for the statistics activity. It finds each annotated view in the source
 * hierarchy, assigns it to the activity's field, and connects the three click targets to the
 * activity's onClick through debouncing listeners. unbind reverses all of this by clearing the
 * fields and listeners, and it can be called only once.
 */
package com.alnelio.alliance.statistical.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AllianceWorkStatisticalActivity_ViewBinding<T extends AllianceWorkStatisticalActivity> implements Unbinder {
  protected T target;

  private View tvCompleteView;

  private View tvStartTimeView;

  private View titleLeftImageView;

  public AllianceWorkStatisticalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, so the layout
    // must contain every bound id.
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvFlag = Utils.findRequiredViewAsType(source, R.id.tv_go_flag, "field 'mTvFlag'", TextView.class);
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast, kept for unbinding
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'mTvRightText' and method 'onClick'");
    target.mTvRightText = Utils.castView(view, R.id.tvComplete, "field 'mTvRightText'", TextView.class);
    tvCompleteView = view;
    // Debouncing ignores a second click that comes before the first has been handled, so a quick
    // double tap starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvDate' and method 'onClick'");
    target.mTvDate = Utils.castView(view, R.id.tv_start_time, "field 'mTvDate'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'mTvTotalOrder'", TextView.class);
    target.mTvTotalArea = Utils.findRequiredViewAsType(source, R.id.tv_total_area, "field 'mTvTotalArea'", TextView.class);
    target.mTvSettlementTotalArea = Utils.findRequiredViewAsType(source, R.id.tv_settlement_total_area, "field 'mTvSettlementTotalArea'", TextView.class);
    target.mTvIncomeTotalArea = Utils.findRequiredViewAsType(source, R.id.tv_income_total_area, "field 'mTvIncomeTotalArea'", TextView.class);
    target.mOrderListView = Utils.findRequiredViewAsType(source, R.id.crops_list, "field 'mOrderListView'", ListView.class);
    // The back arrow has no field; it is bound only for its click.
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
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvEndTime = null;
    target.mTvFlag = null;
    target.mIvRefresh = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTvDate = null;
    target.mTvTotalOrder = null;
    target.mTvTotalArea = null;
    target.mTvSettlementTotalArea = null;
    target.mTvIncomeTotalArea = null;
    target.mOrderListView = null;

    // Listeners are removed so that the released views no longer call into the activity.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    titleLeftImageView.setOnClickListener(null);
    titleLeftImageView = null;

    this.target = null;
  }
}
