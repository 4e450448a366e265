/*
 * Copies each annotated view of WorkCarListActivity from the inflated layout into the activity's
 * fields by resource id, and clears those fields when unbinding. The constructor does all lookups
 * at once, so every id must exist in the layout; a missing one fails with the field name given in
 * the description string. unbind may be called once, since target is nulled afterwards.
 */
package com.alnelio.reservation.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class WorkCarListActivity_ViewBinding<T extends WorkCarListActivity> implements Unbinder {
    protected T target;

    public WorkCarListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts the found view, so a layout view of the wrong type
        // fails at bind time.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTvTitle'", TextView.class);
        target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
        target.mAddWorkCar = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'mAddWorkCar'", TextView.class);
        target.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.mIvSwitch, "field 'mIvSwitch'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlOffSeason = Utils.findRequiredViewAsType(source, R.id.mLlOffSeason, "field 'mLlOffSeason'", LinearLayout.class);
        target.mLlWorkCarIsEmpty = Utils.findRequiredViewAsType(source, R.id.mLlWorkCarIsEmpty, "field 'mLlWorkCarIsEmpty'", LinearLayout.class);
        target.mLlWorkCar = Utils.findRequiredViewAsType(source, R.id.mLLWorkCar, "field 'mLlWorkCar'", LinearLayout.class);
        // Kept as a plain View because the activity only reads its height and sets a click
        // listener.
        target.mMapView = Utils.findRequiredView(source, R.id.mapView, "field 'mMapView'");
        target.mBtnAddWorkCar = Utils.findRequiredView(source, R.id.mBtnAddWorkCar, "field 'mBtnAddWorkCar'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, rather than clearing fields silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mTitleLeftImage = null;
        target.mAddWorkCar = null;
        target.mIvSwitch = null;
        target.mRecyclerView = null;
        target.mLlOffSeason = null;
        target.mLlWorkCarIsEmpty = null;
        target.mLlWorkCar = null;
        target.mMapView = null;
        target.mBtnAddWorkCar = null;

        // Dropping the reference lets the activity be released and marks the binding as spent.
        this.target = null;
    }
}
