/*
 * Connects a TeamMemberDetailActivity to the views of its layout and later disconnects it. The
 * constructor looks up each required view in source by id, casts it where the target field has a
 * concrete type, and stores it on the target. Seven views also get a click listener that forwards
 * to target.onClick, and each of those views is kept in its own field so unbind can remove the
 * listener. unbind must run once after construction: it clears the target's fields, detaches the
 * listeners and drops the target, so a second call fails.
 */
package com.alnelio.management.team.managent.detail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

/**
 * T is the activity type whose view fields are assigned directly; target holds it from the
 * constructor until unbind.
 */
public class TeamMemberDetailActivity_ViewBinding<T extends TeamMemberDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These seven fields hold the views that get click listeners, in the order they are bound, so
   * unbind can detach each listener later.
   */
  private View view2131690199;

  private View view2131690479;

  private View view2131690482;

  private View view2131690314;

  private View view2131690477;

  private View view2131690485;

  private View view2131690327;

  public TeamMemberDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception whose message includes this description if the id
    // is not found under source, so a layout missing any of these ids stops binding at that view.
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "field 'mTitleLeftImage' and method 'onClick'");
    // castView checks the found view against ImageView and fails with the field description if the
    // view is of another type.
    target.mTitleLeftImage = Utils.castView(view, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    view2131690199 = view;
    // Every listener here calls the same target.onClick with the clicked view, so the activity
    // tells the sources apart by the view it receives; the debouncing base filters rapid repeated
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mImHead = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'mImHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRole, "field 'mLlRole' and method 'onClick'");
    target.mLlRole = Utils.castView(view, R.id.llRole, "field 'mLlRole'", LinearLayout.class);
    view2131690479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPosition, "field 'mLlPosition' and method 'onClick'");
    target.mLlPosition = Utils.castView(view, R.id.llPosition, "field 'mLlPosition'", LinearLayout.class);
    view2131690482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvRightRole = Utils.findRequiredViewAsType(source, R.id.right_role, "field 'mIvRightRole'", ImageView.class);
    target.mIvRightPosition = Utils.findRequiredViewAsType(source, R.id.right_position, "field 'mIvRightPosition'", ImageView.class);
    target.mTeamHint = Utils.findRequiredViewAsType(source, R.id.tv_team_hint, "field 'mTeamHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_ivMenu, "field 'mIvTitleMenu' and method 'onClick'");
    target.mIvTitleMenu = Utils.castView(view, R.id.title_ivMenu, "field 'mIvTitleMenu'", ImageView.class);
    view2131690314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.mTvRole, "field 'mTvRole'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.mTvPosition, "field 'mTvPosition'", TextView.class);
    target.mAllowCheckToggleButton = Utils.findRequiredViewAsType(source, R.id.allow_check_togglebutton, "field 'mAllowCheckToggleButton'", ToggleButton.class);
    target.mAllowCheckLinearLayout = Utils.findRequiredViewAsType(source, R.id.allow_check_LinearLayout, "field 'mAllowCheckLinearLayout'", LinearLayout.class);
    target.mAllowBookToggleButton = Utils.findRequiredViewAsType(source, R.id.tb_allow_check_book, "field 'mAllowBookToggleButton'", ToggleButton.class);
    target.mAllowBookLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_team_info_book, "field 'mAllowBookLinearLayout'", LinearLayout.class);
    // mAllowCheckUpLine is bound as a plain View, so no cast is done.
    target.mAllowCheckUpLine = Utils.findRequiredView(source, R.id.rl_allow_check_upLine, "field 'mAllowCheckUpLine'");
    // The last three views are only clickable: no target field receives them, so the view fields
    // of this class are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.rl_contact_person, "method 'onClick'");
    view2131690477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlJoin, "method 'onClick'");
    view2131690485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_plane, "method 'onClick'");
    view2131690327 = view;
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
    // A null target means unbind already ran; throwing here keeps a second call from touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets its views be released with the layout after unbinding;
    // activity code that reads these fields afterwards will see null.
    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mImHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mLlRole = null;
    target.mLlPosition = null;
    target.mIvRightRole = null;
    target.mIvRightPosition = null;
    target.mTeamHint = null;
    target.mIvTitleMenu = null;
    target.mTvRole = null;
    target.mTvPosition = null;
    target.mAllowCheckToggleButton = null;
    target.mAllowCheckLinearLayout = null;
    target.mAllowBookToggleButton = null;
    target.mAllowBookLinearLayout = null;
    target.mAllowCheckUpLine = null;

    // Removing each listener drops that listener's captured reference to target.
    view2131690199.setOnClickListener(null);
    view2131690199 = null;
    view2131690479.setOnClickListener(null);
    view2131690479 = null;
    view2131690482.setOnClickListener(null);
    view2131690482 = null;
    view2131690314.setOnClickListener(null);
    view2131690314 = null;
    view2131690477.setOnClickListener(null);
    view2131690477 = null;
    view2131690485.setOnClickListener(null);
    view2131690485 = null;
    view2131690327.setOnClickListener(null);
    view2131690327 = null;

    // Clearing target last marks the binding as used, which the null check above relies on.
    this.target = null;
  }
}
