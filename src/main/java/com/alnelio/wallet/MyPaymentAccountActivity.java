/*
 * Shows the user's payment accounts in a pull-to-refresh list. A long press offers deletion
 * through a confirm dialog, the add text opens the add-account screen, and when mFlag is 1 a
 * tapped account is sent back to CarryCashActivity. A list load runs from getAccountResult to
 * mAccountListBeanListener and then refreshEndTime. refreshEndTime either applies the list at once
 * or, after a pull refresh, hands off to setTimer, which applies it after a delay and ends the
 * refresh animation. The callbacks share mAccountList, mRefreshBeginTime and mPosition, and
 * mHandler carries both the request message and the delayed runnable.
 */
package com.alnelio.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.alnelio.R;
import com.alnelio.adapter.AccountAdapter;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.AccountListBean;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.listener.OnItemLongClickListener;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.alnelio.wallet.add.payment.account.view.AddPaymentAccountActivity;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.OrderItemDecoration;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.alnelio.widget.refreshlayout.RefreshViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import okhttp3.Request;

public class MyPaymentAccountActivity extends BaseActivity implements OnItemClickListener<AccountListBean.DatasEntity.AccountListEntity>, RefreshLayout.RefreshLayoutListener, OnItemLongClickListener<AccountListBean.DatasEntity.AccountListEntity> {
    @BindView(R.id.paymentRecyclerView)
    RecyclerView mPaymentRecyclerView;
    @BindView(R.id.title_text)
    TextView mTitle;
    @BindView(R.id.next_textView)
    TextView mNextTextView;
    @BindView(R.id.accountSwipeRefreshLayout)
    RefreshLayout mAccountRefreshLayout;
    /**
     * Created in initView with this activity as context and as both item listeners; rows arrive
     * only through setList.
     */
    private AccountAdapter mAccountAdapter;
    private static final String TAG = MyPaymentAccountActivity.class.getSimpleName();
    /**
     * mRefreshBeginTime stays 0 until the first pull refresh begins and is never reset. From then
     * on, every list result takes the delayed path in refreshEndTime, including results fetched by
     * onStart.
     */
    private long mRefreshBeginTime, mRefreshEndTime;
    /**
     * Holds the latest non-null list from the server. A failed load leaves it unchanged, so the
     * previous list is shown again, or null if no load has succeeded yet.
     */
    List<AccountListBean.DatasEntity.AccountListEntity> mAccountList;
    List<AccountListBean.DatasEntity.AccountListEntity> mList;
    public final static String INTENT_PASS_KEY_FLAGE = "accountFlage";
    /**
     * 标志位，用于区分从哪个界面进入到该页面
     * 1，代表从提现界面进入
     * 其他值，代表正常情况进入
     */
    private int mFlag;
    /**
     * The adapter position chosen in the delete dialog; mRemoveListener reads it when the delete
     * succeeds.
     */
    private int mPosition;


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 200, sent by onBeginRefreshing, starts a list request; any other
            // message just reaches the base handler.
            if (msg.what == 200) {
                getAccountResult();
            }
            super.handleMessage(msg);
        }
    };


    /**
     * 获取到用户的提现账户列表
     */
    private BaseRequest.Listener<AccountListBean> mAccountListBeanListener = new BaseRequest.Listener<AccountListBean>() {
        @Override
        public void onResponse(AccountListBean result, boolean isFromCache) {

            // Only a non-null list replaces mAccountList. An empty list is
            // still shown and also raises a toast.
            if (result.getErrorCode() == 0) {
                if (result.getDatas().getAccountList() == null) {
                    refreshEndTime(getString(R.string.accountListErr));
                } else {
                    mAccountList = result.getDatas().getAccountList();
                    refreshEndTime("");
                    if (result.getDatas().getAccountList().size() == 0) {
                        CustomTools.showToast(getResources().getString(R.string.accountListNull), false);
                    }
                }
            } else {
                refreshEndTime(getString(R.string.accountListErr));
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            refreshEndTime(getString(R.string.network_err));
        }
    };

    /**
     * 删除账户
     */
    private BaseRequest.Listener<ReturnBean> mRemoveListener = new BaseRequest.Listener<ReturnBean>() {
        @Override
        public void onResponse(ReturnBean result, boolean isFromCache) {
            // The loading indicator shown by removeAccount is hidden on both success and failure.
            hindLoading();
            if (result.getErrorCode() == 0) {
                // Only the adapter row at mPosition is removed; the list is not fetched again from
                // the server.
                mAccountAdapter.remoceAccount(mPosition);
            } else {
                CustomTools.showToast(result.getInfo(), false);
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            hindLoading();
            CustomTools.showToast(getString(R.string.remove_failure), false);
        }
    };

    @Override
    protected void onStart() {
        // The list is requested on every start, so it is reloaded each time the screen becomes
        // visible again, for example after returning from the add screen.
        getAccountResult();
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing all messages and callbacks keeps a pending request message or a delayed
        // setTimer runnable from touching views after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.paymentaccount));
        mNextTextView.setText(R.string.add);
        mNextTextView.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mAccountAdapter = new AccountAdapter(this, this, this);
        mPaymentRecyclerView.setLayoutManager(linearLayoutManager);
        mPaymentRecyclerView.addItemDecoration(new OrderItemDecoration(this, LinearLayoutManager.VERTICAL, 40, R.drawable.divider_shape));
        /*下拉刷新*/
        mAccountRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(this, true));
        mAccountRefreshLayout.setDelegate(this);
        mAccountRefreshLayout.beginRefreshing();

        mPaymentRecyclerView.setAdapter(mAccountAdapter);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // A missing extra leaves mFlag at 0, the normal entry mode.
            mFlag = bundle.getInt(INTENT_PASS_KEY_FLAGE, 0);
        }
    }

    private void getAccountResult() {
        // The user id comes from AccountInfo, TAG is passed as the request tag, and the result
        // arrives in mAccountListBeanListener.
        NetWorkActions.getInstance().getAccountList(mAccountListBeanListener, TAG, AccountInfo.getInstance().getUserId());
    }

    /**
     * 移除指定账户
     *
     * @param accountId
     */
    private void removeAccount(int accountId) {
        showLoading();
        // The result goes to mRemoveListener, which relies on the mPosition set just before this
        // call.
        NetWorkActions.getInstance().remoceAccount(AccountInfo.getInstance().getUserId(), accountId, mRemoveListener, TAG);

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.my_payment_account_layout);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.next_textView, R.id.titleLeftImage})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_textView:
                Bundle bundle = new Bundle();
                // Passes mFlag on unchanged under the same key.
                bundle.putInt(INTENT_PASS_KEY_FLAGE, mFlag);
                gotoActivity(AddPaymentAccountActivity.class, bundle);
                break;
            case R.id.titleLeftImage:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onItemClickLister(View view, int position, AccountListBean.DatasEntity.AccountListEntity accountListEntity) {
        if (mFlag == 1) {//从提现界面进入时，需要这样跳转
            Intent intent = new Intent(this, CarryCashActivity.class);
            Bundle bundle = new Bundle();
            // The chosen account is handed back as a Serializable under the key "bankBean".
            // CLEAR_TOP reuses an existing CarryCashActivity in the task and removes the
            // activities above it, and finish closes this screen. For any other mFlag a tap does
            // nothing.
            bundle.putSerializable("bankBean", accountListEntity);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

    }


    /**
     * 长按事件，删除账户
     *
     * @param view
     * @param position
     * @param accountListEntity
     */
    @Override
    public void onItemLongClickLister(View view, final int position, final AccountListBean.DatasEntity.AccountListEntity accountListEntity) {
        final CustomDialog customDialog = new CustomDialog(this);
        /*设置提示信息*/
        customDialog.setMessage(getResources().getString(R.string.remove_message));
        customDialog.setNegativeButton(R.drawable.dialog_cancel_ico, getResources().getString(R.string.cancel), new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico, getResources().getString(R.string.comfirm), new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The position is stored before the request because mRemoveListener receives only
                // the server result, not the row.
                mPosition = position;
                removeAccount(accountListEntity.getId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The dialog can be closed only with its buttons, not by touching outside it or pressing
        // back.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        // The request goes through mHandler as message 200. The start time recorded here is what
        // refreshEndTime measures against.
        mHandler.sendEmptyMessage(200);
        mRefreshBeginTime = System.currentTimeMillis();
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        // Loading more is not supported: nothing is started and false is returned.
        return false;
    }

    /**
     * 设置刷新结束动画
     *
     * @param msgStr
     */
    private void refreshEndTime(String msgStr) {
        long diffTime;
        if (mRefreshBeginTime != 0) {
            mRefreshEndTime = System.currentTimeMillis();
            // Example: a response 300 ms after the refresh began passes 300 to checkRefreshTime,
            // and its result becomes the delay before the list is shown and the animation ends.
            diffTime = CustomTools.checkRefreshTime(mRefreshEndTime - mRefreshBeginTime);
            setTimer(diffTime, msgStr);
        } else {
            // With no recorded refresh start, the list and message are applied at once, and the
            // refresh animation is not ended here.
            showToast(msgStr);
            mAccountAdapter.setList(mAccountList);

        }
    }

    /**
     * 设置结束动画定时
     *
     * @param time
     * @param msgStr
     */
    private void setTimer(long time, final String msgStr) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The list update, the end of the refresh animation and the toast all happen
                // together once the delay has passed.
                mAccountAdapter.setList(mAccountList);
                mAccountRefreshLayout.endRefreshing();
                showToast(msgStr);
                Log.i(TAG, "+++动画结束" + CustomTools.getCurrentDateTimes());
            }
        }, time);
    }

    /**
     * toast提示
     *
     * @param msgStr
     */
    private void showToast(String msgStr) {
        // An empty message, as passed after a successful load, shows no toast.
        if (!TextUtils.isEmpty(msgStr)) {
            CustomTools.showToast(msgStr, false);
        }
    }
}
