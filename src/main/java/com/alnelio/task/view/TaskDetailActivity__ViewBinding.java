/*
 * Connects the detail activity's view fields to views found under a root view, then releases them.
 * The constructor resolves each layout id, checks its type and stores it in the matching protected
 * field of the target. unbind nulls those same fields and drops the target reference. Every
 * @BindView field in the activity needs a matching line in both methods.
 */
package com.alnelio.task.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.OrderDetailScrollView;
import com.alnelio.widget.ShufflingImageView;

import org.osmdroid.views.MapView;

/**
 * T may be the activity or a subclass; sharing its package lets this class write the activity's
 * protected fields directly.
 */
public class TaskDetailActivity__ViewBinding<T extends TaskDetailActivity_> implements Unbinder {
  /**
   * A null target marks the bindings as already cleared.
   */
  protected T target;

  public TaskDetailActivity__ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class; the quoted field
    // name goes into that error message.
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleRelativeLauout = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRelativeLauout'", RelativeLayout.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleTextView'", TextView.class);
    target.mShufflingImageView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mShufflingImageView'", ShufflingImageView.class);
    target.mTaskTextView = Utils.findRequiredViewAsType(source, R.id.task_id_text, "field 'mTaskTextView'", TextView.class);
    target.mAreaTextView = Utils.findRequiredViewAsType(source, R.id.area_text, "field 'mAreaTextView'", TextView.class);
    target.mCropsTextView = Utils.findRequiredViewAsType(source, R.id.crops_text, "field 'mCropsTextView'", TextView.class);
    target.mOperationTimeTextView = Utils.findRequiredViewAsType(source, R.id.task_item_time, "field 'mOperationTimeTextView'", TextView.class);
    target.mOperationAddress = Utils.findRequiredViewAsType(source, R.id.task_item_address, "field 'mOperationAddress'", TextView.class);
    target.mTagGridView = Utils.findRequiredViewAsType(source, R.id.task_tag_gridView, "field 'mTagGridView'", GridView.class);
    target.mTransText = Utils.findRequiredViewAsType(source, R.id.trans_text, "field 'mTransText'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.task_map, "field 'mMapView'", MapView.class);
    target.mOrderMapFrameLayout = Utils.findRequiredViewAsType(source, R.id.order_map_framelayout, "field 'mOrderMapFrameLayout'", FrameLayout.class);
    target.mSceneCropsTextView = Utils.findRequiredViewAsType(source, R.id.scene_crops_text, "field 'mSceneCropsTextView'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", OrderDetailScrollView.class);
    target.mIvTitleMenu = Utils.findRequiredViewAsType(source, R.id.title_ivMenu, "field 'mIvTitleMenu'", ImageView.class);
    // A plain lookup without a type check is enough here, because mHorizontalLine is declared as a
    // bare View.
    target.mHorizontalLine = Utils.findRequiredView(source, R.id.horizontalLine, "field 'mHorizontalLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here with IllegalStateException, because the first call nulled the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field stops the activity from holding onto views after unbinding.
    target.mTitleLeftImage = null;
    target.mTitleRelativeLauout = null;
    target.mTitleTextView = null;
    target.mShufflingImageView = null;
    target.mTaskTextView = null;
    target.mAreaTextView = null;
    target.mCropsTextView = null;
    target.mOperationTimeTextView = null;
    target.mOperationAddress = null;
    target.mTagGridView = null;
    target.mTransText = null;
    target.mMapView = null;
    target.mOrderMapFrameLayout = null;
    target.mSceneCropsTextView = null;
    target.mScrollView = null;
    target.mIvTitleMenu = null;
    target.mHorizontalLine = null;

    // Dropping the reference lets the activity be garbage-collected and arms the guard against
    // repeated unbinding.
    this.target = null;
  }
}
