/*
 * Screen for creating, viewing, stopping, editing or deleting a work-car reservation, in one of
 * three page modes given by an int extra. onCreate builds the presenter, which reaches mPresenter
 * through setPresenter. It then reads the mode and ids from the intent or from saved state; in the
 * two detail modes it asks the presenter for the detail and hides the content until
 * setReservationDetail fills it. The captain, plate, aircraft and work regions are picked in child
 * activities. Their results land in onActivityResult and are kept both in mCommitBean and as view
 * text and tags. Choosing regions triggers a price query, whose result setPriceView renders as
 * editable rows. The confirm button validates with checkParam and hands mCommitBean's fields to
 * the presenter.
 */
package com.alnelio.order.reservation;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.jalmetro.common.common.feedback.FeedBackActivity;
import com.jalmetro.common.common.model.SingleSelectionBean;
import com.jalmetro.common.common.modification.LineEditorInputValidityChecker;
import com.jalmetro.common.common.modification.activity.LineEditorActivity;
import com.jalmetro.common.common.share.IShare;
import com.jalmetro.common.common.share.wxshare.WXShare;
import com.jalmetro.common.common.utils.JavaTypesHelper;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.WorkRegionBean;
import com.alnelio.management.invite.view.InviteWorkActivity;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.order.reservation.presenter.IReservationOrderPresenter;
import com.alnelio.order.reservation.presenter.ReservationOrderPresenter;
import com.alnelio.order.reservation.view.IReservationOrderView;
import com.alnelio.order.reservation.view.ReservationOrderWorkAreaSelectActivity;
import com.alnelio.personal.uav.selection.view.SelectionUavListActivity;
import com.alnelio.reservation.data.WorkCarRepository;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 预约下单
 */

public class ReservationOrderActivity extends BaseActivity implements View.OnClickListener, IReservationOrderView {

    /**
     * Request codes that onActivityResult uses to tell apart results from the captain picker, the
     * plate editor, the aircraft picker and the work-region picker.
     */
    private static final int REQUEST_CODE_CAR_LEADER = 0x01;
    private static final int REQUEST_CODE_CAR_NAME = 0x02;
    private static final int REQUEST_CODE_PLANE = 0x03;
    private static final int REQUEST_CODE_ADDRESS = 0x04;

    //添加预约下单页面
    public static final int ADD_RESERVATION_ORDER = 0x11;
    //预约详情，已预约
    public static final int RESERVATION_ORDER_DETAIL_IN_RESERVATION = 0x12;
    //预约详情，未预约
    public static final int RESERVATION_ORDER_DETAIL_NO_RESERVATION = 0x13;

    /**
     * Assigned only in setPresenter, and onCreate uses it right after constructing
     * ReservationOrderPresenter, so it must be set by then.
     */
    private IReservationOrderPresenter mPresenter;
    //页面类型 {@link ReservationOrderActivity#ADD_RESERVATION_ORDER, @link ReservationOrderActivity.RESERVATION_ORDER_DETAIL_IN_RESERVATION, @link ReservationOrderActivity.RESERVATION_ORDER_DETAIL_NO_RESERVATION}
    private int mType;
    /**
     * Read from the intent or from saved state; sent as carId in the extra fields the plate editor
     * posts.
     */
    private String mCarId;
    private String mReservationId;

    /**
     * These keys serve both as intent extra names and as saved-state keys, so onCreate reads the
     * same names on either path.
     */
    public static final String INTENT_PAGE_TYPE = "intent_page_type";
    public static final String INTENT_WORK_CAR_ID = "intent_work_car_id";
    public static final String INTENT_RESERVATION_ID = "intent_reservation_id";
    public static final String SAVE_KEY_RESERVATION_DETAIL = "save_key_reservation_detail";

    /**
     * Working copy of the form: onActivityResult, setReservationDetail and setPriceView write it,
     * and the confirm button reads it. onSaveInstanceState stores it as JSON under
     * SAVE_KEY_RESERVATION_DETAIL.
     */
    private ReservationOrderDetailBean mCommitBean;

    //车牌号输入校验
    private static LineEditorInputValidityChecker sCarPlateNumberChecker = new LineEditorInputValidityChecker() {
        @Override
        public CheckResult check(String inputContent) {
            // A blank plate is rejected because of the trim: "   " is non-empty but trims to
            // length 0, so the second branch returns code 1 with its prompt.
            if (!TextUtils.isEmpty(inputContent) && inputContent.trim().length() > 0) {
                // Code 0 marks the input as accepted; this checker is handed to LineEditorActivity
                // as an extra when the plate row is tapped.
                return new CheckResult(0, 0);
            }
            return new CheckResult(1, "请输入车牌号");
        }
    };
    /**
     * These fields are filled by ButterKnife.bind in setContentView and must not be touched before
     * that call.
     */
    @BindView(R.id.titleLeftImage)
    protected ImageView mBackIcon;

    @BindView(R.id.next_textView)
    protected TextView mCancelBtn;

    @BindView(R.id.tv_reservation_confirm)
    protected Button mConfirmBtn;

    @BindView(R.id.car_team_leader)
    protected TextView mCarTeamLeader;

    @BindView(R.id.car_team_leader_layout)
    protected View mCarTeamLeaderLayout;

    @BindView(R.id.car_platform_number)
    protected EditText mCarPlatformNumber;

    @BindView(R.id.car_platform_number_layout)
    protected View mCarPlatformNumberLayout;

    @BindView(R.id.rl_reservation_plane)
    protected View mReservationPlaneView;

    @BindView(R.id.tv_reservation_plane)
    protected TextView mReservationPlane;

