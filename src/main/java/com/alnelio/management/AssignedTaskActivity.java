/*
 * Lets the user choose team members to assign an order task to. It reads the order number and type
 * from the intent extras, loads the team list from the network, and pre-checks members saved
 * earlier in preferences for this order and user. Each tap on a row updates mSelectNameList, which
 * the horizontal name strip shows while it is non-empty. Submitting reads the checked ids from the
 * adapter, asks for confirmation, then sends the assignment. On success it posts a refresh event
 * for the order, sets RESULT_OK and finishes. The title-bar action shares an invite page, and
 * closing or going back can first open a receipt-address page.
 */
package com.alnelio.management;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.share.IShare;
import com.jalmetro.common.common.share.wxshare.WXShare;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.OrderChooseMemberBean;
import com.alnelio.eventbus.EventType;
import com.alnelio.eventbus.EventTypeEnum;
import com.alnelio.eventbus.RefleshOrderBean;
import com.alnelio.management.Adapter.AssignedTaskAdapter;
import com.alnelio.management.team.managent.data.TeamConverter;
import com.alnelio.management.team.managent.data.bean.TeamListBean;
import com.alnelio.management.team.managent.data.bean.TeamListNetBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.protocol.ProtocolAdapter;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.SharePopupWindow;
import com.alnelio.widget.gridview.HorizontalGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;

/**
 * 指派团队任务
 */
@BindEventBus
public class AssignedTaskActivity extends BaseActivity {

