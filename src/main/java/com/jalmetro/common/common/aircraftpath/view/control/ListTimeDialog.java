/*
 * Bottom-anchored, full-width dialog that lists strings and reports which one was tapped. Callers
 * set the data, optional colors and the listener before showing it. onCreateDialog builds the
 * window and applies the colors once, and onResume binds a fresh adapter over the stored list.
 * Item taps report their position and the cancel button reports a cancel. Clicks and lifecycle
 * changes are also passed to the SensorsData tracker.
 */
package com.jalmetro.common.common.aircraftpath.view.control;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.aircraftpath.view.adapter.ListTimeDialogAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ListTimeDialog extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * With no listener set, taps are still tracked but nothing is reported.
     */
    public void setOnListTimeClickListener(OnListTimeClickListener onListTimeClickListener) {
        this.mOnListTimeClickListener = onListTimeClickListener;
    }

    private OnListTimeClickListener mOnListTimeClickListener;
    private ListView mTimeListView = null;

    private List<String> mData = null;
    private Dialog mDialog = null;

    /**
     * timePicker 标题背景色
     */
    private int mTitleColor = Integer.MIN_VALUE;

    /**
     * timePicker 标题文字色
     */
    private int mTextColor = Integer.MIN_VALUE;
    /**
     * timePicker 标题父级布局
     */
    private LinearLayout mDataPickerTitle = null;

    @NonNull
    @Override
    public Dialog onCreateDialog(@NonNull Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDatePickerDialog);
        mDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.time_list_dialog);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // If the dialog has no window, the NullPointerException is caught and the bottom placement
        // and full width are skipped.
        try {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);
        } catch (NullPointerException ignore) {
            ignore.printStackTrace();
        }

        mTimeListView = (ListView) dialog.findViewById(R.id.timeListView);
        mTimeListView.setOnItemClickListener(this);

        dialog.findViewById(R.id.myaddress_linerlayout).getBackground().setAlpha(225);

        dialog.findViewById(R.id.addressdialog_cancel).setOnClickListener(this);

        mDataPickerTitle = (LinearLayout) dialog.findViewById(R.id.myaddress_linerlayout);

        // Colors are applied only here, so setTitleColor and setTextColor take effect only if
        // called before the dialog is created.
        setStyle();

        return dialog;
    }

    /**
     * title 的背景颜色修改
     *
     * @param color 背景颜色
     */
    public void setTitleColor(int color) {
        this.mTitleColor = color;
    }

    /**
     * title 的字体颜色修改
     *
     * @param color 字体颜色
     */
    public void setTextColor(int color) {
        this.mTextColor = color;
    }

    private void setStyle() {
        setTextStyle();
        setTitleStyle();

    }

    /**
     * 修改 text 的字体颜色
     */
    private void setTextStyle() {
        if (mDataPickerTitle != null && mTextColor != Integer.MIN_VALUE) {
            findTreeNode(mDataPickerTitle);
        }
    }

    /**
     * 对树形的view 操作
     *
     * @param viewGroup 根节点
     */
    private void findTreeNode(ViewGroup viewGroup) {
        // Walks the title layout depth first, recursing into nested groups and coloring every
        // TextView leaf, including TextView subclasses.
        int childNum = viewGroup.getChildCount();
        for (int i = 0; i < childNum; i++) {

            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                findTreeNode((ViewGroup) view);
            } else if (view instanceof TextView) {
                ((TextView) view).setTextColor(mTextColor);
            }

        }

    }

    private void setTitleStyle() {
        if (mDataPickerTitle != null && mTitleColor != Integer.MIN_VALUE) {
            mDataPickerTitle.setBackgroundColor(mTitleColor);
        }
    }

    public void setTimeListData(List<String> data) {
        mData = data;
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // The adapter is rebuilt on each resume from the current mData, so setTimeListData must
        // come before the dialog resumes to show new items.
        mTimeListView.setAdapter(new ListTimeDialogAdapter(mDialog.getContext(), R.layout.time_list_view_item, mData));
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mOnListTimeClickListener != null) {
            // The position is the row index, which matches the index in the list passed to
            // setTimeListData.
            mOnListTimeClickListener.onAcceptClick(position);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (mOnListTimeClickListener != null) {
            // Only the cancel button reports; clicks on any other view are just tracked.
            if (viewId == R.id.addressdialog_cancel) {
                mOnListTimeClickListener.onCancelClick();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each lifecycle hook below runs the superclass method first and then forwards the event
        // to the tracker.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public interface OnListTimeClickListener {
        void onAcceptClick(int position);

        void onCancelClick();
    }

}
