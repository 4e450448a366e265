/*
 * Drives the pilot certification screen. It compresses and uploads a batch of chosen photos,
 * submits the certification through the data source, and checks form input. Results go to the
 * view, which is held in a static field so the static checkInputLegal can show prompts; that field
 * holds the view of the most recently constructed presenter.
 */
package com.alnelio.certificatiion.presenter;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.jalmetro.common.common.model.UploadImage;
import com.jalmetro.common.common.uploadimage.UIUploadImageCallBack;
import com.jalmetro.common.common.uploadimage.UploadImageHelper;
import com.alnelio.application.AccountInfo;
import com.alnelio.certificatiion.data.IAuthenticationDataSource;
import com.alnelio.certificatiion.data.bean.PilotCertificationBean;
import com.alnelio.certificatiion.pilotcertificationview.IPilotCertificationView;
import com.alnelio.order.estimate.data.bean.CommitEstimateNetBean;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PhoneUtils;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.util.ArrayList;
import java.util.List;

public class PilotCertificationPresenter implements IPilotCertificationPresenter {

    private IAuthenticationDataSource mData;
    private UploadImageHelper mUploadImageHelper;
    /**
     * Static so checkInputLegal can reach it without an instance; it is null until a presenter is
     * constructed, and each new presenter replaces it.
     */
    private static IPilotCertificationView mView;

    public PilotCertificationPresenter(UploadImageHelper uploadImageHelper, IAuthenticationDataSource data, IPilotCertificationView view) {
        mData = data;
        mUploadImageHelper = uploadImageHelper;
        mView = view;
        mView.setPresenter(this);
    }

    /**
     * 将本地图片转为图片url
     */
    @Override
    public void localImagePathConvertImageUrl(List<String> originUri) {
        if (originUri == null || originUri.isEmpty()) {
            return;
        }

        mView.showLoadingProgress();

        //处理图片，再上传
        new AsyncTask<List<String>, Integer, List<String>>() {
            @Override
            protected List<String> doInBackground(List<String>... params) {

                // Each path is compressed on its own; a path whose compression throws is logged
                // and left out, so the result can be shorter than the input but keeps its order.
                List<String> compressPicPath = new ArrayList<>();
                for (String s : params[0]) {
                    try {
                        compressPicPath.add(CustomTools.compressImage(s, AuthenticationPresenter.PHOTO_WIDTH,
                                AuthenticationPresenter.PHOTO_HEIGHT, AuthenticationPresenter.PHOTO_SIZE));
                    } catch (Exception pE) {
                        pE.printStackTrace();
                    }

                }

                return compressPicPath;
            }

            @Override
            protected void onPostExecute(List<String> picList) {
                super.onPostExecute(picList);

                if (picList == null) {
                    mView.showToast(1800, null);
                    mView.showLoadingProgress();
                    return;
                }

                // All compressed paths go up in one upload; the callback hides the indicator and
                // passes the whole returned list to the view, or shows prompt 1801 if it is null
                // or empty.
                mUploadImageHelper.uploadImage(picList, new UIUploadImageCallBack() {
                    @Override
                    public void onUiUploadImageFinish(List<String> picList, List<UploadImage> uploadImageList) {
                        mView.hideLoadingProgress();
                        if (picList == null || picList.isEmpty()) {
                            mView.showToast(1801, null);
                        } else {
                            mView.showSelectPilotCertificatePicture(picList);
                        }
                    }
                }, null);

            }

        }.execute(originUri);
    }


    @Override
    public void commitPilotCertification(final PilotCertificationBean pilotCerificationBean) {

        // No input checks happen here: the bean is sent as given, and the loading indicator stays
        // up until either callback runs.
        mView.showLoadingProgress();
        mData.pilotCertification(pilotCerificationBean, new IAuthenticationDataSource.IAuthenticationDataListener<CommitEstimateNetBean>() {
            @Override
            public void onSuccess(CommitEstimateNetBean data) {
                mView.hideLoadingProgress();
                // A successful call can still carry an error: only errno 0 shows the success
                // widget, and any other value is shown with its errmsg like a failed call.
                if (0 == (data.getErrno())) {
                    mView.showCertificateSucceedWidget();
                } else {
                    mView.showToast(data.getErrno(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                mView.hideLoadingProgress();
                mView.showToast(errCode, errMsg);
            }
        });
    }

    /**
     * 检查输入项的合法性
     */
    public static boolean checkInputLegal(String pilotCertificationType, ArrayList<String> certificationPhotoUrlList, String recommendPresonalName, String recommendPresonalPhone) {
        // Type 1 needs a non-empty photo list, and a null list throws NullPointerException. Type 2
        // needs a referee name, then a valid phone. Type 3 needs a stored history area. Any other
        // type passes, and each failure shows one toast and returns false.
        if ("1".equals(pilotCertificationType)) {
            if (certificationPhotoUrlList.isEmpty()) {
                mView.showToast(ClientMessageCodes.ERROR_CERTIFICATION_PHOTO_URL_EMPTY, "");
                return false;
            }
        } else if ("2".equals(pilotCertificationType)) {
            if (TextUtils.isEmpty(recommendPresonalName)) {
                mView.showToast(ClientMessageCodes.ERROR_CERTIFICATION_RECOMMEND_NAME_EMPTY, "");
                return false;
            }

            if (TextUtils.isEmpty(recommendPresonalPhone)) {
                mView.showToast(ClientMessageCodes.ERROR_CERTIFICATION_RECOMMEND_PHONE_EMPTY, "");
                return false;
            }

            if (!PhoneUtils.isValidPhone(recommendPresonalPhone)) {
                mView.showToast(1105, null);
                return false;
            }

        } else if ("3".equals(pilotCertificationType)) {
            // The history area is read from the AccountInfo singleton, not the arguments; it fails
            // when empty or when written as 0, 0.0 or 0.00, but a value such as 0.000 passes.
            String historyArea = AccountInfo.getInstance().getHistoryArea();
            if (TextUtils.isEmpty(historyArea) || "0".equals(historyArea) || "0.0".equals(historyArea) || "0.00".equals(historyArea)) {
                mView.showToast(ClientMessageCodes.ERROR_CERTIFICATION_HISTORY_AREA_EMPTY, null);
                return false;
            }
        }
        return true;
    }
}
