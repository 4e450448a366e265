/*
 * Multi-choice screen that loads the orders through MultiSelectionOrderTaskDataSource. The title's
 * right button returns all checked entries to the caller as a parcelable list under
 * RESULT_KEY_SELECTION_CHOICE.
 */
package com.alnelio.alliance.selection.view;

import android.content.Intent;
import android.view.View;

import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.alnelio.R;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.alliance.selection.data.MultiSelectionOrderTaskDataSource;
import com.alnelio.alliance.selection.presenter.ISelectionOrderTaskPresenter;
import com.alnelio.alliance.selection.presenter.SelectionOrderTaskPresenter;
import com.alnelio.utils.CustomTools;

import java.util.ArrayList;

public class MultiSelectionOrderTaskActivity extends OrderTaskSelectionView {

    public static final String RESULT_KEY_SELECTION_CHOICE = "selectionChoice";

    @Override
    protected String getTitleText() {
        return "多选列表";
    }

    @Override
    protected boolean isShowTitleRightMenu() {
        // Shows the right title button, which confirms the current choices.
        return true;
    }

    @Override
    protected ISelectionOrderTaskPresenter getPresenter() {
        return new SelectionOrderTaskPresenter(new MultiSelectionOrderTaskDataSource(), this);
    }

    @Override
    protected OrderTaskAdapter getOrderTaskAdapter() {
        // Same adapter as the base class default.
        return new OrderTaskAdapter(this, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requests the list on every start, including each return to the foreground, with no
        // conditions, since this data source ignores them.
        mPresenter.getAllSelectionOptions();
    }

    @Override
    protected void onTitleRightButtonClick(View view) {
        super.onTitleRightButtonClick(view);
        ArrayList<OrderTaskDigestBean> allSelectionChoices = mOrderTaskAdapter.getAllSelectionChoices();
        // With nothing chosen the user gets a toast, and the screen stays open without setting a
        // result.
        if(allSelectionChoices == null || allSelectionChoices.isEmpty()){
            CustomTools.showToast(R.string.no_data_choice, false);
            return;
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(RESULT_KEY_SELECTION_CHOICE, allSelectionChoices);
        // The result is set and the statistics event recorded only after a non-empty selection;
        // then the screen closes.
        setResult(RESULT_OK, intent);
        BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_select_ordertask_success));
        finish();
    }
}
