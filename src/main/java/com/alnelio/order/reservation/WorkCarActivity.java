/*
 * Screen for one work car, either as a read-only detail view with edit and delete actions or as an
 * add form. onCreate restores the car name, leader, id and page type from the intent on a fresh
 * start, or from the saved bundle on recreation, then setUiView shows the controls for that mode.
 * Clicks either validate and submit a new car, open a line editor for the plate number, open a
 * leader picker, or confirm deletion. Picker and editor answers return through onActivityResult,
 * and every network call shows a loading state, hides it on response, and reports errors through
 * the shared showToast helper. setUiView relies on the views bound in setContentView already being
 * in place.
 */
package com.alnelio.order.reservation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.modification.LineEditorInputValidityChecker;
import com.jalmetro.common.common.modification.activity.LineEditorActivity;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.management.invite.view.InviteWorkActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.order.OrderDetailActivity;
import com.alnelio.reservation.data.bean.IsCanReserveNetBean;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import okhttp3.Request;

/**
 * 作业车详情及编辑
 */
public class WorkCarActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Server error code from deleteWorkCar that opens a dialog linking to the blocking order.
     */
    private static final int CAN_RESERVE_ERROR_CODE_GOTO_ORDER = 700102;
    /**
     * Server error code from deleteWorkCar that only shows an information dialog.
     */
    private static final int CAN_RESERVE_ERROR_CODE_NOT_RECEIVER = 700104;
    private String mCarName;
    private String mCarLeader;
    /**
     * Set only when a leader is picked or updated, so it stays null in detail mode until then.
     */
    private String mCarLeaderId;
    private String mCarId;

    @BindView(R.id.tv_car_leader)
    protected TextView mTvCarLeader;

    @BindView(R.id.tv_car_name)
    protected TextView mTvCarName;

    @BindView(R.id.tv_car_cancel)
    protected TextView mCarCancelIcon;

    @BindView(R.id.next_textView)
    protected TextView mCommitIcon;

    @BindView(R.id.title_text)
    protected TextView mTitle;

    @BindView(R.id.rl_car_leader)
    protected View mCarLeaderView;

    @BindView(R.id.rl_car_name)
    protected View mCarNameView;

    @BindView(R.id.titleLeftImage)
    protected ImageView mBackIcon;

    @BindView(R.id.iv_car_name)
    protected ImageView mCarNameIcon;

    @BindView(R.id.et_car_name)
    protected EditText mEtCarName;

    /**
     * Any value other than 1 gives the detail layout, because setUiView only tests for 1.
     */
    private int mType;
    //从其他页面进入，0:编辑页面，1：添加页面
    public static final String INTENT_PAGE_TYPE = "intent_page_type";
    public static final String INTENT_WORK_CAR_NAME = "intent_work_car_name";
    public static final String INTENT_WORK_CAR_LEADER = "intent_work_car_leader";
    public static final String INTENT_WORK_CAR_ID = "intent_work_car_id";

    /**
     * Request codes that let onActivityResult tell the leader picker's result from the name
     * editor's.
     */
    private static final int REQUEST_CODE_CAR_LEADER = 1;
    private static final int REQUEST_CODE_CAR_NAME = 2;

    /**
     * An input that is null, empty or whitespace-only, e.g. "  ", whose trimmed length is 0,
     * yields error code 1 with the prompt text. Any other input yields code 0, which is the only
     * value onClick treats as a pass.
     */
    private static LineEditorInputValidityChecker sCarPlateNumberChecker = new LineEditorInputValidityChecker() {
        @Override
        public CheckResult check(String inputContent) {
            if (TextUtils.isEmpty(inputContent) || inputContent.trim().length() <= 0) {
                return new CheckResult(1, "请输入车牌号");
            }
            return new CheckResult(0, 0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing page-type extra defaults to 0, i.e. the detail view. On recreation the values
        // come from the keys written in onSaveInstanceState.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mCarName = intent.getStringExtra(INTENT_WORK_CAR_NAME);
            mCarLeader = intent.getStringExtra(INTENT_WORK_CAR_LEADER);
            mCarId = intent.getStringExtra(INTENT_WORK_CAR_ID);
            mType = intent.getIntExtra(INTENT_PAGE_TYPE, 0);
        } else {
            mCarName = savedInstanceState.getString(INTENT_WORK_CAR_NAME);
            mCarLeader = savedInstanceState.getString(INTENT_WORK_CAR_LEADER);
            mCarId = savedInstanceState.getString(INTENT_WORK_CAR_ID);
            mType = savedInstanceState.getInt(INTENT_PAGE_TYPE);
        }
        // This runs only after the fields above are set, because the detail branch writes mCarName
        // and mCarLeader into the views.
        setUiView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The intent keys are reused as bundle keys so that onCreate's restore branch can read
        // them back unchanged.
        outState.putString(INTENT_WORK_CAR_NAME, mCarName);
        outState.putString(INTENT_WORK_CAR_LEADER, mCarLeader);
        outState.putString(INTENT_WORK_CAR_ID, mCarId);
        outState.putInt(INTENT_PAGE_TYPE, mType);
    }

    /**
     * 根据传入参数初始化页面布局
     */
    private void setUiView() {
        // Back and the leader row respond in both modes; the other listeners depend on the mode.
        mBackIcon.setOnClickListener(this);
        mCarLeaderView.setOnClickListener(this);
        // In add mode the plate is typed into an editable field and sent with the submit button.
        // The name row gets no listener, so it cannot open the editor.
        if (mType == 1) {
            mTitle.setText("添加作业车");
            mCommitIcon.setText("提交");
            mCommitIcon.setVisibility(View.VISIBLE);
            mCommitIcon.setOnClickListener(this);
            mCarCancelIcon.setVisibility(View.GONE);
            mEtCarName.setHint("请输入车牌号(必填)");
            mEtCarName.setVisibility(View.VISIBLE);
            mTvCarName.setVisibility(View.GONE);
        } else {
            mTitle.setText("作业车详情");
            mCommitIcon.setVisibility(View.GONE);
            mCarCancelIcon.setVisibility(View.VISIBLE);
            mCarCancelIcon.setOnClickListener(this);
            mEtCarName.setVisibility(View.GONE);
            mTvCarName.setText(mCarName);
            mTvCarName.setVisibility(View.VISIBLE);
            mCarNameView.setOnClickListener(this);
            // Only detail mode writes the leader label up front; in add mode the row keeps its
            // layout text until a leader is picked.
            setCarLeaderView(mCarLeader);
            mCarNameIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.work_car_activity);
        // Binding must follow setContentView, since ButterKnife looks the annotated ids up in the
        // layout just inflated.
        ButterKnife.bind(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                //返回键
                finish();
                break;
            case R.id.next_textView:
                //提交
                LineEditorInputValidityChecker.CheckResult cr = sCarPlateNumberChecker.check(mEtCarName.getText().toString());
                if (cr.getErrorCode() != 0) {
                    ToastUtil.showToast(cr.getErrorMessage());
                } else if (TextUtils.isEmpty(mCarLeader)) {
                    ToastUtil.showToast("请选择车队长");
                } else {
                    addWorkCar();
                }
                break;
            case R.id.rl_car_name:
                // Configures the generic single-line editor through extras: its title bar ids, the
                // update URL, the field name "value", the current plate as the start text, a
                // 15-character limit, and the same plate checker used for the add form.
                Intent intent = new Intent(getContext(), LineEditorActivity.class);
                //标题栏布局
                intent.putExtra("titleLayout", R.layout.title_bar_layout);
                //返回按钮id
                intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
                //提交按钮id
                intent.putExtra("titleRightId", R.id.next_textView);
                //Title名称控件id
                intent.putExtra("titleNameId", R.id.title_text);
                //修改内容所需的Url
                intent.putExtra("updateUrl", UrlUtils.updateWorkCar());
                //修改所需的参数名称，相当于post（fieldName，fieldValue）中fieldName
                intent.putExtra("parameterName", "value");
                //修改内容原有的值，post(fieldName，fieldValue )中 fieldValue
                intent.putExtra("textValue", mCarName);
                //标题名称
                intent.putExtra("title_name", "修改车牌号");
                //最大输入限制
                intent.putExtra("mInputMAX", 15);
                //输入内容检查规则
                intent.putExtra("inutValidityChecker", sCarPlateNumberChecker);
                //提交按钮展示的文字内容
                intent.putExtra("titleRightText;", getString(R.string.complete));
                //新增的其他在post中需要传递的参数
                HashMap<String, String> fields2Post = new HashMap<String, String>();
                // Extra form fields sent alongside the edited value: a "key" naming the field and
                // the car's id.
                fields2Post.put("key", "carName");
                fields2Post.put("carId", mCarId);
                intent.putExtra("OtherParameterValue", fields2Post);
                // The editor's answer comes back under REQUEST_CODE_CAR_NAME.
                startActivityForResult(intent, REQUEST_CODE_CAR_NAME);
                break;
            case R.id.rl_car_leader:
                Bundle bundle = new Bundle();
                // Flags passed to the member picker so that it opens in the mode used for choosing
                // a leader.
                bundle.putBoolean("mMemberWorkingState", false);
                bundle.putBoolean("isFromReservationPage", true);
                gotoActivityForResult(InviteWorkActivity.class, REQUEST_CODE_CAR_LEADER,
                        bundle);
                break;
            case R.id.tv_car_cancel:
                showDeleteCarDialog();
                break;
            default:
                break;
        }
        // Recorded for every click, including ids that hit no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CAR_LEADER:
                // Results other than RESULT_OK are ignored, so cancelling a picker leaves the
                // current values untouched.
                if (resultCode == Activity.RESULT_OK) {
                    String name = data.getStringExtra("mInvitePeronalName");
                    String id = data.getStringExtra("mInvitePeronalId");
                    // In add mode the choice is only kept locally and goes to the server with
                    // addWorkCar. In detail mode the server is updated first, and the fields
                    // change only if that succeeds.
                    if (mType == 1) {
                        setCarLeaderView(name);
                        mCarLeader = name;
                        mCarLeaderId = id;
                    } else {
                        updateLeader(name, id);
                    }
                }
                break;
            case REQUEST_CODE_CAR_NAME:
                if (resultCode == Activity.RESULT_OK) {
                    // The editor returns the new plate under the same "textValue" key it was given
                    // the old one with.
                    mCarName = data.getStringExtra("textValue");
                    mTvCarName.setText(mCarName);
                }
                break;
            default:
                break;
        }
    }

    private void updateLeader(final String name, final String id) {
        showLoading();
        // The fields and label change only when errorCode is 0; any other code leaves the old
        // leader in place and shows a message.
        NetWorkActions.getInstance().updateWorkCar(mCarId, id, new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean result, boolean isFromCache) {
                hideLoading();
                if (result.getErrorCode() == 0) {
                    ToastUtil.showToast("更改成功");
                    setCarLeaderView(name);
                    mCarLeader = name;
                    mCarLeaderId = id;
                } else {
                    showToast(result.getErrorCode(), result.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                hideLoading();
                // Passing an empty message makes showToast fall back to the text mapped from the
                // code.
                showToast(errorCode, "");
            }
        }, new Object());
    }

    /**
     * 车队长条目展示样式
     *
     * @param name 车队长姓名
     */
    private void setCarLeaderView(String name) {
        mTvCarLeader.setText(name);
        // Sets a fixed text color on the leader label once a name is written into it.
        mTvCarLeader.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * toast展示错误码信息
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    private void showToast(int errorCode, String errorMsg) {
        // A non-empty server message is shown as is; otherwise the code is mapped to a string
        // resource. Every onFailure path passes "", so those always use the mapped text.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showToast(errorMsg);
        } else {
            ToastUtil.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode));
        }
    }

    private void addWorkCar() {
        showLoading();
        // Sends the raw field text without trimming, so " A1 " passes the checker and is sent with
        // its spaces. On success the screen closes.
        NetWorkActions.getInstance().addWorkCar(mEtCarName.getText().toString(), mCarLeaderId, new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean result, boolean isFromCache) {
                hideLoading();
                if (result.getErrorCode() == 0) {
                    ToastUtil.showToast("添加成功");
                    finish();
                } else {
                    showToast(result.getErrorCode(), result.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                hideLoading();
                showToast(errorCode, "");
            }
        }, this);
    }

    /**
     * 删除作业车
     */
    private void deleteWorkCar() {
        showLoading();
        // The reply here is read through errno and errmsg instead of ReturnBean's fields. Code 0
        // closes the screen, the two known codes open dialogs, and any other code shows a message.
        NetWorkActions.getInstance().deleteWorkCar(mCarId, new BaseRequest.Listener<IsCanReserveNetBean>() {
            @Override
            public void onResponse(IsCanReserveNetBean result, boolean isFromCache) {
                hideLoading();
                if (result.getErrno() == 0) {
                    ToastUtil.showToast("删除成功");
                    finish();
                } else {
                    switch (result.getErrno()) {
                        case CAN_RESERVE_ERROR_CODE_GOTO_ORDER:
                            // This case reads the order number and union id from result.getData(),
                            // so the payload must be present for this code.
                            showDialogGotoOrderDetail(result.getErrmsg(), result.getData().getOrderNumber(), result.getData().getUnionId());
                            break;
                        case CAN_RESERVE_ERROR_CODE_NOT_RECEIVER:
                            showDialogCannotReserve(result.getErrmsg());
                            break;
                        default:
                            showToast(result.getErrno(), result.getErrmsg());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                hideLoading();
                showToast(errorCode, "");
            }
        }, this);
    }

    /**
     * 删除作业车提示Dialog
     */
    private void showDeleteCarDialog() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage("确定删除作业车吗？");
        // The negative button has no listener, so it only closes the dialog; deletion happens only
        // through the positive button.
        customDialog.setNegativeButton(-1,
                getResources().getString(R.string.cancel), null);
        customDialog.setPositiveButton(-1, getString(R.string.confirm), new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                deleteWorkCar();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.show();
    }

    /**
     * 有未完成订单时提示前往订单详情
     *
     * @param hintMsg 提示信息
     */
    private void showDialogGotoOrderDetail(String hintMsg, final String orderNumber, final String unionId) {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(hintMsg);
        customDialog.setNegativeButton(-1,
                getResources().getString(R.string.cancel), null);
        // The positive button opens the order's detail screen; this screen stays open underneath
        // it.
        customDialog.setPositiveButton(-1, getResources().getString(R.string.work_car_deal), new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WorkCarActivity.this, OrderDetailActivity.class);
                intent.putExtra("order_id", orderNumber);
                intent.putExtra("isProprietary", false);
                intent.putExtra("msg_type", "1");
                // The union extras are added only for a non-empty unionId, so orders without one
                // open without them.
                if (!TextUtils.isEmpty(unionId)) {
                    intent.putExtra("unionId", unionId);
                    intent.putExtra("unionMark", "unionMark");
                }
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.show();
    }

    /**
     * 不可预约提示
     *
     * @param hintMsg 提示信息
     */
    private void showDialogCannotReserve(String hintMsg) {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(hintMsg);
        // Only a confirm button, with no listener; it just closes the dialog.
        customDialog.setPositiveButton(-1, getResources().getString(R.string.confirm), null);
        customDialog.show();
    }

}
