/*
 * Shows the signed-in user's clients in a RecyclerView and sends taps to the detail, add-client
 * and dialler screens. onCreate reads the required user id. initView builds the adapter and
 * creates the presenter, whose constructor calls back into setPresenter, so the presenter field is
 * set only once initView has run. Each onStart asks the presenter for a list. The presenter
 * answers through the IClientListView methods, which pass data to the adapter and progress changes
 * to the RefreshLayout. Row and phone taps arrive through the adapter's listener interface, and
 * title-bar taps arrive through onClick.
 */
package com.alnelio.clientmanage.clientlist.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.clientmanage.addclient.view.AddClientActivity;
import com.alnelio.clientmanage.clientdetail.view.ClientDetailInfoActivity;
import com.alnelio.clientmanage.clientlist.data.ClientDataSource;
import com.alnelio.clientmanage.clientlist.data.bean.ClientBean;
import com.alnelio.clientmanage.clientlist.presenter.ClientListPresenter;
import com.alnelio.clientmanage.clientlist.presenter.IClientListPresenter;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ClientListActivity extends BaseActivity implements IClientListView, ClientListAdapter.IOnClientListItemClickListener, View.OnClickListener {
    private static final String TAG = "ClientListActivity";

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    protected RefreshLayout mRefreshLayout;
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.next_textView)
    protected TextView mTitleAdd;

    // adapter
    private ClientListAdapter mClientListAdapter;

    private String mUid;
    private IClientListPresenter mClientListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key falls back to the empty string, which the next check rejects by throwing,
        // so the screen cannot continue without a user id.
        mUid = Preferences.build(this).getString("userId", "");
        if (TextUtils.isEmpty(mUid)) {
            throw new IllegalArgumentException("In the ClientListActivity uid did not get");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every return to the foreground, not only the first, so the list is fetched
        // again each time the screen becomes visible. It depends on mClientListPresenter having
        // been set by initView.
        mClientListPresenter.getClientList(mUid);
    }

    @Override
    protected void initView() {
        mTitleText.setText(R.string.client_manage);
        mTitleLeftImage.setOnClickListener(this);
        mTitleAdd.setOnClickListener(this);
        mTitleAdd.setText(R.string.add);
        mTitleAdd.setVisibility(View.VISIBLE);
        // 设置adapter
        mClientListAdapter = new ClientListAdapter(this);
        mClientListAdapter.setOnClientListItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mClientListAdapter);

        // The instance is not stored here, because its constructor hands itself to setPresenter
        // and the activity reaches it only through mClientListPresenter.
        new ClientListPresenter(this,new ClientDataSource(this));
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_client_list);
        // The @BindView fields are looked up in the layout just set, so binding has to come after
        // setContentView.
        ButterKnife.bind(this);
    }

    @Override
    public void showClients(List<ClientBean> clients) {
        // An empty result shows a toast and clears the rows of an earlier load.
        if (clients.isEmpty()) {
            CustomTools.showToast(R.string.no_data, false);
        }
        mClientListAdapter.replaceAllData(clients);
    }

    @Override
    public void showToast(int errorCode, String msg) {
        LogUtil.d(TAG, String.valueOf(errorCode));
        // A message from the caller takes priority over the code. Only a null or empty msg falls
        // back to a string resource chosen from errorCode, and the code is logged in both cases.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public void showRefreshProgress() {
        mRefreshLayout.beginRefreshing();
    }

    @Override
    public void hideRefreshProgress() {
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void showLoadingMoreProgress() {
        mRefreshLayout.beginLoadingMore();
    }

    @Override
    public void hideLoadingMoreProgress() {
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void showRefreshClients(List<ClientBean> clientBeanList) {
        // New rows are merged into the adapter's current list instead of replacing it. The adapter
        // sorts again afterwards, so the rows do not stay at the top.
        mClientListAdapter.addDataToTop(clientBeanList);
    }

    @Override
    public void showLoadMoreClients(List<ClientBean> clientBeanList) {
        // This also merges and re-sorts, so the loaded rows end up wherever the sort order puts
        // them.
        mClientListAdapter.addDataToBottom(clientBeanList);
    }

    @Override
    public void setPresenter(IClientListPresenter presenter) {
        mClientListPresenter = presenter;
    }

    @Override
    public void onClientListItemClick(int position, ClientBean clientBean) {
        // 跳转
        gotoClientInfoDetailActivity(clientBean.getCid());
    }

    @Override
    public void onClientPhoneClick(String phoneNum) {
        CustomTools.openSystemPhone(this, phoneNum);
    }

    private void gotoClientInfoDetailActivity(int cid) {
        Bundle bundle = new Bundle();
        // The detail screen receives the client id under the key "clientId".
        bundle.putInt("clientId", cid);
        gotoActivity(ClientDetailInfoActivity.class, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.next_textView:
                // 百度统计
                BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_client_manage_add));
                gotoActivity(AddClientActivity.class);
                break;
        }
        // The analytics helper is told about every click, including views whose id matches neither
        // case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
