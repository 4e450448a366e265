/*
 * Shows one tab of the current user's demand list in a RecyclerView, with a pull-to-refresh layout
 * and an empty-state placeholder. The demand type arrives as a fragment argument. Every refresh
 * goes through onBeginRefreshing, which asks the presenter for that user's list of that type; a
 * refresh can come from a pull, an incoming event or the hosting activity. Results come back
 * through the IEppoDemandListView methods, which swap between list and placeholder, stop the
 * spinner, show messages or remove a row. Tapping a row opens its details, and long-pressing asks
 * for confirmation before the presenter is told to delete it.
 */
package com.alnelio.management.demand.list.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseFragment;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.management.demand.list.data.DemandRepository;
import com.alnelio.management.demand.list.data.bean.DemandBean;
import com.alnelio.management.demand.list.presenter.EppoDemandListPresenter;
import com.alnelio.management.demand.list.presenter.IEppoDemandListPresenter;
import com.alnelio.plantprotection.PlantProtectionRequirementsDetails;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.OrderItemDecoration;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.alnelio.widget.refreshlayout.RefreshViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

@BindEventBus
public class EppoDemanFragment extends BaseFragment implements RefreshLayout.RefreshLayoutListener, IEppoDemandListView, DemandAdapter.OnItemLongClickListener {
    /**
     * Argument key for the demand type; EppoDemandListActivity stores "0" to "3" under it, one
     * value per tab.
     */
    public static final String                                      PASS_INTENT_KEY_DEMAND_TYPE  = "demandYype";
    private static final String                                     INSTANCE_KEY_ORDER_STATE     = "demandState";
    /**
     * Passed as the filter on each load; an empty value becomes "0" in onBeginRefreshing.
     */
    private String                                                  mDemandType;//工单类型
    @BindView(R.id.task_recyclerview)
    protected RecyclerView                                          mDemandRecyclerview;
    @BindView(R.id.task_swipeRefreshLayout)
    protected RefreshLayout                                         mDemandRefreshLayout;
    @BindView(R.id.rl_work_null)
    protected RelativeLayout                                        mRlDemandNull;
    private DemandAdapter                                           mDemandAdapter;
    /**
     * EppoDemandListActivity.onActivityResult checks the result and request codes against these.
     */
    public static final int                                         RESULT_CODE                  = 10001;
    public static final int                                         RRQUEST_CODE                 = 10002;
    private IEppoDemandListPresenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.eppodemand_fragment;
    }

    @Override
    protected void initView() {
        // Starts on the empty placeholder. With a null list only visibility changes, so the
        // adapter, which setAdapter creates further down, is not touched yet.
        showDataListWidget(null);
        mDemandRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        // The new presenter is not assigned here: mPresenter is filled only by setPresenter, and
        // loads are skipped while it is still null.
        new EppoDemandListPresenter(this,new DemandRepository());
        mDemandRefreshLayout.setDelegate(this);
        Bundle bundle = getArguments();
        // Arguments with an empty type throw at once. With no arguments at all, no first load
        // starts, and a later refresh falls back to type "0".
        if (bundle != null) {
            mDemandType = bundle.getString(PASS_INTENT_KEY_DEMAND_TYPE);
            if (TextUtils.isEmpty(mDemandType)) {
                throw new IllegalArgumentException("lacks mandatory intent param mOrderState!");
            }
            mDemandRefreshLayout.beginRefreshing();
        }
        setAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.getString(INSTANCE_KEY_ORDER_STATE);
        }
    }

    @Override
    protected String getStatisticsName() {
        // The runtime class name, so a subclass reports its own name.
        return this.getClass().getName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        if (event != null) {
            // Any event of type 65554 reloads this tab through the same path as a manual pull.
            if (event.getEventType() == 65554) {
                mDemandRefreshLayout.beginRefreshing();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept under INSTANCE_KEY_ORDER_STATE, so the bundle later passed to onCreate carries the
        // type.
        outState.putString(INSTANCE_KEY_ORDER_STATE, mDemandType);
    }

    private void setAdapter() {
        mDemandAdapter = new DemandAdapter(getContext(), new OnItemClickListener<DemandBean.DatasEntity.DemandEntity>() {
            @Override
            public void onItemClickLister(View v, int position, DemandBean.DatasEntity.DemandEntity demandEntity) {
                Bundle bundle = new Bundle();
                // The details screen gets the order number as order_id. isProprietary_demand is
                // true only when the user order type is exactly "1", and a null type gives false.
                bundle.putString("order_id", demandEntity.getOrderNumber());
                bundle.putBoolean("isProprietary_demand", "1".equals(demandEntity.getUserOrderType()));
                Intent intent = new Intent(getContext(), PlantProtectionRequirementsDetails.class);
                intent.putExtras(bundle);
                startActivityForResult(intent,RESULT_CODE);
            }
        });
        mDemandAdapter.setItemLongClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mDemandRecyclerview.setLayoutManager(linearLayoutManager);
        mDemandRecyclerview.addItemDecoration(new OrderItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 20, R.drawable.divider_shape));
        mDemandRecyclerview.setAdapter(mDemandAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields through EppoDemanFragment_ViewBinding, using the root view
        // returned by the base class.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        Log.i("BaseFragment", "++++mDemandType:" + mDemandType);
        // A fragment without a type argument still loads, as type "0". The refreshLayout argument
        // is not used, so callers may pass null, as EppoDemandListActivity does.
        if (TextUtils.isEmpty(mDemandType)) {
            mDemandType = "0";
        }
        if(mPresenter != null){
            mPresenter.getEppoDemandList(AccountInfo.getInstance().getUserId(),mDemandType);
        }
    }

    @Override
    public void onBeginRefreshing() {
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void endRefreshing() {
        mDemandRefreshLayout.endRefreshing();
    }

    @Override
    public void showToast(int code, String msg) {
        // Server text takes priority. When it is empty, the numeric code is mapped to a string
        // resource by MessageCodeConverter.
        if(!TextUtils.isEmpty(msg)){
            CustomTools.showToast(msg,false);
        }else{
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(code),false);
        }
    }

    @Override
    public void showDataListWidget(ArrayList<DemandBean.DatasEntity.DemandEntity> list) {
        // A non-empty list shows the RecyclerView and hands the list to the adapter. A null or
        // empty list shows the placeholder and leaves the adapter's previous rows in place.
        if(list != null && !list.isEmpty()){
            mDemandRecyclerview.setVisibility(View.VISIBLE);
            mRlDemandNull.setVisibility(View.GONE);
           mDemandAdapter.setList(getContext(),list);
        }else if(list == null ||list.isEmpty()){
            mDemandRecyclerview.setVisibility(View.GONE);
            mRlDemandNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDataEmptyWidget() {
        // Reaches the same end state as showDataListWidget with an empty list, but sets each
        // visibility only if it differs.
        if (mDemandRecyclerview.getVisibility() == View.VISIBLE)
            mDemandRecyclerview.setVisibility(View.GONE);
        if (mRlDemandNull.getVisibility() == View.GONE)
            mRlDemandNull.setVisibility(View.VISIBLE);
    }

    @Override
    public void demandListnotifyDataSetChanged() {
        mDemandAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        super.hindLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void deleteLocalDemand(int pos) {
        // Works on the list the adapter returns, and a null or empty list is ignored. A pos
        // outside the list makes remove throw IndexOutOfBoundsException.
        ArrayList<DemandBean.DatasEntity.DemandEntity> listDemand = mDemandAdapter.getList();
        if (listDemand != null && !listDemand.isEmpty()) {
            listDemand.remove(pos);
            mDemandAdapter.notifyItemRemoved(pos);
            // pos equals the new size only when the last row was removed. With 5 rows and pos 2,
            // the size becomes 4, so rows from 2 on are rebound with their shifted positions. With
            // pos 4, the size is 4 and nothing else is rebound.
            if (pos != listDemand.size()) {
                mDemandAdapter.notifyItemRangeChanged(pos, mDemandAdapter.getItemCount());
            }
        }
    }

    @Override
    public void setPresenter(IEppoDemandListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onItemLongClick(String orderId, int orderStatus, int pos) {
        showDeleteConfirmDialog(orderId, orderStatus, pos);
    }
    /**
     * 显示删除需求确认提示框
     *
     * @param orderId     被删除需求对象ID
     * @param orderStatus 删除类型
     * @param pos         列表中的位置
     */
    private void showDeleteConfirmDialog(final String orderId, final int orderStatus, final int pos) {
        CustomDialog cdl = new CustomDialog(getContext());
        cdl.setMessage(getString(R.string.delete_demand_tip));
        cdl.setNegativeButton(0, getString(R.string.cancel), null);
        cdl.setPositiveButton(0, getString(R.string.comfirm), new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only the confirm button forwards the id, status and list position to the
                // presenter for deletion; cancel has no listener.
                mPresenter.deleteDemand(orderId, orderStatus, pos);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cdl.show();
    }
}
