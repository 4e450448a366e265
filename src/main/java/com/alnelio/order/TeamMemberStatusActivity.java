/*
 * Shows one collaboration team member's work status for an order. The intent extras supply the
 * team task bean, the order number and the self-operated flag. On a fresh start the member's work
 * detail is fetched, filtered by checkInfo into mBussinessBean and rendered; after recreation the
 * saved bean is rendered instead. mBussinessBean is the shared state: onSaveInstanceState stores
 * it, the call button reads its phone and the flight-track flow reads its flow meter id. The track
 * button fetches the member's track dates and opens AircraftPathActivity, and the title menu
 * toggles a popup that leaves the collaboration and finishes with RESULT_OK.
 */
package com.alnelio.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.aircraftpath.view.AircraftPathActivity;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.OrderCorrelationTeamMemeberBean;
import com.alnelio.bean.OrderCorrelationTeamMemeberNaitveBean;
import com.alnelio.bean.OrderEnum;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.bean.OrderDetailNetBean;
import com.alnelio.utils.CustomTools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;

/**
 * 订单协作团队 -- (成员)的施工状态页面
 */

public class TeamMemberStatusActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "TeamMemberStatusActivity";

    /**
     * Boolean extra key read in onCreate; when the extra is absent it defaults to false, which
     * selects the platform order type for the member-info request.
     */
    public static final String INTENT_PASS_KEY_IS_SELF_OPERATING_ORDER = "isSelfOpteringOrder";
    /**
     * 从网络获取的队员信息
     */
    private static final String TEAMMEMEBERINFO = "teamMemeberInfo";

    /**
     * setTeamMemeberInfo turns the int state into text with String.valueOf and compares it with
     * these strings, so state 3 matches THREE.
     */
    private static final String ONE = "1";
    private static final String TWO = "2";
    private static final String THREE = "3";
    private static final String FOUR = "4";
    private static final String FIVE = "5";
    private static final String SIX = "6";


    @BindView(R.id.mAvatar)
    ImageView mAvatar;
    @BindView(R.id.mCallPhone)
    ImageView mCallPhone;
    @BindView(R.id.mTeamMemberName)
    TextView mTeamMemberName;
    @BindView(R.id.mTeamMemberPhone)
    TextView mTeamMemberPhone;
    @BindView(R.id.mAlreadyReceiveTime)
    TextView mAlreadyReceiveTime;
    @BindView(R.id.mWorkStartTtimeText)
    TextView mWorkStartTtimeText;//开始作业时间
    @BindView(R.id.mWorkCompletedTime)
    TextView mWorkCompletedTime;//任务完成时间的显示view
    @BindView(R.id.mWorkCompletedArea)
    TextView mWorkCompletedArea;//完成面积的显示view
    @BindView(R.id.mAlreadyReceiveImage)
    ImageView mAlreadyReceiveImage;
    @BindView(R.id.mOperationCycleImage)
    ImageView mOperationCycleImage;
    @BindView(R.id.mCompleteWorkImage)
    ImageView mCompleteWorkImage;
    @BindView(R.id.mProgressRl)
    RelativeLayout mProgressRl;
    @BindView(R.id.mFlightTrajectoryBtn)
    Button mFlightTrajectoryBtn;
    @BindView(R.id.mWorkCompletedTimeText)
    TextView mWorkCompletedTimeText;//任务完成时间的显示
    @BindView(R.id.mWorkCompletedTimeRl)
    RelativeLayout mWorkCompletedTimeRl;//任务完成时间的显示
    @BindView(R.id.mGotoOperationCycleText)
    TextView mGotoOperationCycleText;//作业时间的显示
    @BindView(R.id.mGotoOperationCycleRl)
    RelativeLayout mGotoOperationCycleRl;//作业时间的显示
    @BindView(R.id.titleLeftImage)
    ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.title_ivMenu)
    protected ImageView mIvEenu;
    @BindView(R.id.mAlreadyReceiveRl)
    RelativeLayout mAlreadyReceiveRl;
    @BindView(R.id.mAlreadyReceiveText)
    TextView mAlreadyReceiveText;//队员状态text


    // 从网络上获取到的业务bean
    OrderCorrelationTeamMemeberBean mBussinessBean = new OrderCorrelationTeamMemeberBean();
    /**
     * 头像显示options配置
     */
    DisplayImageOptions mDisplayImageOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.touxiang).displayer(new RoundedBitmapDisplayer(10))
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .build();

    /**
     * Supplies the team id for every network call here: member info, flight track and exiting the
     * collaboration.
     */
    private OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean mTaskBean;//本地从上一个界面中获取的的业务bean,用来与网络交互中的一些参数
    private boolean mIsSelfOperatingOrder;
    private String mOrderNumber;

    /**
     * Rebuilt by initPopupWindowView each time the menu opens, and set back to null when the menu
     * icon closes it.
     */
    private PopupWindow mPopupWindow;
    /**
     * Half the screen width in pixels, set by initPopupWindowView and used as the horizontal
     * offset when the popup is shown.
     */
    private int mPopupWindowWidth;

    /**
     * Left empty because onCreate sets the layout and binds the views itself.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void setContentView() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the Activity overload that takes a layout id, not the empty no-argument override
        // above.
        setContentView(R.layout.activity_teammember_status);
        // Binding has to follow setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        AccountInfo accountInfo = AccountInfo.getInstance();
        String userId = accountInfo.getUserId();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The task bean and order number are required, so a launch without extras fails at once.
        if (bundle == null) {
            throw new RuntimeException("bundle can not null ");
        }
        mTaskBean = (OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean) bundle.getSerializable("TeamTaskBean");// 从上一个界面中获取
        mOrderNumber = bundle.getString("mOrderNumber");//从上一个界面中获取到此订单的mOrderNumber
        mIsSelfOperatingOrder = bundle.getBoolean(INTENT_PASS_KEY_IS_SELF_OPERATING_ORDER,false);
        // Only a fresh start goes to the network; after recreation the bean saved in
        // onSaveInstanceState is rendered without a request.
        if (savedInstanceState == null) {
            LogUtil.d(TAG, "mTaskBean.getTeamCreatorPhone():" + mTaskBean.getTeamId());
            // The order type is the SELF_ORDER enum value when the intent flag is true and the
            // PLATFORM_ORDER value otherwise, passed as a string.
            getTeamMemeberInfo(userId,mTaskBean.getTeamId(),mOrderNumber, mIsSelfOperatingOrder? String.valueOf(OrderEnum.SELF_ORDER.getValue()):String.valueOf(OrderEnum.PLATFORM_ORDER.getValue()));
        } else {
            mBussinessBean = (OrderCorrelationTeamMemeberBean) savedInstanceState.getSerializable(TEAMMEMEBERINFO);
            setTeamMemeberInfo(mBussinessBean);
        }
        LogUtil.d(TAG, "mOrderNumber:" + mOrderNumber);
        mCallPhone.setOnClickListener(this);
        mFlightTrajectoryBtn.setOnClickListener(this);
        mTitleLeftImage.setOnClickListener(this);
        mIvEenu.setOnClickListener(this);
        mTitleText.setVisibility(View.VISIBLE);
        mTitleText.setText(getString(R.string.team_member_status));
        mIvEenu.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the filtered bean lets onCreate redraw the screen after recreation without
        // fetching again.
        outState.putSerializable(TEAMMEMEBERINFO, mBussinessBean);
    }


    private BaseRequest.Listener<OrderCorrelationTeamMemeberNaitveBean> mTeamMemeberInfoListener = new BaseRequest
            .Listener<OrderCorrelationTeamMemeberNaitveBean>() {

        @Override
        public void onResponse(OrderCorrelationTeamMemeberNaitveBean result, boolean isFromCache) {
            hindLoading();
            // Error code 0 means success. A success with no work detail leaves the screen as it
            // is, and any other code shows the server's info text.
            if (result.getErrorCode() == 0) {
                if(result.getDatas().getWorkDetail() != null){
                    OrderCorrelationTeamMemeberNaitveBean.DatasBean.WorkDetailBean workDetailBean = result.getDatas().getWorkDetail();
                    LogUtil.d(TAG,"workDetailBean.getArea:" + workDetailBean.getArea());
                    // The field is replaced before rendering, so later call and track clicks use
                    // the fresh phone and flow meter id.
                    mBussinessBean = checkInfo(workDetailBean);
                    setTeamMemeberInfo(mBussinessBean);
                }
            }else {
                CustomTools.showToast(result.getInfo(),false);
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            hindLoading();
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    };

    /**
     * 将完成面积的文字设置局部变色
     *
     * @param string
     */
    private void setUavTextColorSpan(String string) {
        if (!TextUtils.isEmpty(string)) {
            String format = String.format(getResources().getString(R.string.work_completed_area), string);
            // The number is highlighted just after the first "(" of the formatted resource text.
            // If it reads "area(12.5亩)", "(" is at 4, so the span covers 5 to 10, which is exactly
            // "12.5亩". Without a "(" indexOf gives -1, and the span then starts at 0.
            int indexOf = format.indexOf("(")+1;
            SpannableStringBuilder style = new SpannableStringBuilder(format);
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.text_emphasis)), indexOf, indexOf + string.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);//字体颜色
            mWorkCompletedArea.setText(style);
        }


    }


    public void getTeamMemeberInfo(@NonNull String userId,@NonNull String teamId,@NonNull String
            orderNumber,@NonNull String ordertype) {
        // With no network only a toast appears and no loading indicator is shown; when a request
        // is sent, both listener callbacks hide the indicator.
        if (NetWorkUtils.isNetworkAvailable(getContext())) {
            showLoading();
            NetWorkActions.getInstance().getOrderCorrelationTeamMemeberInfo(userId,teamId,orderNumber,ordertype,mTeamMemeberInfoListener, TAG);
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }


    /**
     * 判断数据有无变化再进行写入view
     *
     * @param teamMemberBean
     */
    private void setTeamMemeberInfo(OrderCorrelationTeamMemeberBean teamMemberBean) {
        // Empty or missing values are skipped, so a view keeps whatever text or image it already
        // had.
        if (!TextUtils.isEmpty(teamMemberBean.getmHeadUrl())) {
            ImageLoader.getInstance().displayImage(teamMemberBean.getmHeadUrl(), mAvatar,
                    mDisplayImageOptions);
        }

        if (!TextUtils.isEmpty(teamMemberBean.getmLiableName())) {
            mTeamMemberName.setText(teamMemberBean.getmLiableName());
        }

        // A phone of 0 or less counts as unset, matching the positive-only filter in checkInfo.
        if (teamMemberBean.getmPhone() > 0) {
            mTeamMemberPhone.setText(String.valueOf(teamMemberBean.getmPhone()));
        }

        LogUtil.d(TAG,"state:" + teamMemberBean.getmState());
        //队员状态信息
        if(!TextUtils.isEmpty(String.valueOf(teamMemberBean.getmState()))){
            // States 2 and 3 both show "已加入" (joined). A value outside 1 to 6 leaves the label
            // unchanged.
            switch (String.valueOf(teamMemberBean.getmState())){
                case ONE:
                    mAlreadyReceiveText.setText("未加入");
                    break;
                case TWO:
                    mAlreadyReceiveText.setText("已加入");
                    break;
                case THREE:
                    mAlreadyReceiveText.setText("已加入");
                    break;
                case FOUR:
                    mAlreadyReceiveText.setText("已忽略");
                    break;
                case FIVE:
                    mAlreadyReceiveText.setText("任务已取消");
                    break;
                case SIX:
                    mAlreadyReceiveText.setText("已退出");
                    break;
                default:
                    break;
            }
        }

        //已加入的时间
        if (!TextUtils.isEmpty(teamMemberBean.getmGetTime())) {
            mAlreadyReceiveTime.setText(teamMemberBean.getmGetTime());
        }

        // Both start as the current moment; startTime is replaced only when the bean has a start
        // time string.
        Date startTime = new Date();//开始时间判断
        Date currentTime = new Date();//获取当前系统的时间

        /**
         * 作业开始的时间与当前时间做比较，作业开始时间不早于当前时间时显示作业时间
         */
        if (!TextUtils.isEmpty(teamMemberBean.getmStartTime())) {
            // The start time is expected in "yyyy-MM-dd HH:mm" form, to minute precision.
            startTime = DateUtil.string2Date(teamMemberBean.getmStartTime(),
                    "yyyy-MM-dd HH:mm");
        } else {
            //获取不了作业进行的时间的时候先设为空
            mWorkStartTtimeText.setText("");
        }


        // The start time and the operation-cycle row appear only for a joined member (state 2 or
        // 3) whose start time is at or after the moment of rendering.
        if ((TWO.equals(String.valueOf(teamMemberBean.getmState())) || THREE.equals
                (String.valueOf(teamMemberBean.getmState()))) && startTime.getTime() >=
                currentTime.getTime()) {
            //当前状态为已加入
            //作业进度时间的显示
            mWorkStartTtimeText.setText(teamMemberBean.getmStartTime());
            mOperationCycleImage.setVisibility(View.VISIBLE);
            mGotoOperationCycleRl.setVisibility(View.VISIBLE);
        }

        /**
         * 任务完成时间
         */
        if (!TextUtils.isEmpty(teamMemberBean.getmCompletionTime())) {
            // A non-empty completion time reveals the completion row and its progress image.
            mWorkCompletedTime.setText(teamMemberBean.getmCompletionTime());
            mWorkCompletedTimeRl.setVisibility(View.VISIBLE);
            mCompleteWorkImage.setVisibility(View.VISIBLE);
            // A non-negative area is shown highlighted with the 亩 suffix, so 0 shows as "0.0亩". A
            // negative area hides the text but keeps its space, since it uses INVISIBLE.
            if (teamMemberBean.getmArea()>= 0) {
                setUavTextColorSpan(teamMemberBean.getmArea() + "亩");
            } else {
                mWorkCompletedArea.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 信息过滤，将网络返回的数据转换为业务bean
     *
     * @param            workDetailBean
     * @return
     */
    private OrderCorrelationTeamMemeberBean checkInfo(OrderCorrelationTeamMemeberNaitveBean.DatasBean
                                                              .WorkDetailBean workDetailBean) {
        // Only meaningful values are copied: a non-negative area, non-empty strings, a positive
        // phone and a non-zero state. Anything else keeps the bean's default, and
        // setTeamMemeberInfo then skips it by the same tests.
        OrderCorrelationTeamMemeberBean temporaryBean = new OrderCorrelationTeamMemeberBean();
        /**
         *解析
         */
        double area = workDetailBean.getArea();
        String completionTime = workDetailBean.getCompletionTime();
        String creationTime = workDetailBean.getCreationTime();
        String flowMeterId = workDetailBean.getFlowMeterId();
        String getTime = workDetailBean.getGetTime();
        String headUrl = workDetailBean.getHeadUrl();
        String ignoreTime = workDetailBean.getIgnoreTime();
        String liableName = workDetailBean.getLiable_name();
        long phone = workDetailBean.getPhone();
        String startTime = workDetailBean.getStartTime();
        int state = workDetailBean.getState();

        if (area>=0) {
            temporaryBean.setmArea(area);
        }

        if (!TextUtils.isEmpty(completionTime)) {
            temporaryBean.setmCompletionTime(completionTime);
        }

        if (!TextUtils.isEmpty(creationTime)) {
            temporaryBean.setmCreationTime(creationTime);
        }

        if (!TextUtils.isEmpty(flowMeterId)) {
            temporaryBean.setmFlowMeterId(flowMeterId);
        }

        if (!TextUtils.isEmpty(getTime)) {
            temporaryBean.setmGetTime(getTime);
        }

        if (!TextUtils.isEmpty(headUrl)) {
            temporaryBean.setmHeadUrl(headUrl);
        }


        if (!TextUtils.isEmpty(ignoreTime)) {
            temporaryBean.setmIgnoreTime(ignoreTime);
        }


        if (!TextUtils.isEmpty(liableName)) {
            temporaryBean.setmLiableName(liableName);
        }

        if (phone >0) {
            temporaryBean.setmPhone(phone);
        }


        if (!TextUtils.isEmpty(startTime)) {
            temporaryBean.setmStartTime(startTime);
        }


        // State 0 is not copied, so the bean keeps its default state.
        if (state != 0) {
            temporaryBean.setmState(state);
        }
        return temporaryBean;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Every click reports to the analytics helper after the switch, including ids that match
        // no case.
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.title_ivMenu:
                showPopupWindow(mIvEenu);
                break;
            case R.id.mCallPhone:
                // With no positive phone number the call icon does nothing.
                if(mBussinessBean.getmPhone() > 0){
                    CustomTools.openSystemPhone(getContext(),String.valueOf(mBussinessBean.getmPhone()));
                }
                break;
            case R.id.mFlightTrajectoryBtn:
                doQueryFlightTrajectory();
                break;
            default:
                break;


        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 查询队成员的航迹
     */
    private void doQueryFlightTrajectory(){
        if (NetWorkUtils.isNetworkAvailable(getContext())) {
            // Both values go into the track request and the track screen's extras, so an empty one
            // stops the flow with an exception before any loading is shown.
            if(TextUtils.isEmpty(mTaskBean.getTeamId()) || TextUtils.isEmpty(mOrderNumber)){
                throw new NullPointerException("mTaskBean.getTeamCreatorPhone() or mOrderNumber is empty");
            }
            showLoading();
            LogUtil.d(TAG, "mOrderNumber:" + mOrderNumber);
            // The result is handled by mFlightTrajectoryListener, which opens the track screen or
            // shows a toast.
            NetWorkActions.getInstance().queryTeamMemeberFlightTrajectoryInfo(mTaskBean.getTeamId(),mOrderNumber,mFlightTrajectoryListener, TAG);
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }


    private BaseRequest.Listener<TeamMemberStateToFlightTrajectoryBean> mFlightTrajectoryListener = new BaseRequest
            .Listener<TeamMemberStateToFlightTrajectoryBean>() {

        @Override
        public void onResponse(TeamMemberStateToFlightTrajectoryBean result, boolean isFromCache) {
            hindLoading();
            // Errno 0 needs a non-empty date list before the flow meter id is checked. Errno 13
            // has its own message, and any other code shows the no-track-data text.
            if (result.getErrno() == 0) {
                if(result.getData() != null && result.getData().size() > 0){
                    // Without a bound flow meter id the track screen is not opened, even when
                    // track dates exist.
                    if(StringUtil.isEmpty(mBussinessBean.getmFlowMeterId())){
                        CustomTools.showToast(R.string.unbounded_flowmeter, false);
                    }else {
                        Bundle aircraftBundle = new Bundle();
                        ArrayList<MapTypeEnum> aircraftMapType = new ArrayList<>();
                        aircraftMapType.add(MapTypeEnum.MAP_TYPE_CMAP);
                        // These extras set AircraftPathActivity's map type choice and title bar
                        // from this app's layout and view ids.
                        aircraftBundle.putSerializable("optionalMapTypes", aircraftMapType);
                        aircraftBundle.putInt("titleLayout", R.layout.title_bar_layout);
                        aircraftBundle.putInt("titleLeftBackId", R.id.titleLeftImage);
                        aircraftBundle.putInt("titleRightId", R.id.next_textView);
                        aircraftBundle.putInt("titleNameId", R.id.title_text);
                        aircraftBundle.putString("title_name", getContext().getString(R.string
                                .aircraft_path_bate));
                        aircraftBundle.putString("teammemberId", mTaskBean.getTeamId());
                        aircraftBundle.putString("orderNumber", mOrderNumber);
                        // Each returned date string becomes one millisecond timestamp, in the same
                        // order.
                        aircraftBundle.putLongArray("startTime", getGetDateLong(result.getData()));
                        aircraftBundle.putString("fluidMeterId", mBussinessBean.getmFlowMeterId());
                        gotoActivity(AircraftPathActivity.class, aircraftBundle);
                    }
                }else {
                    CustomTools.showToast(getResources().getString(R.string.not_aircraft_path_data), false);
                }
            } else if(result.getErrno() == 13){
                CustomTools.showToast(getResources().getString(R.string.not_moudle_id), false);
            }else {
                CustomTools.showToast(getResources().getString(R.string.not_aircraft_path_data), false);
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            hindLoading();
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    };

    /**
     * 将日期字符串列表转换为时间戳数组，解析失败时使用当前时间
     */
    private long[] getGetDateLong(List<String> dataList) {
        // The array has one slot per input string; an empty list gives an empty array.
        long[] times = new long[dataList.size()];
        for (int i = 0; i < dataList.size(); i++) {
            // Each string is parsed as "yyyy-MM-dd", which yields midnight of that day in the
            // device's default time zone.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = sf.parse(dataList.get(i));
                times[i] = date.getTime();
            } catch (ParseException e) {
                // A string that fails to parse gets the current time, so the array length always
                // equals the list size.
                times[i] = new Date().getTime();
                e.printStackTrace();
            }

        }
        return times;
    }

    /**
     * 显示退出popWindow
     *
     * @param view
     */
    private void showPopupWindow(View view) {
        // The menu icon toggles the popup: one click shows a freshly built window, and a click
        // while it is showing dismisses it and drops the reference.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        } else {
            // The popup is built first because its width is needed for the offset. The x offset
            // moves it left by its own width, plus the icon width less 2dp, so its right edge
            // lines up 2dp inside the icon's right edge, 2dp below the icon. Suppose a 1080 px
            // screen, a 96 px icon and 2dp converting to 6 px: the width is 540 and x is -540 + 90
            // = -450.
            initPopupWindowView();
            //用mPopupWindow.showAsDropDown(ivMenu);去相对ivMenu进行定位。
            mPopupWindow.showAsDropDown(view, -mPopupWindowWidth + (mIvEenu.getWidth() - PhoneUtils.dip2px(2.0F)), PhoneUtils.dip2px(2.0F));
        }
    }

    /**
     * 初始化退出协作popWindow
     */
    private void initPopupWindowView() {

        // # 1.0 根据屏幕尺寸设置popupWindow的宽高参数
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The size follows the screen. A 1080 x 1920 screen gives a 540 px wide popup, and 1920 *
        // 0.08 = 153.6 truncates to 153 px high.
        mPopupWindowWidth = (int) (dm.widthPixels * 0.5);
        int popupWindowHeight = (int) (dm.heightPixels * 0.08);

        // # 2.0 加载PopupWindow的布局文件
        View contentView = getLayoutInflater().inflate(
                R.layout.popwindow_goto_native_browser, null, false);

        // # 3.0 创建PopupWindow对象，指定宽度和高度
        mPopupWindow = new PopupWindow(contentView, // 设置PopupWindow中显示的layout
                mPopupWindowWidth, // 设置弹出窗口的宽度
                popupWindowHeight // 设置弹出窗口的高度
        );

        // 4.各种属性的设置
        // 4.1 设置透明
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.touming));
        // 4.2 设置点击外部区域自动关闭
        mPopupWindow.setOutsideTouchable(true);

        // The inflated shared layout is relabelled here with the exit-collaboration text and icon.
        ImageView iv = (ImageView) contentView.findViewById(R.id.iv);
        RelativeLayout rl_browser = (RelativeLayout) contentView.findViewById(R.id.rl_browser);
        TextView tv_browser = (TextView) contentView.findViewById(R.id.tv_browser);

        tv_browser.setText(getString(R.string.exit_synergy_work));
        iv.setImageDrawable(getResources().getDrawable(R.drawable.exit_team_ico));

        // The popup is dismissed before the exit request, so it is not left open over the loading
        // indicator.
        rl_browser.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mPopupWindow.dismiss();
                exitSynergyWork();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 退出协作
     */
    private void exitSynergyWork(){
        showLoading();
        // Any response shows the server's info text, returns RESULT_OK to the caller and closes
        // the screen. On failure the screen stays open with a network error toast.
        NetWorkActions.getInstance().exitSynergyWork(mTaskBean.getTeamId(),mOrderNumber,new BaseRequest
                .Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean result, boolean isFromCache) {
                hideLoading();
                CustomTools.showToast(result.getInfo(),false);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                hideLoading();
                CustomTools.showToast(getString(R.string.network_err),false);
            }
        }, TAG);
    }
}
