/*
 * Connects OrderMapActivity's annotated fields and click handlers to views found under a given
 * root view. The constructor looks up each required view by id, assigns the activity's fields and
 * installs debounced click listeners. A missing view or one of the wrong type throws, using the
 * quoted field or method description in the message. unbind nulls those fields, removes the
 * listeners and clears the target, so it can succeed only once.
 */
package com.alnelio.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.gridview.HorizontalGridView;

public class OrderMapActivity_ViewBinding<T extends OrderMapActivity> implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View bottomPlotLayoutView;

  private View hindBottomViewIcoView;

  private View titleLeftImageView;

  private View guideFlagBtView;

  public OrderMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mCropsAreaText = Utils.findRequiredViewAsType(source, R.id.crops_area_text, "field 'mCropsAreaText'", TextView.class);
    target.mCropsApronText = Utils.findRequiredViewAsType(source, R.id.crops_apron_text, "field 'mCropsApronText'", TextView.class);
    target.mOtherDescText = Utils.findRequiredViewAsType(source, R.id.other_desc_text, "field 'mOtherDescText'", TextView.class);
    target.mHorizontalGridView = Utils.findRequiredViewAsType(source, R.id.horizontalGridView, "field 'mHorizontalGridView'", HorizontalGridView.class);
    target.mMarkerNumberText = Utils.findRequiredViewAsType(source, R.id.marker_number_image, "field 'mMarkerNumberText'", TextView.class);
    target.mArrowImage = Utils.findRequiredViewAsType(source, R.id.instructions_arrow_image, "field 'mArrowImage'", ImageView.class);
    View view;
    // The panel is both a bound field and a click source, so it is looked up once and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.bottom_plot_layout, "field 'mBottomPlotLayout' and method 'onClickButtomView'");
    target.mBottomPlotLayout = Utils.castView(view, R.id.bottom_plot_layout, "field 'mBottomPlotLayout'", LinearLayout.class);
    bottomPlotLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtomView();
      }
    });
    // The hide icon has two handlers: onClickButtomView runs first, then onClick with the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.hindBottomViewIco, "method 'onClickButtomView' and method 'onClick'");
    hindBottomViewIcoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtomView();
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    titleLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_flag_bt, "method 'onClick'");
    guideFlagBtView = view;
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
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleText = null;
    target.mCropsAreaText = null;
    target.mCropsApronText = null;
    target.mOtherDescText = null;
    target.mHorizontalGridView = null;
    target.mMarkerNumberText = null;
    target.mArrowImage = null;
    target.mBottomPlotLayout = null;

    bottomPlotLayoutView.setOnClickListener(null);
    bottomPlotLayoutView = null;
    hindBottomViewIcoView.setOnClickListener(null);
    hindBottomViewIcoView = null;
    titleLeftImageView.setOnClickListener(null);
    titleLeftImageView = null;
    guideFlagBtView.setOnClickListener(null);
    guideFlagBtView = null;

    this.target = null;
  }
}
