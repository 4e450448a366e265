/*
 * Presenter for the add-client screen that validates the name and phone, saves a new client
 * through the data source, and turns a picked picture into an uploaded avatar URL for the view.
 * The constructor hands itself to the view through setPresenter, so the view holds its presenter
 * as soon as one is built. Avatar handling has two stages: an AsyncTask compresses the image in
 * the background, then the upload helper sends it and its callback passes the first uploaded URL
 * to the view. The lifecycle hooks do nothing.
 */
package com.alnelio.clientmanage.addclient.presenter;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.jalmetro.common.common.model.UploadImage;
import com.jalmetro.common.common.uploadimage.UploadImageHelper;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.clientmanage.addclient.view.IAddClientView;
import com.alnelio.clientmanage.clientlist.data.IClientDataSource;
import com.alnelio.clientmanage.clientlist.data.bean.ClientBean;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PhoneUtils;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AddClientPresenter implements IAddClientPresenter {
    /*TAG*/
    private static final String TAG = "AddClientPresenter";
    /*View与数据源*/
    private IAddClientView mClientView;
    private UploadImageHelper mUploadImageHelper;
    private IClientDataSource mClientDataSource;
    /*头像宽*/
    private static final int PHOTO_WIDTH = 1280;
    /*头像高*/
    private static final int PHOTO_HEIGHT = 950;
    /*头像压缩大小*/
    private static final int PHOTO_SIZE = 300;

    public AddClientPresenter(IAddClientView clientView, UploadImageHelper helper,
                              IClientDataSource clientDataSource) {
        this.mClientView = clientView;
        this.mUploadImageHelper = helper;
        this.mClientDataSource = clientDataSource;
        // The activity does not keep the object it constructs, so this call is how it gets its
        // presenter reference.
        clientView.setPresenter(this);
    }

    @Override
    public void addClient(String avatar, String name, String phone) {
        // A failed check has already shown its own toast, so nothing is saved and no loading
        // indicator appears.
        if (checkInputValid(name, phone)) {
            mClientView.showLoading();
            ClientBean clientBean = new ClientBean(0, avatar, name, phone);
            // Success hides loading, shows the returned text with code 0 and leaves the page;
            // failure hides loading, shows the error and stays on the page so the user can retry.
            mClientDataSource.saveClientAsyn(clientBean, new IClientDataSource.IClientDataListener<String>() {
                @Override
                public void onSuccess(String data) {
                    mClientView.hideLoading();
                    mClientView.showToast(0, data);
                    mClientView.gotoClientListPage();
                }

                @Override
                public void onFail(int errorCode, String message) {
                    mClientView.hideLoading();
                    mClientView.showToast(errorCode, message);
                }
            });
        }
    }

    @Override
    public void processAvatar(String originAvatarUri) {
        // doInBackground runs off the main thread for the compression, and onPostExecute runs back
        // on the main thread to start the upload.
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                String compressedPath = null;
                try {
                    compressedPath = CustomTools
                            .compressImage(params[0], PHOTO_WIDTH, PHOTO_HEIGHT, PHOTO_SIZE);
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.d(TAG, "processAvatar" + e);
                }
                return compressedPath;
            }

            @Override
            protected void onPostExecute(String avatarUrl) {
                super.onPostExecute(avatarUrl);
                if (avatarUrl == null) {
                    mClientView.showToast(ClientMessageCodes.ERROR_CLIENT_IO, null);
                    return;
                }
                ArrayList<String> uploadImages = new ArrayList<>();
                uploadImages.add(avatarUrl);
                // Only one image is sent, and no extra argument is passed to the helper.
                mUploadImageHelper.uploadImage(uploadImages, new UploadImageHelper.UploadImageCallback() {
                    @Override
                    public void onUploadImageFinish(List<String> successList, List<UploadImage> failList) {
                        // A null or empty success list counts as an upload failure; otherwise only
                        // the first URL is used, since one image was sent.
                        if (successList != null && !successList.isEmpty()) {
                            mClientView.showAvatar(successList.get(0));
                        } else {
                            mClientView.showToast(ClientMessageCodes.ERROR_CLIENT_UPLOAD_IMAGE, null);
                        }
                    }
                }, null);
            }
        }.execute(originAvatarUri);
    }

    /**
     * 检测输入是否合法
     *
     * @param name  客户名
     * @param phone 客户电话
     * @return true,合法；false 非法
     */
    private boolean checkInputValid(String name, String phone) {
        // Checks run in order and the first failure shows its toast; an empty phone and a
        // malformed phone share the same error code. The name must be one or more ASCII letters or
        // CJK ideographs in U+4E00 to U+9FA5, so "LiMing" passes but "Li Ming" fails on the space,
        // as would any digit.
        boolean isValid = false;
        String regEx = "^[a-zA-Z\\u4E00-\\u9FA5]+$";
        if (TextUtils.isEmpty(name)) {
            mClientView.showToast(ClientMessageCodes.ERROR_CLIENT_NAME_EMPTY, null);
        } else if (!name.matches(regEx)) {
            mClientView.showToast(ClientMessageCodes.ERROR_CLIENT_NAME_ILLEGAL, null);
        } else if (TextUtils.isEmpty(phone)) {
            mClientView.showToast(ClientMessageCodes.ERROR_CLIENT_PHONE_ILLEGAL, null);
        } else if (!PhoneUtils.isValidPhone(phone)) {
            mClientView.showToast(ClientMessageCodes.ERROR_CLIENT_PHONE_ILLEGAL, null);
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * No lifecycle work is needed: all state lives in the view and in the asynchronous callbacks.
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
}
