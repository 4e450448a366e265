/*
 * Lets the user edit a UAV's flow meter ID on top of the shared single-line editor. It configures
 * that editor by adding settings to the launch intent in getIntent, then reacts to the update
 * request's result. On success it hands the entered text back to the caller with RESULT_OK and
 * closes. When the server reports the invalid-UAV error code, it shows a dialog linking to a page
 * that describes flow meters. A flag records whether that dialog has appeared; it survives
 * recreation through the saved state and decides which statistics event a later submit records.
 */
package com.alnelio.personal.uav.detail.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.modification.activity.LineEditorActivity;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.widget.CustomDialog;
import com.alnelio.R;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.personal.uav.data.UavDataNetSource;
import com.alnelio.university.H5EditorActivity;
import com.alnelio.utils.CustomTools;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

/**
 * 流量计ID编辑页面
 */
public class UavFlowMeterIdEditActivity extends LineEditorActivity {

    /**
     * 接收意图参数的key
     * 输入校验器
     */
    public static final String INTENT_KEY_INPUT_VALIDITY_CHECKER = "inputValidityChecker";
    /**
     * 接收意图参数的key
     * 默认文本值
     */
    public static final String INTENT_KEY_DEFAULT_TEXT = "defaultText";
    /**
     * 接收意图参数的key
     * 流量计ID
     */
    public static final String INTENT_KEY_FLOWER_METER_ID = "flowerMeterId";

    /**
     * 存储流量计id无效弹窗是否显示过的键值
     */
    private static final String SAVE_KEY_UAV_FLOW_METER_ALTER_SHOWN = "UavFlowMeterAlertShowed";
    /**
     * 是否已经弹出过“流量计ID无效”弹窗
     */
    private boolean mIsUavFlowMeterAlertShowed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the dialog flag after the system recreates the activity; on a fresh start
            // the flag stays false.
            mIsUavFlowMeterAlertShowed = savedInstanceState.getBoolean(SAVE_KEY_UAV_FLOW_METER_ALTER_SHOWN);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so that a submit after recreation is still counted as coming after the invalid-ID
        // dialog.
        outState.putBoolean(SAVE_KEY_UAV_FLOW_METER_ALTER_SHOWN, mIsUavFlowMeterAlertShowed);
    }

    @Override
    public Intent getIntent() {
        // Each call writes the editor's layout ids, update endpoint, parameter name, title, input
        // type and hint into the superclass's intent. Code that reads extras through getIntent
        // therefore sees them even though the launching screen passed only the default text,
        // checker and ID.
        Intent intent = super.getIntent();
        intent.putExtra("titleLayout", R.layout.title_bar_layout);//标题栏布局
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);//返回按钮的id
        intent.putExtra("titleRightId", R.id.next_textView);//右侧按钮的id
        intent.putExtra("titleNameId", R.id.title_text);//标题的id
        intent.putExtra("updateUrl", UrlUtils.updateUavInfo());//更新api参数
        intent.putExtra("parameterName", "flowMeterId");//接口参数名flowMeterId
        // The caller's value under INTENT_KEY_DEFAULT_TEXT becomes the text the editor starts
        // with.
        intent.putExtra("textValue", intent.getStringExtra(INTENT_KEY_DEFAULT_TEXT));//显示的文本值
        intent.putExtra("title_name", "编辑流量计ID");//标题
        intent.putExtra("titleRightText;", getString(R.string.complete));//完成
        // Limits input to the number input class.
        intent.putExtra("inputType", InputType.TYPE_CLASS_NUMBER);
        intent.putExtra("inutValidityChecker", intent.getSerializableExtra(INTENT_KEY_INPUT_VALIDITY_CHECKER));//输入校验器接口参数
        intent.putExtra("inputDesc", "提示：清空ID，点击完成后，则会解除绑定。");//输入提示
        //其他接口参数
        HashMap<String, String> fields2Post = new HashMap<>();
        // The ID passed under INTENT_KEY_FLOWER_METER_ID is posted as toolId. If that extra is
        // absent, getIntExtra returns 0 and toolId is sent as "0".
        fields2Post.put("toolId", String.valueOf(intent.getIntExtra(INTENT_KEY_FLOWER_METER_ID, 0)));
        intent.putExtra("OtherParameterValue", fields2Post);//其他接口参数
        return intent;
    }

    /**
     * 提交成功后的回调
     *
     * @param result      api返回值
     * @param editTextStr 当前输入
     */
    @Override
    protected void onNetResponseSuccess(ReturnBean result, String editTextStr) {
        // A null result does nothing: no toast, no result, and the screen stays open.
        if (result != null) {
            int errorCode = result.getErrorCode();
            // Code 0 is success. The entered text goes back under textValue so the caller can show
            // the new value.
            if (errorCode == 0) {
                CustomTools.showToast(result.getInfo(), false);
                Intent intent = new Intent();
                intent.putExtra("textValue", editTextStr);
                setResult(RESULT_OK, intent);
                finish();
            } else if (errorCode == UavDataNetSource.ERR_CODE_INVALID_UAV) {
                // Only the invalid-UAV code opens the explanatory dialog; any other nonzero code
                // just shows the server's message.
                showInvalidFlowMeterIdDialog();
            } else {
                CustomTools.showToast(result.getInfo(), false);
            }
        }
    }

    /**
     * 当提交按钮被点击时
     */
    @Override
    protected void onSubmitBtnClick() {
        // The superclass handles the submit; the event chosen below only separates submits made
        // before and after the invalid-ID dialog has appeared.
        super.onSubmitBtnClick();
        if (mIsUavFlowMeterAlertShowed) {
            //弹出过流量计无效的提示框后，再保存流量计id后的统计事件
            BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.edit_flower_meter_id_invalid_alert_after_click_btn));
        } else {
            //未曾打开过流量计无效的提示框时，直接保存流量计id后的统计事件
            BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.edit_flower_meter_id_invalid_alert_before_click_btn));
        }
    }

    /**
     * 显示流量计ID非法对话框
     */
    private void showInvalidFlowMeterIdDialog() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(getString(R.string.invalid_flow_meter_id_msg));
        // Cancel gets no listener of its own.
        customDialog.setNegativeButton(getString(R.string.cancel), null);
        customDialog.setPositiveButton(getString(R.string.goto_flow_meter_desc),
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        gotoFlowMeterIntroducesView();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
        customDialog.show();
        // Set as soon as the dialog shows, so every later submit on this screen, even after
        // recreation, is counted under the after-dialog event.
        mIsUavFlowMeterAlertShowed = true;
        BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.edit_flower_meter_id_invalid_alert));
    }

    /**
     * 跳转到流量计id说明页面
     */
    private void gotoFlowMeterIntroducesView() {
        Intent intent = new Intent(this, H5EditorActivity.class);
        intent.putExtra("url", UrlUtils.getFlowMeterDescUrl());
        // The description page opens with its own title shown.
        intent.putExtra("showSelfTitle", true);
        startActivity(intent);
    }
}
