/*
 * Validates the identity and pilot certification forms and prepares their data for an
 * authentication view. Photos are compressed in a background AsyncTask and uploaded through the
 * UploadImageHelper. The first returned path goes back to the view with the caller's pictureType.
 * Submission runs a chain of checks that reports only the first failure. The two-argument form
 * then sends the data through the data source, while the one-argument form hands it back to the
 * view without any network call. Region JSON is parsed with Gson and joined into one description
 * string.
 */
package com.alnelio.certificatiion.presenter;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.model.UploadImage;
import com.jalmetro.common.common.uploadimage.UIUploadImageCallBack;
import com.jalmetro.common.common.uploadimage.UploadImageHelper;
import com.alnelio.certificatiion.data.IAuthenticationDataSource;
import com.alnelio.certificatiion.data.bean.AuthenticationBean;
import com.alnelio.certificatiion.data.bean.AuthenticationPersonInfoBean;
import com.alnelio.certificatiion.data.bean.PilotCertificationBean;
import com.alnelio.certificatiion.view.IAuthenticationView;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PhoneUtils;
import com.alnelio.utils.errorcodes.ClientMessageCodes;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于处理逻辑的类
 */

public class AuthenticationPresenter implements IAuthenticationPresenter {

    /**
     * 照片的公共宽度
     */
    public static final int PHOTO_WIDTH = 1280;
    /**
     * 照片的公共高度
     */

    public static final int PHOTO_HEIGHT = 950;
    /**
     * 照片公共大小
     */
    public static final int PHOTO_SIZE = 300;


    /**
     * The helper, view and data source are set once in the constructor and used by every callback;
     * none is checked for null.
     */
    private UploadImageHelper mUploadImageHelper;  //图片上传帮助类
    private IAuthenticationView mAuthenticationView;
    private IAuthenticationDataSource mAuthenticationDataSource;

    /**
     * This is the minimum accepted length of an ID card number: a 17-character number fails, and
     * 18 or more passes, because only lengths below this value are rejected.
     */
    private static final int IDCARDLENGTH = 18;

    /**
     * 此构造方法中会隐式调用mAuthenticationView.setPresenter()方法;
     */
    public AuthenticationPresenter(UploadImageHelper uploadImageHelper, IAuthenticationView authenticationView,
                                   IAuthenticationDataSource authenticationDataSource) {
        this.mUploadImageHelper = uploadImageHelper;
        this.mAuthenticationView = authenticationView;
        this.mAuthenticationDataSource = authenticationDataSource;
        // The view gets this presenter before construction ends; a null view throws a
        // NullPointerException here.
        mAuthenticationView.setPresenter(this);
    }

