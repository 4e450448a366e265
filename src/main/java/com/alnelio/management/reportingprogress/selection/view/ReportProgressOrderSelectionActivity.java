/*
 * Shows the shared order-task selection screen fed by ReportProgressOrderSelectionDataSource and
 * reloads the list each time the screen starts. A single selection returns the chosen
 * OrderTaskDigestBean to the caller and closes the screen.
 */
package com.alnelio.management.reportingprogress.selection.view;

import android.app.Activity;
import android.content.Intent;

import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.alliance.selection.presenter.ISelectionOrderTaskPresenter;
import com.alnelio.alliance.selection.presenter.SelectionOrderTaskPresenter;
import com.alnelio.alliance.selection.view.OrderTaskAdapter;
import com.alnelio.alliance.selection.view.OrderTaskSelectionView;
import com.alnelio.management.reportingprogress.selection.data.ReportProgressOrderSelectionDataSource;

/**
 * 上报进度的订单列表选择页面
 */
public class ReportProgressOrderSelectionActivity extends OrderTaskSelectionView {

    /**
     * Intent extra key under which the picked bean is returned with RESULT_OK.
     */
    public static final String RESULT_KEY_SELECTION_CHOICE = "selectionChoice";

    @Override
    protected String getTitleText() {
        return "单选列表";
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from another screen fetches the list again.
        mPresenter.getAllSelectionOptions();
    }

    @Override
    protected boolean isShowTitleRightMenu() {
        return false;
    }

    @Override
    protected ISelectionOrderTaskPresenter getPresenter() {
        return new SelectionOrderTaskPresenter(new ReportProgressOrderSelectionDataSource(), this);
    }

    @Override
    protected OrderTaskAdapter getOrderTaskAdapter() {
        return new OrderTaskAdapter(this, false);
    }

    @Override
    public void onItemClick(OrderTaskDigestBean orderTaskDigestBean, int position, boolean isSelection) {
        super.onItemClick(orderTaskDigestBean, position, isSelection);
        // A deselection only runs the inherited handling. A selection sets the result before
        // finish so that the caller receives it.
        if (isSelection) {
            Intent intent = new Intent();
            intent.putExtra(RESULT_KEY_SELECTION_CHOICE, orderTaskDigestBean);
            setResult(Activity.RESULT_OK, intent);

            finish();
        }
    }
}
