/*
 * Screen that runs an order search and shows the results as an endless list. A search from the
 * SearchView resets the offset and the stored results, then asks the presenter for the first page.
 * Scrolling down to the last item asks for the next page, at an offset equal to the number of
 * items already loaded. mLoading blocks a second request until a reply or a failure clears it.
 * Results are appended to the adapter's wrapped list, an empty reply after earlier data shows a
 * no-more toast, and tapping a row opens the order detail screen.
 */
package com.alnelio.searchtheorder.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.widget.search.SearchView;
import com.alnelio.R;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.alliance.selection.view.OrderTaskAdapter;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.OrderEnum;
import com.alnelio.fragment.mywork.adapter.OrderAdapter;
import com.alnelio.order.OrderDetailActivity;
import com.alnelio.searchtheorder.data.SearchOrderRepository;
import com.alnelio.searchtheorder.presenter.ISearchOrderPresenter;
import com.alnelio.searchtheorder.presenter.SearchOrderPresenter;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.OrderItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchOrderActivity extends BaseActivity implements ISearchOrderView, OrderAdapter.OnItemLongClickListener, OrderTaskAdapter.OnItemClickListener, SearchView.OnSearchListener{
    private static final String ORDERSTATE ="0";
    /**
     * Every digest received since the last new search; it decides whether the list or the no-data
     * view is shown.
     */
    private ArrayList<OrderTaskDigestBean> mDataList = new ArrayList<>();
    /**
     * Offset sent with the next request: 0 for a new search, and the adapter's item count when
     * paging.
     */
    private int mNumber = 0;
    private String mEditInfo ="";
    /**
     * True while a paging request is outstanding. The scroll handler sets it; showDataList and
     * setLoading clear it.
     */
    private boolean mLoading = false;
    private boolean mIsRefresh;//是否刷新的状态
    private OrderTaskAdapter mOrderAdapter;
    public static final String REFRESH_ORDER_LIT = "refreshOrderList";
    /**
     * Wrapped rows backing the adapter; showDataList replaces this with the adapter's own list
     * before it appends.
     */
    private List<OrderTaskAdapter.OrderTaskDigestBeanWrapper> mCurrentOrders = new ArrayList<>();
    private ISearchOrderPresenter mSearchOrderPresenter;
    @BindView(R.id.mSearchView)
    protected SearchView mSearchView;
    @BindView(R.id.mNoDataView)
    protected LinearLayout mNoDataView;
    @BindView(R.id.mSearchOrderRecyclerView)
    protected RecyclerView mSearchOrderRecyclerView;

    @Override
    protected void initView() {
        mSearchView.setEmptySearchMessage(getString(R.string.search_order_hint));
        mSearchView.setSearchTextHint(getString(R.string.search_order_hint));
        mSearchView.setOnSearchListener(this);
        mNoDataView.setVisibility(View.GONE);
        mSearchOrderRecyclerView.setVisibility(View.GONE);
        setAdapter();
        // Replaces the layout manager set in setAdapter. The scroll listener below casts to
        // LinearLayoutManager, so this manager must stay linear.
        mSearchOrderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchOrderRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();//全部item个数
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();//lastVisibleItem见名知意，是最后可见item的index
                LogUtil.i("7777777", "当前的总条目数是:" + totalItemCount);
                // Fires once the last item is visible during a downward scroll; for example, with
                // 10 items, the item at index 9 visible and dy > 0 starts paging.
                if (lastVisibleItem >= totalItemCount - 1 && dy > 0) {//如果可见的lastVisibleItem+1等于总条目数totalItemCount，说明最后一个条目数可见
                    // 即滑动到了底部，同时手指是向上滑动的dy>0
                    if (mLoading){
                        return;
                    }
                    mLoading = true;
                    mIsRefresh = false;
                    if (mLoading) {
                        // The offset is the number of rows already shown, so with 10 rows the
                        // request asks for results after those 10.
                        mNumber = totalItemCount;
                        mIsRefresh = false;
                        mSearchOrderPresenter.getData(getSearchInfo(), mNumber, ORDERSTATE);
                    }

                }
            }
        });
    }

    private void setAdapter(){
        mOrderAdapter = getOrderTaskAdapter();
        mSearchOrderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchOrderRecyclerView.addItemDecoration(
                new OrderItemDecoration(this, LinearLayout.VERTICAL, 24,
                        R.drawable.divider_shape));
        mSearchOrderRecyclerView.setAdapter(mOrderAdapter);
        mOrderAdapter.setItemClickListener(this);
    }

    protected OrderTaskAdapter getOrderTaskAdapter() {
        return new OrderTaskAdapter(this, false);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_serach_order);
        ButterKnife.bind(this);
        // The presenter's constructor already calls setPresenter; this call assigns the same
        // presenter again.
        setPresenter(new SearchOrderPresenter(this,new SearchOrderRepository(this)));
    }

    @Override
    public void setPresenter(ISearchOrderPresenter presenter) {
        this.mSearchOrderPresenter = presenter;
    }

    @Override
    public void showToast( int error,String hit) {
        // The server's message is shown if there is one; otherwise the error code is mapped to a
        // string resource.
        if (!TextUtils.isEmpty(hit)){
            CustomTools.showToast(hit,false);
        }else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(error), false);
        }

    }

    @Override
    public String getSearchInfo() {
        return mEditInfo;
    }

    @Override
    public void showDataList(List<OrderTaskDigestBean> list) {
        // Any reply, even an empty one, ends the pending page request.
        mLoading = false;
        if (list!=null && !list.isEmpty()){
            mDataList.addAll(list);
            // Works on the adapter's own list so that appended rows reach the adapter directly; a
            // null list is replaced with a new one.
            mCurrentOrders = mOrderAdapter.getList();

            if (mCurrentOrders == null) {
                mCurrentOrders = new ArrayList<>();
            }else if (mIsRefresh){
                mCurrentOrders.clear();
            }
            appendOrdersToVoList(mCurrentOrders, list);
            mOrderAdapter.setList(this, mCurrentOrders);
            LogUtil.i("77777","当前的adapter中有多少条数据:"+mOrderAdapter.getItemCount());
            mOrderAdapter.notifyDataSetChanged();
        }else{
            // An empty page after earlier results means the end was reached. An empty first page
            // falls through to the no-data view below.
            if (mDataList!=null && !mDataList.isEmpty()){
                showToast(-1,getString(R.string.noMore));
                mOrderAdapter.notifyDataSetChanged();
            }else {
                mOrderAdapter.notifyDataSetChanged();
            }
        }
        // Visibility depends on all results since the last search, not just on this page.
        if (mDataList!=null && !mDataList.isEmpty()){
            mNoDataView.setVisibility(View.GONE);
            mSearchOrderRecyclerView.setVisibility(View.VISIBLE);
            mOrderAdapter.notifyDataSetChanged();
        }else {
            mNoDataView.setVisibility(View.VISIBLE);
            mSearchOrderRecyclerView.setVisibility(View.GONE);
            mOrderAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Wraps each digest with false as the wrapper's first argument and appends it in order. A null
     * target list throws; a null or empty source does nothing.
     */
    private void appendOrdersToVoList(@NonNull List<OrderTaskAdapter.OrderTaskDigestBeanWrapper> voList,
                                      List<OrderTaskDigestBean> orders2Append) {
        if (voList == null) {
            throw new IllegalArgumentException("view object list must NOT be null");
        }
        if (orders2Append == null || orders2Append.isEmpty()) {
            return;
        }
        for (int i = 0; i < orders2Append.size(); i++) {
            OrderTaskDigestBean orderTaskDigestBean = orders2Append.get(i);
            OrderTaskAdapter.OrderTaskDigestBeanWrapper beanWrapper
                    = new OrderTaskAdapter.OrderTaskDigestBeanWrapper(false, orderTaskDigestBean);
            voList.add(beanWrapper);
        }
    }

    @Override
    public void viewShowLoading() {
        showLoading("正在查询...");
    }

    @Override
    public void viewHideLoading() {
        hindLoading();
    }

    @Override
    public void setLoading() {
        // Called after a failed request, so the next scroll to the bottom can retry.
        mLoading = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onItemLongClick(String orderId, int currentOrderItemState, int pos) {

    }

    @Override
    public void onItemClick(OrderTaskDigestBean orderTaskDigestBean, int pos, boolean isForeignUser) {
        String orderVersion;
        boolean isProprietary;
        // Non-platform orders send the SELF_ORDER value as the message type and are marked
        // proprietary. Platform orders send their userForOrderPermiss string instead.
        if (!orderTaskDigestBean.isPlatformOrder()){
            orderVersion = String.valueOf(OrderEnum.SELF_ORDER.getValue());
            isProprietary = true;
        }else {
            orderVersion = orderTaskDigestBean.getUserForOrderPermiss();
            isProprietary = false;
        }
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderTaskDigestBean.getOrderNumber());
        bundle.putString("msg_type", orderVersion);
        bundle.putBoolean("isProprietary",isProprietary);
        gotoActivity(OrderDetailActivity.class, bundle);
    }

    @Override
    public void beginSearch(String key) {
        // Starts over: it stores the query, resets the offset to 0 and empties both stored lists
        // before it asks for the first page.
        mEditInfo = key;
        mNumber = 0;
        mCurrentOrders.clear();
        mDataList.clear();
        mSearchOrderPresenter.getData(getSearchInfo(),mNumber,ORDERSTATE);
    }

    @Override
    public void onDeleteAllInputs() {

    }

    @Override
    public void onBackIconPressed() {
        finish();
    }
}
