/*
 * Join-application form: collects the target alliance and inquiry type, a set of aircraft picked
 * on another screen, a cooperation toggle and, for inquiry type "1", a work area and price. It
 * then submits these in one network request. The IDs from the launching intent are saved and
 * restored across recreation. Submission is gated in order: aircraft chosen, then the inquiry-only
 * fields, then a confirm dialog, then the request. On success the screen returns RESULT_OK and
 * closes.
 */
package com.alnelio.alliance.join.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.ListUtils;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.personal.uav.selection.view.SelectionUavListActivity;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Class AllianceApplyActivity<p/>
 * 加入联盟申请页面
 *
 */

public class AllianceApplyActivity extends BaseActivity implements View.OnClickListener {

    //询价
    private static final String XUN_JIA = "1";
    //非询价
    private static final String FEI_XUN_JIA = "0";
    @BindView(R.id.titleLeftImage)
    protected ImageView mBackIcon;
    @BindView(R.id.title_text)
    protected TextView mTitle;
    @BindView(R.id.rl_apply_plane)
    protected View mRlSelectPlane;
    @BindView(R.id.tv_apply_confirm)
    protected TextView mTvConfirm;
    /**
     * 飞机数量
     */
    @BindView(R.id.tv_apply_plane)
    protected TextView mTvPlane;
    //是否接受邀请合作
    @BindView(R.id.tb_apply_work)
    protected ToggleButton mTbWork;
    //作业面积
    @BindView(R.id.mEtWorkArea)
    protected EditText mEtWorkArea;
    //期望价格
    @BindView(R.id.mEtWorkPrice)
    protected EditText mEtWorkPrice;
    @BindView(R.id.price_layout)
    protected LinearLayout mLlPriceLayout;
    /**
     * Request code used to match the aircraft picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE_PLANE = 1;
    //联盟ID
    private String mAllianceId;
    //订单id
    private String mOrderNumber;
    //期望价格
    private String mPrice;
    //询价
    private String mInquiryType;
    //作业面积
    private String mWorkArea;
    //是否接受邀请协助
    private String mWork;
    /**
     * uavBeanList数据
     */
    private ArrayList<UavBean> mUavDatas;
    /**
     * Intent跳转Key - 联盟ID
     */
    public static final String INTENT_ALLIANCE_ID = "intent_alliance_id";
    /**
     * Intent跳转Key - 询价ID
     */
    public static final String INTENT_ORDER_NUMBER = "intent_order_number";
    /**
     * A value of "1" shows the price block and makes area and price required.
     */
    public static final String INTENT_INQUIRY_TYPE = "inquiryType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no saved state the IDs come from the launching intent; after recreation they come
        // from the bundle written in onSaveInstanceState.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mAllianceId = intent.getStringExtra(INTENT_ALLIANCE_ID);
            mOrderNumber = intent.getStringExtra(INTENT_ORDER_NUMBER);
            mInquiryType = intent.getStringExtra(INTENT_INQUIRY_TYPE);
        } else {
            mAllianceId = savedInstanceState.getString(INTENT_ALLIANCE_ID);
            mOrderNumber = savedInstanceState.getString(INTENT_ORDER_NUMBER);
            mInquiryType = savedInstanceState.getString(INTENT_INQUIRY_TYPE);
        }
        // Uses the bound views, so binding through the setContentView override must already have
        // happened during super.onCreate.
        setUiView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes under the same keys as the intent extras so that onCreate's restore branch reads
        // them back.
        outState.putString(INTENT_ALLIANCE_ID, mAllianceId);
        outState.putString(INTENT_ORDER_NUMBER, mOrderNumber);
        outState.putString(INTENT_INQUIRY_TYPE, mInquiryType);
    }



    private void setUiView() {
        mBackIcon.setOnClickListener(this);
        mRlSelectPlane.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mTitle.setText(R.string.apply_to_join_alliance);
        // Only inquiry type "1" shows the price layout; null or any other value hides it.
        mLlPriceLayout.setVisibility(XUN_JIA.equals(mInquiryType) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.alliance_apply_activity);
        ButterKnife.bind(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Intent intent;
        // Every early return below calls trackViewOnClick itself, so the analytics helper records
        // the click on every path, not just the one reaching the end.
        switch (v.getId()) {
        case R.id.titleLeftImage:
                this.finish();
                break;
            case R.id.rl_apply_plane:
                //选择飞机
                Bundle bundle = new Bundle();
            bundle.putString("orderId", "1");
                //是否需要判断绑定流程
                bundle.putBoolean("intent_key_need_bind_flow", false);
                //是否只显示自己的飞机
                bundle.putBoolean("intent_key_only_show_own_uav", false);
                // Passes the current selection so the picker can preselect it; before the first
                // pick this is null.
                bundle.putParcelableArrayList("intent_key_default_select", mUavDatas);
                intent = new Intent(this, SelectionUavListActivity.class);
                intent.putExtras(bundle);
                // The result arrives in onActivityResult under REQUEST_CODE_PLANE.
                startActivityForResult(intent, REQUEST_CODE_PLANE);
                break;
            case R.id.tv_apply_confirm:
            // The trimmed field values are stored before validation because applyJoinAlliance
            // reads them from these fields, even for non-inquiry types.
            mWorkArea = mEtWorkArea.getText().toString().trim();
            mPrice = mEtWorkPrice.getText().toString().trim();
                // Checks run in a fixed order: aircraft, then area, then price. Only the first
                // failure is shown.
                if (ListUtils.isEmpty(mUavDatas)) {
                    ToastUtil.showToast(R.string.apply_join_select_planes_toast);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (XUN_JIA.equals(mInquiryType)) {
                    if (TextUtils.isEmpty(mWorkArea)) {
                        ToastUtil.showToast(R.string.apply_join_select_work_area_toast);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    } else if (TextUtils.isEmpty(mPrice)) {
                        ToastUtil.showToast(R.string.apply_join_select_price_toast);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }
                // The request is sent only after the user confirms in this dialog.
                showConfirmDialog();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showConfirmDialog() {
        CustomDialog customDialog = new CustomDialog(this);
            customDialog.setMessage(getResources().getString(R.string.apply_to_join_confirm_msg));
            customDialog.setNegativeButton(-1, getResources().getString(R.string.cancel), null);
            customDialog.setPositiveButton(-1, getString(R.string.comfirm), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    applyJoinAlliance();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        customDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PLANE:
                if (resultCode == RESULT_OK) {
                    // The selection is replaced only by a non-empty list, so cancelling or
                    // returning nothing keeps the earlier choice and count.
                    ArrayList<UavBean> planes = (ArrayList<UavBean>) data.getSerializableExtra("selectUavList");
                    //选择飞机
                    if (null != planes && planes.size() > 0) {
                        mUavDatas = planes;
                        // The row shows the number of selected aircraft, for example 3 for three
                        // picks, not their names.
                        mTvPlane.setText(String.valueOf(planes.size()));
                        mTvPlane.setTextColor(Color.parseColor("#333333"));
                    }
                }
                break;
        }
    }

    /**
     * 统一的网络连接错误处理，根据errorCode以及errorMsg判断
     */
    private void showToast(int errorCode, String errorMsg) {
        // A server message is preferred; without one the code is mapped to a string resource.
        if (!TextUtils.isEmpty(errorMsg))
            ToastUtil.showToast(errorMsg);
        else
            ToastUtil.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode));
    }

    /**
     * 申请加入联盟网络请求
     */
    private void applyJoinAlliance() {
        showLoading();
        // The toggle is sent as "1" when checked and "0" otherwise.
        if (mTbWork.isChecked()) {
            mWork = "1";
        } else {
            mWork = "0";
        }
        // Sends the alliance ID, order number, comma-joined aircraft IDs, toggle flag, price, area
        // and inquiry type in that order; both callbacks hide the loading indicator.
        NetWorkActions.getInstance().applyToJoinAlliance(mAllianceId, mOrderNumber, generateUavBeanListId2(mUavDatas), mWork, mPrice, mWorkArea, mInquiryType, new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean result, boolean isFromCache) {
                hideLoading();
                // Error code 0 means success; any other code shows the server's info text, or the
                // mapped message when that text is empty.
                if (result.getErrorCode() == 0) {
                    setResult(RESULT_OK);
                    finish();
                    ToastUtil.showToast(R.string.success);
                } else {
                    showToast(result.getErrorCode(), result.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                hideLoading();
                // An empty message makes showToast fall back to the text mapped from the code.
                showToast(errorCode, "");
            }
        }, this);
    }

    /**
     * 转换字符串拼接方式
     */
    private String generateUavBeanListId2(List<UavBean> list) {
        // Returns null, not "", when nothing is selected.
        if (list == null || list.isEmpty()) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        // Joins the IDs with commas and no trailing separator: IDs 3, 7, 9 give "3,7,9", and a
        // single ID 5 gives "5".
        for (int i = 0, size = list.size(); i < size; i++) {
            result.append(String.valueOf(list.get(i).getId()));
            if (i != list.size() - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

}
