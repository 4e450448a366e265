/*
 * Shows the signed-in user's tool list in a pull-to-refresh RecyclerView and opens
 * AddMyToolActivity from the title bar's add button. A load starts from onStart and from the
 * refresh layout. onBeginRefreshing posts message 200 to mHandler, whose handleMessage calls
 * getResult, which asks NetWorkActions for the list with mToolListListener as the callback. The
 * listener stores the rows in mList and goes through refreshEndTime. When a refresh start time has
 * been recorded, refreshEndTime delays the adapter update, the toast and the end of the refresh
 * animation through setTimer. The flage extra from the launching intent decides whether the back
 * arrow is shown, both when a list arrives and when an EventBusTag arrives.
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

import com.jalmetro.common.common.network.request.BaseRequest;
import com.alnelio.R;
import com.alnelio.adapter.MyToolAdapter;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.EventBusTag;
import com.alnelio.bean.ToolListBean;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.ItemDivider;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.alnelio.widget.refreshlayout.RefreshViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * Acts as the item-click callback handed to MyToolAdapter and as the delegate of the refresh
 * layout, so both report to this instance once initView has wired them.
 */
public class MyTool extends BaseActivity implements OnItemClickListener<ToolListBean.DatasEntity.ToolListEntity>, RefreshLayout.RefreshLayoutListener {
    @BindView(R.id.titleLeftImage)
    ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    TextView mTitle;
    @BindView(R.id.next_textView)
    TextView mTitleTextAdd;
    @BindView(R.id.myToolRecyclerView)
    RecyclerView toolRecyclerView;
    @BindView(R.id.tool_swipeRefreshLayout)
    RefreshLayout mToolRefreshLayout;
    /**
     * Holds the rows from the last successful response and is null until then; the adapter
     * receives it either after the refresh delay or at once when no refresh start time is set.
     */
    ArrayList<ToolListBean.DatasEntity.ToolListEntity> mList;
    /**
     * Zero until the first onBeginRefreshing; while it is zero, refreshEndTime updates the list
     * immediately instead of through a delayed timer.
     */
    private long mRefreshBeginTime;
    private long mRefreshEndTime;
    /**
     * Read from the intent extras and stays null when the activity is started without extras; it
     * is passed on unchanged to AddMyToolActivity.
     */
    private String flage=null;
    private MyToolAdapter mAdapter;
    private static final String TAG = MyTool.class.getSimpleName();
    /**
     * Message 200 triggers a list request and other codes are ignored; pending messages and
     * delayed runnables are removed in onDestroy.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    getResult();
                    break;
            }

        }
    };

    /**
     * EventBus calls this on the main thread after the registration in initView. It hides the back
     * arrow only when no flage extra was given and the event state is 0.
     */
    public void onEventMainThread(EventBusTag eventBusTag) {
        Log.i(TAG, "onEventMainThread:" + eventBusTag.getMessage() + ",szie:" + eventBusTag.getState());
        /**flage用来判断MyTool界面是哪里进来的*/
        if (flage==null && eventBusTag.getState() == 0){
            mTitleLeftImage.setVisibility(View.GONE);
        }
    }
    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.my_tool));
        mTitleTextAdd.setVisibility(View.VISIBLE);
        mTitleTextAdd.setText(getString(R.string.add));
        Bundle bundle = getIntent().getExtras();
        /**用来区分按功能进入界面是哪个功能进入的，分别显示隐藏返回按钮*/
        if (bundle!=null){
            flage = bundle.getString("flage");
            if ("ShowMyTool".equals(flage)){
            }
        }
        mAdapter = new MyToolAdapter(this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        toolRecyclerView.setLayoutManager(linearLayoutManager);
        toolRecyclerView.addItemDecoration(new ItemDivider(this, R.drawable.divider_shape));
        mToolRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(this, true));
        mToolRefreshLayout.setDelegate(this);
        // The delegate is set before refreshing begins, so any callback the layout makes at this
        // point reaches this activity.
        mToolRefreshLayout.beginRefreshing();
        toolRecyclerView.setAdapter(mAdapter);
        // Registration comes last in initView and is undone in onDestroy; events posted before
        // this line do not reach onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.my_tool_layout);
        // Binding has to follow setContentView so the @BindView fields can find their views in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops any queued message-200 request and any delayed setTimer runnable so neither
        // touches the views after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void getResult() {
        // The reply arrives in mToolListListener, and TAG travels with the request.
        NetWorkActions.getInstance().getMyToolList(AccountInfo.getInstance().getUserId(),  mToolListListener, TAG);

    }

    @OnClick({R.id.titleLeftImage, R.id.next_textView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.next_textView:
                    Bundle bundle = new Bundle();
                    // flage may be null here; it is forwarded as is so the add screen receives the
                    // same entry marker.
                    bundle.putString("flage",flage);
                    gotoActivity(AddMyToolActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void onStart() {
        // Runs every time the activity becomes visible, so coming back from AddMyToolActivity
        // reloads the list; on first start this adds to the request made by the refresh begun in
        // initView.
        getResult();
        super.onStart();
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        // Returning false keeps load-more off, so the list is always fetched as a whole.
        return false;
    }


    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        // The request goes through the handler instead of being made directly, and the start time
        // stored right after sets the delay that refreshEndTime computes.
        mHandler.sendEmptyMessage(200);
        mRefreshBeginTime = System.currentTimeMillis();

    }
    @Override
    public void onItemClickLister(View view, int position, ToolListBean.DatasEntity.ToolListEntity toolListEntity) {

    }

    private BaseRequest.Listener<ToolListBean> mToolListListener = new BaseRequest.Listener<ToolListBean>() {
        @Override
        public void onResponse(ToolListBean result, boolean isFromCache) {
            // Only error code 0 replaces mList; any other code shows the server's info text and
            // keeps the previous rows.
            if (result.getErrorCode() == 0) {
                mList = (ArrayList<ToolListBean.DatasEntity.ToolListEntity>)result.getDatas().getToolList();
                /**
                 * 刷新接口返回：结束刷新动画，并按入口显示或隐藏返回按钮
                 */
                refreshEndTime("");
                // "AddTool" hides the back arrow and "ShowMyTool" shows it; any other value, null
                // included, leaves the arrow as it was.
                if (flage!=null&&flage.equals("AddTool")){
                    mTitleLeftImage.setVisibility(View.GONE);

                    if (mList.size() ==0){
                    }
                }else if (flage!=null&&flage.equals("ShowMyTool")){
                    mTitleLeftImage.setVisibility(View.VISIBLE);

                }
            }else {
                refreshEndTime(result.getInfo());
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            // A failed request still ends the refresh, and the network error text becomes the
            // toast.
            refreshEndTime(getString(R.string.network_err));
        }
    };

    /**
     * After a refresh has begun, the elapsed milliseconds go to CustomTools.checkRefreshTime and
     * its return value becomes the delay before the list is shown and the animation ended.
     * Otherwise the toast and list update happen at once, and endRefreshing is not called on this
     * path.
     */
    private void refreshEndTime(String msgStr) {
        if (mRefreshBeginTime != 0) {
            mRefreshEndTime = System.currentTimeMillis();
            long differTime = mRefreshEndTime - mRefreshBeginTime;
            long diffTime = CustomTools.checkRefreshTime(differTime);
            setTimer(diffTime, msgStr);
            return;
        }
        showToast(msgStr);
        mAdapter.setList(mList);
    }

    /**
     * Runs on the main thread through mHandler after time milliseconds, and the adapter gets
     * whatever mList holds when the runnable runs, not when it was posted.
     */
    private void setTimer(long time, final String msgStr) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showToast(msgStr);
                mAdapter.setList(mList);
                mToolRefreshLayout.endRefreshing();
            }
        }, time);
    }

    /**
     * Null or empty text is skipped, so a successful load, which passes "", shows no toast.
     */
    private void showToast(String msgStr) {
        if (!TextUtils.isEmpty(msgStr)) {
            CustomTools.showToast(msgStr, false);
        }
    }

}
