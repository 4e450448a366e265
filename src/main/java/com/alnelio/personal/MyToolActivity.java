/*
 * Shows the signed-in user's tool list in a pull-to-refresh list and opens AddUavActivity from the
 * title bar's add button. On a refresh start, onBeginRefreshing queues message 200 on mHandler,
 * and handling it sends the list request for the current user id. The response listener stores the
 * list and the message to show, then refreshEndTime delays the adapter update and the end of the
 * refresh so that a fast reply does not end the animation at once. mFlag, read from the "flage"
 * extra, decides whether the back arrow shows and is passed on to the add screen.
 */
package com.alnelio.personal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.alnelio.R;
import com.alnelio.adapter.MyToolAdapter;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.ToolListBean;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.network.NetWorkActions;
import com.alnelio.personal.uav.adjunction.view.AddUavActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.ItemDivider;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.alnelio.widget.refreshlayout.RefreshViewHolder;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * 我的工具
 */

public class MyToolActivity extends BaseActivity implements OnItemClickListener<ToolListBean.DatasEntity
        .ToolListEntity>, RefreshLayout.RefreshLayoutListener {
    /**
     * Serves both as the log tag and as the tag passed with each list request.
     */
    private static final String TAG = MyToolActivity.class.getSimpleName();
    @BindView(R.id.titleLeftImage)
    ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    TextView mTitle;
    @BindView(R.id.next_textView)
    TextView mTitleTextAdd;
    @BindView(R.id.myToolRecyclerView)
    RecyclerView mToolRecyclerView;
    @BindView(R.id.tool_swipeRefreshLayout)
    RefreshLayout mToolRefreshLayout;


    private MyToolAdapter mAdapter;
    /**
     * Stays null until a response with error code 0 arrives; a failure keeps whatever list was
     * stored before.
     */
    ArrayList<ToolListBean.DatasEntity.ToolListEntity> mList;
    /**
     * mRefreshBeginTime stays 0 until a refresh has started, and refreshEndTime uses that to
     * choose between a delayed and an immediate update.
     */
    private long mRefreshBeginTime, mRefreshEndTime;
    /**
     * Null when the extra is absent; "AddTool" hides the back arrow and "ShowMyTool" shows it once
     * the list arrives.
     */
    private String mFlag = null;
    /**
     * Message 200 starts the list request, and the same handler also runs the delayed runnables
     * posted by setTimer.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 200) {
                getResult();
            }
            super.handleMessage(msg);
        }
    };

    private BaseRequest.Listener<ToolListBean> mToolListListener =
            new BaseRequest.Listener<ToolListBean>() {
                @Override
                public void onResponse(ToolListBean result, boolean isFromCache) {
                    // Error code 0 means success; any other code passes the server's info text
                    // through the same delayed path, so it is shown as a toast.
                    if (result.getErrorCode() == 0) {
                        mList = (ArrayList<ToolListBean.DatasEntity.ToolListEntity>) result.getDatas().getToolList();
                        // An empty message skips the toast in showToast, so a successful load
                        // shows no text.
                        refreshEndTime("");
                        if (mFlag != null && mFlag.equals("AddTool")) {
                            mTitleLeftImage.setVisibility(View.GONE);
                        } else if (mFlag != null && mFlag.equals("ShowMyTool")) {
                            mTitleLeftImage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        refreshEndTime(result.getInfo());
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    // Like a server error, a network failure still ends the refresh, and the
                    // adapter gets the list already held.
                    refreshEndTime(getString(R.string.network_err));
                }
            };

    /***
     * 从EventBus发送的消息
     * @param event
     */
    public void onEventMainThread(Event event) {
        if (event != null) {
            Log.i(TAG, "onEventMainThread:" + event.getEventType() + ",szie:" + event.getData());
            // With no mode extra, any event hides the back arrow.
            if (mFlag == null) {
                mTitleLeftImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.my_tool));
        mTitleTextAdd.setVisibility(View.VISIBLE);
        mTitleTextAdd.setText(getString(R.string.add));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFlag = bundle.getString("flage");
            if ("ShowMyTool".equals(mFlag)) {
            }
        }

        mAdapter = new MyToolAdapter(this, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mToolRecyclerView.setLayoutManager(linearLayoutManager);
        mToolRecyclerView.addItemDecoration(new ItemDivider(this, R.drawable.divider_shape));

        // The delegate is set before beginRefreshing, so this activity receives the refresh start
        // and loads the first page without user action.
        mToolRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(this, true));
        mToolRefreshLayout.setDelegate(this);
        mToolRefreshLayout.beginRefreshing();
        mToolRecyclerView.setAdapter(mAdapter);

        EventBusUtil.register(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.my_tool_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // A null token removes both a pending message 200 and any runnable from setTimer, so
        // neither reaches the views after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.titleLeftImage, R.id.next_textView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.next_textView:
                Bundle bundle = new Bundle();
                // Passes the current mode, possibly null, under the same "flage" key.
                bundle.putString("flage", mFlag);
                gotoActivity(AddUavActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void getResult() {
        NetWorkActions.getInstance().getMyToolList(AccountInfo.getInstance().getUserId(),
                this.mToolListListener, TAG);
    }

    @Override
    public void onItemClickLister(View view, int position, ToolListBean.DatasEntity.ToolListEntity toolListEntity) {

    }

    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        // The message is only queued, so the begin time below is set before getResult runs on the
        // handler's thread.
        mHandler.sendEmptyMessage(200);
        mRefreshBeginTime = System.currentTimeMillis();
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        // Returns false on every load-more request; the list is loaded only by refreshing.
        return false;
    }

    /**
     * 用于计算请求的时间。如果加载时间过快进行延迟处理。
     *
     * @param msgStr：显示给用户的信息
     */
    private void refreshEndTime(final String msgStr) {
        // Example: a refresh starting at 1000 ms and a reply at 1300 ms passes 300 to
        // checkRefreshTime, and its result becomes the delay before the list is shown.
        if (mRefreshBeginTime != 0) {
            mRefreshEndTime = System.currentTimeMillis();
            long diffTime = CustomTools.checkRefreshTime(mRefreshEndTime - mRefreshBeginTime);
            setTimer(diffTime, msgStr);
        } else {
            // No refresh was started here, so the message and list are applied at once and
            // endRefreshing is not called.
            showToast(msgStr);
            mAdapter.setList(mList);
        }
    }

    /**
     * 延迟指定时间后进行提示信息显示与刷新ui
     *
     * @param time 时间
     */
    private void setTimer(long time, final String msgStr) {
        // The toast, the list update and endRefreshing all wait for the same delay, so the list
        // never changes while the refresh animation is still running.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showToast(msgStr);
                mAdapter.setList(mList);
                mToolRefreshLayout.endRefreshing();
            }
        }, time);
    }

    /***
     * 提示信息
     */
    private void showToast(String msgStr) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(msgStr)) {
            CustomTools.showToast(msgStr, false);
        }
    }
}
