/*
 * Connects the activity's annotated view fields to the inflated layout and clears them again. The
 * constructor looks up each view by id in source, and these required lookups throw when an id is
 * missing, naming the field in the message.
 */
package com.alnelio.order.reservation.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class ReservationOrderWorkAreaSelectActivity_ViewBinding<T extends ReservationOrderWorkAreaSelectActivity> implements Unbinder {
  protected T target;

  public ReservationOrderWorkAreaSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBackIcon = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mBackIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mSubmitBtn'", TextView.class);
    target.mNotifyLayout = Utils.findRequiredView(source, R.id.notify_layout, "field 'mNotifyLayout'");
    target.mProvinceRecyclerView = Utils.findRequiredViewAsType(source, R.id.province_recycler_view, "field 'mProvinceRecyclerView'", RecyclerView.class);
    target.mCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.city_recycler_view, "field 'mCityRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Dropping these references lets the views be collected along with the activity.
    target.mBackIcon = null;
    target.mTitle = null;
    target.mSubmitBtn = null;
    target.mNotifyLayout = null;
    target.mProvinceRecyclerView = null;
    target.mCityRecyclerView = null;

    this.target = null;
  }
}