    private static final String TAG = "AssignedTaskActivity";
    @BindView(R.id.team_management_listView)
    protected ListView mTeamManagementListView;
    @BindView(R.id.transparent_view)
    protected View mTransparentView;
    /**
     * Holds one checkable wrapper per member, keeps each row's check state, and supplies the
     * selected ids string when the user submits.
     */
    private AssignedTaskAdapter mAdapter;
    private SharePopupWindow mPopupWindow;
    /**
     * Member list from the last successful response, replaced wholesale each time; here it only
     * decides between the empty-state layout and the list.
     */
    private ArrayList<TeamListNetBean.TeamListEntity> mTeamList = new ArrayList<TeamListNetBean.TeamListEntity>();
    @BindView(R.id.horizontalGridView)
    protected HorizontalGridView mGridViewName;//水平滑动显示选中人员名称
    private NameGridViewAdapter mNameAdapter;
    private String mSelectName;
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.tvComplete)
    protected TextView mTvComplete;
    @BindView(R.id.mNoAddTeamMemberShowLinearLayout)
    protected LinearLayout mNoAddTeamMemberShowLinearLayout;
    /**
     * Names of checked members in the order they were checked, read directly by
     * NameGridViewAdapter; checkContainStr removes only the first equal entry.
     */
    private ArrayList<String> mSelectNameList = new ArrayList<String>();
    /**
     * Filled from the adapter at submit time and sent unchanged as the first argument of the
     * assignment request.
     */
    private String mSelectIdStr;
    private String mOrderId;
    private String mOrderType;
    /**
     * Fixed value passed as the fourth argument of every assignment request.
     */
    private static final String ORDINARYTYPE = "1";
    /**
     * Set to "" instead of null whenever a successful response has data, so the share title and
     * URL get a string.
     */
    private String mTeamName;
    /**
     * Kept only when the response carries a principal phone; otherwise it keeps its previous
     * value, possibly null, which encodeParam turns into "".
     */
    private String mTeamPrincipalPhone;
    /**
     * Every request started here appends its random tag before handing the same tag to the network
     * layer.
     */
    private ArrayList<Double> mRequestTag = new ArrayList<>();
    /**
     * Selection restored from preferences; it stays null when nothing parses, and then no rows are
     * pre-checked.
     */
    private List<OrderChooseMemberBean> mDefaultChooseMemberBeanList;
    /**
     * Intent extra keys; the unbind flag decides whether leaving the screen or a successful
     * assignment opens the receipt-address page.
     */
    public static final String PASS_INTENT_ORDER_NUMBER = "orderNumber";
    public static final String PASS_INTENT_ORDER_TYPE = "orderType";
    public static final String INTENT_KEY_UNBIND_FLOWMETER_ID = "unbind_flowmeter_id";
    private boolean isUnbindFlowMeterId;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_assigned_task_layout);
        // Binds the @BindView fields and @OnClick handler, so it must come after the layout is set
        // and before any bound view is used.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mTitleText.setText(getString(R.string.assignedtask_member));
        mTvComplete.setVisibility(View.VISIBLE);
        mTvComplete.setText(getString(R.string.add_member));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderId = bundle.getString(PASS_INTENT_ORDER_NUMBER);
            mOrderType = bundle.getString(PASS_INTENT_ORDER_TYPE);
            isUnbindFlowMeterId = bundle.getBoolean(INTENT_KEY_UNBIND_FLOWMETER_ID, false);
            // Both order id and type are required when extras exist; with no extras at all both
            // stay null and loading still continues.
            if (TextUtils.isEmpty(mOrderId) || TextUtils.isEmpty(mOrderType)) {
                throw new IllegalArgumentException("Parameter is not valid !");
            }
        }
        try {
            // Restores the saved selection before the team list request starts, so the response
            // handler can match rows against it.
            getMemberInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getTeamListByNet();
        mAdapter = new AssignedTaskAdapter(this, false);
        mTeamManagementListView.setAdapter(mAdapter);
        mNameAdapter = new NameGridViewAdapter();
        mGridViewName.setAdapter(mNameAdapter);
        // Hidden until the first name is checked; judgeIsChoose toggles it afterwards.
        mGridViewName.setVisibility(View.GONE);
        listViewOnItemCliclListener();
    }

    /**
     * 初始化之前保存的数据
     */
    private void getMemberInfo() throws JSONException {
        String userId = AccountInfo.getInstance().getUserId();
        // Preferences are scoped by order id concatenated with user id, e.g. order "A1" and user
        // "9" give "A19"; a missing value reads as "".
        String keyVal = Preferences.build(getApplicationContext(), mOrderId + userId).getString("order_choose_member", "");
        try {
            // Any parse or logging exception is caught below, and the field then keeps its
            // previous value.
            mDefaultChooseMemberBeanList = new Gson().fromJson(keyVal, new TypeToken<List<OrderChooseMemberBean>>() {
            }.getType());
            LogUtil.i(TAG, "member===>" + mDefaultChooseMemberBeanList.toString());
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    private void listViewOnItemCliclListener() {
        mTeamManagementListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AssignedTaskAdapter.AssignedTaskCheckable checkable = (AssignedTaskAdapter.AssignedTaskCheckable) mAdapter.getItem(position);
                // Updates the row's check state before judgeIsChoose reads isCheck, so the name
                // strip follows the state after the tap.
                mAdapter.setPositIsCheck(position);
                judgeIsChoose(checkable);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    /**
     * 判断是否选中
     */
    private void judgeIsChoose(AssignedTaskAdapter.AssignedTaskCheckable checkable) {
        // Example: with A and B checked the list is [A, B]; unchecking A leaves [B] and the strip
        // stays visible, and then unchecking B empties it and hides the strip.
        if (!checkable.isCheck()) {//取消选中时删除保存在list中的值
            checkContainStr(checkable.getTeamListEntity().getMemberName());
            if (mSelectNameList.size() == 0) {
                if (mGridViewName.getVisibility() == View.VISIBLE) {
                    mGridViewName.setVisibility(View.GONE);
                }
            }
        } else {
            mSelectName = checkable.getTeamListEntity().getMemberName();
            mSelectNameList.add(mSelectName);
            // The add path redraws here; the remove path redraws inside checkContainStr.
            mNameAdapter.notifyDataSetChanged();
            if (mSelectNameList.size() > 0) {
                if (mGridViewName.getVisibility() == View.GONE) {
                    mGridViewName.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 从接口获取人员列表
     */
    private void getTeamListByNet() {
        showLoading(getString(R.string.loading));
        double tag = Math.random();
        mRequestTag.add(tag);
        NetWorkActions.getInstance().teamList(mOrderId, false, new BaseRequest.Listener<TeamListNetBean>() {
            @Override
            public void onResponse(TeamListNetBean result, boolean isFromCache) {
                hindLoading();
                // Error code 0 is success; any other code only shows the server message, and the
                // current list stays as it is.
                if (result.getErrorCode() == 0) {
                    if (result.getDatas() != null) {
                        mTeamList = result.getDatas().getTeamList();
                        if (result.getDatas().getTeamPrincipalInfo() != null && result.getDatas().getTeamPrincipalInfo().getPhone() != null) {
                            mTeamPrincipalPhone = result.getDatas().getTeamPrincipalInfo().getPhone();
                        }
                        mTeamName = TextUtils.isEmpty(result.getDatas().getTeamName()) ? "" : result.getDatas().getTeamName();
                        // Shows the empty-state layout when there are no members, otherwise the
                        // list.
                        if (mTeamList == null || mTeamList.isEmpty()) {
                            mNoAddTeamMemberShowLinearLayout.setVisibility(View.VISIBLE);
                            mTeamManagementListView.setVisibility(View.GONE);
                        } else {
                            mNoAddTeamMemberShowLinearLayout.setVisibility(View.GONE);
                            mTeamManagementListView.setVisibility(View.VISIBLE);
                        }
                        // Converts the network bean into the adapter's model before filling the
                        // list.
                        TeamListBean teamListBean = TeamConverter.teamListNetBeanToTeamListBean(result);
                        mAdapter.setList(teamListBean.getTeamList());
                        ArrayList<AssignedTaskAdapter.AssignedTaskCheckable> list = mAdapter.getList();
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        if (mDefaultChooseMemberBeanList == null) {
                            return;
                        }
                        // Pre-checks each row whose applicant and member name match a saved
                        // entry's applicant and liable name, going through the same
                        // setPositIsCheck and judgeIsChoose steps as a tap so the names also
                        // appear in the strip.
                        for (int i = 0; i < list.size(); i++) {
                            AssignedTaskAdapter.AssignedTaskCheckable checkable = list.get(i);
                            TeamListBean.MemberInfo memberInfo = checkable.getTeamListEntity();
                            LogUtil.i(TAG, "memberInfo==>>" + memberInfo.toString());
                            for (OrderChooseMemberBean orderChooseMemberBean : mDefaultChooseMemberBeanList) {
                                if (memberInfo.getApplicant() == orderChooseMemberBean.getApplicant() &&
                                        memberInfo.getMemberName().equals(orderChooseMemberBean.getLiableName())) {
                                    mAdapter.setPositIsCheck(i);
                                    judgeIsChoose(checkable);
                                }
                            }
                        }
                    }
                } else {
                    CustomTools.showToast(result.getInfo(), false);
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                // On failure only the loading view is hidden and a generic network error is shown.
                hindLoading();
                CustomTools.showToast(getString(R.string.network_err), false);
            }
        }, tag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Draws one text view per entry of the outer mSelectNameList, so every change to that list has
     * to be followed by notifyDataSetChanged.
     */
    private class NameGridViewAdapter extends RecyclerView.Adapter<NameGridViewAdapter.ViewHolder> {

        @Override
        public NameGridViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.text_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(NameGridViewAdapter.ViewHolder holder, int position) {
            String name = mSelectNameList.get(position);
            if (!TextUtils.isEmpty(name)) {
                holder.mTextView.setText(name);
            }

        }

        @Override
        public int getItemCount() {
            return mSelectNameList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTextView;

            public ViewHolder(View itemView) {
                super(itemView);
                mTextView = (TextView) itemView.findViewById(R.id.text);
            }
        }
    }

    @OnClick({R.id.ll_team_apply, R.id.tv_submit, R.id.titleLeftImage, R.id.tvComplete})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                // When the unbind flag is set the receipt-address page opens before this screen
                // finishes.
                gotoAddReceiveAddressH5();
                finish();
                break;
            case R.id.tvComplete:
                wxShare();
                break;
            case R.id.tv_submit:
                BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_assigned_submit_click));
                // An empty id string means no row is checked; the early return skips the shared
                // tracking call at the end, so tracking is done before returning.
                mSelectIdStr = mAdapter.getTeamCheckableId();
                if (TextUtils.isEmpty(mSelectIdStr)) {
                    CustomTools.showToast(getString(R.string.assigend_task_select_null), false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The assignment is only sent from the dialog's confirm button.
                confirmDialog();
                break;
            case R.id.ll_team_apply://立即添加
                gotoActivity(ApplyTeamMemberActivity.class);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 确定指派任务
     */
    private void commitAssignedTask() {
        showLoading(getString(R.string.loading));
        double tag = Math.random();
        mRequestTag.add(tag);
        NetWorkActions.getInstance().assignedTask(mSelectIdStr, mOrderId, mOrderType, ORDINARYTYPE, new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean result, boolean isFromCache) {
                hindLoading();
                if (result.getErrorCode() == 0) {
                    gotoAddReceiveAddressH5();
                    // The result is set before finish so the caller receives RESULT_OK along with
                    // the refresh event carrying this order id.
                    setResult(RESULT_OK);
                    RefleshOrderBean refleshOrderBean = new RefleshOrderBean(EventTypeEnum.REFLESHORDER_LIST.getName(), mOrderId);
                    EventBusUtil.sendStickyEvent(new Event<>(EventType.REFLESH_ORDER_BEAN, refleshOrderBean));
                    BaiDuStatisticsTool.getInstance(AssignedTaskActivity.this).addEventPoint(getString(R.string.bdstatistics_assigned_success));
                    CustomTools.showToast(getString(R.string.synergywork_send_succeed), false);
                    finish();
                } else {
                    CustomTools.showToast(result.getInfo(), false);
                }
            }
            @Override
            public void onFailure(int errorCode, Request response) {
                hindLoading();
                CustomTools.showToast(getString(R.string.network_err), false);

            }
        }, tag);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops after the first match; a name not in the list leaves it unchanged and sends no redraw.
     */
    private void checkContainStr(String nameStr) {
        for (int i = 0; i < mSelectNameList.size(); i++) {
            String name = mSelectNameList.get(i);
            if (name.equals(nameStr)) {
                mSelectNameList.remove(i);
                mNameAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 分享
     */
    private void createPopupWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Creates the share popup and keeps it in mPopupWindow.
        mPopupWindow = new SharePopupWindow(this);

    }

    /**
     * 确认指派任务的弹出框
     */
    private void confirmDialog() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setMessage(getResources().getString(R.string.assigned_task_dialog_title));
        // Confirm starts the network request; cancel only records the click.
        dialog.setPositiveButton(R.drawable.dialog_cancel_ico, getResources().getString(R.string.comfirm),
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        commitAssignedTask();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        dialog.setNegativeButton(R.drawable.dialog_comfirm_ico, getResources().getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        // Outside touches and cancelling are both turned off for this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 微信好友分享
     */
    private void wxShare() {
        //分享title
        String shareTitle = String.format(getString(R.string.share_title), CustomTools.isEmpty(AccountInfo.getInstance().getUserName()), mTeamName);
        final IShare wxShare = new WXShare(this, "YOUR_WX_APP_ID");
        // Each query value passes through encodeParam, so a null value becomes an empty parameter
        // and special characters are percent-encoded, e.g. a team name "A&B" is sent as "A%26B"
        // and cannot split the query.
        String shareUrl = "http://api.app-host.example//front/h5utilpages/#/invite-players?phone=" + encodeParam(mTeamPrincipalPhone)
                + "&teamName=" + encodeParam(mTeamName) + "&liableName=" + encodeParam(AccountInfo.getInstance().getUserName());
        LogUtil.i("shareWXUrl", "shareWXUrl:" + shareUrl);
        //分享
        wxShare.shareWebPageMessage(shareUrl, shareTitle, getString(R.string.share_desc), "");
    }

    private static String encodeParam(String value) {
        // Null maps to ""; any other value goes through Uri.encode.
        return value == null ? "" : Uri.encode(value);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the receipt-address page opens when the flag
        // is set.
        super.onBackPressed();
        gotoAddReceiveAddressH5();
    }

    private void gotoAddReceiveAddressH5() {
        // Only screens opened with the unbind flag go to the receipt-address page built for this
        // order id; otherwise nothing happens.
        if (isUnbindFlowMeterId) {
            ProtocolAdapter.gotoLinkBroadcastDetailActivity(this,
                    UrlUtils.getReceiptAddress(mOrderId, false), getString(R.string.adderss_title));
        }
    }

}
