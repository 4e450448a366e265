/*
 * Answers whether the current user's real-name authentication has passed, and can send a user who
 * has not passed to the authentication index screen. The state is copied from the AccountInfo
 * singleton when the object is built, so an instance reflects the state at that moment;
 * MainAdministrationFragment's profile refresh writes that state. Two dialog helpers offer either
 * waiting for review with an option to call support, or going to the authentication selection
 * screen. Every screen change goes through gotoActivity, which needs an Activity context.
 */
package com.alnelio.management.main.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.certificatiion.authentication.AuthenticationSelectionActivity;
import com.alnelio.certificatiion.authentication.index.view.AuthenticationIndexActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.RealNameAuthenticationStateEnum;
import com.alnelio.widget.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AuthStateUtil {

    private Context mContext;

    /**
     * A snapshot taken in the constructor and never refreshed; build a new instance to see a later
     * update.
     */
    private RealNameAuthenticationStateEnum mAuthState;

    public AuthStateUtil(Context context){
        mContext = context;
        mAuthState = AccountInfo.getInstance().getRealNameAuthenticationState();
    }

    /**
     * 获取当前用户的认证状态
     * @return 当前用户的认证状态
     */
    public RealNameAuthenticationStateEnum getCurrentAuthState(){
        return mAuthState;
    }

    /**
     * 检测用户认证状态（认证状态通过返回true,认证状态不通过或未认证返回false）
     * @return 用户认证是否通过
     */
    public boolean checkAuthStatePass(){
        // Only PASSED counts as passing; every other value, including null, returns false.
        if (mAuthState == RealNameAuthenticationStateEnum.PASSED){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 检测用户认证状态如果通过返回true,如果未通过则跳转到认证页面
     * @return 检测结果
     */
    public boolean checkAuthStatePassAndShowDialog(){
        if (mAuthState == RealNameAuthenticationStateEnum.PASSED){
            return true;
        }else {
            // AUTHENTICATING, NOT_APPLIED and REFUSED all lead to the same authentication index
            // screen. Any other value that is not PASSED returns false without navigating.
            switch (mAuthState){
                case AUTHENTICATING:
                case NOT_APPLIED:
                case REFUSED:
                    gotoActivity(AuthenticationIndexActivity.class);
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * 提示用户等待审核
     */
    private void promptUserToWaitForAuthenticating(){
        // Cancel only dismisses the dialog. The other button dismisses it and then passes the
        // R.string.contact_number text to CustomTools.openSystemPhone.
        final CustomDialog customDialog = new CustomDialog(mContext);
        customDialog.setMessage("您的实名认证信息已提交，通过后可使用此功能，请耐心等待。\n审核通过后会短信和在广播站通知您。");
        customDialog.setNegativeButton(0, "取消", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setPositiveButton(0, "联系客服", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                if (mContext != null){
                    CustomTools.openSystemPhone(mContext,mContext.getString(R.string.contact_number));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.show();
    }

    /**
     * 提示用户申请认证
     */
    private void promptUserToApplyAuthentication(){
        final CustomDialog customDialog = new CustomDialog(mContext);
        // The message is read from resources, so mContext must be non-null when this runs.
        customDialog.setMessage(mContext.getString(R.string.to_authentication_tip));
        customDialog.setNegativeButton(0, "取消", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setPositiveButton(0, "立即完善", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                // Dismisses the dialog first, then opens the authentication selection screen
                // through gotoActivity.
                gotoActivity(AuthenticationSelectionActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.show();
    }


    /**
     * 跳转Activity
     * @param activity 目标Activity
     */
    private void gotoActivity(Class<?> activity){
        // With a non-Activity context, such as the application context, this does nothing. As a
        // result, startActivity is only reached from an Activity, which needs no new-task flag.
        if (mContext instanceof Activity){
            Intent intent = new Intent(mContext,activity);
            mContext.startActivity(intent);
        }
    }



}
