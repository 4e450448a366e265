/*
 * Shows the signed-in user's drones in a pull-to-refresh list and passes user actions to a
 * presenter. The presenter calls back through the IUavListView methods to update progress
 * indicators, rows and toasts. Views are bound in onCreateView, then onActivityCreated sets up the
 * adapter and creates the presenter. Each time the fragment starts, onStart asks for the full list
 * again. An empty result replaces the list with a placeholder layout, and deleting a drone goes
 * through a confirmation dialog.
 */
package com.alnelio.personal.uav.list.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.jalmetro.common.common.aircraft.list.prsenter.IUavListPresenter;
import com.jalmetro.common.common.aircraft.list.prsenter.UavListPresenter;
import com.jalmetro.common.common.aircraft.list.view.IUavListView;
import com.jalmetro.common.common.aircraft.list.view.UavListAdapter;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseFragment;
import com.alnelio.personal.uav.data.UavDataNetSource;
import com.alnelio.personal.uav.detail.view.UavDetailActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.alnelio.widget.refreshlayout.RefreshViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 无人机列表fragment
 */
public class UavListFragment extends BaseFragment implements  IUavListView, RefreshLayout.RefreshLayoutListener
        , UavListAdapter.IOnUavListItemClickListener, UavListAdapter.IOnUavDeleteClickListener {

    @BindView(R.id.lv_uav_list)
    protected ListView mLvUavList;
    @BindView(R.id.swipe_uav_list)
    protected RefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mNoAddTeamMemberShowLinearLayout)
    protected LinearLayout mNoAddTeamMemberShowLinearLayout;

    /**
     * This field is filled only through setPresenter. onActivityCreated creates the presenter
     * without keeping it, so the presenter is expected to register itself here before onStart uses
     * this field.
     */
    private IUavListPresenter mUavListPresenter;
    private UavListAdapter mUavListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onActivityCreated runs before onStart, so the presenter is set by this point. The user
        // id comes from the shared account singleton.
        mUavListPresenter.getUavList(AccountInfo.getInstance().getUserId(),"","" );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_uav_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull-to-refresh and load-more gestures reach onBeginRefreshing and onBeginLoadingMore
        // through this delegate.
        mSwipeRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(getContext(), true));
        mSwipeRefreshLayout.setDelegate(this);

        mUavListAdapter = new UavListAdapter(getContext());
        mUavListAdapter.setOnUavListItemClickListener(this);
        mLvUavList.setAdapter(mUavListAdapter);
        mUavListAdapter.setOnUavDeleteClickListener(this);
        // Image loading pauses while the list scrolls or flings.
        mLvUavList.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        new UavListPresenter(this, new UavDataNetSource(getContext()));
    }

    @Override
    protected String getStatisticsName() {
        return null;
    }

    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        mUavListPresenter.refreshNewlyUavList(AccountInfo.getInstance().getUserId(),"","");
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onUavListItemClick(UavBean uavBean, int position) {
        if (uavBean != null) {
            Bundle bundle = new Bundle();
            // The detail screen receives the drone id and whether it may be edited. A null bean
            // opens nothing.
            bundle.putInt("uavId", uavBean.getId());
            //传递是否编辑权限
            bundle.putBoolean("intentIsEditable", uavBean.isEditable());
            gotoActivity(UavDetailActivity.class, bundle);
        }
    }

    @Override
    public void onUavDeleteClick(UavBean uavBean) {
        showDeleteConfirmDialog(uavBean);
    }
    @Override
    public void showLoadingProgress() {
        showLoading();
    }

    @Override
    public void hideLoadingProgress() {
        hindLoading();
    }

    @Override
    public void showUavList(List<UavBean> uavBeanList) {
        // Null and empty results are treated alike: the placeholder shows and the list hides.
        if (uavBeanList == null || uavBeanList.isEmpty()) {
            mNoAddTeamMemberShowLinearLayout.setVisibility(View.VISIBLE);
            mLvUavList.setVisibility(View.GONE);
        } else {
            mNoAddTeamMemberShowLinearLayout.setVisibility(View.GONE);
            mLvUavList.setVisibility(View.VISIBLE);
            mUavListAdapter.replaceAllData(uavBeanList);
        }
    }

    @Override
    public void showToast(int errorCode, String msg) {
        // A non-empty message is shown as it is. Otherwise the error code is mapped to a string
        // resource, so an empty message with code N shows the text stored for N.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }


    /**
     * 删除确认dialog
     *
     * @param uav 待删除的无人机
     */
    private void showDeleteConfirmDialog(final UavBean uav) {


        final CustomDialog dialog = new CustomDialog(getContext());
        dialog.setMessage(getString(R.string.uav_delete));
        dialog.setNegativeButton(0, getString(R.string.cancel), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Cancel only records the click.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.setPositiveButton(0, getString(R.string.confirm), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The delete request is sent and the row is dropped from the adapter right away.
                // If that leaves zero rows, the same placeholder as for an empty load is shown.
                mUavListPresenter.deleteUav(uav.getId(), AccountInfo.getInstance().getUserId());
                mUavListAdapter.removeData(uav);
                if (mUavListAdapter.getCount()<=0) {
                    mNoAddTeamMemberShowLinearLayout.setVisibility(View.VISIBLE);
                    mLvUavList.setVisibility(View.GONE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Taps outside the dialog do not dismiss it, so the user has to pick a button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    public void showRefreshProgress() {
        mSwipeRefreshLayout.beginRefreshing();
    }

    @Override
    public void hideRefreshProgress() {
        mSwipeRefreshLayout.endRefreshing();
    }

    @Override
    public void showLoadingMoreProgress() {
        mSwipeRefreshLayout.beginLoadingMore();
    }

    @Override
    public void hideLoadingMoreProgress() {
        mSwipeRefreshLayout.endLoadingMore();
    }

    @Override
    public void showRefreshUavList(List<UavBean> uavBeanList) {
        // Refreshed items go before the existing rows, while load-more items go after them.
        mUavListAdapter.addTopData(uavBeanList);
    }

    @Override
    public void showLoadMoreUavList(List<UavBean> uavBeanList) {
        mUavListAdapter.addBottomData(uavBeanList);
    }
    @Override
    public void setPresenter(IUavListPresenter presenter) {
        mUavListPresenter = presenter;
    }

}