    /**
     * The lifecycle methods from IBasePresenter do nothing in this class, since it holds no state
     * that needs setting up or releasing.
     */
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

    }


    @Override
    public void processPhoto(final String photoPath, final int pictureType) {

        // The loading indicator covers both compression and upload; the null-path branch and the
        // upload callback below each hide it again.
        mAuthenticationView.showLoadingProgress();

        //处理图片，再上传
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                String compressedPath = null;

                // Compression takes PHOTO_WIDTH, PHOTO_HEIGHT and PHOTO_SIZE as arguments; an
                // IOException leaves compressedPath null, which onPostExecute treats as failure.
                try {
                    compressedPath = CustomTools.compressImage(params[0], PHOTO_WIDTH, PHOTO_HEIGHT, PHOTO_SIZE);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return compressedPath;
            }

            @Override
            protected void onPostExecute(final String compressedPath) {
                super.onPostExecute(compressedPath);
                if (compressedPath == null) {
                    mAuthenticationView.showPromptMsg(1800, null);
                    mAuthenticationView.hideLoadingProgress();
                    return;
                }

                List<String> list = new ArrayList<>();
                list.add(compressedPath);
                mUploadImageHelper.uploadImage(list, new UIUploadImageCallBack() {
                    @Override
                    public void onUiUploadImageFinish(List<String> list, List<UploadImage> uploadImageList) {
                        mAuthenticationView.hideLoadingProgress();
                        if (list == null || list.isEmpty()) {
                            mAuthenticationView.showPromptMsg(1801, null);
                        } else {
                            mAuthenticationView.showPicture(list.get(0), pictureType);
                        }
                    }
                }, null);

            }

        }.execute(photoPath);
    }


    @Override
    public void commitAuthenticationInfo(@NonNull AuthenticationBean authenticationBean, final PilotCertificationBean pilotCerificationbean) {

        // Nothing is sent unless checkInputValid returns true; that method has already shown the
        // reason for any failure, so this method does nothing more.
        if (checkInputValid(authenticationBean, pilotCerificationbean)) {
            mAuthenticationView.showLoadingProgress();

            mAuthenticationDataSource.addAuthentication(authenticationBean, new IAuthenticationDataSource.IAuthenticationDataListener<AuthenticationPersonInfoBean>() {
                @Override
                public void onSuccess(AuthenticationPersonInfoBean data) {
                    mAuthenticationView.hideLoadingProgress();
                    mAuthenticationView.saveUserInfo(data);
                    mAuthenticationView.commitAuthenticationSuccess();
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    mAuthenticationView.hideLoadingProgress();
                    mAuthenticationView.showPromptMsg(errCode, errMsg);
                }
            });
        }
    }

    @Override
    public void commitAuthenticationInfo(@NonNull AuthenticationBean authenticationBean) {
        if (checkInputValid(authenticationBean)) {
            mAuthenticationView.commitAuthenticationSuccess(authenticationBean);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, and that is the only prompt
     * shown. For example, a bean with a name but a 15-character ID number shows
     * ERROR_AUTHENTICATION_ID_CARD_LENGTH even if both ID photos are missing.
     */
    private boolean checkInputValid(@NonNull AuthenticationBean authenticationBean) {
        if (isEmpty(authenticationBean.getName())) {
            mAuthenticationView.showPromptMsg(ClientMessageCodes.ERROR_AUTHENTICATION_NAME_EMPTY, null);
        } else if (isEmpty(authenticationBean.getIdCardNumber())) {
            mAuthenticationView.showPromptMsg(ClientMessageCodes.ERROR_AUTHENTICATION_LEGAL_PERSON_ID_CARD_EMPTY, null);
        } else if (!TextUtils.isEmpty(authenticationBean.getIdCardNumber()) && authenticationBean.getIdCardNumber().length() < IDCARDLENGTH) {
            mAuthenticationView.showPromptMsg(ClientMessageCodes.ERROR_AUTHENTICATION_ID_CARD_LENGTH, null);
        } else if (isEmpty(authenticationBean.getIdCardPositionUrl())) {
            mAuthenticationView.showPromptMsg(ClientMessageCodes.ERROR_AUTHENTICATION_ID_CARD_POSITIVE_EMPTY, null);
        } else if (isEmpty(authenticationBean.getIdCardReverseUrl())) {
            mAuthenticationView.showPromptMsg(ClientMessageCodes.ERROR_AUTHENTICATION_ID_CARD_REVERSE_EMPTY, null);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Runs the same five identity checks as the one-argument form, then branches on the pilot
     * bean. With no pilot bean, the read-agreement flag on the authentication bean decides the
     * result; otherwise checkInputLegal decides.
     */
    private boolean checkInputValid(@NonNull AuthenticationBean authenticationBean, PilotCertificationBean pilotCerificationBean) {
        if (isEmpty(authenticationBean.getName())) {
            mAuthenticationView.showPromptMsg(ClientMessageCodes.ERROR_AUTHENTICATION_NAME_EMPTY, null);
        } else if (isEmpty(authenticationBean.getIdCardNumber())) {
            mAuthenticationView.showPromptMsg(ClientMessageCodes.ERROR_AUTHENTICATION_LEGAL_PERSON_ID_CARD_EMPTY, null);
        } else if (!TextUtils.isEmpty(authenticationBean.getIdCardNumber()) && authenticationBean.getIdCardNumber().length() < IDCARDLENGTH) {
            mAuthenticationView.showPromptMsg(ClientMessageCodes.ERROR_AUTHENTICATION_ID_CARD_LENGTH, null);
        } else if (isEmpty(authenticationBean.getIdCardPositionUrl())) {
            mAuthenticationView.showPromptMsg(ClientMessageCodes.ERROR_AUTHENTICATION_ID_CARD_POSITIVE_EMPTY, null);
        } else if (isEmpty(authenticationBean.getIdCardReverseUrl())) {
            mAuthenticationView.showPromptMsg(ClientMessageCodes.ERROR_AUTHENTICATION_ID_CARD_REVERSE_EMPTY, null);
        } else if (pilotCerificationBean == null) {
            if (!authenticationBean.isReadAgreement()) {
                mAuthenticationView.showPromptMsg(ClientMessageCodes.ERROR_AUTHENTICATION_READ_STATE, null);
            } else {
                return true;
            }
        } else {
            return checkInputLegal(pilotCerificationBean);
        }
        return false;
    }

    /**
     * Branches on the certification type string: type 2 requires a referee name, then a phone that
     * PhoneUtils accepts (failure shows code 1105), then the pilot bean's agreement flag. Any type
     * other than 1 or 2, including null, passes.
     */
    private boolean checkInputLegal(PilotCertificationBean pilotCerificationBean) {
        String pilotCertificationType = pilotCerificationBean.getPlilotCertificationType();
        if ("1".equals(pilotCertificationType)) {
            if (pilotCertificationType.isEmpty()) {
                mAuthenticationView.showPromptMsg(ClientMessageCodes.ERROR_CERTIFICATION_PHOTO_URL_EMPTY, "");
                return false;
            }
        } else if ("2".equals(pilotCertificationType)) {
            if (TextUtils.isEmpty(pilotCerificationBean.getRefereesPersonalName())) {
                mAuthenticationView.showPromptMsg(ClientMessageCodes.ERROR_CERTIFICATION_RECOMMEND_NAME_EMPTY, "");
                return false;
            }

            if (TextUtils.isEmpty(pilotCerificationBean.getRefereesPersonalPhone())) {
                mAuthenticationView.showPromptMsg(ClientMessageCodes.ERROR_CERTIFICATION_RECOMMEND_PHONE_EMPTY, "");
                return false;
            }

            if (!PhoneUtils.isValidPhone(pilotCerificationBean.getRefereesPersonalPhone())) {
                mAuthenticationView.showPromptMsg(1105, null);
                return false;
            }
            if (!pilotCerificationBean.isReadAgreement()) {
                mAuthenticationView.showPromptMsg(ClientMessageCodes.ERROR_AUTHENTICATION_READ_STATE, null);
                return false;
            }

        }
        return true;
    }

    @Override
    public void generateRegionDesc(String provinceJsonObject, String cityJsonObject, String countyJsonObject) {

        // Province and city JSON must both be non-blank; otherwise the method returns without
        // telling the view.
        if (isEmpty(provinceJsonObject) || isEmpty(cityJsonObject)) {
            return;
        }

        Gson gson = new Gson();
        try {
            // Gson returns null for a null or empty county string, so a missing county only drops
            // that part of the description; malformed JSON in any of the three is caught below and
            // nothing is shown.
            AdministrativeArea province = gson.fromJson(provinceJsonObject, AdministrativeArea.class);
            AdministrativeArea city = gson.fromJson(cityJsonObject, AdministrativeArea.class);
            AdministrativeArea county = gson.fromJson(countyJsonObject, AdministrativeArea.class);

            String regionDesc = getRegionDesc(province, city, county);
            // A blank description is not shown; this covers province or city parsing to null, for
            // example from the JSON text null.
            if (isEmpty(regionDesc)) {
                return;
            }

            mAuthenticationView.showRegionDesc(regionDesc, province, city, county);

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 任一行政区域为空时返回true
     */
    private boolean checkRegionDesc(AdministrativeArea province, AdministrativeArea city, AdministrativeArea county) {
        return null == province || null == city || null == county;
    }

    /**
     * 根据行政区域获取地区描述
     */
    private String getRegionDesc(AdministrativeArea province, AdministrativeArea city, AdministrativeArea county) {
        if ((null == province) || (null == city)) {
            return "";
        }

        StringBuilder regionBuilder = new StringBuilder(CustomTools.getNameFromAdministrativeArea(province));
        regionBuilder.append(CustomTools.getNameFromAdministrativeArea(city));
        if (null != county) {
            regionBuilder.append(CustomTools.getNameFromAdministrativeArea(county));
        }

        return regionBuilder.toString();
    }

    /**
     * Unlike TextUtils.isEmpty, this trims first, so a string of only spaces counts as empty.
     */
    private boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
