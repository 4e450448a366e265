/*
 * Validates pilot certification input before it is submitted and, for the real-name path, submits
 * authentication data and drives the view's loading, toast and success states. Both commit methods
 * run checkInputValid first. commitPilotCertification then hands off to the parent presenter.
 * commitAuthenticationInfo instead sends the AuthenticationBean through a newly built
 * AuthenticationDataSource and reports the outcome to the view held in mView. Validation stops at
 * the first failing rule and shows a single toast for it.
 */
package com.alnelio.certificatiion.authentication.pilot.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalmetro.common.common.uploadimage.UploadImageHelper;
import com.alnelio.certificatiion.data.AuthenticationDataSource;
import com.alnelio.certificatiion.data.IAuthenticationDataSource;
import com.alnelio.certificatiion.data.bean.AuthenticationBean;
import com.alnelio.certificatiion.data.bean.AuthenticationPersonInfoBean;
import com.alnelio.certificatiion.data.bean.PilotCertificationBean;
import com.alnelio.certificatiion.pilotcertificationview.IPilotCertificationView;
import com.alnelio.certificatiion.presenter.PilotCertificationPresenter;
import com.alnelio.utils.PhoneUtils;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

/**
 * 飞手认证实名认证presenter
 */

public class PilotAuthenticationPresenter extends PilotCertificationPresenter {

    /**
     * Same view that is passed to the parent constructor; used here for validation toasts and for
     * the authentication callbacks.
     */
    private IPilotCertificationView mView;


    public PilotAuthenticationPresenter(UploadImageHelper uploadImageHelper, IAuthenticationDataSource dataSource, IPilotCertificationView iAuthenticationView) {
        super(uploadImageHelper, dataSource, iAuthenticationView);
        mView = iAuthenticationView;
    }

    @Override
    public void commitPilotCertification(PilotCertificationBean pilotCerificationBean) {
        // Invalid input is dropped here after its toast, so the parent submit never runs.
        if (checkInputValid(pilotCerificationBean)) {
            super.commitPilotCertification(pilotCerificationBean);
        }
    }

    public void commitAuthenticationInfo(@NonNull AuthenticationBean bean, @NonNull PilotCertificationBean pilotCertificationBean) {
        if (checkInputValid(pilotCertificationBean)) {
            // Loading is shown only once validation passes; each callback branch hides it before
            // showing its toast.
            mView.showLoadingProgress();
            AuthenticationDataSource dataSource = new AuthenticationDataSource();
            dataSource.addAuthentication(bean, new IAuthenticationDataSource.IAuthenticationDataListener<AuthenticationPersonInfoBean>() {
                @Override
                public void onSuccess(AuthenticationPersonInfoBean data) {
                    mView.hideLoadingProgress();
                    mView.showToast(2308, null);
                    // The success widget follows the toast, while the failure branch only shows
                    // the listener's error code and message and leaves the form as it is.
                    mView.showCertificateSucceedWidget();
                }

                @Override
                public void onFail(int errorCode, String msg) {
                    mView.hideLoadingProgress();
                    mView.showToast(errorCode, msg);
                }
            });
        }
    }

    /**
     * Returns true only when the fields for the chosen type are present and the agreement is
     * marked read; a null bean throws instead of returning false. Type "1" needs a certification
     * photo URL. Type "2" needs a referee name and a referee phone that passes
     * PhoneUtils.isValidPhone. Any other type goes straight to the agreement check. For example,
     * type "2" with a name but an empty phone stops at the phone-empty toast and never reaches the
     * format check.
     */
    private boolean checkInputValid(PilotCertificationBean pilotCertificationBean) {
        boolean valid = false;
        if (pilotCertificationBean == null) {
            throw new IllegalArgumentException("checkInputValid pilotCertificationBean is null");
        }
        if ("1".equals(pilotCertificationBean.getPlilotCertificationType())) {
            // For this type only the photo URL is checked; referee fields are ignored.
            if (pilotCertificationBean.getPilotCertificationUrl().isEmpty()) {
                mView.showToast(ClientMessageCodes.ERROR_CERTIFICATION_PHOTO_URL_EMPTY, "");
                return valid;
            }
        } else if ("2".equals(pilotCertificationBean.getPlilotCertificationType())) {
            if (TextUtils.isEmpty(pilotCertificationBean.getRefereesPersonalName())) {
                mView.showToast(ClientMessageCodes.ERROR_CERTIFICATION_RECOMMEND_NAME_EMPTY, "");
                return valid;
            }if (TextUtils.isEmpty(pilotCertificationBean.getRefereesPersonalPhone())) {
                mView.showToast(ClientMessageCodes.ERROR_CERTIFICATION_RECOMMEND_PHONE_EMPTY, "");
                return valid;
            }if(!PhoneUtils.isValidPhone(pilotCertificationBean.getRefereesPersonalPhone())){
                mView.showToast(1105, null);
                return valid;
            }
        }
        // Reached only after the type checks pass; valid stays false unless the agreement flag is
        // set.
        if(!pilotCertificationBean.isReadAgreement()){
            mView.showToast(ClientMessageCodes.ERROR_AUTHENTICATION_READ_STATE, null);
        }else{
            valid = true;
        }
        return valid;
    }
}
