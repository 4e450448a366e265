/*
 * Single-choice screen for one alliance's orders. It requires an alliance number from the saved
 * state or the launching intent, keeps it across recreation, and loads that alliance's list on
 * each start. Tapping an entry reported as selected returns that one bean under
 * RESULT_KEY_SELECTION_CHOICE and closes the screen.
 */
package com.alnelio.alliance.selection.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alnelio.R;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.alliance.selection.data.SingleOrderTaskSelectionDataSource;
import com.alnelio.alliance.selection.presenter.ISelectionOrderTaskPresenter;
import com.alnelio.alliance.selection.presenter.SelectionOrderTaskPresenter;

public class SingleOrderTaskSelectionActivity extends OrderTaskSelectionView {

    public static final String INTENT_KEY_ALLIANCE_NUMBER = "allianceNumber";
    public static final String RESULT_KEY_SELECTION_CHOICE = "selectionChoice";

    private String mAllianceNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the intent, so a recreated screen keeps the number it
        // had.
        if(savedInstanceState == null){
            Intent intent = getIntent();
            if(intent != null){
                savedInstanceState = intent.getExtras();
            }
        }
        // checkInputParameter either returns true or throws. A screen without a non-empty alliance
        // number therefore fails in onCreate instead of later sending an empty condition.
        if(checkInputParameter(savedInstanceState)){
            mAllianceNumber = savedInstanceState.getString(INTENT_KEY_ALLIANCE_NUMBER);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the number lets the next onCreate read it from savedInstanceState without the
        // intent.
        outState.putString(INTENT_KEY_ALLIANCE_NUMBER, mAllianceNumber);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The number becomes condition[0] for SingleOrderTaskSelectionDataSource.
        mPresenter.getAllSelectionOptions(mAllianceNumber);
    }

    private boolean checkInputParameter(Bundle bundle){
        if(bundle == null){
            // A missing bundle and an empty number raise different exception types.
            throw new IllegalArgumentException("Parameters in the wrong way, please ensure the parameters in the bundle");
        }
        if(TextUtils.isEmpty(bundle.getString(INTENT_KEY_ALLIANCE_NUMBER))){
            throw new NullPointerException("INTENT_KEY_ALLIANCE_NUMBER must not be empty");
        }
        return true;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.alliance_order_list);
    }

    @Override
    protected boolean isShowTitleRightMenu() {
        return false;
    }

    @Override
    protected ISelectionOrderTaskPresenter getPresenter() {
        return new SelectionOrderTaskPresenter(new SingleOrderTaskSelectionDataSource(), this);
    }

    @Override
    protected OrderTaskAdapter getOrderTaskAdapter() {
        // Passes false where the multi-choice screen passes true.
        return new OrderTaskAdapter(this, false);
    }

    @Override
    public void onItemClick(OrderTaskDigestBean orderTaskDigestBean, int position, boolean isSelection) {
        super.onItemClick(orderTaskDigestBean, position, isSelection);
        // Taps with isSelection false leave the screen open and set no result.
        if(isSelection){
            Intent intent = new Intent();
            intent.putExtra(RESULT_KEY_SELECTION_CHOICE, orderTaskDigestBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
