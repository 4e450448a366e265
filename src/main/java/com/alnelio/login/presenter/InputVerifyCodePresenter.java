/*
 * Handles the picture-verification page. It sends the phone with the typed picture code and its
 * request key to request an SMS code, and it loads a new picture for a key on demand. Success
 * moves on to the SMS-entry page and closes this one, while a wrong picture code shows the error
 * and reloads the picture for the same key. Only the SMS request is tracked and cancelled in
 * destroy; picture loads are not.
 */
package com.alnelio.login.presenter;

import android.support.annotation.NonNull;

import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.bean.PicVerificationNetBean;
import com.alnelio.login.data.IPicVerificationRepository;
import com.alnelio.login.data.ISmsRepository;
import com.alnelio.login.view.IInputVerifyCodeView;
import com.alnelio.utils.PhoneUtils;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

@SuppressWarnings("unused")
public class InputVerifyCodePresenter implements IInputVerifyCodePresenter {

    private IInputVerifyCodeView mVerifyCodeView;
    private IPicVerificationRepository mPicVerificationRepository;
    private ISmsRepository mSmsRepository;
    /**
     * 请求验证码的标识,用于取消请求
     */
    private Object mSmsCodeCreationRequestIdentifier;


    /**
     * The view and the SMS repository are null-checked, and the view is bound to this presenter
     * after the fields are set.
     */
    public InputVerifyCodePresenter(@NonNull IInputVerifyCodeView verifyCodeView, @NonNull ISmsRepository smsRepository, @NonNull IPicVerificationRepository picVerificationRepository) {
        if (verifyCodeView == null) {
            throw new IllegalArgumentException("IInputVerifyCodeView must not be empty!");
        }

        if (smsRepository == null) {
            throw new IllegalArgumentException("smsRepository must not be empty!");
        }

        mVerifyCodeView = verifyCodeView;
        mSmsRepository = smsRepository;
        mPicVerificationRepository = picVerificationRepository;

        mVerifyCodeView.setPresenter(this);
    }

    @Override
    public void create() {
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {

        mSmsRepository.cancelSmsCodeCreation(mSmsCodeCreationRequestIdentifier);
    }


    @Override
    public void requestServer2SendSmsCode(@NonNull String phone, String verifyCode, String requestKey) {

        if (StringUtil.isEmpty(phone)) {

            // 手机号为空,直接返回
            mVerifyCodeView.showToast(ClientMessageCodes.ERROR_CLIENT_PHONE_EMPTY, null);
            return;
        }

        if (!PhoneUtils.isValidPhone(phone)) {

            // 手机号不合规,直接返回
            mVerifyCodeView.showToast(ClientMessageCodes.ERROR_CLIENT_PHONE_ILLEGAL, null);
            return;
        }

        mVerifyCodeView.showLoading4SmsCode();
        // verifyCode and requestKey go to the repository as given, whereas the phone page passes
        // null for both.
        mSmsCodeCreationRequestIdentifier = mSmsRepository.createSmsCode(phone, verifyCode, requestKey, new ISmsRepository.SmsCodeCreationListener() {

            @Override
            public void onSmsCodeCreationSuccess() {

                mVerifyCodeView.hideLoading4SmsCode();

                // 成功获取短信验证码
                mVerifyCodeView.showToast(ClientMessageCodes.SEND_LOGING_SMS_SUCCEED, null);

                // 去输入短信验证码页
                mVerifyCodeView.gotoInputSmsCodePage();

                // 自身应销毁
                mVerifyCodeView.finishPage();
            }

            @Override
            public void onSmsCodeCreationFailure(int errorCode, String errorMessage) {

                mVerifyCodeView.hideLoading4SmsCode();
                mVerifyCodeView.showToast(errorCode, errorMessage);
            }

            @Override
            public void onSmsCodeCreationFailure(int errorCode, String errorMessage, String requestKey) {

                mVerifyCodeView.hideLoading4SmsCode();

                // ERROR_CODE_VERIFY_ERROR shows the error and refreshes the picture using the
                // requestKey from the callback. Other codes reuse the two-argument handler, which
                // hides loading a second time before the toast.
                switch (errorCode) {
                    case ClientMessageCodes.ERROR_CODE_VERIFY_ERROR:

                        // 图片验证码有误,提示错误
                        mVerifyCodeView.showInputPicVerificationError(requestKey);

                        // 刷新图片验证码
                        getPicVerification(requestKey);

                        break;

                    default:
                        onSmsCodeCreationFailure(errorCode, errorMessage);
                        break;
                }
            }

        });
    }

    @Override
    public void getPicVerification(@NonNull String requestKey) {
        // No identifier is kept for this request, so destroy cannot cancel it and a late callback
        // may still reach the view.
        mPicVerificationRepository.getPicVerification(requestKey, new IPicVerificationRepository.PicVerificationListener() {

            @Override
            public void onGetPicVerificationSuccess(PicVerificationNetBean data) {
                // Passes only the URL from the response's datas object to the view.
                mVerifyCodeView.refreshVerificationImage(data.getDatas().getUrl());

            }

            @Override
            public void onGetPicVerificationFailure(int errorCode, String errorMessage) {

                mVerifyCodeView.showToast(errorCode, errorMessage);
            }
        });
    }

}
