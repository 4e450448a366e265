/*
 * Shows the user's UAVs so one or more can be picked, then either binds the picked UAVs to an
 * order through the presenter or hands them back to the calling screen. On a fresh launch onCreate
 * reads the extras (a non-empty order id is required), and onStart asks the presenter for the list
 * once. The presenter reports back through the view callbacks such as showUavList, showToast and
 * the refresh methods. The adapter holds the selection, and onUavListItemCanSelect can refuse an
 * item before it is selected. The same keys are used to write state in onSaveInstanceState and to
 * read it back in restoreView, so fields and the adapter's checked items survive recreation.
 */
package com.alnelio.personal.uav.selection.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.jalmetro.common.common.aircraft.list.prsenter.IUavListPresenter;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.Preferences;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.personal.uav.adjunction.view.AddUavActivity;
import com.alnelio.personal.uav.data.UavDataNetSource;
import com.alnelio.personal.uav.selection.presenter.ISelectionUavListPresenter;
import com.alnelio.personal.uav.selection.presenter.SelectionUavListPresenter;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.alnelio.widget.refreshlayout.RefreshViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

/**
 * UAV列表选择页面
 * <p>
 * 1. 可以选择多个
 * 2. 可禁止选择单个
 * 3. 完成后可绑定UAV和流量计
 */
