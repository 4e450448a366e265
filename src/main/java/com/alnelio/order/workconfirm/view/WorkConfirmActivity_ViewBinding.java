/*
 * Connects WorkConfirmActivity to its inflated layout. The constructor resolves each required view
 * id in source into the activity's fields and fails if one is missing. Seven views get a
 * debouncing click listener that forwards to the activity's single onClick. Three of those seven
 * (start time, end time and the service-farmer row) are also stored in fields. The other four
 * (back image, sprayed-area tip, add drug and download) are bound only for their clicks. unbind
 * reverses all of this and can run only once.
 */
package com.alnelio.order.workconfirm.view;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.SwitchView;

public class WorkConfirmActivity_ViewBinding<T extends WorkConfirmActivity> implements Unbinder {
  /**
   * target is the activity being bound. It becomes null at the end of unbind, and that null is how
   * a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of the seven view fields here holds a view that has a click listener. They are kept only
   * so unbind can remove those listeners; views that are only read are not stored in this class.
   */
  private View startTimeView;

  private View endTimeView;

  private View serviceFarmerView;

  private View titleLeftImageView;

  private View mySprayedAreaTipView;

  private View addDrugView;

  private View downloadView;

  public WorkConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType looks up the id in source and casts the result. The quoted text
    // names the field in the exception thrown when the view is missing or has the wrong type.
    target.mTvOrderArea = Utils.findRequiredViewAsType(source, R.id.tvOrderArea, "field 'mTvOrderArea'", TextView.class);
    target.mTvUnfinishedTasksHint = Utils.findRequiredViewAsType(source, R.id.tvUnfinishedTasksHint, "field 'mTvUnfinishedTasksHint'", TextView.class);
    target.mSvMemberReports = Utils.findRequiredViewAsType(source, R.id.svMemberReports, "field 'mSvMemberReports'", ScrollView.class);
    target.mLlMemberReports = Utils.findRequiredViewAsType(source, R.id.llMemberReports, "field 'mLlMemberReports'", LinearLayout.class);
    target.mLlMyNameAndAttendance = Utils.findRequiredViewAsType(source, R.id.llMyNameAndAttendance, "field 'mLlMyNameAndAttendance'", LinearLayout.class);
    target.mTvMyName = Utils.findRequiredViewAsType(source, R.id.tvMyName, "field 'mTvMyName'", TextView.class);
    target.mTvMyRole = Utils.findRequiredViewAsType(source, R.id.tvMyRole, "field 'mTvMyRole'", TextView.class);
    target.mSwitchAttendedWork = Utils.findRequiredViewAsType(source, R.id.switchAttendedWork, "field 'mSwitchAttendedWork'", SwitchView.class);
    target.mLlMyWorkReport = Utils.findRequiredViewAsType(source, R.id.llMyWorkReport, "field 'mLlMyWorkReport'", LinearLayout.class);
    // Bound as a plain View, so no type check is made here; the same applies to the two container
    // views bound further down.
    target.mDividerOfMyWorkReport = Utils.findRequiredView(source, R.id.dividerOfMyWorkReport, "field 'mDividerOfMyWorkReport'");
    target.mEtMySprayedArea = Utils.findRequiredViewAsType(source, R.id.etMySprayedArea, "field 'mEtMySprayedArea'", EditText.class);
    target.mLlBindFlowCounter = Utils.findRequiredViewAsType(source, R.id.llBindFlowCounter, "field 'mLlBindFlowCounter'", LinearLayout.class);
    target.mTvBindFlowCounter = Utils.findRequiredViewAsType(source, R.id.tvBindFlowCounter, "field 'mTvBindFlowCounter'", TextView.class);
    target.mLlSubmitWithMembers = Utils.findRequiredViewAsType(source, R.id.llSubmitWithMembers, "field 'mLlSubmitWithMembers'", LinearLayout.class);
    target.mTvSubmitWithMembers = Utils.findRequiredViewAsType(source, R.id.tvSubmitWithMembers, "field 'mTvSubmitWithMembers'", TextView.class);
    target.mTvTotalSprayedArea4Team = Utils.findRequiredViewAsType(source, R.id.tvTotalSprayedArea4Team, "field 'mTvTotalSprayedArea4Team'", TextView.class);
    // This field reads the next_textView id rather than an id that matches its name, so renaming
    // either one means editing this line.
    target.mTvSubmitWithoutMembers = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mTvSubmitWithoutMembers'", TextView.class);
    target.mLlTotalUavReport = Utils.findRequiredViewAsType(source, R.id.llTotalUavReport, "field 'mLlTotalUavReport'", LinearLayout.class);
    target.mLlDaysReport = Utils.findRequiredViewAsType(source, R.id.llDaysReport, "field 'mLlDaysReport'", LinearLayout.class);
    target.mEtTotalUavCount = Utils.findRequiredViewAsType(source, R.id.etTotalUavCount, "field 'mEtTotalUavCount'", EditText.class);
    target.mTvWorkConfirmHint = Utils.findRequiredViewAsType(source, R.id.work_confirm_hint, "field 'mTvWorkConfirmHint'", TextView.class);
    // For a view that is both a field and clickable, the view is found once, cast into the field,
    // stored for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_order_confirm_start_time, "field 'mTvConfirmStartTime' and method 'onClick'");
    target.mTvConfirmStartTime = Utils.castView(view, R.id.tv_order_confirm_start_time, "field 'mTvConfirmStartTime'", TextView.class);
    startTimeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view to the same onClick, so that method gets the
        // view it needs to tell the seven sources apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_confirm_end_time, "field 'mTvConfirmEndTime' and method 'onClick'");
    target.mTvConfirmEndTime = Utils.castView(view, R.id.tv_order_confirm_end_time, "field 'mTvConfirmEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Photos go into a GridView and drug entries into a ListView; both lists are found but have no
    // listener attached here.
    target.mGvUavPhotos = Utils.findRequiredViewAsType(source, R.id.gv_order_confirm_uav_photos, "field 'mGvUavPhotos'", GridView.class);
    target.mDrugListView = Utils.findRequiredViewAsType(source, R.id.lv_order_confirm_drug, "field 'mDrugListView'", ListView.class);
    target.mWorkConfirmSheetContainer = Utils.findRequiredView(source, R.id.ll_work_confirm_sheet, "field 'mWorkConfirmSheetContainer'");
    target.mWorkConfirmDrugContainer = Utils.findRequiredView(source, R.id.ll_work_confirm_drug, "field 'mWorkConfirmDrugContainer'");
    // mTvConfirmSheet reads the tv_order_photo_label id, and mTvDrugHint below uses an id spelled
    // like its field, R.id.mTvDrugHint.
    target.mTvConfirmSheet = Utils.findRequiredViewAsType(source, R.id.tv_order_photo_label, "field 'mTvConfirmSheet'", TextView.class);
    target.mTvDrugHint = Utils.findRequiredViewAsType(source, R.id.mTvDrugHint, "field 'mTvDrugHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_work_confirm_service_farmer, "field 'mLlWorkConfirmServiceFarmer' and method 'onClick'");
    target.mLlWorkConfirmServiceFarmer = Utils.castView(view, R.id.ll_work_confirm_service_farmer, "field 'mLlWorkConfirmServiceFarmer'", LinearLayout.class);
    serviceFarmerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvWorkConfirmServingFarmers = Utils.findRequiredViewAsType(source, R.id.tv_work_confirm_serving_farmers, "field 'mTvWorkConfirmServingFarmers'", TextView.class);
    // Views bound only for their click get no activity field; their error text names only the
    // method, and the view is kept here just so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    titleLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMySprayedAreaTip, "method 'onClick'");
    mySprayedAreaTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_confirm_add_drug, "method 'onClick'");
    addDrugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The download view is the last of the seven; any clickable view added later also needs a
    // stored field and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_order_confirm_download, "method 'onClick'");
    downloadView = view;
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
    // Throws on a second call, because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears each of the 31 fields that the constructor set, so the activity stops referencing the
    // layout's views; a field added to the constructor needs a matching line here.
    target.mTvOrderArea = null;
    target.mTvUnfinishedTasksHint = null;
    target.mSvMemberReports = null;
    target.mLlMemberReports = null;
    target.mLlMyNameAndAttendance = null;
    target.mTvMyName = null;
    target.mTvMyRole = null;
    target.mSwitchAttendedWork = null;
    target.mLlMyWorkReport = null;
    target.mDividerOfMyWorkReport = null;
    target.mEtMySprayedArea = null;
    target.mLlBindFlowCounter = null;
    target.mTvBindFlowCounter = null;
    target.mLlSubmitWithMembers = null;
    target.mTvSubmitWithMembers = null;
    target.mTvTotalSprayedArea4Team = null;
    target.mTvSubmitWithoutMembers = null;
    target.mLlTotalUavReport = null;
    target.mLlDaysReport = null;
    target.mEtTotalUavCount = null;
    target.mTvWorkConfirmHint = null;
    target.mTvConfirmStartTime = null;
    target.mTvConfirmEndTime = null;
    target.mGvUavPhotos = null;
    target.mDrugListView = null;
    target.mWorkConfirmSheetContainer = null;
    target.mWorkConfirmDrugContainer = null;
    target.mTvConfirmSheet = null;
    target.mTvDrugHint = null;
    target.mLlWorkConfirmServiceFarmer = null;
    target.mTvWorkConfirmServingFarmers = null;

    // Listeners are removed before the stored views are dropped. Each anonymous listener captures
    // target, so leaving them attached would keep the activity reachable from its views.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    serviceFarmerView.setOnClickListener(null);
    serviceFarmerView = null;
    titleLeftImageView.setOnClickListener(null);
    titleLeftImageView = null;
    mySprayedAreaTipView.setOnClickListener(null);
    mySprayedAreaTipView = null;
    addDrugView.setOnClickListener(null);
    addDrugView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;

    // Clearing target last makes any later unbind throw instead of working on views that are
    // already gone.
    this.target = null;
  }
}
