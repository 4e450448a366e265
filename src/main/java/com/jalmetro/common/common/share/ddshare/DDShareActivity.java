/*
 * Receives the result intent that the DingTalk share SDK sends back to the app after a share. On
 * creation it reads the app key from manifest meta-data, builds an SDK API with it, and passes the
 * launching intent to handleIntent with this activity as the event handler. The SDK then reports
 * through onReq or onResp. onResp shows a toast for the result code and closes the activity.
 */
package com.jalmetro.common.common.share.ddshare;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.jalmetro.common.R;
import com.jalmetro.common.common.utils.LogUtil;

public class DDShareActivity extends Activity implements IDDAPIEventHandler {
    /**
     * 日志标签
     */
    private static final String  TAG = "DDShareActivity";
    /**
     * Created only when the meta-data key is non-empty, so it stays null otherwise.
     */
    private IDDShareApi mIddShareApi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG,"onCreate>>>>>>>>");
        try {
            String ddAppKey = getDdAppKey(this);
            LogUtil.d(TAG,ddAppKey);
            if (!TextUtils.isEmpty(ddAppKey)) {
                // The third argument here is false, while DingdingShare passes true when it
                // creates its own API for sending.
                mIddShareApi = DDShareApiFactory.createDDShareApi(this,ddAppKey, false);
                mIddShareApi.handleIntent(getIntent(), this);
            } else {
                // Without a key the activity only shows a toast. Only onResp calls finish, so the
                // activity stays open in this case.
                Toast.makeText(this,R.string.share_dingding_not_key,Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Covers NameNotFoundException from the key lookup and any failure inside the SDK
            // calls. Both are only logged.
            e.printStackTrace();
            LogUtil.e(TAG,e.toString());
        }
    }



    @Override
    public void onReq(BaseReq req) {
        LogUtil.d(TAG,req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        // The code picks the toast: 0 gives the success text, -4 the authorization-failure text,
        // and any other value the generic failure text.
        int errCode = resp.mErrCode;
        LogUtil.d(TAG,"onResp>>"+resp.mErrStr+">>>errCode>>>"+errCode);
        switch (errCode) {
            case 0:
                // 分享成功

                Toast.makeText(this,getString(R.string.share_success),Toast.LENGTH_SHORT).show();
                break;
            case -4:
                // 授权失败
                Toast.makeText(this,getString(R.string.share_auth_fail),Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(this,getString(R.string.share_fail),Toast.LENGTH_SHORT).show();
                break;
        }
        // Runs for every response code, so the activity closes once the result toast is shown.
        finish();
    }

    /**
     * Reads DINGDING_APPKEY from the application's meta-data. It throws NameNotFoundException if
     * the running package cannot be looked up.
     */
    private String getDdAppKey(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        return appInfo.metaData.getString("DINGDING_APPKEY");
    }
}
