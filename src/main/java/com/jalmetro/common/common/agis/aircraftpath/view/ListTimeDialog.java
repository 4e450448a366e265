/*
 * Dialog fragment anchored to the bottom at full width, listing recorded flight-path time entries.
 * It reports the tapped row index, or a cancel tap, to a listener. The dialog and its list view
 * are built in onCreateDialog. The data from setTimeListData is bound to a fresh adapter on every
 * onResume, so the data must be set before the fragment is shown.
 */
package com.jalmetro.common.common.agis.aircraftpath.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.aircraftpath.view.adapter.ListTimeDialogAdapter;

import java.util.List;

/**
 * 飞行路径记录时间和数据列表弹窗
 */
public class ListTimeDialog extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView mTimeListView = null;
    private List<String> mData = null;
    private Dialog mDialog = null;
    private OnListTimeClickListener mOnListTimeClickListener;

    public void setOnListTimeClickListener(OnListTimeClickListener onListTimeClickListener) {
        this.mOnListTimeClickListener = onListTimeClickListener;
    }

    @Override
    public Dialog onCreateDialog(@NonNull Bundle savedInstanceState) {
        mDialog = new Dialog(getActivity(), R.style.CustomDatePickerDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.time_list_dialog);
        // Tapping outside closes the dialog, and that path does not call onCancelClick.
        mDialog.setCanceledOnTouchOutside(true);
        Window dlgwindow = mDialog.getWindow();
        // A null window would throw here; the exception is caught and only printed, leaving the
        // default placement.
        try {
            WindowManager.LayoutParams wlp = dlgwindow.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dlgwindow.setAttributes(wlp);
        } catch (NullPointerException ignore) {
            ignore.printStackTrace();
        }

        mTimeListView = (ListView) mDialog.findViewById(R.id.timeListView);
        mTimeListView.setOnItemClickListener(this);

        // Alpha 225 of 255 makes the panel background slightly see-through.
        mDialog.findViewById(R.id.myaddress_linerlayout).getBackground().setAlpha(225);// 0～255
        mDialog.findViewById(R.id.addressdialog_cancel).setOnClickListener(this);

        return mDialog;
    }

    public void setTimeListData(List<String> data) {
        mData = data;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onCreateDialog, so mDialog and mTimeListView are already set. A new adapter
        // on each resume picks up the latest data.
        ListTimeDialogAdapter adapter = new ListTimeDialogAdapter(mDialog.getContext(), R.layout.time_list_view_item, mData);
        mTimeListView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No null check here: a listener must be set before any row can be tapped.
        mOnListTimeClickListener.onAcceptClick(position);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks are ignored while no listener is set, and only the cancel view is handled.
        if (null != mOnListTimeClickListener) {
            if (id == R.id.addressdialog_cancel) {
                mOnListTimeClickListener.onCancelClick();
            }
        }
    }

    public interface OnListTimeClickListener {
        void onAcceptClick(int position);

        void onCancelClick();
    }
}
