/*
 * Drives the crop and drug report screen: it shows a loading state, calls the repository, and
 * routes each result to view updates or toasts. The constructor registers itself with the view.
 * Loading the report closes the screen when no report comes back, and submitting closes it on
 * success. Deletion reuses the submit request and tells the view on success. Photo uploads
 * compress the picked image on a background thread, upload it through the image helper, and route
 * the resulting URL by request code. Two helpers fill an empty crop list and strip blank drug
 * entries.
 */
package com.alnelio.order.reportdruginfo.presenter;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.jalmetro.common.common.model.UploadImage;
import com.jalmetro.common.common.uploadimage.UIUploadImageCallBack;
import com.jalmetro.common.common.uploadimage.UploadImageHelper;
import com.alnelio.order.reportdruginfo.data.IReportCropDrugRepository;
import com.alnelio.order.reportdruginfo.data.ReportCropDrugRepository;
import com.alnelio.order.reportdruginfo.data.bean.ReportCropDrugJsonBean;
import com.alnelio.order.reportdruginfo.data.bean.ReportCropDrugTeamMemberBean;
import com.alnelio.order.reportdruginfo.view.IReportCropDrugView;
import com.alnelio.utils.CustomTools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReportCropDrugPresenter implements IReportCropDrugPresenter{
    /**
     * Compression bounds passed to CustomTools.compressImage as width, height and size.
     */
    private static final int PHOTO_WIDTH = 1280;
    private static final int PHOTO_HEIGHT = 950;
    private static final int PHOTO_SIZE = 150;

    private ReportCropDrugRepository mData;
    private IReportCropDrugView mView;
    private UploadImageHelper mUploadImageHelper;
    public ReportCropDrugPresenter(IReportCropDrugView view, ReportCropDrugRepository data, UploadImageHelper uploadimagehelper) {
        mView = view;
        mData = data;
        mUploadImageHelper = uploadimagehelper;
        // The view receives this presenter as soon as it is built.
        view.setPresenter(this);
    }
    @Override
    public void getOrderCropDrugInfo(String orderId, int type, String status,String teamId) {
        mView.showLoading();
        mData.getOrderCropDrugInfo(orderId, type, status,teamId,new IReportCropDrugRepository.OnListener<ReportCropDrugJsonBean,ReportCropDrugTeamMemberBean>() {
            @Override
            public void onSuccess(ReportCropDrugJsonBean reportCropDrugJsonBean,ReportCropDrugTeamMemberBean reportCropDrugTeamMemberBeen) {
                // A null report comes from Converter when parsing yielded null. The view then
                // shows message code 1100, drops the loading state and closes.
                if (reportCropDrugJsonBean != null) {
                    mView.hindloading();
                    mView.showCropDrugInfoWidget(reportCropDrugJsonBean);
                    mView.showTeamMemeberWidget(reportCropDrugTeamMemberBeen);
                } else if (reportCropDrugJsonBean == null) {
                    mView.showToast(1100, null);
                    mView.hindloading();
                    mView.finishActivity();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMassage) {
                mView.hindloading();
                mView.showToast(errorCode, errorMassage);
            }
        });
    }

    @Override
    public void reportOrderCropDrugInfo(String orderId, boolean isSelfOperating, String safetyStatus, String resultJsonStr) {
        mView.showLoading();
        // isSelfOperating is passed as the repository's isSafety flag and safetyStatus as its
        // status.
        mData.reportOrderCropDrugInfo(orderId, safetyStatus, isSelfOperating, resultJsonStr, new IReportCropDrugRepository.OnListener<String,ReportCropDrugTeamMemberBean>() {
            @Override
            public void onSuccess(String message,ReportCropDrugTeamMemberBean reportCropDrugTeamMemberBeen) {
                mView.hindloading();
                // Success closes the screen, then shows the repository's confirmation text with
                // code 0.
                mView.finishActivity();
                mView.showToast(0,message);
            }

            @Override
            public void onFailure(int errorCode, String errorMassage) {
                mView.hindloading();
                mView.showToast(errorCode, errorMassage);
            }
        });
    }

    @Override
    public void deleteDrugInfo(String orderId, boolean isSelfOperating, String safetyStatus, String resultJsonStr) {
        mView.showLoading();
        // Deletion goes through the same submit request and argument mapping as
        // reportOrderCropDrugInfo; only the success handling differs.
        mData.reportOrderCropDrugInfo(orderId, safetyStatus, isSelfOperating, resultJsonStr, new IReportCropDrugRepository.OnListener<String,ReportCropDrugTeamMemberBean>() {
            @Override
            public void onSuccess(String message,ReportCropDrugTeamMemberBean reportCropDrugTeamMemberBeen) {
                // Success shows message code 2900 and lets the view react through
                // showDeleteSuccess instead of closing the screen.
                mView.showToast(2900, "");
                mView.showDeleteSuccess();
            }

            @Override
            public void onFailure(int errorCode, String errorMassage) {
                mView.hindloading();
                mView.showToast(errorCode, errorMassage);
            }
        });
    }


    /**
     * Lifecycle hooks required by IBasePresenter; none does any work here.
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


    public void uploadDrugPhoto(final String path, final int requestCode) {
        // The upload helper takes a list, so this one-element list starts with the original path.
        ArrayList<String> photolist = new ArrayList<>();
        photolist.add(path);
        mView.showLoading();
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                String newpath = null;
                try {
                    // If compression throws, the error is logged and null is returned, so the
                    // original path is uploaded unchanged.
                    newpath = CustomTools.compressImage(params[0], PHOTO_WIDTH, PHOTO_HEIGHT, PHOTO_SIZE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return newpath;
            }

            @Override
            protected void onPostExecute(String compressedPath) {
                super.onPostExecute(compressedPath);
                if (compressedPath != null) {
                    photolist.set(0, compressedPath);
                }
                mUploadImageHelper.uploadImage(photolist, new UIUploadImageCallBack() {
                    @Override
                    public void onUiUploadImageFinish(List<String> filepath, List<UploadImage> fileNames) {
                        // The loading state is cleared on every upload result. A null or empty
                        // result list updates no image.
                        mView.hindloading();
                        if (filepath == null || filepath.isEmpty()) {
                            return;
                        }
                        // crop photo request codes; any other code is a drug photo
                        if (requestCode == 50018 || requestCode == 50019 || requestCode == 50020)
                            mView.showCropsImageChange(filepath.get(0), requestCode);
                        else
                            mView.showDrugImageChange(filepath.get(0));
                    }
                }, null);
            }
        }.execute(path);
    }

    /**
     * 生成空作物照片数组
     * @param cropList
     * @return
     */
    public ArrayList<ReportCropDrugJsonBean.CropInfo> completionCropList(ArrayList<ReportCropDrugJsonBean.CropInfo> cropList){
        ArrayList<ReportCropDrugJsonBean.CropInfo> cropInfoArrayList = new ArrayList<>();
        // Only a null or empty input yields entries: three placeholders with indexes 0 to 2, fixed
        // descriptions and empty URLs. A non-empty input gives back an empty list, not the input
        // itself.
        if (cropList==null||cropList.isEmpty()) {
            for (int num = 0; num < 3; num++) {
                String desc = "";
                ReportCropDrugJsonBean.CropInfo cropInfo = new ReportCropDrugJsonBean.CropInfo();
                cropInfo.setIndex(num);

                if (num == 0) {
                    desc = "作业地块整体照片";
                } else if (num == 1) {
                    desc = "作物近景照片";
                } else if (num == 2) {
                    desc = "作业病虫害照片";
                }
                cropInfo.setDesc(desc);
                cropInfo.setUrl("");
                cropInfoArrayList.add(cropInfo);
            }
        }
        return cropInfoArrayList;
    }

    /**
     * 删除空数据的bean
     * @param drugInfoList
     */
    public void deleteEmptyBean(ArrayList<ReportCropDrugJsonBean.MedicalInformation> drugInfoList){
        // Removes, in place, each entry whose drug number and unit are both zero and whose two
        // photo URLs are empty.
        for(int i=0;i<drugInfoList.size();i++){
            ReportCropDrugJsonBean.MedicalInformation drugInfo = drugInfoList.get(i);
            if(drugInfo.getDrugNumber() == 0
                    && drugInfo.getUnitMu() == 0
                    && TextUtils.isEmpty(drugInfo.getDrugPositiveUrl())
                    && TextUtils.isEmpty(drugInfo.getDrugReverseUrl())){
                drugInfoList.remove(i);
                // The next entry has shifted into index i, so the index steps back. For [blank,
                // blank, filled], i=0 removes the first, i returns to 0, and the second blank is
                // then checked and removed too.
                i--;
            }
        }
    }
}
