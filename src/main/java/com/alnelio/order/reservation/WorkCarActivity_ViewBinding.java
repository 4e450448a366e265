/*
 * Binds the view fields of a WorkCarActivity to views found by id under a root view, and later
 * clears them. The constructor looks up each view with Butter Knife's Utils helpers, which fail
 * when a required id is absent or, for the typed lookups, when the view has a different class.
 * unbind sets every bound field back to null so the activity stops holding the views. Each binding
 * can be unbound once; a second call throws.
 */
package com.alnelio.order.reservation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class WorkCarActivity_ViewBinding<T extends WorkCarActivity> implements Unbinder {
    protected T target;

    /**
     * The target is stored first so that unbind can later reach the same activity; the string
     * passed with each id names the field in the failure message.
     */
    public WorkCarActivity_ViewBinding(T target, View view) {
        this.target = target;
        target.mBackIcon = Utils.findRequiredViewAsType(view, R.id.titleLeftImage, "field 'mBackIcon'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.title_text, "field 'mTitle'", TextView.class);
        target.mCommitIcon = Utils.findRequiredViewAsType(view, R.id.next_textView, "field 'mCommitIcon'", TextView.class);
        target.mCarCancelIcon = Utils.findRequiredViewAsType(view, R.id.tv_car_cancel, "field 'mCarCancelIcon'", TextView.class);
        // The two row containers are bound as plain View with no class check, because only their
        // common View behaviour is needed.
        target.mCarLeaderView = Utils.findRequiredView(view, R.id.rl_car_leader, "field 'mCarLeaderView'");
        target.mEtCarName = Utils.findRequiredViewAsType(view, R.id.et_car_name, "field 'mEtCarName'", EditText.class);
        target.mTvCarLeader = Utils.findRequiredViewAsType(view, R.id.tv_car_leader, "field 'mTvCarLeader'", TextView.class);
        target.mCarNameView = Utils.findRequiredView(view, R.id.rl_car_name, "field 'mCarNameView'");
        target.mTvCarName = Utils.findRequiredViewAsType(view, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
        target.mCarNameIcon = Utils.findRequiredViewAsType(view, R.id.iv_car_name, "field 'mCarNameIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reads the field into a local so the null check and the clearing work on the same
        // reference.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mBackIcon = null;
        target.mTitle = null;
        target.mCommitIcon = null;
        target.mCarCancelIcon = null;
        target.mCarLeaderView = null;
        target.mEtCarName = null;
        target.mTvCarLeader = null;
        target.mCarNameView = null;
        target.mTvCarName = null;
        target.mCarNameIcon = null;
        // Dropping the target last is what makes a second unbind hit the exception above.
        this.target = null;
    }
}
