/*
 * Shows an alliance's order list and lets the user open an order, create a plant-protection
 * requirement, or relate selected orders to the alliance. setContentView() builds a
 * LeaderOrderListPresenter, which registers itself back through setPresenter. onCreate() then
 * reads the alliance bean and role string from saved state or intent extras and asks the presenter
 * to load. The presenter answers through the ILeaderOrderListView methods, and showDataList
 * converts each LeaderOrderListBean into an OrderTaskDigestBean row for the OrderTaskAdapter.
 * Results from the two launched screens, and bus events, trigger reloads or the relate request.
 */
package com.alnelio.order.leaderorderlist.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.constants.UnionRoleEnum;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.alliance.data.AllianceDataSource;
import com.alnelio.alliance.data.bean.AllianceDigestBean;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.alliance.selection.view.MultiSelectionOrderTaskActivity;
import com.alnelio.alliance.selection.view.OrderTaskAdapter;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.OrderEnum;
import com.alnelio.eventbus.EventTypeEnum;
import com.alnelio.eventbus.RefleshOrderBean;
import com.alnelio.fragment.mywork.adapter.OrderAdapter;
import com.alnelio.order.OrderDetailActivity;
import com.alnelio.order.leaderorderlist.data.LeaderOrderListBean;
import com.alnelio.order.leaderorderlist.data.LeaderOrderListRepository;
import com.alnelio.order.leaderorderlist.presenter.ILeaderOrderListPresenter;
import com.alnelio.order.leaderorderlist.presenter.LeaderOrderListPresenter;
import com.alnelio.plantprotection.LaunchPlantProtectionRequirementsActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.OrderItemDecoration;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 联盟订单列表界面
 */
