/*
 * Connects a team member status screen to its layout: the constructor looks up twenty-two views by
 * id in a root view and stores each one in a field of the target activity, and unbind later clears
 * those same fields. The binding holds the target between the two calls. Unbind can succeed only
 * once, because a second call finds the target gone and throws. Each lookup is independent of the
 * others, so their order carries no meaning.
 */
package com.alnelio.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

/**
 * T is bounded by TeamMemberStatusActivity so the same binding can fill the fields of that
 * activity or of any subclass of it.
 */
public class TeamMemberStatusActivity_ViewBinding<T extends TeamMemberStatusActivity> implements Unbinder {
    /**
     * Holds the activity whose fields were filled; null means unbind has already run.
     */
    protected T target;

    /**
     * The source view must already contain the layout, because each required lookup throws when an
     * id is absent or the view found is not of the requested class, which leaves the activity only
     * partly bound.
     */
    public TeamMemberStatusActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted text only names the field in the error raised when this view cannot be found
        // or has the wrong type.
        target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mIvEenu = Utils.findRequiredViewAsType(source, R.id.title_ivMenu, "field 'mIvEenu'", ImageView.class);
        target.mCallPhone = Utils.findRequiredViewAsType(source, R.id.mCallPhone, "field 'mCallPhone'", ImageView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", ImageView.class);
        target.mTeamMemberName = Utils.findRequiredViewAsType(source, R.id.mTeamMemberName, "field 'mTeamMemberName'", TextView.class);
        target.mTeamMemberPhone = Utils.findRequiredViewAsType(source, R.id.mTeamMemberPhone, "field 'mTeamMemberPhone'", TextView.class);
        target.mAlreadyReceiveImage = Utils.findRequiredViewAsType(source, R.id.mAlreadyReceiveImage, "field 'mAlreadyReceiveImage'", ImageView.class);
        target.mOperationCycleImage = Utils.findRequiredViewAsType(source, R.id.mOperationCycleImage, "field 'mOperationCycleImage'", ImageView.class);
        target.mCompleteWorkImage = Utils.findRequiredViewAsType(source, R.id.mCompleteWorkImage, "field 'mCompleteWorkImage'", ImageView.class);
        target.mProgressRl = Utils.findRequiredViewAsType(source, R.id.mProgressRl, "field 'mProgressRl'", RelativeLayout.class);
        target.mAlreadyReceiveText = Utils.findRequiredViewAsType(source, R.id.mAlreadyReceiveText, "field 'mAlreadyReceiveText'", TextView.class);
        target.mAlreadyReceiveTime = Utils.findRequiredViewAsType(source, R.id.mAlreadyReceiveTime, "field 'mAlreadyReceiveTime'", TextView.class);
        target.mAlreadyReceiveRl = Utils.findRequiredViewAsType(source, R.id.mAlreadyReceiveRl, "field 'mAlreadyReceiveRl'", RelativeLayout.class);
        target.mGotoOperationCycleText = Utils.findRequiredViewAsType(source, R.id.mGotoOperationCycleText, "field 'mGotoOperationCycleText'", TextView.class);
        target.mWorkStartTtimeText = Utils.findRequiredViewAsType(source, R.id.mWorkStartTtimeText, "field 'mWorkStartTtimeText'", TextView.class);
        // This is the one Button lookup, so a view with this id that is not a Button fails the
        // type check here.
        target.mFlightTrajectoryBtn = Utils.findRequiredViewAsType(source, R.id.mFlightTrajectoryBtn, "field 'mFlightTrajectoryBtn'", Button.class);
        target.mGotoOperationCycleRl = Utils.findRequiredViewAsType(source, R.id.mGotoOperationCycleRl, "field 'mGotoOperationCycleRl'", RelativeLayout.class);
        target.mWorkCompletedTimeText = Utils.findRequiredViewAsType(source, R.id.mWorkCompletedTimeText, "field 'mWorkCompletedTimeText'", TextView.class);
        target.mWorkCompletedArea = Utils.findRequiredViewAsType(source, R.id.mWorkCompletedArea, "field 'mWorkCompletedArea'", TextView.class);
        target.mWorkCompletedTime = Utils.findRequiredViewAsType(source, R.id.mWorkCompletedTime, "field 'mWorkCompletedTime'", TextView.class);
        target.mWorkCompletedTimeRl = Utils.findRequiredViewAsType(source, R.id.mWorkCompletedTimeRl, "field 'mWorkCompletedTimeRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the field into a local first so the null check and every clear below act on the
        // same reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping each view reference lets the old view tree be released even while the activity
        // object itself lives on.
        target.mTitleLeftImage = null;
        target.mTitleText = null;
        target.mIvEenu = null;
        target.mCallPhone = null;
        target.mAvatar = null;
        target.mTeamMemberName = null;
        target.mTeamMemberPhone = null;
        target.mAlreadyReceiveImage = null;
        target.mOperationCycleImage = null;
        target.mCompleteWorkImage = null;
        target.mProgressRl = null;
        target.mAlreadyReceiveText = null;
        target.mAlreadyReceiveTime = null;
        target.mAlreadyReceiveRl = null;
        target.mGotoOperationCycleText = null;
        target.mWorkStartTtimeText = null;
        target.mFlightTrajectoryBtn = null;
        target.mGotoOperationCycleRl = null;
        target.mWorkCompletedTimeText = null;
        target.mWorkCompletedArea = null;
        target.mWorkCompletedTime = null;
        target.mWorkCompletedTimeRl = null;

        // Clearing the target last turns any later unbind call into the exception above.
        this.target = null;
    }
}