public class SelectionUavListActivity extends BaseActivity implements
        ISelectionUavListView, View.OnClickListener,
        RefreshLayout.RefreshLayoutListener,
        SelectionUavAdapter.IOnUavListItemClickListener {

    private static final String TAG = SelectionUavListActivity.class.getSimpleName();

    /**
     * These keys are used only for saved instance state and never for intent extras.
     */
    private static final String SAVE_ADAPTER_DATA = "adapterData";
    private static final String SAVE_NEED_REFRESH = "saveNeed";

    /**
     * Checked in onActivityResult to tell a return from the add-UAV page apart from other results.
     */
    private static final int REQUEST_CODE_ADD_UAV = 1;

    @BindView(R.id.titleLeftImage)
    protected ImageView mBack;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.next_textView)
    protected TextView mNextTextView;
    @BindView(R.id.lv_uav_list)
    protected ListView mLvUavList;
    @BindView(R.id.swipe_uav_list)
    protected RefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_uav_commit)
    protected TextView mTvUavCommit;

    @BindView(R.id.ll_uav_list_content)
    protected LinearLayout mLlContent;

    /**
     * Set only in setPresenter through a cast, so any presenter handed in must implement
     * ISelectionUavListPresenter or a ClassCastException follows.
     */
    private ISelectionUavListPresenter mUavListPresenter;
    private SelectionUavAdapter mSelectionUavAdapter;

    /**
     * 订单id
     */
    public static final String INTENT_KEY_ORDER_ID = "orderId";
    /**
     * 忽略已选择
     */
    public static final String INTENT_KEY_DEFAULT_CHOOSE = "defaultChoose";
    /**
     * 默认选择的
     */
    public static final String INTENT_KEY_DEFAULT_SELECT = "intent_key_default_select";

    /**
     * 预约单Id
     */
    public static final String INTENT_KEY_RESERVEID = "mReserveId";
    public static final String INTENT_KEY_FROM = "from";
    /**
     * 该列表是否需要绑定流量计
     */
    public static final String INTENT_KEY_NEED_BIND_FLOW = "intent_key_need_bind_flow";
    /**
     * 调用处只可以显示用户自己的
     */
    public static final String INTENT_KEY_ONLY_SHOW_OWN_UAV = "intent_key_only_show_own_uav";

    /**
     * key 前页面已经选择的
     */
    public static final String INTENT_KEY_SHOW_CHOOSE_ITEMS = "intent_key_only_show_choose_item";

    /**
     * Value 选择UAV列表
     */
    public static final String RESULT_KEY_SELECTIONS = "selections";
    public static final String SELECT_UAV_LIST = "selectUavList";

    /**
     * Taken from INTENT_KEY_ORDER_ID, which checkInputParameter requires to be non-empty, and
     * passed to boundUavId2Order on commit.
     */
    private String mOrderNumber;
    /**
     * Defaults to true when the extra or saved key is missing. While true, UAVs without a flow
     * meter id cannot be selected and commit goes to the presenter instead of returning a result.
     */
    private boolean mNeedBindFlow = true;
    /**
     * True only on a fresh launch; onStart loads the list once and clears it.
     */
    private boolean mNeedRefresh;
    private ViewStub mEmptyView;

    private ArrayList<UavBean> mHasChosenItems;

    /**
     * 需要忽略的已经选择的对象(按流量计id比较)
     */
    private ArrayList<UavBean> mDefaultChooseList;
    private ArrayList<UavBean> mDefaultSelectList;
    /**
     * When true, both the first load and pull-to-refresh call getUavByUser; when false they call
     * getUavList and refreshNewlyUavList.
     */
    private boolean mIsOnlyShowOwnUav;
    /**
     * Starts as an empty string, but onCreate and restoreView overwrite it with the bundle value,
     * which is null when the key is absent.
     */
    private String mReserveId = "";
    private String mOrderNumer;
    /**
     * Holds the INTENT_KEY_FROM extra and is passed as the second argument to every presenter list
     * request.
     */
    private String mAddWorkCarSelectUav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated. In that case mNeedRefresh comes
        // from saved state, so a list that was already loaded is not fetched again.
        if (savedInstanceState != null) {
            restoreView(savedInstanceState);
        } else {
            Intent intent = getIntent();
            // checkInputParameter either throws or returns true, so this branch always runs when
            // it returns.
            if (checkInputParameter(intent)) {
                Bundle bundle = intent.getExtras();
                mOrderNumber = bundle.getString(INTENT_KEY_ORDER_ID);
                mDefaultChooseList = bundle.getParcelableArrayList(INTENT_KEY_DEFAULT_CHOOSE);
                mDefaultSelectList = bundle.getParcelableArrayList(INTENT_KEY_DEFAULT_SELECT);
                mReserveId = bundle.getString(INTENT_KEY_RESERVEID);
                mAddWorkCarSelectUav = bundle.getString(INTENT_KEY_FROM);
                mNeedBindFlow = bundle.getBoolean(INTENT_KEY_NEED_BIND_FLOW, true);
                mNeedRefresh = true;
                // The intent default here is true, while restoreView falls back to false;
                // onSaveInstanceState always writes the key, so that fallback does not come into
                // play after a save.
                mIsOnlyShowOwnUav = bundle.getBoolean(INTENT_KEY_ONLY_SHOW_OWN_UAV, true);
                mHasChosenItems = bundle.getParcelableArrayList(INTENT_KEY_SHOW_CHOOSE_ITEMS);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing the flag stops later onStart calls, for example after returning from another
        // page, from reloading. A successful add reloads through onActivityResult instead.
        if (mNeedRefresh) {
            refreshUavList();
            mNeedRefresh = false;
        }
    }

    private void refreshUavList() {
        if (mIsOnlyShowOwnUav) {
            mUavListPresenter.getUavByUser(AccountInfo.getInstance().getUserId(), mAddWorkCarSelectUav, mReserveId);
        } else {
            mUavListPresenter.getUavList(AccountInfo.getInstance().getUserId(), mAddWorkCarSelectUav, mReserveId);
        }
    }

    /**
     * Never returns false. It throws NullPointerException for a null intent or an empty order id,
     * and IllegalArgumentException when there are no extras.
     */
    private boolean checkInputParameter(Intent intent) {
        if (intent == null) {
            throw new NullPointerException("SelectionUavListActivity lack necessary parameters");
        }
        if (intent.getExtras() == null) {
            throw new IllegalArgumentException("Parameters in the wrong way, please ensure the parameters in the bundle");
        }
        if (TextUtils.isEmpty(intent.getExtras().getString(INTENT_KEY_ORDER_ID))) {
            throw new NullPointerException("INTENT_KEY_ORDER_ID must not be empty");
        }
        return true;
    }

    @Override
    protected void initView() {
        mTitleText.setText(R.string.uav_management);
        mNextTextView.setText(R.string.add);
        mNextTextView.setVisibility(View.VISIBLE);

        mSwipeRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(this, true));

        mNextTextView.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mSwipeRefreshLayout.setDelegate(this);
        mTvUavCommit.setOnClickListener(this);

        mSelectionUavAdapter = new SelectionUavAdapter(this);
        mSelectionUavAdapter.setOnUavListItemClickListener(this);
        mLvUavList.setAdapter(mSelectionUavAdapter);
        // The new presenter is not stored here; mUavListPresenter is filled only when setPresenter
        // is called.
        new SelectionUavListPresenter(this, new UavDataNetSource(this));
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_uav_selection_list);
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

    @Override
    public void showUavList(List<UavBean> uavBeanList) {
        showContentView();
        // Only editable UAVs reach the adapter, together with the items already chosen on the
        // previous page.
        mSelectionUavAdapter.replaceAllData(getAllEditableUavList(uavBeanList), mHasChosenItems);
    }

    /**
     * 获取所有可编辑对象(有些可编辑，有些不可编辑)
     */
    private List<UavBean> getAllEditableUavList(List<UavBean> uavBeanList) {
        // Returns an immutable empty list for null or empty input, so the adapter is cleared and
        // not left with old rows.
        if (uavBeanList == null || uavBeanList.isEmpty()) {
            return Collections.emptyList();
        }
        List<UavBean> uavBeans = new ArrayList<>();
        for (UavBean uavBean : uavBeanList) {
            if (uavBean.isEditable()) {
                uavBeans.add(uavBean);
            }
        }
        return uavBeans;
    }

    @Override
    public void showToast(int errorCode, String msg) {
        // A non-empty server message always wins. Without one, ERROR_NO_DATA switches to the empty
        // view instead of a toast, and any other code is mapped to a string resource.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else if (BaseMessageCodes.ERROR_NO_DATA == errorCode) {
            showEmptyView();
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
        // The spinner is stopped 500 ms after the presenter asks, not at once.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.endRefreshing();
            }
        }, 500);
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
        // Refreshed items go in at the top of the adapter, while load-more items go in at the
        // bottom.
        mSelectionUavAdapter.addTopData(uavBeanList);
    }

    @Override
    public void showLoadMoreUavList(List<UavBean> uavBeanList) {
        mSelectionUavAdapter.addBottomData(uavBeanList);
    }

    @Override
    public void setPresenter(IUavListPresenter presenter) {
        mUavListPresenter = (ISelectionUavListPresenter) presenter;
    }

    /**
     * Reads the same keys that onSaveInstanceState writes. Adapter rows come back as UavWrapper
     * items, so their checked state is kept.
     */
    private void restoreView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            ArrayList<UavWrapper> parcelableArrayList =
                    savedInstanceState.getParcelableArrayList(SAVE_ADAPTER_DATA);
            mSelectionUavAdapter.restoreSaveInstance(parcelableArrayList);
            mOrderNumber = savedInstanceState.getString(INTENT_KEY_ORDER_ID);
            mNeedRefresh = savedInstanceState.getBoolean(SAVE_NEED_REFRESH);
            mNeedBindFlow = savedInstanceState.getBoolean(INTENT_KEY_NEED_BIND_FLOW, true);
            mDefaultChooseList = savedInstanceState.getParcelableArrayList(INTENT_KEY_DEFAULT_CHOOSE);
            mDefaultSelectList = savedInstanceState.getParcelableArrayList(INTENT_KEY_DEFAULT_SELECT);
            mIsOnlyShowOwnUav = savedInstanceState.getBoolean(INTENT_KEY_ONLY_SHOW_OWN_UAV);
            mHasChosenItems = savedInstanceState.getParcelableArrayList(INTENT_KEY_SHOW_CHOOSE_ITEMS);
            mReserveId = savedInstanceState.getString(INTENT_KEY_RESERVEID);
            mAddWorkCarSelectUav = savedInstanceState.getString(INTENT_KEY_FROM);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adapter rows are saved as wrappers that carry the check flag, so selections survive
        // recreation.
        outState.putParcelableArrayList(SAVE_ADAPTER_DATA, mSelectionUavAdapter.getAdapterSaveInstance());
        outState.putString(INTENT_KEY_ORDER_ID, mOrderNumber);
        // After the first onStart this is false, so a restored instance shows the saved rows
        // without fetching again.
        outState.putBoolean(SAVE_NEED_REFRESH, mNeedRefresh);
        outState.putParcelableArrayList(INTENT_KEY_DEFAULT_CHOOSE, mDefaultChooseList);
        outState.putParcelableArrayList(INTENT_KEY_DEFAULT_SELECT, mDefaultSelectList);
        outState.putBoolean(INTENT_KEY_NEED_BIND_FLOW, mNeedBindFlow);
        outState.putBoolean(INTENT_KEY_ONLY_SHOW_OWN_UAV, mIsOnlyShowOwnUav);
        outState.putParcelableArrayList(INTENT_KEY_SHOW_CHOOSE_ITEMS, mHasChosenItems);
        outState.putString(INTENT_KEY_RESERVEID, mReserveId);
        outState.putString(INTENT_KEY_FROM, mAddWorkCarSelectUav);
    }

    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        if (mIsOnlyShowOwnUav) {
            mUavListPresenter.getUavByUser(AccountInfo.getInstance().getUserId(), mAddWorkCarSelectUav, mReserveId);
        } else {
            // In own-UAV mode a pull repeats the initial getUavByUser request; otherwise it asks
            // for newly added UAVs only.
            mUavListPresenter.refreshNewlyUavList(AccountInfo.getInstance().getUserId(), mAddWorkCarSelectUav, mReserveId);
        }
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        // Nothing is requested from the presenter for load-more, and false is returned to the
        // layout.
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.tv_uav_commit:
                ArrayList<UavBean> allSelection = mSelectionUavAdapter.getAllSelection();
                // In bind mode the selection goes to the presenter even when it is empty; the
                // empty check applies only when returning a result directly.
                if (mNeedBindFlow) {
                    mUavListPresenter.boundUavId2Order(allSelection, mOrderNumber);
                } else if (allSelection == null || allSelection.isEmpty()) {
                    // The toast asks the user to select a UAV.
                    CustomTools.showToast("请选择无人机", false);
                } else {
                    Intent intent = new Intent();
                    // This path returns the list under SELECT_UAV_LIST, while commitSuccess uses
                    // RESULT_KEY_SELECTIONS, so callers must read the key that matches the mode
                    // they launched.
                    intent.putExtra(SELECT_UAV_LIST, allSelection);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.next_textView:
                gotoActivityForResult(AddUavActivity.class, REQUEST_CODE_ADD_UAV);
                break;
            default:
                break;
        }
        // Click tracking runs after every click, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public boolean onUavListItemCanSelect(UavBean uavBean, int position) {
        // Order of checks: in bind mode a missing flow meter id is refused first. Otherwise, if
        // mDefaultChooseList is non-empty, any UAV whose flow meter id matches an entry is
        // refused. TextUtils.equals treats two nulls as equal, so with mNeedBindFlow false, a UAV
        // with a null id is refused when that list holds a bean with a null id.
        if (mNeedBindFlow && TextUtils.isEmpty(uavBean.getFlowMeterId())) {
            // 判断该无人机是否绑定了流量计
            CustomTools.showToast(R.string.unbounded_flowmeter, false);
            return false;
        } else if (mDefaultChooseList != null && !mDefaultChooseList.isEmpty()) {
            for (UavBean chooseBean : mDefaultChooseList) {
                if (TextUtils.equals(chooseBean.getFlowMeterId(), uavBean.getFlowMeterId())) {
                    CustomTools.showToast(R.string.flowmeter_has_choosed, false);
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    private void showEmptyView() {
        // The stub is looked up once and kept; a null result only skips showing it.
        if (mEmptyView == null) {
            mEmptyView = (ViewStub) findViewById(R.id.vs_uav_list_empty);
        }
        if (mLlContent.getVisibility() == View.VISIBLE) {
            mLlContent.setVisibility(View.GONE);
        }
        if (mEmptyView != null) {
            // The first VISIBLE call on a ViewStub inflates its layout, and later calls act on the
            // inflated view. This is why the reference is kept rather than looked up again.
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    private void showContentView() {
        // If the empty view was never shown, mEmptyView is still null and only the content is made
        // visible.
        if (mEmptyView != null && mEmptyView.getVisibility() != View.GONE) {
            mEmptyView.setVisibility(View.GONE);
        }
        mLlContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void commitSuccess() {
        // The selection is read from the adapter again here, so it reflects the adapter at the
        // moment the commit succeeds.
        ArrayList<UavBean> allSelection = mSelectionUavAdapter.getAllSelection();
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(RESULT_KEY_SELECTIONS, allSelection);
        setResult(Activity.RESULT_OK, intent);
        //将已绑定的无人机的流量计序列号转换成json数组
        JSONArray ja=new JSONArray();
        // Only null ids are skipped; empty strings are kept. For example, selections with ids "A"
        // and null give the array ["A"].
        for(UavBean uav:allSelection){
            if(uav.getFlowMeterId()!=null){
                ja.put(uav.getFlowMeterId());
            }
        }
        // The JSON text is stored under "newBndFlwMtrs" before the statistics event is recorded
        // and the page closes.
        Preferences.build(getContext()).putString("newBndFlwMtrs",ja.toString());
        // 绑定流量计成功
        BaiDuStatisticsTool.getInstance(SelectionUavListActivity.this)
                .addEventPoint(getString(R.string.bdstatistics_bind_plane_success));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the add page triggers a reload; a cancelled add leaves the list
        // as it is.
        if (requestCode == REQUEST_CODE_ADD_UAV && resultCode == Activity.RESULT_OK) {
            //加入无人机成功，刷新无人机列表
            refreshUavList();
        }
    }



}
