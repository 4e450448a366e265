/*
 * Binds views in a ReportCropDrugInfoActivity's layout to the activity's fields and sends clicks
 * on nine of them to the activity's single onClick handler; unbind undoes both. The constructor
 * looks up each view by resource id under source and casts it to the field's type. Butter Knife's
 * Utils throws, with the quoted field description, if a view is missing or has the wrong type. The
 * private View fields keep every view that got a listener, so unbind can detach those listeners
 * after clearing the target's fields. unbind works once and then leaves target null.
 */
package com.alnelio.order.reportdruginfo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.HorizontalListView;

public class ReportCropDrugInfoActivity_ViewBinding<T extends ReportCropDrugInfoActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these holds a view that received a click listener, kept only so unbind can remove it;
   * titleLeftImageView has no matching field on the target.
   */
  private View tvCompleteView;
  private View mLlCropsWholeView;
  private View mIvCropsWholeView;
  private View mLlCropsNearlyView;
  private View mIvCropsNearlyView;
  private View mLlZergView;
  private View mIvZergView;
  private View imAddDrugView;
  private View titleLeftImageView;

  /**
   * source must contain every id looked up below, and target is the object whose fields are
   * written and whose onClick receives the clicks.
   */
  public ReportCropDrugInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTvTitle'", TextView.class);
    // The description names both the field and the onClick method, so an error for this id points
    // to both uses of it.
    View view = Utils.findRequiredView(source, R.id.tvComplete, "field 'mTvTitleRightText' and method 'onClick'");
    // One lookup serves both the field and the listener; castView fails unless tvComplete is a
    // TextView.
    target.mTvTitleRightText = Utils.castView(view, R.id.tvComplete, "field 'mTvTitleRightText'", TextView.class);
    tvCompleteView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any
    // debouncing listener is still pending, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every bound view calls the same onClick, so the activity has to tell them apart by
        // clickedView's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlCropsWhole, "field 'mLlCropsWhole' and method 'onClick'");
    target.mLlCropsWhole = Utils.castView(view, R.id.mLlCropsWhole, "field 'mLlCropsWhole'", LinearLayout.class);
    mLlCropsWholeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvCropsWhole, "field 'mIvCropsWhole' and method 'onClick'");
    target.mIvCropsWhole = Utils.castView(view, R.id.mIvCropsWhole, "field 'mIvCropsWhole'", ImageView.class);
    mIvCropsWholeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlCropsNearly, "field 'mLlCropsNearly' and method 'onClick'");
    target.mLlCropsNearly = Utils.castView(view, R.id.mLlCropsNearly, "field 'mLlCropsNearly'", LinearLayout.class);
    mLlCropsNearlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvCropsNearly, "field 'mIvCropsNearly' and method 'onClick'");
    target.mIvCropsNearly = Utils.castView(view, R.id.mIvCropsNearly, "field 'mIvCropsNearly'", ImageView.class);
    mIvCropsNearlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlZerg, "field 'mLlZerg' and method 'onClick'");
    target.mLlZerg = Utils.castView(view, R.id.mLlZerg, "field 'mLlZerg'", LinearLayout.class);
    mLlZergView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvZerg, "field 'mIvZerg' and method 'onClick'");
    target.mIvZerg = Utils.castView(view, R.id.mIvZerg, "field 'mIvZerg'", ImageView.class);
    mIvZergView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The field is filled from id mRecyclerView but typed as ListView, so the view with that id in
    // the layout must be a ListView.
    target.mDrugListView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mDrugListView'", ListView.class);
    target.mCropListView = Utils.findRequiredViewAsType(source, R.id.mCropListView, "field 'mCropListView'", HorizontalListView.class);
    target.mDrugTeamMemberInfoListView = Utils.findRequiredViewAsType(source, R.id.mDrugTeamMemberInfoListView, "field 'mDrugTeamMemberInfoListView'", ListView.class);
    target.mDrugTeamMemberInfoListViewBottom = Utils.findRequiredViewAsType(source, R.id.mDrugTeamMemberInfoListViewBottom, "field 'mDrugTeamMemberInfoListViewBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imAddDrug, "field 'mImAddDrug' and method 'onClick'");
    target.mImAddDrug = Utils.castView(view, R.id.imAddDrug, "field 'mImAddDrug'", ImageView.class);
    imAddDrugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Only a listener is bound here; the view is stored for unbind but not on the target.
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    titleLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to this layout's views.
    target.mScrollView = null;
    target.mTvTitle = null;
    target.mTvTitleRightText = null;
    target.mLlCropsWhole = null;
    target.mIvCropsWhole = null;
    target.mLlCropsNearly = null;
    target.mIvCropsNearly = null;
    target.mLlZerg = null;
    target.mIvZerg = null;
    target.mDrugListView = null;
    target.mCropListView = null;
    target.mDrugTeamMemberInfoListView = null;
    target.mDrugTeamMemberInfoListViewBottom = null;
    target.mImAddDrug = null;

    // Each anonymous listener captures target, so a view that kept its listener would still keep
    // the activity reachable.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    mLlCropsWholeView.setOnClickListener(null);
    mLlCropsWholeView = null;
    mIvCropsWholeView.setOnClickListener(null);
    mIvCropsWholeView = null;
    mLlCropsNearlyView.setOnClickListener(null);
    mLlCropsNearlyView = null;
    mIvCropsNearlyView.setOnClickListener(null);
    mIvCropsNearlyView = null;
    mLlZergView.setOnClickListener(null);
    mLlZergView = null;
    mIvZergView.setOnClickListener(null);
    mIvZergView = null;
    imAddDrugView.setOnClickListener(null);
    imAddDrugView = null;
    titleLeftImageView.setOnClickListener(null);
    titleLeftImageView = null;

    // Clearing target last marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
