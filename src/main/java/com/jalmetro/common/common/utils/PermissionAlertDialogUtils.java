package com.jalmetro.common.common.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

import com.jalmetro.common.R;

import permissions.dispatcher.PermissionRequest;

/**
 * 运行时权限的说明和引导对话框
 */
public class PermissionAlertDialogUtils {

    /**
     * 申请相机权限前说明用途：允许则继续申请，拒绝则取消
     */
    public static void showCameraRationaleDialog(Context context, PermissionRequest request) {
        showRationaleDialog(context, R.string.permission_camera_rationale, request);
    }

    /**
     * 相机权限被永久拒绝：引导到系统设置
     */
    public static void showCameraNeverAskAgainDialog(Context context) {
        showNeverAskAgainDialog(context, R.string.permission_camera_never_ask_again);
    }

    public static void showWriteExternalStorageRationaleDialog(Context context, PermissionRequest request) {
        showRationaleDialog(context, R.string.permission_storage_rationale, request);
    }

    public static void showWriteExternalStorageNeverAskAgainDialog(Context context) {
        showNeverAskAgainDialog(context, R.string.permission_storage_never_ask_again);
    }

    private static void showRationaleDialog(Context context, @StringRes int messageId, final PermissionRequest request) {
        new AlertDialog.Builder(context)
                .setMessage(messageId)
                .setCancelable(false)
                .setPositiveButton(R.string.permission_allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton(R.string.permission_deny, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    private static void showNeverAskAgainDialog(final Context context, @StringRes int messageId) {
        new AlertDialog.Builder(context)
                .setMessage(messageId)
                .setPositiveButton(R.string.permission_go_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
