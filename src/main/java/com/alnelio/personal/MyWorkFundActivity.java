/*
 * Shows the user's work-fund balance and a list of fund records, with one tab for income and one
 * for expenses. Each tab button calls getIncomeData, which records the type in detailState and
 * requests it from NetWorkActions through a wrapper built by listenerFor. The wrapper passes a
 * reply to mWorkFundListener only if its type still equals detailState, so a late reply for the
 * other tab is dropped. mWorkFundListener then fills the adapter, or empties it on failure. The
 * balance text is read once from AccountInfo during setup.
 */
package com.alnelio.personal;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.alnelio.R;
import com.alnelio.adapter.MyWorkFundAdapter;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.WorkFundBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 我的作业资金
 */
public class MyWorkFundActivity extends BaseActivity {
    private static final String TAG = "MyWorkFundActivity";
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.titleLeftImage)
    ImageView activity_return;
    @BindView(R.id.btn_add_detail_fund)
    Button btn_add_detail;
    @BindView(R.id.btn_expend_detail_fund)
    Button btn_expend_detail;
    @BindView(R.id.tv_account_number)
    TextView fundBalanceText;
    @BindView(R.id.mywallet_listview)
    ListView mListView;

    private List<WorkFundBean.DatasEntity.FundPoolEntity> mArrayList;
    private MyWorkFundAdapter mAdapter;
    /**
     * Last requested detail type: 2 for the income tab, 1 for the expense tab. It is read for
     * logging, tab highlighting and matching responses to the selected tab.
     */
    private int detailState;

    @Override
    protected void initView() {
        mTitleText.setText(getString(R.string.workfund_title));
        mAdapter = new MyWorkFundAdapter();
        mListView.setAdapter(mAdapter);
        // The first request is for income, and the income highlight below is applied whether or
        // not that request was sent.
        getIncomeData(2);
        btn_add_detail.setBackgroundResource(R.drawable.shourumingxi_xuanzhong);
        btn_expend_detail.setBackgroundResource(R.drawable.zhichumingxi);
        // The balance is read once here and is not updated by the list requests.
        fundBalanceText.setText(String.format(getString(R.string.yuan_null, AccountInfo.getInstance().getFundBalance())));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item clicks only write a log line; no screen is opened.
                Log.i(TAG,"position:"+position+",detailState"+detailState);

            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_myworkfund);
        // Binding follows setContentView so the annotated fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_add_detail_fund, R.id.btn_expend_detail_fund, R.id.titleLeftImage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_detail_fund:
                getIncomeData(2);
                // Example: on the expense tab (detailState 1) with no network, tapping income
                // leaves detailState at 1, so this check fails and the expense tab stays
                // highlighted.
                if (detailState == 2) {
                    btn_add_detail.setBackgroundResource(R.drawable.shourumingxi_xuanzhong);
                    btn_expend_detail.setBackgroundResource(R.drawable.zhichumingxi);
                }
                break;
            case R.id.btn_expend_detail_fund:
                getIncomeData(1);
                // Same check for the expense tab: the highlight moves only when getIncomeData has
                // set detailState to 1.
                if (detailState == 1) {
                    btn_expend_detail.setBackgroundResource(R.drawable.zhichumingxi_xuanzhong);
                    btn_add_detail.setBackgroundResource(R.drawable.shourumingxi);
                }
                break;
            case R.id.titleLeftImage:
                finish();
                break;
        }
    }

    /**
     * detailState changes only when a request is actually sent. With no network a toast appears
     * and the list keeps its old rows, and callers keep the tab highlight as it was.
     */
    private void getIncomeData(int state) {
        if (NetWorkUtils.isNetworkAvailable(getContext())) {
            detailState = state;
            // The loading indicator is hidden in mWorkFundListener, which a reply dropped by
            // listenerFor never reaches; the reply for the current tab hides it instead.
            showLoading();
            NetWorkActions.getInstance().getWorkFund(AccountInfo.getInstance().getUserId(), state,
                    listenerFor(state), TAG);
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }

    }

    /**
     * The requested type is captured in the closure, so each request's reply can be compared with
     * detailState on arrival. Example: tap expense (1), then income (2) quickly; the expense reply
     * arrives with state 1 while detailState is 2 and is ignored.
     */
    private BaseRequest.Listener<WorkFundBean> listenerFor(final int state) {
        return new BaseRequest.Listener<WorkFundBean>() {
            @Override
            public void onResponse(WorkFundBean result, boolean isFromCache) {
                if (state == detailState) {
                    mWorkFundListener.onResponse(result, isFromCache);
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                if (state == detailState) {
                    mWorkFundListener.onFailure(errorCode, response);
                }
            }
        };
    }

    /**
     * Reached through listenerFor, which passes on only responses for the selected tab.
     */
    private BaseRequest.Listener<WorkFundBean> mWorkFundListener = new BaseRequest.Listener<WorkFundBean>() {
        @Override
        public void onResponse(WorkFundBean result, boolean isFromCache) {
            hindLoading();
            if (result.getErrorCode() == 0) {
                // An empty list still replaces the rows, leaving the list blank, and adds a toast
                // saying there are no records.
                mArrayList = result.getDatas().getFundPool();
                mAdapter.setList(mArrayList);
                mAdapter.notifyDataSetChanged();
                if (mArrayList.size() == 0) {
                    CustomTools.showToast(getString(R.string.walletDetailNull), false);

                }
            } else {
                // A non-zero error code shows the server's info text and leaves the previous rows
                // in place.
                CustomTools.showToast(result.getInfo(), false);
            }
        }

        // On failure the loading indicator is hidden, the list is emptied and a message is shown.
        @Override
        public void onFailure(int errorCode, Request response) {
            hindLoading();
            mArrayList = new ArrayList<>();
            mAdapter.setList(mArrayList);
            mAdapter.notifyDataSetChanged();
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    };
}
