/*
 * Drives the add-UAV screen: it checks the user's input, shows a loading indicator while
 * asynchronous data-source calls run, and sends each result back to the view. The three main
 * operations are loading brand models, compressing and uploading pictures, and saving the new UAV.
 * Each one calls showLoadingProgress before it starts and hideLoadingProgress first in every
 * callback, so the indicator is cleared on both success and failure. The lifecycle methods do
 * nothing.
 */
package com.alnelio.personal.uav.adjunction.presenter;

import com.jalmetro.common.common.aircraft.data.IUavDataSource;
import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.jalmetro.common.common.plot.data.IPhotoDataSource;
import com.jalmetro.common.common.plot.data.PhotoDataSource;
import com.alnelio.personal.uav.adjunction.view.IAddUavView;
import com.alnelio.personal.uav.data.UavDataNetSource;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.util.List;

/**
 * 添加无人机的Presenter
 *
 * */

public class AddUavPresenter implements IAddUavPresenter {
    private static final String TAG = "AddUavPresenter";

    private IUavDataSource mUavDataSource;
    private IAddUavView mAddUavView;
    private PhotoDataSource mUploadImageHelper;

    public AddUavPresenter(IUavDataSource uavDataSource, IAddUavView addUavView,
                           PhotoDataSource uploadImageHelper) {
        mUavDataSource = uavDataSource;
        mAddUavView = addUavView;
        mUploadImageHelper = uploadImageHelper;

        // Registers this presenter with the view it drives, so the view can call back into the
        // same instance that holds references to it.
        addUavView.setPresenter(this);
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
    public void addUav(UavBean.UavBrandModelBean brandModelBean, String serialNumber, String flowMeterId,
                       UavBean.UavUser user, List<String> pictureList, String locationCode,String remark) {
        // If validation fails, the method returns before the loading indicator appears, because
        // checkCommitParameters has already shown the relevant toast.
        if (!checkCommitParameters(brandModelBean, serialNumber, flowMeterId, user, pictureList)) {
            return;
        }
        mAddUavView.showLoadingProgress();
        UavBean uavBean = new UavBean(
                brandModelBean, serialNumber, flowMeterId, user, pictureList, locationCode,remark);
        mUavDataSource.saveUavAsyn(uavBean, new IUavDataSource.IUavDataListener<String>() {
            @Override
            public void onSuccess(String data) {
                mAddUavView.hideLoadingProgress();
                // The success toast passes the data source's returned string as its message, and
                // the view then moves to the UAV list.
                mAddUavView.showToast(ClientMessageCodes.ERROR_UAV_ADD_SUCCESS, data);
                mAddUavView.gotoUavListPage();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mAddUavView.hideLoadingProgress();
                // An invalid-UAV error from the network source opens a dedicated dialog about the
                // bound flow meter. Every other code is shown as a toast carrying the code and
                // message.
                if (errorCode == UavDataNetSource.ERR_CODE_INVALID_UAV) {
                    mAddUavView.showBindingInvalidFlowMeterDialog();
                } else {
                    mAddUavView.showToast(errorCode, msg);
                }
            }
        });
    }

    private boolean checkCommitParameters(UavBean.UavBrandModelBean brandModelBean, String uavCoding,
                                          String flowMeterId, UavBean.UavUser user,
                                          List<String> picList) {
        // Checks run in order and stop at the first failure. If the brand model and the pictures
        // are both missing, only the brand-model toast appears. A brand bean whose name is null
        // passes this check, because "".equals(null) is false.
        if (brandModelBean == null || "".equals(brandModelBean.getBrandModelName())) {
            mAddUavView.showToast(ClientMessageCodes.ERROR_UAV_BRAND_MODEL_NUMBER_EMPTY, null);
            return false;
        } else if (picList == null || picList.isEmpty()) {
            mAddUavView.showToast(ClientMessageCodes.ERROR_UAV_PHOTO_EMPTY, null);
            return false;
        }
        return true;
    }

    @Override
    public void processPictures(List<String> pictureList) {
        // Returns before showing progress for a null or empty list, so no hideLoadingProgress call
        // is needed.
        if (pictureList == null || pictureList.isEmpty()) {
            return;
        }
        mAddUavView.showLoadingProgress();
        mUploadImageHelper.compressAndUploadImagesAsyn(pictureList, new IPhotoDataSource.IPhotoDataListener<List<String>>() {

            @Override
            public void onFail(int code, String errorMessage) {
                mAddUavView.hideLoadingProgress();
                mAddUavView.showToast(code, errorMessage);
            }

            @Override
            public void onSuccess(List<String> data) {
                mAddUavView.hideLoadingProgress();
                // An upload that succeeds but returns no URLs is reported as an upload error and
                // not sent to showPictures.
                if (data == null || data.isEmpty()) {
                    mAddUavView.showToast(ClientMessageCodes.ERROR_UAV_UPLOAD_IMAGE, null);
                    return;
                }
                mAddUavView.showPictures(data);
            }
        });
    }

    @Override
    public void getUavBrandModelNumber() {
        mAddUavView.showLoadingProgress();
        mUavDataSource.getAllUavBrandModelNumberAsyn(
                new IUavDataSource.IUavDataListener<List<UavBean.UavBrandModelBean>>() {

                    @Override
                    public void onFail(int code, String errorMessage) {
                        mAddUavView.hideLoadingProgress();
                        mAddUavView.showToast(code, errorMessage);
                    }

                    @Override
                    public void onSuccess(List<UavBean.UavBrandModelBean> data) {
                        mAddUavView.hideLoadingProgress();
                        // The returned list goes to the view unchanged, without any null or empty
                        // check.
                        mAddUavView.showAllUavBrandModelNumber(data);
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
