/*
 * Runs the server side of login and logout. createTokenAysn sends phone and password through
 * NetWorkActions under TAG, so cancleCreateToken can cancel it, and turns the reply into one
 * listener call. deleteToken, only for the current user, sends a logout tracking event and starts
 * a push-logout request that retries on failure. It then clears AccountInfo, the stored user id
 * and the database.
 */
package com.alnelio.login.login_password.data;

import android.content.Context;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.track.TrackAPI;
import com.jalmetro.common.common.track.exceptions.InvalidDataException;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.application.AccountInfo;
import com.alnelio.bean.LoginBean;
import com.alnelio.db.DbUtil;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PreferenceKeys;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTokenRepository implements IUserTokenRepository {
    public static final String TAG = "UserTokenRepository";
    /**
     * Shared by every push-logout of this instance and never reset; retries stop once it passes 3.
     */
    int currentRetryNumber = 0;
    Context context;

    public UserTokenRepository(Context context) {
        this.context = context;
    }

    @Override
    public void createTokenAysn(String phone, String password, CreateTokenListener listener) {
        NetWorkActions.getInstance().loginPw(phone
                , new BaseRequest.Listener<LoginBean>() {
                    @Override
                    public void onResponse(LoginBean result, boolean isFromCache) {
                        // Error code 0 is the only success; any other code is passed on with the
                        // server's info text.
                        if (result.getErrorCode() == 0) {
                            LoginBean.DatasEntity.LoginSuccessEntity loginSuccess = result.getDatas().getLoginSuccess();
                            boolean hasPw = loginSuccess.isHasPw();
                            listener.loginSuccess(result);
                        } else {
                            listener.loginFailed(result.getErrorCode(), result.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        // Transport failures reuse the network error code with a fixed message.
                        listener.loginFailed(errorCode, "网络请求失败，请检查网络设置");
                    }
                }, TAG, password);
    }

    @Override
    public void cancleCreateToken() {
        // pushLogout uses the same TAG, so a pending push-logout carries the tag given to this
        // call.
        NetWorkActions.getInstance().cancelRequest(TAG);
    }

    @Override
    public void deleteToken(long userId) {
        // getUserId must not be null here, since equals is called on it; any other id does
        // nothing.
        if (AccountInfo.getInstance().getUserId().equals(String.valueOf(userId))) {
            try {
                TrackAPI trackAPI = TrackAPI.sharedInstance(context, AccountInfo.getInstance().getUserId());
                JSONObject properties = new JSONObject();
                properties.put("usr_id", String.valueOf(AccountInfo.getInstance().getUserId()));
                trackAPI.track("logout", properties);
                trackAPI.flush();
            } catch (JSONException | InvalidDataException | NumberFormatException e) {
                e.printStackTrace();
            }
            // Local state is cleared right after the request is started, without waiting for its
            // listener.
            pushLogout();
            AccountInfo.getInstance().clear();
            Preferences.build(context).removeKey("userId");
            // Both keys are written after clear, so they remain set once the user is logged out.
            Preferences.build(context).putBoolean(PreferenceKeys.ISNOTFIRST, true);
            Preferences.build(context).putInt("appVerNum", CustomTools.getVersionCode());
            DbUtil.resetDb();
        }
    }
    private void pushLogout(){
        NetWorkManager.getInstance().pushLogout(context, new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean result, boolean isFromCache) {
                if (result.getErrorCode()!=0){
                    checkRetryCountGudgeWhetherNeedRetry();
                }else{
                    LogUtil.i(TAG, "PushLogOut Succeed !");
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                try{
                    // Waits 10 s (10 * 1000 ms) on the thread running this callback before
                    // retrying; a server error code retries at once.
                    Thread.sleep(10*1000);
                    checkRetryCountGudgeWhetherNeedRetry();
                } catch (RuntimeException ex){
                    ex.printStackTrace();
                }catch (InterruptedException e){
                    e.printStackTrace();
                }

            }
        },TAG);
    }
    /**
     * Trace: the counter goes 1, 2, 3 and each of those retries; at 4 it stops, so an instance
     * makes at most three retries in total.
     */
    private void checkRetryCountGudgeWhetherNeedRetry() {
        currentRetryNumber += 1;
        if (currentRetryNumber <= 3){
            pushLogout();
        }
    }
}