    @BindView(R.id.rl_reservation_work)
    protected View mReservationWorkAreaView;

    @BindView(R.id.tv_reservation_work)
    protected TextView mReservationAddress;

    @BindView(R.id.tv_feedback)
    protected View mFeedBack;

    @BindView(R.id.title_text)
    protected TextView mTitle;


    /**
     * The price section as a whole; showCropPriceView toggles it, and a captain change hides it.
     */
    @BindView(R.id.ll_reservation_price)
    protected View mPriceRootView;
    /**
     * Rebuilt from scratch by showCropPriceView, one group of rows per price map entry.
     */
    @BindView(R.id.ll_reservation_price_container)
    protected LinearLayout mPriceContainer;

    @BindView(R.id.reservation_state_layout)
    protected View mReservationStateLayout;

    @BindView(R.id.reservation_state_layout_divider)
    protected View mReservationStateLayoutDivider;

    @BindView(R.id.reservation_state)
    protected TextView mReservationState;

    @BindView(R.id.iv_reservation_work)
    protected ImageView mIvReservationWork;
    @BindView(R.id.iv_car_team_leader)
    protected ImageView mIvCarTeamLeader;
    @BindView(R.id.iv_car_platform_number)
    protected ImageView mIvCarPlatformNumber;
    @BindView(R.id.iv_reservation_plane)
    protected ImageView mIvReservationPlane;
    /**
     * Shown only in the in-reservation mode by setUiView.
     */
    @BindView(R.id.in_reservation_notify)
    protected TextView mInReservationNotify;
    /**
     * Hidden together with mScrollView while a detail load is pending, and shown again in
     * setReservationDetail.
     */
    @BindView(R.id.linear_layout)
    protected LinearLayout mLinearLayout;

