/*
 * Shows the bail amount and a paged transaction list, and opens the recharge screen with the last
 * fetched wallet balance. A pull-to-refresh resets paging to page 1 and asks the presenter for
 * transactions, bail amount and balance; pulling up fetches the next page of 10 while more may
 * exist. The refresh runs on the first start and again on the next start after the recharge event
 * arrives. Paging state, amounts and the loaded list are saved in the instance state and restored
 * on recreation, mIsFirstCreate included, so the first-start refresh is not repeated once it has
 * run.
 */
package com.alnelio.bail.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.R;
import com.alnelio.bail.data.BailResource;
import com.alnelio.bail.data.bean.TransactionBean;
import com.alnelio.bail.presenter.BailPresenter;
import com.alnelio.bail.presenter.IBailPresenter;
import com.alnelio.base.BaseActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.ClientMessageCodes;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.alnelio.widget.refreshlayout.RefreshViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 保证金
 */
@BindEventBus
public class BailActivity extends BaseActivity implements IBailView, View.OnClickListener, RefreshLayout.RefreshLayoutListener {
    /**
     * Keys shared by onSaveInstanceState and onCreate; renaming one loses state saved under the
     * old key.
     */
    private static final String SAVE_KEY_PAGE = "save_key_page";
    private static final String SAVE_KEY_IS_FIRST_CREATE = "is_first_create";
    private static final String SAVE_KEY_WALLET_MONEY = "wallet_money";
    private static final String SAVE_KEY_BAIL_MONEY = "bail_money";
    private static final String SAVE_KEY_TRANSACTION_LIST = "transaction_list";
    private static final String SAVE_KEY_IS_CAN_LOAD_MORE = "is_can_load_more";
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitle;
    @BindView(R.id.bail_money)
    protected TextView mBailMoneyTv;
    @BindView(R.id.recharge_btn)
    protected Button mRechargeBtn;
    @BindView(R.id.transaction_list)
    protected RecyclerView mTransactionListView;
    @BindView(R.id.no_data)
    protected TextView mNoDataView;
    @BindView(R.id.refresh_layout)
    protected RefreshLayout mRefreshLayout;

