/*
 * Drives the client detail screen by fetching one client's details through the data source and
 * handing them to the view, and by changing the avatar in two steps. processHeadPhoto prepares a
 * picked image and queues its path in mNewPicPathList. start then uploads the queued path and,
 * once the upload returns a URL, saves it as the avatar of the client in mCid. mCid is set only by
 * getAndShowClientDetailInfo, so that call has to come before an upload is saved.
 */
package com.alnelio.clientmanage.clientdetail.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.jalmetro.common.common.model.UploadImage;
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.jalmetro.common.common.uploadimage.UploadImageHelper;
import com.jalmetro.common.common.utils.FileUtils;
import com.jalmetro.common.common.utils.ImageUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.clientmanage.clientdetail.view.IClientDetailInfoView;
import com.alnelio.clientmanage.clientlist.data.IClientDataSource;
import com.alnelio.clientmanage.clientlist.data.bean.ClientBean;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ClientDetailPresenter implements IClientDetailPresenter {

    private static final String TAG = "ClientDetailPresenter";

    /**
     * Size target handed to ImageUtils.compressImageAndSaveAsJpg when the copied photo is
     * re-encoded.
     */
    private static final int PHOTO_SIZE = 300;
    /**
     * Width and height bounds passed to ImageUtils.decodeBitmapFromFile when the copy is decoded.
     */
    private static final int PHOTO_WIDTH = 1280;
    private static final int PHOTO_HEIGHT = 950;

    private IClientDetailInfoView mClientDetailInfoView;
    private IClientDataSource mClientDataSource;

    /**
     * Holds at most one queued path, because processHeadPhoto clears it before adding. start
     * clears it only when an upload returns a URL, so a failed upload is tried again on the next
     * start.
     */
    private final ArrayList<String> mNewPicPathList;
    private int mCid;
    private UploadImageClient mUploadImageClient;


    public ClientDetailPresenter(IClientDetailInfoView clientDetailInfoView, IClientDataSource clientDataSource,UploadImageClient uploadImageHelperImp) {

        mClientDetailInfoView = clientDetailInfoView;
        mClientDataSource = clientDataSource;
        // The view gets its presenter here, so constructing this object is enough to wire the two
        // together.
        mClientDetailInfoView.setPresenter(this);
        mNewPicPathList = new ArrayList<>();

        mUploadImageClient = uploadImageHelperImp;
    }

    @Override
    public void getAndShowClientDetailInfo(int cid) {
        mCid = cid;
        mClientDetailInfoView.showLoadingProgress();
        // Both callbacks hide the progress shown above, so the indicator goes away whether the
        // fetch succeeds or fails.
        mClientDataSource.getClientDetailInfoAsyn(cid, new IClientDataSource.IClientDataListener<ClientBean>() {
            @Override
            public void onSuccess(ClientBean clientBeanList) {

                mClientDetailInfoView.hideLoadingProgress();
                mClientDetailInfoView.showClientDetailInfo(clientBeanList);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mClientDetailInfoView.hideLoadingProgress();
                mClientDetailInfoView.showToast(errorCode, msg);
            }
        });
    }

    @Override
    public void processHeadPhoto(String headPhotoOriginalUri) {

        // Null or empty input does nothing and leaves any earlier queued path in place.
        if (!TextUtils.isEmpty(headPhotoOriginalUri)) {

            try {
                String headPhotoFullPath = compressImage(headPhotoOriginalUri);
                // If compressImage throws, this clear is skipped and the previously queued path
                // survives.
                mNewPicPathList.clear();
                mNewPicPathList.add(headPhotoFullPath);
            } catch (IOException e) {
                LogUtil.e(TAG, "onActivityResult fail to process image " + headPhotoOriginalUri, e);
            } catch (OutOfMemoryError e) {
                LogUtil.e(TAG, "onActivityResult fail to process image " + headPhotoOriginalUri, e);
            }
        }
    }

    @Override
    public void create() {

    }

    @Override
    public void start() {

        //Upload the picture first
        if (mNewPicPathList != null && !mNewPicPathList.isEmpty()) {
            // Progress stays up across the upload and the avatar save, and every branch below
            // hides it.
            mClientDetailInfoView.showLoadingProgress();
            LogUtil.d(TAG, "The image Url to be uploaded >>>" + mNewPicPathList.get(0));
            mUploadImageClient.uploadImage(mNewPicPathList, new UploadImageHelper.UploadImageCallback() {
                @Override
                public void onUploadImageFinish(List<String> successList, List<UploadImage> failList) {
                    LogUtil.d(TAG, "successList集合大小:" + successList.size() + " failList集合大小:" + failList);
                    if (successList.size() > 0) {
                        // The list is cleared before the save request, so if updateAvatarAsyn
                        // fails the photo is not uploaded again on the next start.
                        mNewPicPathList.clear();
                        mClientDataSource.updateAvatarAsyn(mCid, successList.get(0), new IClientDataSource.IClientDataListener<String>() {
                            @Override
                            public void onSuccess(String msg) {
                                mClientDetailInfoView.showAvatar(successList.get(0));
                                mClientDetailInfoView.hideLoadingProgress();
                                mClientDetailInfoView.showToast(ClientMessageCodes.ERROR_CLIENT_UPDATE_AVATAR_SUCCESS, null);
                            }

                            @Override
                            public void onFail(int errorCode, String msg) {
                                mClientDetailInfoView.hideLoadingProgress();
                                mClientDetailInfoView.showToast(errorCode, msg);
                            }
                        });
                    } else {
                        // No URL came back, so the path stays queued for the next start.
                        mClientDetailInfoView.hideLoadingProgress();
                    }
                }
            }, null);

        }
    }

    @Override
    public void stop() {

        mClientDataSource.cancelAllUnFinished();
    }

    @Override
    public void destroy() {

    }

    /**
     * Works on a copy in the app's external picture directory that keeps the source file name, and
     * leaves the picked original as it was. For example, a pick named IMG_1.jpg becomes
     * appDir/IMG_1.jpg, which is decoded within 1280 by 950, rotated by the degree read from the
     * copy, and saved back over itself as JPEG. IOException and OutOfMemoryError go up to
     * processHeadPhoto.
     */
    private String compressImage(String originImageUri) throws IOException, OutOfMemoryError {

        File imageFile = new File(originImageUri);

        File appDir = FileUtils.getAppPictureDirectoryOnExternalStorage();

        File dstFile = new File(appDir, imageFile.getName());
        String dstPath = dstFile.getAbsolutePath();
        FileUtils.copyFile2DestPath(originImageUri, dstPath);
        Bitmap tempBitmap = ImageUtils.decodeBitmapFromFile(dstPath, PHOTO_WIDTH, PHOTO_HEIGHT);
        tempBitmap = ImageUtils.rotateBitmapByDegree(tempBitmap, ImageUtils.getBitmapDegree(dstPath));
        ImageUtils.compressImageAndSaveAsJpg(tempBitmap, PHOTO_SIZE, dstPath);

        return dstPath;
    }
}