    @BindView(R.id.scroll_view)
    protected ScrollView mScrollView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are used below right after super.onCreate, so they must already be bound by that
        // point.
        super.onCreate(savedInstanceState);
        new ReservationOrderPresenter(this, this, new WorkCarRepository());
        // A null bundle means a fresh start; otherwise the activity is being recreated and the
        // form is rebuilt from the saved JSON without asking the server again.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mCarId = intent.getStringExtra(INTENT_WORK_CAR_ID);
            mReservationId = intent.getStringExtra(INTENT_RESERVATION_ID);
            // With no extra the mode is 0, which matches none of the three constants, so setUiView
            // takes its default branch and applies no mode-specific setup.
            mType = intent.getIntExtra(INTENT_PAGE_TYPE, 0);
            mCommitBean = new ReservationOrderDetailBean();
            // Both detail modes load from the presenter. The ids are copied into the bean first so
            // they are present even before the detail arrives.
            if (mType != ADD_RESERVATION_ORDER) {
                mCommitBean.setCarId(mCarId);
                mCommitBean.setReservationId(mReservationId);
                mPresenter.getReservationDetail(mReservationId, mCarId);
                // Content stays hidden until setReservationDetail makes it visible, so a
                // half-filled form is never shown.
                mScrollView.setVisibility(View.GONE);
                mLinearLayout.setVisibility(View.GONE);
            }
        } else {
            mCarId = savedInstanceState.getString(INTENT_WORK_CAR_ID);
            mReservationId = savedInstanceState.getString(INTENT_RESERVATION_ID);
            mType = savedInstanceState.getInt(INTENT_PAGE_TYPE);
            Gson gson = new Gson();
            // The bean is restored from the JSON written in onSaveInstanceState, and setUiText
            // then redraws every field from it.
            mCommitBean = gson.fromJson(savedInstanceState.getString(SAVE_KEY_RESERVATION_DETAIL), ReservationOrderDetailBean.class);
            setUiText();
        }
        // Runs on both paths, because mode-specific titles, buttons and listeners are not kept
        // across recreation.
        setUiView();
    }

    /**
     * Saves the ids, the mode and the whole form bean as a Gson JSON string, which onCreate reads
     * back under the same keys.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(INTENT_WORK_CAR_ID, mCarId);
        outState.putString(INTENT_RESERVATION_ID, mReservationId);
        outState.putInt(INTENT_PAGE_TYPE, mType);
        Gson gson = new Gson();
        outState.putString(SAVE_KEY_RESERVATION_DETAIL, gson.toJson(mCommitBean));
    }

    /**
     * 根据传递进来的type状态修改相应的需要修改的控件信息
     */
    private void setUiView() {
        // Sets the title, buttons, editability and row click listeners for the current mode.
        // changeToNoReservationStatus calls it again to switch modes in place.
        switch (mType) {
            // Add mode: the captain, aircraft and region rows open pickers, while the plate row
            // gets no listener. The plate is typed straight into the EditText, and addReservation
            // reads it from there.
            case ADD_RESERVATION_ORDER:
                mTitle.setText(getString(R.string.post_appointment));
                mCancelBtn.setVisibility(View.GONE);
                mConfirmBtn.setText(getString(R.string.submit));
                mCarTeamLeaderLayout.setOnClickListener(this);
                mReservationPlaneView.setOnClickListener(this);
                mReservationWorkAreaView.setOnClickListener(this);
                break;
            // In-reservation mode is read-only: no row listeners, a non-focusable plate field and
            // hidden arrow icons. Confirm becomes "stop reservation".
            case RESERVATION_ORDER_DETAIL_IN_RESERVATION:
                mTitle.setText(getString(R.string.reservation_detail));
                mCancelBtn.setVisibility(View.GONE);
                mConfirmBtn.setText(getString(R.string.stop_reservation));
                mInReservationNotify.setVisibility(View.VISIBLE);
                mReservationStateLayout.setVisibility(View.VISIBLE);
                mReservationStateLayoutDivider.setVisibility(View.VISIBLE);
                mCarPlatformNumber.setFocusable(false);
                mCarPlatformNumber.setFocusableInTouchMode(false);

                mIvCarTeamLeader.setVisibility(View.GONE);
                mIvReservationWork.setVisibility(View.GONE);
                mIvReservationPlane.setVisibility(View.GONE);
                break;
            // Not-reserved mode: the title-bar button becomes "delete" and confirm becomes "save".
            // The plate field is not focusable, so the plate row opens LineEditorActivity instead.
            // All four rows are clickable again.
            case RESERVATION_ORDER_DETAIL_NO_RESERVATION:
                mTitle.setText(getString(R.string.reservation_detail));
                mCancelBtn.setVisibility(View.VISIBLE);
                mCancelBtn.setText(R.string.delete);
                mConfirmBtn.setText(getString(R.string.save));
                mReservationStateLayout.setVisibility(View.VISIBLE);
                mReservationStateLayoutDivider.setVisibility(View.VISIBLE);
                mReservationState.setText(getString(R.string.no_reservation));
                mReservationState.setTextColor(getResources().getColor(R.color.button_color));
                mCarPlatformNumber.setFocusable(false);
                mCarPlatformNumber.setFocusableInTouchMode(false);

                mIvCarPlatformNumber.setVisibility(View.VISIBLE);
                mInReservationNotify.setVisibility(View.GONE);
                mIvCarTeamLeader.setVisibility(View.VISIBLE);
                mIvReservationWork.setVisibility(View.VISIBLE);
                mIvReservationPlane.setVisibility(View.VISIBLE);
                mCarTeamLeaderLayout.setOnClickListener(this);
                mCarPlatformNumberLayout.setOnClickListener(this);
                mReservationPlaneView.setOnClickListener(this);
                mReservationWorkAreaView.setOnClickListener(this);
                break;
            default:
                break;
        }
    }

    /**
     * Redraws the form from a restored bean. Unlike setReservationDetail, it does not rebuild the
     * plane-id and address strings, because those were saved inside the bean.
     */
    private void setUiText() {
        mCarTeamLeader.setText(mCommitBean.getCaptainName());
        mCarPlatformNumber.setText(mCommitBean.getCarName());
        setPlaneView(mCommitBean.getUavBeanList());
        setAddressView(mCommitBean.getWorkRegionBeanList());
        showCropPriceView(mCommitBean.getPriceData());
    }


    @Override
    protected void initView() {
        // These four listeners are set for every mode; the per-row listeners depend on the mode
        // and are set in setUiView.
        mConfirmBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
        mFeedBack.setOnClickListener(this);
        mBackIcon.setOnClickListener(this);
    }

    @Override
    protected void setContentView() {
        // The layout must be inflated before ButterKnife.bind, otherwise the @BindView ids cannot
        // be found.
        setContentView(R.layout.reservation_order_activity);
        ButterKnife.bind(this);
    }

    /**
     * Presenter callback with the loaded detail, which replaces mCommitBean as a whole. The
     * plane-id string and address JSON are then rebuilt from the bean's lists, in the same formats
     * onActivityResult produces. Confirm therefore sends the same shape whether values came from
     * the server or from a picker.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setReservationDetail(ReservationOrderDetailBean bean) {
        mCommitBean = bean;
        mCarTeamLeader.setText(bean.getCaptainName());
        mCarPlatformNumber.setText(bean.getCarName());
        // Undoes the hiding done in onCreate for the detail modes.
        mScrollView.setVisibility(View.VISIBLE);
        mLinearLayout.setVisibility(View.VISIBLE);
        mCommitBean.setPlanes(generateUavBeanListId2(bean.getUavBeanList()));
        setPlaneView(bean.getUavBeanList());
        mCommitBean.setAddress(formatWorkRegionBean2Json(bean.getWorkRegionBeanList()));
        setAddressView(bean.getWorkRegionBeanList());
        showCropPriceView(bean.getPriceData());
    }

    @Override
    public void setPriceView(Map<Integer, List<CropPriceBean>> data) {
        // Stores the map before rendering, because the rows' dialogs change these same
        // CropPriceBean objects in place. checkParam and the presenter calls read the entered
        // prices from them.
        mCommitBean.setPriceData(data);
        showCropPriceView(mCommitBean.getPriceData());
    }

    @Override
    public void showToast(int errorCode, String errorMsg) {
        // A non-empty message wins; otherwise the error code is turned into a string resource.
        // Local checks in this class pass -1 together with a message.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showToast(errorMsg);
        } else {
            ToastUtil.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode));
        }
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void changeToNoReservationStatus() {
        mType = RESERVATION_ORDER_DETAIL_NO_RESERVATION;
        setUiView();
    }

    private void goBack() {
        // Only add mode asks before leaving, since the form was never submitted; the detail modes
        // close at once.
        if (mType == ADD_RESERVATION_ORDER) {
            showGoBackDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Row ids only arrive here in modes where setUiView
        // gave those rows this listener.
        switch (v.getId()) {
            case R.id.titleLeftImage://返回
                goBack();
                break;
            case R.id.car_team_leader_layout:
                // Opens InviteWorkActivity as a captain picker; its result returns under
                // REQUEST_CODE_CAR_LEADER with the name and id extras.
                Bundle bundle = new Bundle();
                bundle.putBoolean("mMemberWorkingState", false);
                bundle.putBoolean("isFromReservationPage", true);
                //跳转参数
                gotoActivityForResult(InviteWorkActivity.class, REQUEST_CODE_CAR_LEADER, bundle);
                break;
            case R.id.car_platform_number_layout:// 修改车牌号
                // Sets up the generic line editor to post the new plate itself, to the work-car
                // update URL, under the parameter "value". The extra fields carry key=carName and
                // the car id. Input is capped at 15 characters and checked by
                // sCarPlateNumberChecker. The saved value comes back in "textValue".
                Intent intent = new Intent(getContext(), LineEditorActivity.class);
                intent.putExtra("titleLayout", R.layout.title_bar_layout);
                intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
                intent.putExtra("titleRightId", R.id.next_textView);
                intent.putExtra("titleNameId", R.id.title_text);
                intent.putExtra("updateUrl", UrlUtils.updateWorkCar());
                intent.putExtra("parameterName", "value");
                intent.putExtra("textValue", mCarPlatformNumber.getText().toString());
                intent.putExtra("title_name", "修改车牌号");
                intent.putExtra("mInputMAX", 15);
                intent.putExtra("inutValidityChecker", sCarPlateNumberChecker);
                intent.putExtra("titleRightText;", getString(R.string.complete));
                HashMap<String, String> fields2Post = new HashMap<>();
                fields2Post.put("key", "carName");
                fields2Post.put("carId", mCarId);
                intent.putExtra("OtherParameterValue", fields2Post);
                startActivityForResult(intent, REQUEST_CODE_CAR_NAME);
                break;
            case R.id.rl_reservation_work:
                // Work regions depend on the chosen captain, so the picker is blocked until the
                // captain row has text.
                if (StringUtil.isEmpty(mCarTeamLeader.getText().toString())) {
                    showToast(-1, "请先选择车队长");
                    break;
                }
                intent = new Intent(this, ReservationOrderWorkAreaSelectActivity.class);
                //车队长id
                intent.putExtra("car_captain_id", mCommitBean.getCarCaptainId());
                // Passes the regions stored in mReservationAddress's tag as JSON, so the picker
                // can show what is already chosen.
                intent.putExtra("work_region_bean_list", new Gson().toJson(getDefaultSelectWorkRegion()));
                startActivityForResult(intent, REQUEST_CODE_ADDRESS);
                break;
            case R.id.rl_reservation_plane:
                bundle = new Bundle();
                // The aircraft picker gets fixed "orderId" and "from" values plus the reservation
                // id. Any aircraft already chosen, kept in mReservationPlane's tag, is passed
                // under intent_key_only_show_choose_item.
                bundle.putString("orderId", "1");
                intent = new Intent(this, SelectionUavListActivity.class);
                bundle.putString("from", "3");
                bundle.putString("mReserveId", mReservationId);
                if (getDefaultSelectedPlane() != null) {
                    final ArrayList<UavBean> uavBeanList = getDefaultSelectedPlane();
                    bundle.putParcelableArrayList("intent_key_only_show_choose_item", uavBeanList);
                }
                bundle.putBoolean("intent_key_need_bind_flow", false);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_PLANE);
                break;
            case R.id.tv_feedback:
                gotoFeedBackActivity();
                break;
            case R.id.tv_reservation_confirm:
                // What confirm does depends on the mode: add submits a new reservation,
                // in-reservation asks before stopping, and not-reserved saves changes.
                switch (mType) {
                    case ADD_RESERVATION_ORDER:
                        if (checkParam()) {
                            // In add mode the plate is read from the EditText, because the bean's
                            // carName is only filled by the plate editor result.
                            mPresenter.addReservation(
                                    mCommitBean.getCarCaptainId(),
                                    mCarPlatformNumber.getText().toString(),
                                    mCommitBean.getPlanes(),
                                    mCommitBean.getAddress(),
                                    mCommitBean.getPriceData());
                        }
                        break;
                    case RESERVATION_ORDER_DETAIL_IN_RESERVATION:
                        // Only the reservation id is passed and the car id is null, so the
                        // dialog's positive button calls stopReservation and never
                        // deleteReservation.
                        showCancelDialog(
                                getString(R.string.stop_reservation_sure),
                                null,
                                mCommitBean.getReservationId(),
                                getString(R.string.cancel_reservation_msg),
                                getString(R.string.stop_reservation)
                        );
                        break;
                    case RESERVATION_ORDER_DETAIL_NO_RESERVATION:
                        if (checkParam()) {
                            // Update sends the bean's carName, which the plate editor result keeps
                            // in step with the field.
                            mPresenter.updateReservation(mCommitBean.getCarId(),
                                    mCommitBean.getCarCaptainId(),
                                    mCommitBean.getCarName(),
                                    mCommitBean.getPlanes(),
                                    mCommitBean.getAddress(),
                                    mCommitBean.getPriceData());
                        }
                        break;
                    default:
                        break;
                }
                break;
            case R.id.next_textView:
                // This title-bar button is visible only in not-reserved mode. It passes only the
                // car id, so confirming calls deleteReservation.
                showCancelDialog(
                        getString(R.string.delete_reservation_sure),
                        mCommitBean.getCarId(),
                        null,
                        getString(R.string.cancel_reservation_msg),
                        getString(R.string.sure_reservation_msg)
                );
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case takes effect only on RESULT_OK; a cancelled picker leaves the form as it was.
        switch (requestCode) {
            case REQUEST_CODE_CAR_LEADER:
                if (resultCode == RESULT_OK) {
                    final String name = data.getStringExtra("mInvitePeronalName");
                    final String id = data.getStringExtra("mInvitePeronalId");
                    // The captain id is stored for addReservation and updateReservation, and also
                    // for the region picker's car_captain_id extra.
                    mCommitBean.setCarCaptainId(id);
                    mCommitBean.setCaptainName(name);
                    mCarTeamLeader.setText(name);
                    //车队长更换需要清除相应数据
                    mCommitBean.setAddress(null);
                    mCommitBean.setWorkRegionBeanList(null);
                    setAddressView(null);
                    mPriceRootView.setVisibility(View.GONE);
                }
                break;
            case REQUEST_CODE_CAR_NAME:
                if (resultCode == RESULT_OK) {
                    mCommitBean.setCarName(data.getStringExtra("textValue"));
                    mCarPlatformNumber.setText(mCommitBean.getCarName());
                }
                break;
            case REQUEST_CODE_PLANE:
                if (resultCode == RESULT_OK) {
                    // An empty or null selection is ignored, so the earlier aircraft, their id
                    // string and the displayed count all stay.
                    final ArrayList<UavBean> planes = (ArrayList<UavBean>) data.getSerializableExtra("selectUavList");
                    if (planes != null && planes.size() > 0) {
                        mCommitBean.setUavBeanList(planes);
                        mCommitBean.setPlanes(generateUavBeanListId2(planes));
                        setPlaneView(planes);
                    }
                }
                break;
            case REQUEST_CODE_ADDRESS:
                if (resultCode == RESULT_OK && data != null) {
                    // Regions come back as a JSON array. They are kept as a list for display and
                    // preselection, and as JSON for the request. queryCropPricing is then called,
                    // and its answer arrives through setPriceView.
                    final WorkRegionBean[] workRegionBeans = new Gson().fromJson(data.getStringExtra("work_region_bean_list"), WorkRegionBean[].class);
                    final List<WorkRegionBean> regionList = Arrays.asList(workRegionBeans);
                    mCommitBean.setWorkRegionBeanList(regionList);
                    mCommitBean.setAddress(formatWorkRegionBean2Json(regionList));
                    setAddressView(regionList);
                    //根据车队长和对应的地址获取相应的作业价格
                    mPresenter.queryCropPricing(mCommitBean.getAddress());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置作业价格展示
     *
     * @param data
     */
    @SuppressLint("SetTextI18n")
    private void showCropPriceView(final Map<Integer, List<CropPriceBean>> data) {
        // A null or empty map hides the whole price section and leaves the old rows in the
        // container.
        if (data == null || data.isEmpty()) {
            mPriceRootView.setVisibility(View.GONE);
        } else {
            mPriceRootView.setVisibility(View.VISIBLE);
            // Clearing first lets repeated calls replace the rows instead of adding duplicates.
            mPriceContainer.removeAllViews();
            // Each map entry becomes a group framed by full-width 1px lines, with indented lines
            // between rows. A group of 3 crops adds 7 views: top line, row, line, row, line, row,
            // bottom line.
            for (Map.Entry<Integer, List<CropPriceBean>> entry : data.entrySet()) {
                final List<CropPriceBean> list = entry.getValue();
                final int size = list.size();
                View topLine = new View(this);
                topLine.setBackgroundColor(Color.parseColor("#e5e5e5"));
                LinearLayout.LayoutParams topLp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1
                );
                topLine.setLayoutParams(topLp);
                mPriceContainer.addView(topLine);

                for (int index = 0; index < size; index++) {
                    CropPriceBean bean = list.get(index);
                    View cropItemView = LayoutInflater.from(this).inflate(R.layout.reservation_price_item, null);
                    TextView priceNameView = (TextView) cropItemView.findViewById(R.id.tv_reservation_price_name);
                    final TextView priceView = (TextView) cropItemView.findViewById(R.id.tv_reservation_price_content);
                    ImageView rightIcon = (ImageView) cropItemView.findViewById(R.id.iv_reservation_price_icon);
                    // The label joins province, city and crop name, for example "浙江杭州(水稻)".
                    priceNameView.setText(bean.getProvince() + bean.getCity() + "(" + bean.getCropName() + ")");
                    // The arrow icon shows whether a row can be edited, and only the
                    // in-reservation mode turns it off.
                    if (mType == RESERVATION_ORDER_DETAIL_IN_RESERVATION) {
                        rightIcon.setVisibility(View.GONE);
                    } else {
                        rightIcon.setVisibility(View.VISIBLE);
                    }
                    // Prices of zero or less show as blank, so an unfilled price reads as empty
                    // rather than "0.0".
                    priceView.setText(bean.getInputPrice() <= 0 ? "" : bean.getInputPrice() + "");
                    final CropPriceBean finalBean = bean;
                    cropItemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The mode is checked when the row is tapped, not when it is built, so
                            // a later mode change takes effect without redrawing.
                            if (mType != RESERVATION_ORDER_DETAIL_IN_RESERVATION) {
                                showInputPriceDialog(finalBean, priceView);
                            }
                        }
                    });
                    mPriceContainer.addView(cropItemView);
                    if (index != size - 1) {
                        View separateLine = new View(this);
                        separateLine.setBackgroundColor(Color.parseColor("#e5e5e5"));
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                1
                        );
                        // Separators start 15dp in from the left; the top and bottom lines run
                        // full width.
                        lp.setMargins(PhoneUtils.dip2px(15), 0, 0, 0);
                        separateLine.setLayoutParams(lp);
                        mPriceContainer.addView(separateLine);
                    }
                }
                View bottomLine = new View(this);
                bottomLine.setBackgroundColor(Color.parseColor("#e5e5e5"));
                LinearLayout.LayoutParams bottomLp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1
                );
                bottomLine.setLayoutParams(bottomLp);
                mPriceContainer.addView(bottomLine);
            }
        }
    }

    /**
     * 弹出编辑对话框
     *
     * @param data
     * @param textView
     */
    @SuppressLint("SetTextI18n")
    private void showInputPriceDialog(final CropPriceBean data, final TextView textView) {
        // Edits one crop price in a small centred dialog. Only a save that passes the min/max
        // check writes the price back into the bean and the row's text view; cancel discards the
        // edit.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //无头。
        dialog.setContentView(R.layout.input_price_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); //背景透明
        dialog.show();
        final EditText etPrice = (EditText) dialog.findViewById(R.id.et_crop_price);
        final View delBtn = dialog.findViewById(R.id.iv_crop_price_del);
        final TextView saveBtn = (TextView) dialog.findViewById(R.id.tv_crop_price_save);
        final TextView tvPriceHint = (TextView) dialog.findViewById(R.id.tv_crop_price_hint);

        //隐藏掉提示文字
        tvPriceHint.setVisibility(View.GONE);


        delBtn.setVisibility(View.GONE);
        final TextView cancelBtn = (TextView) dialog.findViewById(R.id.tv_crop_price_cancel);
        final TextView title = (TextView) dialog.findViewById(R.id.tv_crop_price_title);
        title.setText(data.getProvince() + data.getCity() + "(" + data.getCropName() + ")");
        // The field is prefilled with the entered price if one is set, otherwise with the
        // recommended price.
        final String price;
        if (data.getInputPrice() > 0) {
            price = String.valueOf(data.getInputPrice());
        } else {
            price = String.valueOf(data.getRecommendPrice());
        }
        //处理0值相应不展示的问题
        etPrice.setText(!"0.0".equals(price) && !"0".equals(price) ? price : "");
        // Moves the caret to the end of any prefilled text.
        etPrice.setSelection(TextUtils.isEmpty(etPrice.getText().toString()) ? 0 : price.length());
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the field has text.
                delBtn.setVisibility(s == null || s.toString().equals("") ? View.GONE : View.VISIBLE);
            }
        });

        // Limits typing to digits and a decimal point with one decimal place; see
        // inputPriceFilter.
        etPrice.setFilters(new InputFilter[]{inputPriceFilter});
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etPrice.setText("");
            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delBtn.setVisibility(View.VISIBLE);
                // Text that cannot be parsed, including an empty field, gives the default -1. The
                // filter blocks '-', so a typed -1 cannot reach this check.
                final double price = JavaTypesHelper.toDouble(etPrice.getText().toString(), -1);
                if (-1 == price) {
                    CustomTools.showToast(getString(R.string.price_null), false);
                } else if (price < data.getMinPrice()) {
                    CustomTools.showToast(getString(R.string.price_low), false);
                    if (TextUtils.isEmpty(etPrice.getText().toString())) {
                        delBtn.setVisibility(View.GONE);
                    }
                } else if (price > data.getMaxPrice()) {
                    CustomTools.showToast(getString(R.string.price_hight), false);
                } else {
                    textView.setText(etPrice.getText().toString());
                    textView.setVisibility(View.VISIBLE);
                    // Changes the CropPriceBean held in mCommitBean's price map, so
                    // isInputPriceFilled and the presenter calls see the new value.
                    data.setInputPrice(price);
                    dialog.dismiss();
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The window gravity is applied after show(), so the window exists when it is centred.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    /**
     * Shows how many aircraft are chosen and keeps the list in the view's tag for preselection. A
     * null or empty list leaves the old text and tag unchanged.
     */
    private void setPlaneView(ArrayList<UavBean> planes) {
        if (planes != null && planes.size() != 0) {
            mReservationPlane.setText(String.valueOf(planes.size()));
            mReservationPlane.setTag(planes);
        }
    }

    /**
     * 获取默认选中的飞行器列表
     *
     * @return 默认选中的飞行器列表
     */
    private ArrayList<UavBean> getDefaultSelectedPlane() {
        // The tag only ever holds the list set by setPlaneView, so the cast matches what was
        // stored.
        final Object tag = mReservationPlane.getTag();
        return tag != null ? (ArrayList<UavBean>) tag : null;
    }

    /**
     * Returns the region list that setAddressView keeps in the tag, or null when no regions are
     * chosen.
     */
    private List<WorkRegionBean> getDefaultSelectWorkRegion() {
        final Object tag = mReservationAddress.getTag();
        return tag != null ? (List<WorkRegionBean>) tag : null;
    }

    /**
     * Shows the regions as "ProvinceCity" joined by ", ", for example "浙江杭州, 江苏南京". Entries
     * missing a province or city name are left out of the text but kept in the tag. A null or
     * empty list clears the text, which makes checkParam refuse the form.
     */
    private void setAddressView(List<WorkRegionBean> list) {
        String address = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                //为了处理任何一个字段空都不展示该地址
                if (!TextUtils.isEmpty(list.get(i).getProvinceName()) && !TextUtils.isEmpty(list.get(i).getCityName())) {
                    address += list.get(i).getProvinceName() + list.get(i).getCityName();
                    if (i != list.size() - 1) {
                        address += ", ";
                    }
                }
            }
            mReservationAddress.setText(address);
            mReservationAddress.setTag(list);
        } else {
            mReservationAddress.setText(null);
            mReservationAddress.setTag(null);
        }
    }

    /**
     * Accepts digits and '.' only, with at most one digit after the point. Deletions pass through.
     * A '.' typed at position 0 becomes "0.". Any digit typed while the text is exactly "0" is
     * refused. The outLen sums count digits after the point: in "12.", typing "5" gives 3-3+1=1
     * and is kept. In "12.5", typing "3" gives 4-3+1=2 and is dropped.
     */
    private InputFilter inputPriceFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.equals(".") || JavaTypesHelper.toInt(source.toString(), -1) != -1) {
                int dLen = end - start;
                if (dLen == 0) {
                    return source;
                } else if (source.toString().equals(".") && dstart == 0) {
                    return "0.";
                } else {
                    if (!source.toString().equals(".") && dest.toString().equals("0")) {
                        return "";
                    } else {
                        int len = dest.length();

                        //计算小数点位置
                        int index = -1;
                        for (int i = 0; i < dstart; i++) {
                            if (dest.charAt(i) == '.') {
                                index = i;
                                break;
                            }
                        }
                        if (index == -1) {
                            for (int i = start; i < end; i++) {
                                if (source.charAt(i) == '.') {
                                    index = i;
                                    int outLen = len - dend + (end - (index + 1));
                                    if (outLen > 1) {
                                        return "";
                                    } else {
                                        break;
                                    }
                                }
                            }
                        } else {
                            int outLen = len - (index + 1) + dLen;
                            return outLen > 1 ? "" : new SpannableStringBuilder(source, start, end);
                        }
                        return new SpannableStringBuilder(source, start, end);
                    }
                }
            } else {
                return "";
            }
        }
    };


    /**
     * Builds the default feedback text from the aircraft count, the region text and each crop
     * price. A view whose text equals its hint is skipped. Each price uses the entered value, or
     * the recommended one when none is entered. With no prices the result can be an empty string.
     */
    private String generateFeedBackInfo() {
        String feedBackInfo = "";

        String reservationUav = mReservationPlane.getText() == null ? "" : mReservationPlane.getText().toString();

        if (!TextUtils.isEmpty(reservationUav) && !TextUtils.equals(reservationUav, mReservationPlane.getHint())) {
            feedBackInfo = feedBackInfo.concat(getString(R.string.reservation_feedback_uav, reservationUav));
        }

        String reservationAddress = mReservationAddress.getText() == null ? "" : mReservationAddress.getText().toString();
        if (!TextUtils.isEmpty(reservationAddress) && !TextUtils.equals(reservationAddress, mReservationAddress.getHint())) {
            feedBackInfo = feedBackInfo.concat(getString(R.string.reservation_feedback_address, reservationAddress));
        }

        Map<Integer, List<CropPriceBean>> priceData = mCommitBean.getPriceData();
        if (priceData == null || priceData.isEmpty()) {
            //do nothing
        } else {
            feedBackInfo = feedBackInfo.concat(getString(R.string.reservation_feedback_price_label));
            for (Map.Entry<Integer, List<CropPriceBean>> priceDataEntry : priceData.entrySet()) {
                List<CropPriceBean> cropPriceBeanList = priceDataEntry.getValue();
                for (CropPriceBean cropPriceBean : cropPriceBeanList) {
                    feedBackInfo = feedBackInfo.concat(getString(R.string.reservation_feedback_price,
                            cropPriceBean.getProvince(),
                            cropPriceBean.getCity(),
                            cropPriceBean.getCropName(),
                            cropPriceBean.getInputPrice() > 0 ? cropPriceBean.getInputPrice() : cropPriceBean.getRecommendPrice()));
                }
            }
            feedBackInfo = TextUtils.isEmpty(feedBackInfo) ? getString(R.string.reservation_feed_back_empty) : feedBackInfo;
        }

        return feedBackInfo;
    }

    /**
     * 跳转到意见反馈页
     */
    private void gotoFeedBackActivity() {
        // Opens the shared feedback screen with this app's title bar ids and submit button
        // drawable. The screen is prefilled with the generated summary.
        Intent intent = new Intent(this, FeedBackActivity.class);
        intent.putExtra("title_name", getString(R.string.feedback));
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleRightId", R.id.next_textView);
        intent.putExtra("titleNameId", R.id.title_text);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("buttonSubmit", R.drawable.login_btn);
        intent.putExtra("textHint", "");
        intent.putExtra("titleRightText;", "");
        intent.putExtra("feedbackUrl", UrlUtils.feedbackUrl());
        intent.putExtra("orderNumber", "");
        intent.putExtra("flowMeterId", "");
        intent.putExtra("defaultInputContent", generateFeedBackInfo());
        startActivity(intent);
    }

    /**
     * Turns aircraft ids into a bracketed list: ids 7 and 9 give "[7,9]". A null or empty list
     * gives null, so callers keep the earlier value only when they skip the call.
     */
    private String generateUavBeanListId2(List<UavBean> list) {
        String planeIdList = null;
        if (list != null && !list.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("[");
            int size = list.size();
            for (int i = 0; i < size; i++) {
                stringBuilder.append(String.valueOf(list.get(i).getId()));
                if (i != list.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            stringBuilder.append("]");
            planeIdList = stringBuilder.toString();
        }
        return planeIdList;
    }

    /**
     * Matches each chosen region's "provinceCode,cityCode" against the item ids and collects the
     * matching positions. If the chosen "33,3301" sits at index 4, the result is {4}. The result
     * is null when either list is null.
     */
    private HashSet<Integer> getDefaultShownWorkRegionIndexList(List<SingleSelectionBean> sourceAllWorkRegionList) {
        final List<WorkRegionBean> defaultSelectWorkRegion = getDefaultSelectWorkRegion();
        HashSet<Integer> indexList = null;
        if (defaultSelectWorkRegion != null && sourceAllWorkRegionList != null) {
            indexList = new HashSet<>();
            for (WorkRegionBean workRegionBean : defaultSelectWorkRegion) {
                String id = workRegionBean.getProvinceCode() + "," + workRegionBean.getCityCode();
                for (int i = 0; i < sourceAllWorkRegionList.size(); i++) {
                    if (TextUtils.equals(id, sourceAllWorkRegionList.get(i).getId())) {
                        indexList.add(i);
                    }
                }
            }
        }
        return indexList;
    }

    /**
     * Builds the JSON array sent as the address: one object per region with the keys province,
     * provinceCode, city and cityCode. Any exception, including a null list, is caught and yields
     * "".
     */
    private String formatWorkRegionBean2Json(List<WorkRegionBean> datas) {
        String workRegionJsonString = null;
        try {
            int size = datas.size();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < size; i++) {
                WorkRegionBean data = datas.get(i);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("province", data.getProvinceName());
                jsonObject.put("provinceCode", data.getProvinceCode());
                jsonObject.put("city", data.getCityName());
                jsonObject.put("cityCode", data.getCityCode());
                jsonArray.put(jsonObject);
            }
            workRegionJsonString = jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
            workRegionJsonString = "";
        }
        return workRegionJsonString;
    }

    /**
     * 取消预约弹框提示
     *
     * @param msg
     * @param carId
     * @param reservationId
     * @param cancelMsg
     * @param sureMsg
     */
    private void showCancelDialog(String msg, final String carId, final String reservationId, String cancelMsg, String sureMsg) {
        // Shared by stop and delete: the positive button calls deleteReservation for a non-empty
        // carId and stopReservation for a non-empty reservationId. Callers pass exactly one of
        // them.
        final CustomDialog customDialog = new CustomDialog(ReservationOrderActivity.this);
        customDialog.setMessage(msg);
        customDialog.setNegativeButton(-1, cancelMsg, null);
        customDialog.setPositiveButton(-1,
                sureMsg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtil.isEmpty(carId)) {
                            mPresenter.deleteReservation(carId);
                        }
                        if (!StringUtil.isEmpty(reservationId)) {
                            mPresenter.stopReservation(reservationId);
                        }
                    }
                });
        customDialog.show();
    }

    /**
     * Asked only in add mode: the negative button quits without saving, and the positive button
     * closes the dialog so the user can keep editing.
     */
    private void showGoBackDialog() {
        final CustomDialog customDialog = new CustomDialog(ReservationOrderActivity.this);
        customDialog.setMessage(getString(R.string.back_notify_from_reservation));
        customDialog.setNegativeButton(-1,
                getResources().getString(R.string.quit),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        customDialog.setPositiveButton(-1,
                getString(R.string.keep_reservation),
                null);
        customDialog.show();
    }

    /**
     * The only place mPresenter is assigned.
     */
    @Override
    public void setPresenter(IReservationOrderPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. They read the views'
     * text, not the bean. For example, the aircraft row holds a count such as "3", and the address
     * is empty when every region lacked names.
     */
    private boolean checkParam() {
        if (StringUtil.isEmpty(mCarTeamLeader.getText().toString())) {
            showToast(-1, "请选择车队长");
        } else if (StringUtil.isEmpty(mCarPlatformNumber.getText().toString())) {
            showToast(-1, "请填写车牌号");
        } else if (StringUtil.isEmpty(mReservationAddress.getText().toString())) {
            showToast(-1, "请选择可作业区域");
        } else if (StringUtil.isEmpty(mReservationPlane.getText().toString())) {
            showToast(-1, "请选择空闲飞机数");
        } else if (!isInputPriceFilled(mCommitBean.getPriceData())) {
            showToast(-1, "请填写作业价格");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 价格是否都已填写
     *
     * @param priceData
     * @return
     */
    private boolean isInputPriceFilled(Map<Integer, List<CropPriceBean>> priceData) {
        // With no price data nothing is required, so the check passes. An empty group fails the
        // check. So does any crop with a price of zero or less: one group with prices 12 and 0
        // returns false.
        if (priceData == null || priceData.isEmpty()) {
            return true;
        }
        for (Map.Entry<Integer, List<CropPriceBean>> priceDataEntry : priceData.entrySet()) {
            List<CropPriceBean> cropPriceBeanList = priceDataEntry.getValue();
            if (cropPriceBeanList == null || cropPriceBeanList.isEmpty()) {
                return false;
            }
            for (CropPriceBean cropPriceBean : cropPriceBeanList) {
                if (cropPriceBean.getInputPrice() <= 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Presenter callback that shows a dialog naming the captains. Its confirm button shares a web
     * page through WXShare, whose URL ends with "?who=" plus the current user name encoded by
     * Uri.encode.
     */
    @Override
    public void showWeChatShareDialog(String carCaptainsName) {
        final CustomDialog customDialog = new CustomDialog(ReservationOrderActivity.this);
        customDialog.setMessage(String.format(getResources().getString(R.string.text), carCaptainsName));
        customDialog.setNegativeButton(
                R.drawable.dialog_cancel_ico,
                getResources().getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
        customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico,
                getResources().getString(R.string.upgrade_address),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IShare wxShare = new WXShare(ReservationOrderActivity.this, "YOUR_WECHAT_APP_ID");
                        String shareUrl = UrlUtils.getNoticeAddressUpgrede() + "?who=" + Uri.encode(AccountInfo.getInstance().getUserName());
                        wxShare.shareWebPageMessage(
                                shareUrl,
                                String.format(getString(R.string.upgrade_address_text), AccountInfo.getInstance().getUserName()),
                                getString(R.string.upgrade_address_desc), "");
                    }
                });
        customDialog.show();
    }

}
