/*
 * Binds the plot-adding activity's views into its fields and routes taps to its handler methods.
 * The constructor looks up each id in the given root, failing with a message that names the field
 * or method when a required view is missing or of the wrong type. It keeps a private reference to
 * every view that gets a listener. unbind nulls the target's view fields and removes those
 * listeners; calling it a second time throws.
 */
package com.alnelio.clientmanage.plot.view;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class PlotAdderActivity_ViewBinding<T extends PlotAdderActivity> implements Unbinder {
  /**
   * Kept so the click handlers can reach the activity. unbind sets it to null, which is how a
   * repeat call is detected.
   */
  protected T target;

  /**
   * Each of these private fields holds one view that received a click listener, so unbind can
   * remove it. Views bound only to a method have no other reference.
   */
  private View view2131689668;

  private View view2131689678;

  private View view2131689688;

  private View view2131689692;

  private View view2131690199;

  private View view2131689672;

  private View view2131689684;

  private View view2131689698;

  public PlotAdderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mTvSubmit'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mEtName'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast for the field,
    // remembered for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'mTvLocation' and method 'onTvLocationClick'");
    target.mTvLocation = Utils.castView(view, R.id.tvLocation, "field 'mTvLocation'", TextView.class);
    view2131689668 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLocationClick();
      }
    });
    target.mEtArea = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'mEtArea'", EditText.class);
    target.mHasContractDividerLineArea = Utils.findRequiredView(source, R.id.hasContractDividerLineArea, "field 'mHasContractDividerLineArea'");
    target.mTbHasContract = Utils.findRequiredViewAsType(source, R.id.tbHasContract, "field 'mTbHasContract'", ToggleButton.class);
    target.mRlContractNumber = Utils.findRequiredViewAsType(source, R.id.rlContractNumber, "field 'mRlContractNumber'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvContractNumber, "field 'mTvContractNumber' and method 'onTvContractNumberClick'");
    target.mTvContractNumber = Utils.castView(view, R.id.tvContractNumber, "field 'mTvContractNumber'", TextView.class);
    view2131689678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvContractNumberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGradient, "field 'mTvGradient' and method 'onTvGradientClick'");
    target.mTvGradient = Utils.castView(view, R.id.tvGradient, "field 'mTvGradient'", TextView.class);
    view2131689688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvGradientClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvObstacles, "field 'mTvObstacles' and method 'onTvObstaclesClick'");
    target.mTvObstacles = Utils.castView(view, R.id.tvObstacles, "field 'mTvObstacles'", TextView.class);
    view2131689692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvObstaclesClick();
      }
    });
    target.mGvPhotos = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGvPhotos'", GridView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'mEtComment'", EditText.class);
    target.mTvCrops = Utils.findRequiredViewAsType(source, R.id.tvCrops, "field 'mTvCrops'", TextView.class);
    target.mTvSeedingTime = Utils.findRequiredViewAsType(source, R.id.tvSeedingTime, "field 'mTvSeedingTime'", TextView.class);
    // The back image, the contract row, the crops row and the submit button are bound only to
    // methods. They get no target field but are still kept privately for unbind.
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onBackClick'");
    view2131690199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // Taps are taken on the surrounding row rather than on the mTbHasContract toggle bound above.
    view = Utils.findRequiredView(source, R.id.rlHasContract, "method 'onTbHasContractClick'");
    view2131689672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTbHasContractClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCropsInfo, "method 'onTvCropsClick'");
    view2131689684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCropsClick();
      }
    });
    // mTvSubmit gets no listener here. onTvAddClick is reached only through bt_add_plot_submit.
    view = Utils.findRequiredView(source, R.id.bt_add_plot_submit, "method 'onTvAddClick'");
    view2131689698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because the target is cleared at the end, a second call stops here before touching the
    // already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSubmit = null;
    target.mEtName = null;
    target.mTvLocation = null;
    target.mEtArea = null;
    target.mHasContractDividerLineArea = null;
    target.mTbHasContract = null;
    target.mRlContractNumber = null;
    target.mTvContractNumber = null;
    target.mTvGradient = null;
    target.mTvObstacles = null;
    target.mGvPhotos = null;
    target.mEtComment = null;
    target.mTvCrops = null;
    target.mTvSeedingTime = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // handlers that reach the activity.
    view2131689668.setOnClickListener(null);
    view2131689668 = null;
    view2131689678.setOnClickListener(null);
    view2131689678 = null;
    view2131689688.setOnClickListener(null);
    view2131689688 = null;
    view2131689692.setOnClickListener(null);
    view2131689692 = null;
    view2131690199.setOnClickListener(null);
    view2131690199 = null;
    view2131689672.setOnClickListener(null);
    view2131689672 = null;
    view2131689684.setOnClickListener(null);
    view2131689684 = null;
    view2131689698.setOnClickListener(null);
    view2131689698 = null;

    this.target = null;
  }
}
