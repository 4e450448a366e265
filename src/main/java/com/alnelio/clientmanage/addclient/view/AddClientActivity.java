/*
 * Screen for adding a client that gathers an avatar, name and phone, passes them to the presenter
 * and carries out the toasts, avatar display and exit that the presenter requests. The avatar
 * image view's tag stores the uploaded avatar URL: showAvatar sets it, onSaveInstanceState writes
 * it out, onCreate restores it and the save button sends it to addClient. Choosing a picture opens
 * ImageSelectorActivity for a result, and the first returned path goes to processAvatar. The
 * presenter is created in onCreate and arrives through setPresenter.
 */
package com.alnelio.clientmanage.addclient.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.clientmanage.addclient.presenter.AddClientPresenter;
import com.alnelio.clientmanage.addclient.presenter.IAddClientPresenter;
import com.alnelio.clientmanage.clientlist.data.ClientDataSource;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class AddClientActivity extends BaseActivity implements IAddClientView, View.OnClickListener {
    /*TAG*/
    private static final String TAG = "AddClientActivity";
    /*请求相册*/
    private static final int REQUEST_PICK_HEAD_PHOTO = 0x11;
    /*保存头像地址*/
    private static final String SAVE_AVATAR_URL = "saveAvatarUrl";
    /*Presenter与显示配置*/
    private IAddClientPresenter mAddClientPresenter;
    /**
     * Built in initView with a rounded-corner displayer and a default head image for empty or
     * failed loads; it is null until then.
     */
    private DisplayImageOptions mDisplayImageOptions;
    /*View*/
    @BindView(R.id.titleLeftImage)
    protected ImageView mBack;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.tvComplete)
    protected TextView mTvAdd;
    @BindView(R.id.iv_add_client_avatar)
    protected ImageView mIvAddClientAvatar;
    @BindView(R.id.et_add_client_name)
    protected EditText mEtAddClientName;
    @BindView(R.id.et_add_client_phone)
    protected EditText mEtAddClientPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved avatar URL is shown again and put back into the tag, so a later
        // save still submits it.
        if (savedInstanceState != null) {
            String savedUrl = savedInstanceState.getString(SAVE_AVATAR_URL);
            ImageLoader.getInstance().displayImage(savedUrl,
                    mIvAddClientAvatar, mDisplayImageOptions);
            mIvAddClientAvatar.setTag(savedUrl);
        }
        // The presenter's constructor calls setPresenter, which fills mAddClientPresenter; the new
        // object is not otherwise stored here.
        new AddClientPresenter(this, UploadImageClient.getInstance(this),
                new ClientDataSource(this));
    }

    @Override
    protected void initView() {
        mTitleText.setText(R.string.add_client);
        mTvAdd.setText(R.string.save);
        mTvAdd.setVisibility(View.VISIBLE);
        mBack.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        // Tapping the avatar opens the picker; the title's left image goes back; the complete
        // button submits.
        mIvAddClientAvatar.setOnClickListener(this);
        //ImageLoader相关，用于加载圆角头像
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.defalut_head)
                .displayer(new RoundedBitmapDisplayer(10))
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnFail(R.drawable.defalut_head)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_add_client);
        ButterKnife.bind(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // String.valueOf turns the Object tag into text without a cast.
        String tag = String.valueOf(mIvAddClientAvatar.getTag());
        if (!TextUtils.isEmpty(tag)) {
            outState.putString(SAVE_AVATAR_URL, tag);//保存头像Url地址
        }
    }

    @Override
    public void showAvatar(final String avatarUrl) {
        // The interface marks showAvatar for worker-thread calls, so the view work is posted to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageLoader.getInstance().displayImage(avatarUrl,
                        mIvAddClientAvatar, mDisplayImageOptions);
                // The tag is the single place the avatar URL is kept for the save click and for
                // state saving.
                mIvAddClientAvatar.setTag(avatarUrl);
            }
        });
    }

    @Override
    public void showToast(int errorCode, String msg) {
        LogUtil.i(TAG, "errorCode>>>" + errorCode + ">>> msg >>" + msg);
        // Text from the caller takes priority; validation passes null text, so its code is mapped
        // to a string resource by MessageCodeConverter.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public void gotoClientListPage() {
        // A success statistics event is recorded, then finish returns to whichever screen started
        // this one; no new activity is launched.
        BaiDuStatisticsTool.getInstance(this)
                .addEventPoint(this.getString(R.string.bdstatistics_client_manage_add_commit_success));
        finish();
    }

    @Override
    public void setPresenter(IAddClientPresenter presenter) {
        this.mAddClientPresenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_client_avatar:
                gotoSelectAvatarActivity();
                break;
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.tvComplete:
                BaiDuStatisticsTool.getInstance(this)
                        .addEventPoint(this.getString(R.string.bdstatistics_client_manage_add_commit));
                // A null Editable is replaced by an empty string, so the presenter's empty checks
                // still apply.
                mAddClientPresenter.addClient(String.valueOf(mIvAddClientAvatar.getTag()),
                        mEtAddClientName.getText() == null ? "" : mEtAddClientName.getText().toString(),
                        mEtAddClientPhone.getText() == null ? "" : mEtAddClientPhone.getText().toString());
                break;
        }
        // Click tracking runs after every click, including ids the switch does not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the avatar request with data is handled; a cancelled pick
        // changes nothing.
        if (REQUEST_PICK_HEAD_PHOTO == requestCode && RESULT_OK == resultCode && data != null) {
            ArrayList<String> selectPhotoList = data.getStringArrayListExtra("newlySelectedImages");
            if (selectPhotoList != null && !selectPhotoList.isEmpty()) {
                // Only the first path is used, which matches the limit of one image set when the
                // picker is opened.
                mAddClientPresenter.processAvatar(selectPhotoList.get(0));
            }
        }
    }

    /**
     * 调转至选择头像
     */
    private void gotoSelectAvatarActivity() {
        Intent intent = new Intent();
        intent.setClass(this, ImageSelectorActivity.class);
        Bundle bundle = new Bundle();
        // Limits the picker to a single image and uses the app logo as its loading and failure
        // placeholder.
        bundle.putInt("resultImagesNumMax", 1);
        bundle.putInt("holderImgOnLoading", R.mipmap.logo);
        bundle.putInt("holderImgOnFailure", R.mipmap.logo);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_PICK_HEAD_PHOTO);
    }
}
