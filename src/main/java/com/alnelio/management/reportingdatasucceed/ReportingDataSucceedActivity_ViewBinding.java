/*
 * Binds the activity's five views by id: the constructor finds each one in the source view, checks
 * its type and stores it in the target's protected field. unbind clears those fields and drops the
 * target reference, so a second unbind fails.
 */
package com.alnelio.management.reportingdatasucceed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

/**
 * 上报数据成功界面的ButterKnife绑定
 */

public class ReportingDataSucceedActivity_ViewBinding<T extends ReportingDataSucceedActivity> implements Unbinder {
    protected T target;

    public ReportingDataSucceedActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredView fails if the id is missing from the layout; the quoted field name is
        // used in that error message.
        target.mTitleBottomLine = Utils.findRequiredView(source, R.id.title_bottom_line, "field 'mTitleBottomLine'");
        target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
        target.mBottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.mBottomLinearLayout, "field 'mBottomLinearLayout'", LinearLayout.class);
        target.mBottomButton = Utils.findRequiredViewAsType(source, R.id.mBottomButton, "field 'mBottomButton'", Button.class);
        target.mButtomText = Utils.findRequiredViewAsType(source, R.id.mButtomText, "field 'mButtomText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBottomLine = null;
        target.mTitleLeftImage = null;
        target.mBottomLinearLayout = null;
        target.mBottomButton = null;
        target.mButtomText = null;

        // Clearing the target last marks this binding as used up for the check above.
        this.target = null;
    }
}
