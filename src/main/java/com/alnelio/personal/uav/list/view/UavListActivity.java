/*
 * Lists the UAVs of one user and lets the viewer open, add or delete them. The user id and whether
 * the Add button is shown come in as intent extras and are kept across recreation in the saved
 * state. initView builds the adapter and creates a UavListPresenter, but the field is filled only
 * through setPresenter. onStart asks that presenter for the full list whenever the screen becomes
 * visible, and results, progress and messages come back through the IUavListView callbacks.
 * Pull-to-refresh goes to the presenter, loading more is refused, and a delete removes the row
 * locally once the request is sent.
 */
package com.alnelio.personal.uav.list.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.jalmetro.common.common.aircraft.list.prsenter.IUavListPresenter;
import com.jalmetro.common.common.aircraft.list.prsenter.UavListPresenter;
import com.jalmetro.common.common.aircraft.list.view.IUavListView;
import com.jalmetro.common.common.aircraft.list.view.UavListAdapter;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.personal.uav.adjunction.view.AddUavActivity;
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

public class UavListActivity extends BaseActivity implements IUavListView, RefreshLayout.RefreshLayoutListener
        , View.OnClickListener, UavListAdapter.IOnUavListItemClickListener, UavListAdapter.IOnUavDeleteClickListener {

    /**
     * 用户uid存入的键值
     */
    public static final String INTENT_USER_ID = "intent_user_id";
    /**
     * 是否显示添加按钮的键值
     */
    public static final String INTENT_IS_SHOW_ADD_VIEW = "intent_is_show_add_view";
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.next_textView)
    protected TextView mNextTextView;
    @BindView(R.id.lv_uav_list)
    protected ListView mLvUavList;
    @BindView(R.id.swipe_uav_list)
    protected RefreshLayout mSwipeRefreshLayout;
    private UavListAdapter mUavListAdapter;
    /**
     * Assigned only in setPresenter, never from the presenter built in initView, so that presenter
     * must register itself before onStart calls it.
     */
    private IUavListPresenter mUavListPresenter;
    //用户uid
    private String mUserId;
    /**
     * 是否显示添加按钮
     */
    private boolean isShowAddView;

    /**
     * 功能：初始化控件
     * 初始化 UavListAdapter
     */
    @Override
    protected void initView() {
        mTitleText.setText(R.string.uav_management);
        mNextTextView.setText(R.string.add);
        mNextTextView.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(this, true));
        mNextTextView.setOnClickListener(this);
        mTitleLeftImage.setOnClickListener(this);
        mSwipeRefreshLayout.setDelegate(this);
        mUavListAdapter = new UavListAdapter(this);
        mUavListAdapter.setOnUavListItemClickListener(this);
        mLvUavList.setAdapter(mUavListAdapter);
        mUavListAdapter.setOnUavDeleteClickListener(this);
        // Pauses image loading while the list is scrolled or flung, so rows are not decoded
        // mid-scroll.
        mLvUavList.setOnScrollListener(
                new PauseOnScrollListener(
                        ImageLoader.getInstance()
                        , true
                        , true));

        // The new presenter is not stored here; mUavListPresenter is filled when it calls back
        // setPresenter.
        new UavListPresenter(this, new UavDataNetSource(this));
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_uav_list);
        ButterKnife.bind(this);
    }

    @Override
    public void showLoadingProgress() {
        showLoading();
    }

    @Override
    public void hideLoadingProgress() {
        hideLoading();
    }

    /**
     * A full load replaces every row, while refresh results are added at the top and load-more
     * results at the bottom.
     */
    @Override
    public void showUavList(List<UavBean> uavBeanList) {
        //填充UavListAdapter
        mUavListAdapter.replaceAllData(uavBeanList);

    }

    @Override
    public void showToast(int errorCode, String msg) {
        // A non-empty message takes priority; otherwise the error code is mapped to a local string
        // resource.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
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

    /**
     * 功能：获取传进来的数据。
     * 如果Activity是被系统强制销毁重新创建的，则需要获取保存的数据。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved values win and the intent is ignored. On a fresh start a missing
        // add-view extra defaults to true and a missing user id stays null.
        if (savedInstanceState != null) {
            restoreView(savedInstanceState);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                mUserId = intent.getStringExtra(INTENT_USER_ID);
                isShowAddView = intent.getBooleanExtra(INTENT_IS_SHOW_ADD_VIEW, true);
            }
        }
        //设置右上角图标是否需要显示
        if (isShowAddView) {
            // Needs the views already bound during super.onCreate, and decides whether the Add
            // button that initView made visible stays shown.
            mNextTextView.setVisibility(View.VISIBLE);
        } else {
            mNextTextView.setVisibility(View.GONE);
        }
    }

    //恢复数据
    private void restoreView(Bundle savedInstanceState) {
        // getBoolean defaults to false here, unlike the true default used when reading the intent.
        mUserId = savedInstanceState.getString(INTENT_USER_ID);
        isShowAddView = savedInstanceState.getBoolean(INTENT_IS_SHOW_ADD_VIEW);
    }

    /**
     * 功能：当Activity生命周期被系统销毁，非用户主动finish掉Activity时，保存需要保持的数据。
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Both save overloads write the same two values, so they are kept whichever one the system
        // calls.
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putString(INTENT_USER_ID, mUserId);
        outState.putBoolean(INTENT_IS_SHOW_ADD_VIEW, isShowAddView);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(INTENT_USER_ID, mUserId);
        outState.putBoolean(INTENT_IS_SHOW_ADD_VIEW, isShowAddView);
    }

    //加载uav列表页面数据
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the add or detail screens reloads the list. The
        // two empty strings fill the presenter's trailing arguments.
        mUavListPresenter.getUavByUser(mUserId, "", "");
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        //下拉刷新
        mUavListPresenter.refreshNewlyUavByUser(mUserId, "", "");
    }

    /**
     * 是否允许上拉加载更多
     */
    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        // Returning false refuses load-more, so the list grows only through full loads and
        // refreshes.
        return false;
    }

    /**
     * 顶部标题栏的返回和添加按钮的点击事件
     *
     * @param v 当前点击的控件
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.next_textView:
                //跳转顶部标题栏的点击添加传入的控制器,不用传参
                BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_uav_add));
                gotoActivity(AddUavActivity.class);
                break;
            default:
                break;
        }
        // Recorded after every click, including ids that fall through to default.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 当飞机Item被点击时
     */
    @Override
    public void onUavListItemClick(UavBean uavBean, int position) {
        // A null item is ignored; otherwise the detail screen gets the UAV id and its editable
        // flag in a bundle.
        if (null != uavBean) {
            Bundle bundle = new Bundle();
            bundle.putInt("uavId", uavBean.getId());
            bundle.putBoolean("intentIsEditable", uavBean.isEditable());
            gotoActivity(UavDetailActivity.class, bundle);
        }
    }

    private void showDeleteConfirmDialog(UavBean uav) {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setMessage(getString(R.string.uav_delete));
        dialog.setNegativeButton(0,
                getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

        dialog.setPositiveButton(0,
                getString(R.string.confirm),
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // The request uses the logged-in account's user id, not mUserId. The row
                        // is removed from the adapter straight away, without waiting for the
                        // delete result.
                        mUavListPresenter.deleteUav(uav.getId(), AccountInfo.getInstance().getUserId());
                        mUavListAdapter.removeData(uav);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

        // Outside touches are set not to cancel it, leaving Cancel or Confirm as the way out.
        dialog.setCanceledOnTouchOutside(false);
        //show dialog
        dialog.show();
    }

    @Override
    public void onUavDeleteClick(UavBean uavBean) {
        // Every delete goes through the confirmation dialog first.
        showDeleteConfirmDialog(uavBean);
    }

    private void showToast(String msgStr) {
        if (!TextUtils.isEmpty(msgStr)) {
            CustomTools.showToast(msgStr, false);
        }
    }
}
