/*
 * Binds the views of the change-work-time screen to fields of the target activity, and sends taps
 * on five of those views to the target's single onClick(View). The constructor finds each view by
 * id in source and casts it where the field has a concrete widget type. It keeps private
 * references to the five clickable views so that unbind can detach their listeners. unbind should
 * run once after the constructor: it nulls the target's view fields, removes the listeners and
 * clears target, so a second call throws IllegalStateException.
 */
package com.alnelio.order.changeworktime.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.MyGridView;

/**
 * @file ChangeWorkTimeActivity_ViewBinding
 * @brief 变更服务时间的activity的控件绑定
 * @details 变更服务时间的activity的控件绑定
 */
public class ChangeWorkTimeActivity_ViewBinding<T extends ChangeWorkTimeActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects
     * that the bindings were already cleared.
     */
    protected T target;

    /**
     * These five fields hold the clickable views only so unbind can remove their listeners; views
     * that are only stored into target fields need no private reference.
     */
    private View tvCompleteView;
    private View mLlOtherLayoutView;
    private View titleLeftImageView;
    private View llWorkView;
    private View mBtnCommitView;

    /**
     * Each Utils.findRequired call throws instead of returning null when the id is absent from
     * source, and the quoted description names the field or method that needed it.
     */
    public ChangeWorkTimeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTvTitle'", TextView.class);
        // A single lookup serves both the mTvComplete field and the click listener, which is why
        // the description names both uses.
        View view = Utils.findRequiredView(source, R.id.tvComplete, "field 'mTvComplete' and method 'onClick'");
        target.mTvComplete = Utils.castView(view, R.id.tvComplete, "field 'mTvComplete'", TextView.class);
        tvCompleteView = view;
        // Butter Knife's DebouncingOnClickListener suppresses rapid repeated clicks, so a quick
        // double tap reaches onClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same target.onClick, so the activity must tell the
                // sources apart by the id of the view it receives.
                target.onClick(p0);
            }
        });
        target.mEtChangeReason = Utils.findRequiredViewAsType(source, R.id.et_change_reason, "field 'mEtChangeReason'", EditText.class);
        target.mTvOldTime = Utils.findRequiredViewAsType(source, R.id.tv_old_time, "field 'mTvOldTime'", TextView.class);
        target.mTvOldCycle = Utils.findRequiredViewAsType(source, R.id.tv_old_cycle, "field 'mTvOldCycle'", TextView.class);
        target.mTvNewTime = Utils.findRequiredViewAsType(source, R.id.tv_new_time, "field 'mTvNewTime'", TextView.class);
        target.mTvOtherChangeReasons = Utils.findRequiredViewAsType(source, R.id.mTvOtherChangeReasons, "field 'mTvOtherChangeReasons'", TextView.class);
        target.mEtWorkCycle = Utils.findRequiredViewAsType(source, R.id.et_new_cycle, "field 'mEtWorkCycle'", EditText.class);
        target.mChangeReasonEditRelativelayout = Utils.findRequiredViewAsType(source, R.id.mChangeReasonEditRelativelayout, "field 'mChangeReasonEditRelativelayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.mLlOtherLayout, "field 'mLlOtherLayout' and method 'onClick'");
        target.mLlOtherLayout = Utils.castView(view, R.id.mLlOtherLayout, "field 'mLlOtherLayout'", LinearLayout.class);
        mLlOtherLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", MyGridView.class);
        // titleLeftImage, llWork and mBtnCommit are bound for clicks only: no target field holds
        // them, so the local view variable is reused and only the private reference keeps them.
        view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
        titleLeftImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llWork, "method 'onClick'");
        llWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtnCommit, "method 'onClick'");
        mBtnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before the null check, so the nulling below works on the
        // instance that was bound.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's view fields lets it stop referring to the views once the bindings
        // are released.
        target.mTvTitle = null;
        target.mTvComplete = null;
        target.mEtChangeReason = null;
        target.mTvOldTime = null;
        target.mTvOldCycle = null;
        target.mTvNewTime = null;
        target.mTvOtherChangeReasons = null;
        target.mEtWorkCycle = null;
        target.mChangeReasonEditRelativelayout = null;
        target.mLlOtherLayout = null;
        target.mGridView = null;

        // Removing each listener drops the anonymous DebouncingOnClickListener, which captures
        // target, so the view no longer keeps the activity reachable.
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
        mLlOtherLayoutView.setOnClickListener(null);
        mLlOtherLayoutView = null;
        titleLeftImageView.setOnClickListener(null);
        titleLeftImageView = null;
        llWorkView.setOnClickListener(null);
        llWorkView = null;
        mBtnCommitView.setOnClickListener(null);
        mBtnCommitView = null;

        // Cleared last, so any later unbind call hits the IllegalStateException above.
        this.target = null;
    }
}