@BindEventBus
public class LeaderOrderListActivity extends BaseActivity implements RefreshLayout
        .RefreshLayoutListener, OrderAdapter.OnItemLongClickListener, View.OnClickListener,ILeaderOrderListView, OrderTaskAdapter.OnItemClickListener {

    /**
     * These view fields are filled by ButterKnife.bind in setContentView and are null before that
     * call.
     */
    @BindView(R.id.mLeadListPagerRecyclerView)
    protected RecyclerView mOrderRecyclerview;
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.mLeadListPagerNoDataLayout)
    protected LinearLayout mLeadListPagerNoDataLayout;
    @BindView(R.id.mOrderListPagerNoDataLayout)
    protected LinearLayout mOrderListPagerNoDataLayout;
    @BindView(R.id.leader_order_list_plant_requestImage)
    protected ImageView mLeaderOrderListPlantRequestImage;
    @BindView(R.id.mBottomButtonLinearLayoutUpLine)
    protected View mBottomButtonLinearLayoutUpLine;
    @BindView(R.id.mCognateOrder)
    protected TextView mCognateOrder;
    @BindView(R.id.mCognateOrderRelativeLayout)
    protected RelativeLayout mCognateOrderRelativeLayout;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.mBottomButtonLinearLayout)
    protected LinearLayout mBottomButtonLinearLayout;
    @BindView(R.id.mLeaderDataTitle)
    protected LinearLayout mLeaderDataTitle;
    @BindView(R.id.mPlantRequestRelativeLayout)
    protected RelativeLayout mPlantRequestRelativeLayout;
    //生成植保需求
    @BindView(R.id.mPlantRequest)
    TextView mPlantRequest;

    /**
     * Alliance passed in under INTENT_DATA; its code becomes mUnionNumber, and its id is sent to
     * the order detail screen.
     */
    private AllianceDigestBean mAllianceDigestBean;
    public static final String INTENT_DATA = "intentdata";
    public static final String REFRESH_ORDER_LIT = "refreshOrderList";
    private ArrayList<Double> mRequestTagList = new ArrayList<>();
    protected OrderTaskAdapter mOrderTaskAdapter;
    private Context mCtx;
    /**
     * Passed as the same constructor argument for every row built in showDataList.
     */
    private static final int IS_NOT_SUBSCRIBE_ORDER = -1;
    private ILeaderOrderListPresenter mLeaderOrderListPresenter;
    private OrderListAdapter mOrderAdapter;

    /**
     * Role name compared with the LEADER and MEMBER names of UnionRoleEnum to choose which layouts
     * and buttons show; any other value leaves visibility as it was.
     */
    private String mQueryOrderPerson = "";
    // 生成植保需求请求码
    public static final int GOTO_PLANT_REQUEST = 1999;
    // 关联订单请求码
    public static final int GOTO_COGNATEORDER = 2000;
    // 查询订单责任人类型
    public static final String QUERY_ORDER_PERSON_TYPE = "query_order_person_type";
    //联盟的编号
    private String mUnionNumber = "";
    /**
     * Key under which the alliance code is passed to the plant-protection requirement screen.
     */
    public static final String INTENT_KEY_ALLIANCE_NUMBER = "allianceNumber" ;


    @Override
    protected void initView() {
        // Keeps this activity as the context later handed to the adapter in showDataList.
        mCtx = LeaderOrderListActivity.this;
        mTitleLeftImage.setOnClickListener(this);
        mPlantRequestRelativeLayout.setOnClickListener(this);
        mCognateOrderRelativeLayout.setOnClickListener(this);
        this.mTitleText.setText(this.getString(R.string.leader_order_list));
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_the_leader_oder_pager);
        // Binding must follow layout inflation so the @BindView fields resolve against the
        // inflated views.
        ButterKnife.bind(this);
        // The presenter's constructor calls setPresenter, which is what fills
        // mLeaderOrderListPresenter.
        setPresenter(new LeaderOrderListPresenter(this, new LeaderOrderListRepository(), new AllianceDataSource()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the bean and role come from the bundle written by onSaveInstanceState;
        // otherwise they come from the launching intent's extras. The union number is derived from
        // the bean in both cases.
        if (savedInstanceState != null) {
            mAllianceDigestBean = (AllianceDigestBean) savedInstanceState.getSerializable(INTENT_DATA);
            mQueryOrderPerson = savedInstanceState.getString(QUERY_ORDER_PERSON_TYPE);
            mUnionNumber = mAllianceDigestBean.getCode();

        } else {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            mAllianceDigestBean = (AllianceDigestBean) bundle.getSerializable(INTENT_DATA);
            mQueryOrderPerson = bundle.getString(QUERY_ORDER_PERSON_TYPE);
            mUnionNumber = mAllianceDigestBean.getCode();
        }
        // The presenter reads getUnionNumber, so mUnionNumber must be assigned above first.
        // mLeaderOrderListPresenter must already be set, and in this class only setContentView()
        // sets it.
        mLeaderOrderListPresenter.getLeaderOrderListData();
        // Builds the adapter and RecyclerView wiring that showDataList later fills.
        setAdapter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the bean and role are saved; the union number is derived again from the bean's code
        // on restore.
        outState.putSerializable(INTENT_DATA, mAllianceDigestBean);
        outState.putString(QUERY_ORDER_PERSON_TYPE, mQueryOrderPerson);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private boolean checkInputParameter(Bundle bundle) {
        if (bundle == null) {
            throw new IllegalArgumentException("Parameters in the wrong way, please ensure the parameters in the bundle");
        }
        if (TextUtils.isEmpty(bundle.getString(INTENT_KEY_ALLIANCE_NUMBER))) {
            throw new NullPointerException("INTENT_KEY_ALLIANCE_NUMBER must not be empty");
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        // 刷新订单列表信息
        if (event != null && event.getEventType() == 65543 && event.getData() instanceof RefleshOrderBean) {
            RefleshOrderBean bean = (RefleshOrderBean) event.getData();
            LogUtil.i(LeaderOrderListActivity.class.getSimpleName(),"onEventMainThread方法接收到的 bean 内部的订单号是:" + bean.getOrderNumber());
            LogUtil.i(LeaderOrderListActivity.class.getSimpleName(),"onEventMainThread方法接收到的 bean EventBusEnumValue是:" + bean.getEventBusEnumValue());
            // Reloads only when the payload has a non-empty order number and its enum value string
            // equals the name of EventTypeEnum.getEnum(2); the adapter is also told to redraw its
            // current rows.
            if (!TextUtils.isEmpty(bean.getOrderNumber()) && EventTypeEnum.getEnum(2).getName().equals(bean.getEventBusEnumValue())) {
                mLeaderOrderListPresenter.getLeaderOrderListData();
                mOrderTaskAdapter.notifyDataSetChanged();
            }
        }
        // Any event of this second type reloads the list without looking at its payload.
        if(event != null && event.getEventType() == 65553){
            mLeaderOrderListPresenter.getLeaderOrderListData();
        }
    }

    /**
     * 设置订单列表适配器
     */
    private void setAdapter() {
        // The adapter comes from the overridable getOrderTaskAdapter and is kept for showDataList,
        // which replaces its rows.
        mOrderTaskAdapter = getOrderTaskAdapter();
        mOrderRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mOrderRecyclerview.addItemDecoration(new OrderItemDecoration(this, 1, 24, R.drawable.divider_shape));
        mOrderRecyclerview.setAdapter(mOrderTaskAdapter);
        // Routes row clicks to onItemClick below.
        mOrderTaskAdapter.setItemClickListener(this);
    }

    /**
     * Protected so a subclass can supply a different adapter; setAdapter uses whatever this
     * returns.
     */
    protected OrderTaskAdapter getOrderTaskAdapter() {
        return new OrderTaskAdapter(this, false);
    }


    /**
     * Every row built in showDataList gets this fixed task type.
     */
    private static int getOrderTaskType() {

        return 1;
    }

    @Override
    public void onItemLongClick(String orderid, int msgType, int exceptionListSize) {
    }

    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        return false;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            // 发布供需,生产植保需求
            case R.id.mPlantRequestRelativeLayout:
                // The requirement screen receives GOTO_COGNATEORDER as release_demand_type plus
                // the alliance code. It is started with GOTO_PLANT_REQUEST so onActivityResult can
                // reload when it returns 10001.
                Intent requestIntent = new Intent(this, LaunchPlantProtectionRequirementsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("release_demand_type", GOTO_COGNATEORDER);
                bundle.putString(INTENT_KEY_ALLIANCE_NUMBER,mAllianceDigestBean.getCode());
                requestIntent.putExtras(bundle);
                startActivityForResult(requestIntent, GOTO_PLANT_REQUEST);
                break;
            // 关联植保订单
            case R.id.mCognateOrderRelativeLayout:
                // Opens the multi-selection screen under GOTO_COGNATEORDER; the chosen orders come
                // back through onActivityResult.
                gotoActivityForResult(MultiSelectionOrderTaskActivity.class,GOTO_COGNATEORDER);
                BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_alliance_relate_order_click));
                break;
            default:
                break;
        }
        // Runs after the switch, so every click, including unmatched ids, is reported to the
        // analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 需要刷新列表的加载数据
        if(requestCode == GOTO_PLANT_REQUEST && resultCode == 10001) {
            // The requirement screen returning 10001 reloads the list; any other result code for
            // it is ignored.
            mLeaderOrderListPresenter.getLeaderOrderListData();

        }else if (requestCode == GOTO_COGNATEORDER && resultCode == RESULT_OK){
            // The selection arrives as a parcelable list under selectionChoice. A missing extra
            // gives null, which relateOrder2Alliance ignores.
            ArrayList<OrderTaskDigestBean> arrayListExtra = data.getParcelableArrayListExtra("selectionChoice");
            mLeaderOrderListPresenter.relateOrder2Alliance(arrayListExtra);

        }
    }

    @Override
    public void showToast(int errorCode, String msg) {
        // Message text takes precedence over the code. For example, the presenter's success toast
        // passes a null message, so MessageCodeConverter turns the code into a string resource.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public void showDataList(ArrayList<LeaderOrderListBean> leaderOrderListBeen) {
        // A null list and an empty list both fall through to the role-based empty view.
        if (leaderOrderListBeen == null || leaderOrderListBeen.isEmpty()) {
                showEmptyDataView();

        } else {
            mOrderListPagerNoDataLayout.setVisibility(View.GONE);
            mLeadListPagerNoDataLayout.setVisibility(View.GONE);
            mLeaderDataTitle.setVisibility(View.VISIBLE);
            // Only the LEADER role shows the bottom button bar and its divider. MEMBER hides them,
            // and other role values leave them unchanged.
            if (UnionRoleEnum.LEADER.getName().equals(mQueryOrderPerson)) {
                mBottomButtonLinearLayout.setVisibility(View.VISIBLE);
                mBottomButtonLinearLayoutUpLine.setVisibility(View.VISIBLE);
            } else if (UnionRoleEnum.MEMBER.getName().equals(mQueryOrderPerson)) {
                mBottomButtonLinearLayout.setVisibility(View.GONE);
                mBottomButtonLinearLayoutUpLine.setVisibility(View.GONE);
            }
            mOrderRecyclerview.setVisibility(View.VISIBLE);
            //填充数据
            List<OrderTaskAdapter.OrderTaskDigestBeanWrapper> list = new ArrayList<>();
            for (LeaderOrderListBean bean : leaderOrderListBeen) {
                // orderState must parse as an int and area as a double, or the parse throws and no
                // rows are set. A userOrderType of 2 marks a platform order, the same code
                // RelateOrderNetBean sends.
                OrderTaskDigestBean orderTaskDigestBean = new OrderTaskDigestBean(bean.getOrderId(), getOrderTaskType(), IS_NOT_SUBSCRIBE_ORDER, bean.getPlotImageUrl(),
                        bean.getAddress(), bean.getCropsName(), Integer.parseInt(bean.getOrderState()), Double.parseDouble(bean
                        .getArea()), bean.getUnitPrice(), bean.getTotalPrice(), bean.getWorkTime(), bean.getWorkData(),
                        "2".equals(bean.getUserOrderType()), bean.getOrderPayPercentage(), bean.getCashSubsidies(), bean.getIsShowFlag(),
                        bean.getDesignatedPerson(), bean.getCity(), bean.getCounty(), bean.getProvince(), bean
                        .getDetailsAddress(), bean.getUserForOrderPermiss(), bean.getCompleteAreaPercentage(),
                        bean.isSubscribeOrder());
                // Every wrapper is created with false as its first argument.
                OrderTaskAdapter.OrderTaskDigestBeanWrapper orderTaskDigestBeanWrapper = new OrderTaskAdapter.OrderTaskDigestBeanWrapper(false, orderTaskDigestBean);
                list.add(orderTaskDigestBeanWrapper);
            }
            // Replaces the adapter's rows with the new list, passing the activity kept in mCtx.
            mOrderTaskAdapter.setList(mCtx, list);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void showEmptyDataView() {
        // LEADER gets the leader empty layout plus the bottom buttons, while MEMBER gets the plain
        // empty layout with the buttons hidden. Both hide the list; any other role value changes
        // nothing.
        if (UnionRoleEnum.LEADER.getName().equals(mQueryOrderPerson)) {
            mOrderListPagerNoDataLayout.setVisibility(View.GONE);
            mBottomButtonLinearLayoutUpLine.setVisibility(View.VISIBLE);
            mLeadListPagerNoDataLayout.setVisibility(View.VISIBLE);
            mBottomButtonLinearLayout.setVisibility(View.VISIBLE);
            mOrderRecyclerview.setVisibility(View.GONE);
        } else if (UnionRoleEnum.MEMBER.getName().equals(mQueryOrderPerson)) {
            mOrderListPagerNoDataLayout.setVisibility(View.VISIBLE);
            mBottomButtonLinearLayoutUpLine.setVisibility(View.GONE);
            mLeadListPagerNoDataLayout.setVisibility(View.GONE);
            mBottomButtonLinearLayout.setVisibility(View.GONE);
            mOrderRecyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    public String getUnionNumber() {
        // Assigned from the alliance bean's code in onCreate; empty until then.
        return mUnionNumber;
    }

    @Override
    public void setPresenter(ILeaderOrderListPresenter presenter) {
        // Called from the LeaderOrderListPresenter constructor; every later presenter call in this
        // screen goes to this instance.
        this.mLeaderOrderListPresenter = presenter;
    }

    @Override
    public Context getContext() {
        // The presenter uses this as the context for its statistics event after a successful
        // relate.
        return LeaderOrderListActivity.this;
    }

    /**
     * 点击了订单
     *
     * @param isSelection 区分是否选择状态
     */
    @Override
    public void onItemClick(OrderTaskDigestBean orderTaskDigestBean, int position, boolean isSelection) {
        // 判断当前订单类型 如果当前订单不是平台订单--直接跳转到订单详细信息
        String msgType;//订单类型
        boolean isProprietary;//是否是自营订单
        // Non-platform orders open as proprietary with the PLATFORM_ORDER value as msg_type.
        // Platform orders pass their own permission string and isProprietary false.
        if (!orderTaskDigestBean.isPlatformOrder()) {
            msgType = String.valueOf(OrderEnum.PLATFORM_ORDER.getValue());
            isProprietary = true;
        } else {
            msgType = orderTaskDigestBean.getUserForOrderPermiss();
            isProprietary = false;
        }
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderTaskDigestBean.getOrderNumber());
        bundle.putString("msg_type", msgType);
        bundle.putBoolean("isProprietary", isProprietary);
        // The detail screen gets the alliance's id rather than the code used as mUnionNumber, plus
        // a fixed unionMark string.
        bundle.putString("unionId", mAllianceDigestBean.getId());
        bundle.putString("unionMark","unionMark");
        gotoActivity(OrderDetailActivity.class,bundle);

    }

}
