/*
 * Shows approved customers in a pull-to-refresh list, lets the user mark exactly one and returns
 * it to the caller. setContentView binds the views and builds the response listener. initView
 * wires the title bar, the adapter over mCustomers and the row taps. Each onStart and each pull
 * calls onRefresh, whose response sorts the new customers, replaces the list and clears the
 * selection on the UI thread. The commit button returns the marked ClientBean under
 * RESULT_KEY_SELECTED_CUSTOMER.
 */
package com.alnelio.plantprotection;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.clientmanage.addclient.view.AddClientActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.plantprotection.adapter.ChooseCustomerAdapter;
import com.alnelio.plantprotection.bean.ClientBean;
import com.alnelio.plantprotection.bean.DemandClientNewBean;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.CustomerSelectDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * title: 单选客户列表页
 */

public class SelectSingleCustomerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "SelectSingleCustomerActivity";

    public static final String RESULT_KEY_SELECTED_CUSTOMER = "selectedCustomer";

    private static final int REQUEST_CODE_ADD_AGENT = 2017;
    private static final int REQUEST_CODE_ADD_DIRECT_CUSTOMER = 2016;

    @BindView(R.id.titleLeftImage)
    protected ImageView mIvBack;

    @BindView(R.id.refreshLayout)
    protected SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.title_text)
    protected TextView mTvTitle;

    @BindView(R.id.tvComplete)
    protected TextView mTvComplete;

    @BindView(R.id.lvCustomers)
    protected ListView mLvCustomers;

    @BindView(R.id.commit)
    protected TextView mCommit;

    // 客户列表适配器数据
    private ArrayList<ClientBean> mCustomers;

    /**
     * This value is only checked for emptiness in initView and is not sent with the query.
     */
    private String mAccountId;

    // 客户列表
    private BaseRequest.Listener<DemandClientNewBean> mQueryCustomerListener;
    /**
     * Holds the one checked row, or null. It points into mCustomers and is reset whenever the list
     * is reloaded.
     */
    private ClientBean mSelectedCustomer;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_choose_customer);
        // Fills the @BindView fields and the @OnClick handlers through
        // SelectSingleCustomerActivity_ViewBinding, so it must come after the layout call.
        ButterKnife.bind(this);

        mQueryCustomerListener = new BaseRequest.Listener<DemandClientNewBean>() {
            @Override
            public void onResponse(DemandClientNewBean response, boolean isFromCache) {
                final int errCode = response.getErrorCode();
                if (errCode == 0) {
                    // Results are collected in a separate list, so mCustomers is touched only
                    // inside the UI runnable.
                    final List<ClientBean> clientBeens = new ArrayList<>();
                    List<DemandClientNewBean.DatasBean.CustomerListBean> responseCustomerList = response.getDatas().getCustomerList();
                    if (responseCustomerList != null && !responseCustomerList.isEmpty()) {
                        for (DemandClientNewBean.DatasBean.CustomerListBean customer : responseCustomerList) {
                            // Only the name, phone and customer id come from the server. The other
                            // arguments are fixed, and each bean starts unchecked.
                            ClientBean clientBean = new ClientBean(customer.getName(), "1", "", customer.getPhone(),
                                    "1", "", "", String.valueOf(customer.getCustomerId()), false);
                            clientBeens.add(clientBean);
                        }
                        // Sorting uses ClientBean's natural order.
                        Collections.sort(clientBeens);
                    }
                    // The list and the refresh indicator are changed on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRefreshLayout.setRefreshing(false);
                            mCustomers.clear();
                            // The old selection belongs to beans that are about to be dropped, so
                            // the user must pick again after each refresh.
                            mSelectedCustomer = null;
                            mCustomers.addAll(clientBeens);
                            ((ChooseCustomerAdapter) mLvCustomers.getAdapter()).notifyDataSetChanged();

                        }
                    });
                } else {
                    LogUtil.d(TAG, "query customers fail, err " + errCode);
                    // A non-zero error code shows the same network-error toast as a transport
                    // failure.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRefreshLayout.setRefreshing(false);
                            CustomTools.showToast(getString(R.string.network_err), false);
                        }
                    });
                }
            }

            @Override
            public void onFailure(int errCode, Request request) {
                LogUtil.d(TAG, "net request fail, err " + errCode);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(false);
                        CustomTools.showToast(getString(R.string.network_err), false);
                    }
                });
            }
        };
    }

    @Override
    protected void initView() {
        mTvComplete.setVisibility(View.VISIBLE);

        mAccountId = AccountInfo.getInstance().getUserId();
        // Throws when the account has no user id.
        if (TextUtils.isEmpty(mAccountId)) {
            throw new RuntimeException(TAG + " account id is empty!");
        }

        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.place_order_text);
        mTvComplete.setText(R.string.add);
        mTvComplete.setVisibility(View.VISIBLE);
        mTvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Leaves this screen to add a client. On return, onStart reloads the list.
                gotoActivity(AddClientActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.swip1, R.color.swip2);

        mCustomers = new ArrayList<>();
        // mCustomers must exist before any response arrives, because the UI runnable clears and
        // refills it.
        final ChooseCustomerAdapter adapter = new ChooseCustomerAdapter(mCustomers, this);
        mLvCustomers.setAdapter(adapter);

        mLvCustomers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Allows a single choice. For example, tapping row 2 and then row 5 unchecks row
                // 2's bean, checks row 5's and makes it mSelectedCustomer.
                ClientBean clientBean = mCustomers.get(position);
                if (mSelectedCustomer != null) {
                    mSelectedCustomer.setIscheck(false);
                }
                clientBean.setIscheck(true);
                mSelectedCustomer = clientBean;
                adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The spinner is switched on by hand because setRefreshing called from code does not
        // trigger onRefresh, so onRefresh is called directly.
        mRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @OnClick(R.id.titleLeftImage)
    protected void onBackClick() {
        SelectSingleCustomerActivity.this.finish();
    }

    @OnClick(R.id.commit)
    protected void onCompleteClick() {
        // Without a selection the screen stays open and shows a toast.
        if (mSelectedCustomer == null) {
            CustomTools.showToast("请先选择客户", false);
        } else {
            Intent it = new Intent();
            it.putExtra(RESULT_KEY_SELECTED_CUSTOMER, mSelectedCustomer);
            this.setResult(Activity.RESULT_OK, it);
            SelectSingleCustomerActivity.this.finish();
        }
    }

    @OnClick(R.id.tvAddCustomer)
    protected void onAddCustomerClick() {
        ArrayList<String> rItem = new ArrayList<>();
        rItem.add(getString(R.string.add_client));

        final CustomerSelectDialog dialog = new CustomerSelectDialog(this, rItem, getString(R.string.place_order_add));
        dialog.show();
        dialog.setOnItemClickListener(new CustomerSelectDialog.OnItemClickListener() {
            @Override
            public void onItemClick(String result, int orientation) {
            }
        });
    }

    @Override
    public void onRefresh() {
        queryCustomers(mQueryCustomerListener);
    }

    private void queryCustomers(BaseRequest.Listener<DemandClientNewBean> listener) {

        // The form body has no fields.
        RequestBody requestBody = new FormBody.Builder().build();

        // The Object cast selects the overload that takes a tag, here TAG.
        NetWorkActions.getInstance().getApprovedClient(listener, (Object) TAG, requestBody);
    }

}