    private IBailPresenter mBailPresenter;
    /**
     * Only forwarded to the recharge screen; null until a balance request succeeds.
     */
    private String mWalletMoney;
    private String mBailMoney;
    private boolean mIsRechargeSuccess;
    /**
     * Page last requested, starting at 1; reset by refresh and increased by load-more.
     */
    private int mPage;
    private boolean mIsFirstCreate;
    /**
     * Turns false once a page comes back empty, which stops load-more until the next refresh.
     */
    private boolean mIsCanLoadMore;
    /**
     * Shared with the adapter; pages are appended to it.
     */
    private ArrayList<TransactionBean> mTransactionBeanList;
    private TransactionAdapter mTransactionAdapter;

    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.bail));
        mRechargeBtn.setOnClickListener(this);
        mTitleLeftImage.setOnClickListener(this);
        initRefreshLayout();
    }

    /**
     * 初始化下拉刷新和上拉加载
     */
    private void initRefreshLayout() {
        mRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(this, true));
        mRefreshLayout.setDelegate(this);

        // Refresh is enabled only while the first completely visible position is 0 or there is
        // none (-1); for example, with position 3 first, refresh is off, so a downward drag
        // scrolls the list instead of refreshing.
        mTransactionListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mTransactionListView.getLayoutManager();
                int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItemPosition <= 0) {
                    mRefreshLayout.setEnabled(true);
                } else {
                    mRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_bail);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list view is used right after super.onCreate, so the views must already be bound by
        // then.
        mTransactionBeanList = new ArrayList<>();
        mTransactionAdapter = new TransactionAdapter(this, mTransactionBeanList);
        mTransactionListView.setLayoutManager(new LinearLayoutManager(this));
        mTransactionListView.setAdapter(mTransactionAdapter);
        View transactionTopView = LayoutInflater.from(this).inflate(R.layout.item_bail_transaction_top_view, mTransactionListView, false);
        mTransactionAdapter.setHeaderView(transactionTopView);
        mBailPresenter = new BailPresenter(this, new BailResource(this));
        // A null bundle means a fresh start, so the first onStart refreshes; otherwise saved state
        // is restored and no request is made here.
        if (savedInstanceState == null) {
            mIsFirstCreate = true;
        } else {
            mPage = savedInstanceState.getInt(SAVE_KEY_PAGE);
            mIsFirstCreate = savedInstanceState.getBoolean(SAVE_KEY_IS_FIRST_CREATE);
            mIsCanLoadMore = savedInstanceState.getBoolean(SAVE_KEY_IS_CAN_LOAD_MORE);
            mWalletMoney = savedInstanceState.getString(SAVE_KEY_WALLET_MONEY);
            mBailMoney = savedInstanceState.getString(SAVE_KEY_BAIL_MONEY);
            mTransactionBeanList = savedInstanceState.getParcelableArrayList(SAVE_KEY_TRANSACTION_LIST);
            // The label is rebuilt from the saved raw amount; an empty value shows blank text.
            mBailMoneyTv.setText(StringUtil.isEmpty(mBailMoney) ? "" : String.format(getString(R.string.symbol_yuan), CustomTools.checkPrice(mBailMoney)));
            // The restored list replaces the adapter's data, because the adapter was built with
            // the empty list above.
            mTransactionAdapter.setTransactionBeanList(mTransactionBeanList);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SAVE_KEY_PAGE, mPage);
        outState.putBoolean(SAVE_KEY_IS_FIRST_CREATE, mIsFirstCreate);
        outState.putBoolean(SAVE_KEY_IS_CAN_LOAD_MORE, mIsCanLoadMore);
        outState.putString(SAVE_KEY_WALLET_MONEY, mWalletMoney);
        outState.putString(SAVE_KEY_BAIL_MONEY, mBailMoney);
        outState.putParcelableArrayList(SAVE_KEY_TRANSACTION_LIST, mTransactionBeanList);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both flags are cleared before refreshing, so each trigger causes one refresh; a start
        // with neither flag set keeps the current data.
        if (mIsFirstCreate || mIsRechargeSuccess) {
            mIsFirstCreate = false;
            mIsRechargeSuccess = false;
            mRefreshLayout.beginRefreshing();
        }
    }

    @Override
    public void showToast(int code, String msg) {
        // Server text takes priority; without it the code is mapped to a string resource, as for
        // client codes such as NO_MORE_DATA.
        if (!StringUtil.isEmpty(msg)){
            ToastUtil.showToast(msg);
        }else {
            ToastUtil.showToast(MessageCodeConverter.convertErrorCode2StrResId(code));
        }
    }

    @Override
    public void showBailDetail(String money) {
        // The raw value is kept for saving state; the label shows it through checkPrice inside the
        // symbol_yuan format.
        mBailMoney = money;
        mBailMoneyTv.setText(StringUtil.isEmpty(money) ? "" : String.format(getString(R.string.symbol_yuan), CustomTools.checkPrice(mBailMoney)));
    }

    @Override
    public void showTransactionList(List<TransactionBean> transactionBeanList) {
        // Pages are appended; only onBeginRefreshing empties the list.
        mTransactionBeanList.addAll(transactionBeanList);
        mTransactionAdapter.setTransactionBeanList(mTransactionBeanList);
        // The empty-state view depends on the whole list, not on this page.
        if (mTransactionBeanList.size() == 0) {
            mNoDataView.setVisibility(View.VISIBLE);
        } else {
            mNoDataView.setVisibility(View.GONE);
        }
        // An empty page ends paging. Example: after two full pages (20 rows), page 3 returns 0, so
        // load-more stops and the no-more-data toast shows; if page 1 is empty, only the no-data
        // view appears.
        if (transactionBeanList.size() == 0){
            mIsCanLoadMore = false;
            if (mTransactionBeanList.size() != 0){
                showToast(ClientMessageCodes.NO_MORE_DATA, null);
            }
        }
    }

    @Override
    public void setEndRefreshing() {
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void setWalletBalance(String money) {
        this.mWalletMoney = money;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.recharge_btn:
                Intent intent = new Intent(this, BailRechargeActivity.class);
                // The balance may still be null if no balance request has succeeded.
                intent.putExtra("intent_key_wallet_money", mWalletMoney);
                startActivity(intent);
                break;
            default:
                break;
        }
        // Reports every click to the analytics helper, including ids the switch ignores.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        // Page, list and flag are reset before the page-1 request so its rows land in an empty
        // list.
        mPage = 1;
        mTransactionBeanList.clear();
        mIsCanLoadMore = true;
        // Page size is 10 here and in load-more.
        mBailPresenter.getTransactionDetail(mPage, 10);
        mBailPresenter.getBailDetail();
        mBailPresenter.getWalletMoney();
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        // Skipped after an empty page. The page number advances before the request and is not
        // lowered if the request fails.
        if (mIsCanLoadMore) {
            mPage++;
            mBailPresenter.getTransactionDetail(mPage, 10);
        }
        return false;
    }

    @Override
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        switch (event.getEventType()) {
            // This event type only sets mIsRechargeSuccess; the refresh waits for the next
            // onStart.
            case 1048598:
                mIsRechargeSuccess = true;
                break;
        }
    }
}
