/*
 * Wires a TeamManagementListActivity's fields and click handling to the views of a layout, and
 * undoes that wiring on unbind. The constructor looks up each required view in source by resource
 * id and casts it into the matching target field. For each clickable view it installs a
 * DebouncingOnClickListener that forwards to target.onClick, so the activity tells the views apart
 * by their id. Each clickable view is also kept in a private field, because unbind must detach its
 * listener later. unbind clears the target's fields, removes every listener and drops target, so
 * it can succeed only once per binding.
 */
package com.alnelio.management.team.managent.list.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class TeamManagementListActivity_ViewBinding<T extends TeamManagementListActivity> implements Unbinder {
  /**
   * Held so unbind can null the activity's fields; it becomes null after unbind, which is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * These eight fields hold the clickable views solely so unbind can call setOnClickListener(null)
   * on each of them.
   */
  private View view2131690199;

  private View view2131690314;

  private View view2131690475;

  private View view2131690472;

  private View view2131689827;

  private View view2131690468;

  private View view2131690477;

  private View view2131690474;

  /**
   * target is final because the anonymous listeners capture it. Every lookup uses Butter Knife's
   * required variants, which throw if the id is missing from source or the view has the wrong
   * type, and the quoted text names the field or method in that error.
   */
  public TeamManagementListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as a scratch variable for each view that needs both a field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "field 'mTitleLeftImage' and method 'onClick'");
    target.mTitleLeftImage = Utils.castView(view, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    view2131690199 = view;
    // The debouncing listener drops a second click that arrives before the main thread has run the
    // reset posted by the first, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_ivMenu, "field 'mIvTitleMenu' and method 'onClick'");
    target.mIvTitleMenu = Utils.castView(view, R.id.title_ivMenu, "field 'mIvTitleMenu'", ImageView.class);
    view2131690314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTeamManagementListView = Utils.findRequiredViewAsType(source, R.id.team_management_listView, "field 'mTeamManagementListView'", ListView.class);
    target.mRlTeamName = Utils.findRequiredViewAsType(source, R.id.mRlTeamName, "field 'mRlTeamName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_team_apply, "field 'mLlTeamApply' and method 'onClick'");
    target.mLlTeamApply = Utils.castView(view, R.id.ll_team_apply, "field 'mLlTeamApply'", LinearLayout.class);
    view2131689827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mIvVuaIco = Utils.findRequiredViewAsType(source, R.id.mIvTeamVuaIco, "field 'mIvVuaIco'", ImageView.class);
    target.mRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_rad_point, "field 'mRedPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mTvSetting, "field 'mTvString' and method 'onClick'");
    target.mTvString = Utils.castView(view, R.id.mTvSetting, "field 'mTvString'", TextView.class);
    view2131690468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlAddAndCreateTeam = Utils.findRequiredViewAsType(source, R.id.mRlAddTeamAndCreate, "field 'mRlAddAndCreateTeam'", LinearLayout.class);
    target.mRlAddEmployeesParent = Utils.findRequiredViewAsType(source, R.id.mLladdEmployees, "field 'mRlAddEmployeesParent'", LinearLayout.class);
    target.mLlWorkStatistical = Utils.findRequiredViewAsType(source, R.id.work_statistical, "field 'mLlWorkStatistical'", LinearLayout.class);
    // From here the views are wired for clicks only. The activity has no field for them, so the
    // looked-up view is kept only in the private field for unbind.
    view = Utils.findRequiredView(source, R.id.rl_contact_person, "method 'onClick'");
    view2131690477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlCreateTeam, "method 'onClick'");
    view2131690474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlAddTeam, "method 'onClick'");
    view2131690475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mll_home_statistics, "method 'onClick'");
    view2131690472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and the clearing below use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from reaching views of a torn-down layout through
    // stale references.
    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mIvTitleMenu = null;
    target.mTeamManagementListView = null;
    target.mRlTeamName = null;
    target.mLlTeamApply = null;
    target.mTvName = null;
    target.mIvVuaIco = null;
    target.mRedPoint = null;
    target.mTvString = null;
    target.mRlAddAndCreateTeam = null;
    target.mRlAddEmployeesParent = null;
    target.mLlWorkStatistical = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners hold
    // target, so leaving them attached would keep the activity reachable from the views.
    view2131690199.setOnClickListener(null);
    view2131690199 = null;
    view2131690314.setOnClickListener(null);
    view2131690314 = null;
    view2131689827.setOnClickListener(null);
    view2131689827 = null;
    view2131690468.setOnClickListener(null);
    view2131690468 = null;
    view2131690477.setOnClickListener(null);
    view2131690477 = null;
    view2131690474.setOnClickListener(null);
    view2131690474 = null;
    view2131690475.setOnClickListener(null);
    view2131690475 = null;
    view2131690472.setOnClickListener(null);
    view2131690472 = null;

    // Cleared last, so any later unbind call hits the IllegalStateException above.
    this.target = null;
  }
}
