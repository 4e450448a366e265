/*
 * Shows a paged list of unified protection and governance records with pull-to-refresh and
 * load-more. A fresh start begins a refresh, which clears mBeans, resets the cursor mId to
 * Long.MAX_VALUE and asks the presenter for a page. Load-more asks for the page after the msgId of
 * the last record held. Each page comes back through getUserMsgList, which appends it to mBeans,
 * the same list the adapter displays, and turns paging off when a page is empty. On save, the list
 * is stored as JSON together with the cursor and the load-more flag, and a recreated screen shows
 * them again without a new request.
 */
package com.alnelio.unifiedprotectionandgovernance.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.unifiedprotectionandgovernance.model.UnifiedProtectionAndGovernanceBean;
import com.alnelio.unifiedprotectionandgovernance.model.UnifiedProtectionAndGovernanceRepository;
import com.alnelio.unifiedprotectionandgovernance.presenter.IUnifiedProtectionListPresenter;
import com.alnelio.unifiedprotectionandgovernance.presenter.UnifiedProtectionListPresenter;
import com.alnelio.utils.errorcodes.ClientMessageCodes;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.alnelio.widget.refreshlayout.RefreshViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class UnifiedProtectionAndGovernanceListActivity extends BaseActivity implements View.OnClickListener, IUnifiedProtectionListView, RefreshLayout.RefreshLayoutListener {

    /**
     * 保存消息列表的key
     */
    private static final String SAVE_KEY_BEAN_LIST = "save_key_bean_list";
    /**
     * 保存当前页面id的key
     */
    private static final String SAVE_KEY_ID = "save_key_id";
    /**
     * 保存是否可以加载更多的key
     */
    private static final String SAVE_KEY_IS_CAN_LOAD_MORE = "is_can_load_more";
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.refresh_layout)
    protected RefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.no_data)
    protected TextView mNoDataView;
    /**
     * Shared with the adapter: the same list is passed in onCreate and again in getUserMsgList, so
     * changes here, including the read flags the adapter sets, are what gets shown and saved.
     */
    private List<UnifiedProtectionAndGovernanceBean> mBeans;
    private UnifiedProtectionAndGovernanceListAdapter mAdapter;
    private IUnifiedProtectionListPresenter mPresenter;
    /**
     * Set to false by an empty page; onBeginRefreshing sets it back to true.
     */
    private boolean mIsCanLoadMore;
    /**
     * Paging cursor sent to the presenter: Long.MAX_VALUE for the first page, then the msgId of
     * the last record held.
     */
    private long mId;
    /**
     * 用于把Activity信息转换成String保存的对象
     */
    private Gson mGson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGson = new Gson();
        // Created before a refresh can start, because onBeginRefreshing calls mPresenter, which
        // only setPresenter assigns.
        new UnifiedProtectionListPresenter(this, new UnifiedProtectionAndGovernanceRepository(this));
        if (savedInstanceState == null) {
            mId = Long.MAX_VALUE;
            mBeans = new ArrayList<>();
            mRefreshLayout.beginRefreshing();
        } else {
            // The TypeToken carries the generic element type so Gson rebuilds bean objects rather
            // than maps; no request follows, so the restored state is shown as it was.
            mBeans = mGson.fromJson(savedInstanceState.getString(SAVE_KEY_BEAN_LIST),
                    new TypeToken<List<UnifiedProtectionAndGovernanceBean>>() {
                    }.getType());
            mIsCanLoadMore = savedInstanceState.getBoolean(SAVE_KEY_IS_CAN_LOAD_MORE);
            mId = savedInstanceState.getLong(SAVE_KEY_ID);
        }
        // The adapter keeps this very list, so later appends and clears in mBeans change what it
        // reads.
        mAdapter = new UnifiedProtectionAndGovernanceListAdapter(this, mBeans);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the whole list, read flags included, so the recreated screen needs no request.
        outState.putString(SAVE_KEY_BEAN_LIST, mGson.toJson(mBeans));
        outState.putBoolean(SAVE_KEY_IS_CAN_LOAD_MORE, mIsCanLoadMore);
        outState.putLong(SAVE_KEY_ID, mId);
    }

    @Override
    protected void initView() {
        mTitleText.setText(getString(R.string.unified_protection_and_governance));
        mTitleLeftImage.setOnClickListener(this);
        initRefreshLayout();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_unified_protection_and_governance_list);
        ButterKnife.bind(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showToast(int code, String message) {
        if (!StringUtil.isEmpty(message)) {
            ToastUtil.showToast(message);
        } else {
            ToastUtil.showToast(MessageCodeConverter.convertErrorCode2StrResId(code));
        }
    }

    @Override
    public void setPresenter(IUnifiedProtectionListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getUserMsgList(List<UnifiedProtectionAndGovernanceBean> unifiedProtectionAndGovernanceBeen) {
        // Appends rather than replaces; a refresh has already cleared mBeans, so the first page
        // lands in an empty list.
        mBeans.addAll(unifiedProtectionAndGovernanceBeen);
        mAdapter.setBeanList(mBeans);

        // The no-data view follows the total held, not this page alone.
        if (mBeans.size() == 0) {
            mNoDataView.setVisibility(View.VISIBLE);
        } else {
            mNoDataView.setVisibility(View.GONE);
        }

        // An empty page ends paging. The no-more-data toast appears only when earlier records
        // exist; on an empty first load, the no-data view alone tells the user.
        if (unifiedProtectionAndGovernanceBeen.size() == 0) {
            mIsCanLoadMore = false;
            if (mBeans.size() != 0) {
                showToast(ClientMessageCodes.NO_MORE_DATA, null);
            }
        }
    }

    @Override
    public void setEndRefreshing() {
        mRefreshLayout.endRefreshing();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(this, true));
        mRefreshLayout.setDelegate(this);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                //第一个完全可见条目
                int firstItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // The position is 0 at the top and -1 when no row is fully visible, so
                // pull-to-refresh is allowed then and blocked once the list has scrolled, e.g.
                // position 3 turns it off.
                if (firstItemPosition <= 0) {
                    mRefreshLayout.setEnabled(true);
                } else {
                    mRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        // Resets to the first page before asking for it; mBeans is emptied now so the new results
        // replace the old ones when they are appended.
        mId = Long.MAX_VALUE;
        mBeans.clear();
        mIsCanLoadMore = true;
        mPresenter.getUserMsgList(mId);
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        if (mIsCanLoadMore) {
            // With records held, the cursor moves to the last one's msgId; with none, it keeps its
            // current value, which is Long.MAX_VALUE after a refresh. Nothing is requested once
            // mIsCanLoadMore is false.
            if (!mBeans.isEmpty()) {
                mId = mBeans.get(mBeans.size() - 1).getMsgId();
            }
            mPresenter.getUserMsgList(mId);
        }
        return false;
    }
}
