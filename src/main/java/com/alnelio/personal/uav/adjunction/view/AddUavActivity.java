/*
 * Lets a user fill in and submit a new aircraft record: brand and model, device code (typed or
 * scanned), flow meter id, internal number, assigned user, remarks and up to four photos. Input is
 * gathered through the screen's own views and through child activities started with
 * startActivityForResult. Each child activity has a request code, and onActivityResult writes its
 * result back into a view, a view tag or a field. A presenter, stored only when it hands itself in
 * through setPresenter, is asked to load the brand list, process picked photos and send the add
 * request. The IAddUavView methods here show progress, pictures, toasts and a dialog, open the
 * brand picker, or close the screen with RESULT_OK. The list mPicturesShown is shared by the photo
 * grid adapter, the photo selector, saved state and the submit step.
 */
package com.alnelio.personal.uav.adjunction.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.WorkerThread;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.jalmetro.common.common.model.MulitLineEditorBean;
import com.jalmetro.common.common.model.SingleSelectionBean;
import com.jalmetro.common.common.modification.LineEditorInputValidityChecker;
import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.modification.activity.MultiLineEditorActivity;
import com.jalmetro.common.common.plot.data.PhotoDataSource;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.clientmanage.plot.view.PictureSelectorAdapter;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.invite.view.InviteWorkActivity;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.personal.uav.adjunction.presenter.AddUavPresenter;
import com.alnelio.personal.uav.adjunction.presenter.IAddUavPresenter;
import com.alnelio.personal.uav.data.UavDataNetSource;
import com.alnelio.university.H5EditorActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.UavCodingTipDialog;
import com.alnelio.widget.UavFlowMeterIdTipDialog;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 标题：农机添加界面<br>
 * 功能：负责界面创建，显示
 */
public class AddUavActivity extends BaseActivity implements IAddUavView, View.OnClickListener {
    /**
     * 用于存储界面状态信息的相关key
     */
    private static final String SAVE_BRAND_MODEL_NUMBER = "saveBrandModelNumber";
    private static final String SAVE_BRAND_MODEL_NUMBER_NAME = "saveBrandModelNumberName";
    private static final String SAVE_BRAND_INTER_NUMBER = "saveBrandInterNumber";
    private static final String SAVE_BRAND_INTER_NUMBER_NAME = "saveBrandInterNumberName";
    private static final String SAVE_SHOW_PICTURE = "saveShowPicture";
    /**
     * Used only to prefix the message of the exception thrown when the photo selector returns more
     * pictures than the limit allows.
     */
    private static final String TAG = "AddUavActivity";

    /**
     * 图片选择相关
     */
    public static final int ADD_UAV_PHOTO_NUM_MAX = 4;
    /**
     * PHOTO_WIDTH, PHOTO_HEIGHT and PHOTO_SIZE are only passed to the PhotoDataSource built in
     * initView; ADD_UAV_PHOTO_NUM_MAX caps the grid, the selector request and the result check.
     */
    public static final int PHOTO_WIDTH = 1280;
    public static final int PHOTO_HEIGHT = 950;
    public static final int PHOTO_SIZE = 300;

    /**
     * 请求服务器相关的变量
     */
    private IAddUavPresenter mAddUavPresenter;

    /**
     * 选择的农机使用人，可选
     */
    private String mAddUserId;
    /**
     * Set together only from the user picker's result; if either stays empty, submit falls back to
     * the logged-in account's id and name.
     */
    private String mAddUserName;


    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.next_textView)
    protected TextView mAddUav;

    @BindView(R.id.mRemarks)
    protected EditText mRemarks;
    @BindView(R.id.iv_uav_coding_tip)
    protected TextView mIvUavCodingTip;
    @BindView(R.id.tv_uav_brand_model_number)
    protected TextView mTvUavBrandModelNumber;
    @BindView(R.id.ll_uav_brand_model_number)
    protected LinearLayout mLlUavBrandModelNumber;
    @BindView(R.id.iv_uav_flow_meter_id_tip)
    protected TextView mIvUavFlowMeterIdTip;
    @BindView(R.id.tv_uav_internaNumber)
    protected EditText mEdUavInterNumber;
    @BindView(R.id.iv_uav_interna_number_tip)
    protected TextView mIvUavInterNumberTip;
    @BindView(R.id.et_uav_flow_meter_id)
    protected EditText mEtUavFlowMeterId;
    @BindView(R.id.et_uav_coding)
    protected EditText mEtUavCoding;
    @BindView(R.id.iv_uav_coding_scan)
    protected ImageView mIvUavCodingScan;
    @BindView(R.id.tv_uav_user)
    protected TextView mTvUavUser;
    @BindView(R.id.iv_uav_user_icon)
    protected ImageView mUavUserIcon;
    @BindView(R.id.ll_add_uav_user)
    protected LinearLayout mUavUserLayout;
    @BindView(R.id.tv_uav_photo_label)
    protected TextView mTvUavPhotoLabel;
    @BindView(R.id.gv_uav_photos)
    protected GridView mGvUavPhotos;


    /**
     * Entries from showPictures carry only a remote URL, and entries with an original local path
     * are the ones re-offered to the selector. The same list is given to the grid adapter, saved
     * in the bundle and filtered at submit.
     */
    private ArrayList<PictureSelectorAdapter.PictureInfo> mPicturesShown;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // restoreView and setImageAdapter use bound views and mPicturesShown, so they run only
        // after the base class has finished its own creation.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null){
            restoreView(savedInstanceState);
        }
        // Runs after restoreView so the adapter is built around the restored picture list rather
        // than a list that is replaced afterwards.
        setImageAdapter();
    }

    /**
     * 恢复视图
     *
     * @param savedInstanceState 保存的界面状态信息的Bundle
     */
    private void restoreView(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            // 用于恢复显示外层框架显示的信息
            mTvUavBrandModelNumber.setText(savedInstanceState.getString(SAVE_BRAND_MODEL_NUMBER_NAME));
            // Text and tag are restored separately: the text is what the user sees, while the tag
            // is the bean that submit actually sends.
            mTvUavBrandModelNumber.setTag(savedInstanceState.getParcelable(SAVE_BRAND_MODEL_NUMBER));
            mEdUavInterNumber.setText(savedInstanceState.getString(SAVE_BRAND_INTER_NUMBER_NAME));
            mEdUavInterNumber.setTag(savedInstanceState.getParcelable(SAVE_BRAND_INTER_NUMBER));
            // 用于恢复图片选择相关的信息
            mPicturesShown = savedInstanceState.getParcelableArrayList(SAVE_SHOW_PICTURE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null text is saved as an empty string. Each tag is cast to Parcelable, so anything
        // placed in these tags must be Parcelable or null, or the cast throws ClassCastException.
        outState.putString(SAVE_BRAND_MODEL_NUMBER_NAME, mTvUavBrandModelNumber.getText() == null ? "" : mTvUavBrandModelNumber.getText().toString());
        outState.putParcelable(SAVE_BRAND_MODEL_NUMBER, (Parcelable) mTvUavBrandModelNumber.getTag());
        outState.putParcelable(SAVE_BRAND_INTER_NUMBER, (Parcelable) mEdUavInterNumber.getTag());
        outState.putString(SAVE_BRAND_INTER_NUMBER_NAME, mEdUavInterNumber.getText() == null ? "" : mEdUavInterNumber.getText().toString());
        // Saved under the same key restoreView reads, so picked and loaded pictures survive
        // recreation of the activity.
        outState.putParcelableArrayList(SAVE_SHOW_PICTURE, mPicturesShown);
    }

    @Override
    protected void initView() {
        mTitleText.setText(R.string.add_uav);
        mAddUav.setVisibility(View.VISIBLE);
        mAddUav.setText(R.string.uav_commit);
        // Defaults the label to the logged-in user, matching the account fallback used on submit
        // when no user was picked.
        mTvUavUser.setText(AccountInfo.getInstance().getUserName());
        SpannableString spannableString = new SpannableString(getString(R.string.uav_photo));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        // Greys and shrinks (0.8×) the label from character index 5 to the end; the resource
        // string must therefore have at least five characters or setSpan throws.
        spannableString.setSpan(colorSpan,5,spannableString.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
        spannableString.setSpan(relativeSizeSpan,5,spannableString.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvUavPhotoLabel.setText(spannableString);
        // The new presenter is not kept here; mAddUavPresenter is filled only through
        // setPresenter, so onClick and onActivityResult depend on that call having happened.
        new AddUavPresenter(new UavDataNetSource(this), this,new PhotoDataSource(this,PHOTO_WIDTH,
                PHOTO_HEIGHT,PHOTO_SIZE));
        // Starts with an empty picture list.
        mPicturesShown = new ArrayList<>();
        mTitleLeftImage.setOnClickListener(this);
        mAddUav.setOnClickListener(this);
        mLlUavBrandModelNumber.setOnClickListener(this);
        mIvUavCodingTip.setOnClickListener(this);
        mIvUavFlowMeterIdTip.setOnClickListener(this);
        mIvUavInterNumberTip.setOnClickListener(this);
        mIvUavCodingScan.setOnClickListener(this);
        // Only users with the modify-user permission can open the user picker; for everyone else
        // the row is not clickable and its arrow icon is cleared.
        if (PlatformPermissionsManagementUtil.getInstance().hasPermissionModifyUavUser()) {
            mUavUserLayout.setOnClickListener(this);
        } else {
            mUavUserIcon.setImageDrawable(null);
        }
    }

    /**************************************图片选择******************************************************/


    /**
     * 选择图片
     */
    private void selectPhotos() {
        // 停留在本Activity的选择器中的图片只能是原始图片，下面需要从mPicturesShown中过滤出正在选中的原始图片
        ArrayList<String> originalLocalPathOfShownPictures = new ArrayList<>();
        // Pictures that only have a remote URL are skipped, so the selector is handed back only
        // the local originals it can show as already checked.
        for (PictureSelectorAdapter.PictureInfo pictureInfo : mPicturesShown) {
            if (!TextUtils.isEmpty(pictureInfo.mLocalPathOriginal)) {
                originalLocalPathOfShownPictures.add(pictureInfo.mLocalPathOriginal);
            }
        }
        Intent intent = new Intent();
        intent.setClass(this, ImageSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("selectedImages", originalLocalPathOfShownPictures);
        // The selector limit is the maximum minus the pictures it cannot see. Example: max 4, 3
        // shown, 1 of them with a local original, gives 4 - (3 - 1) = 2.
        bundle.putInt("resultImagesNumMax", ADD_UAV_PHOTO_NUM_MAX - (mPicturesShown.size() - originalLocalPathOfShownPictures.size()));
        bundle.putInt("holderImgOnLoading", R.mipmap.logo);
        bundle.putInt("holderImgOnFailure", R.mipmap.logo);
        intent.putExtras(bundle);
        // The result comes back in onActivityResult under REQUEST_CODE_SELECT_PHOTOS.
        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTOS);
    }

    /**
     * 删除图片
     */
    private void deletePicture(int position) {
        // position comes from the adapter's remove callback and indexes mPicturesShown, the list
        // handed to the adapter in setImageAdapter; the grid is then told to redraw.
        mPicturesShown.remove(position);
        ((PictureSelectorAdapter) mGvUavPhotos.getAdapter()).notifyDataSetChanged();
    }

    /**
     * 设置图片选择器的相应监听事件
     */
    private void setImageAdapter() {
        // The adapter gets the shared list and the same maximum used elsewhere. Its add tile
        // reopens the selector, and its remove button deletes by position.
        PictureSelectorAdapter gridAdapter = new PictureSelectorAdapter(getContext(), mPicturesShown, ADD_UAV_PHOTO_NUM_MAX ,false,new PictureSelectorAdapter.OnItemClickClick() {

            @Override
            public void onAddClick() {
                // 当点击最后Item后需要重新选择图片
                selectPhotos();
            }

            @Override
            public void onRemoveClick(int position) {
                // 删除对应的图片
                deletePicture(position);
            }
        });
        mGvUavPhotos.setAdapter(gridAdapter);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_add_uav);
        // Binding must follow setContentView so that every @BindView id exists in the inflated
        // layout before any view is used.
        ButterKnife.bind(this);
    }

    @Override
    public void showLoadingProgress() {
        showLoading(getString(R.string.loading));
    }

    @Override
    public void hideLoadingProgress() {
        hideLoading();
    }

    @Override
    @WorkerThread
    public void showPictures(List<String> picLists) {
        // Each URL becomes a new entry holding only a remote URL, appended after the pictures
        // already shown.
        for (int i = 0; i < picLists.size(); i++) {
            PictureSelectorAdapter.PictureInfo pictureInfo = new PictureSelectorAdapter.PictureInfo();
            pictureInfo.mRemoteUrl = picLists.get(i);
            mPicturesShown.add(pictureInfo);
        }
        // The list is changed on the calling thread, but the adapter refresh is posted to the UI
        // thread because views may only be touched there.
        runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              ((PictureSelectorAdapter) mGvUavPhotos.getAdapter()).notifyDataSetChanged();
                          }
                      }
        );
    }

    /**
     * 工具方法，获得从网络上获取的图片列表
     *
     * @param picShown 展示的所有图片
     * @return 图片链接列表，如果输入参数picShown为null，则返回的图片列表为null
     */
    private List<String> getPicUrlList(List<PictureSelectorAdapter.PictureInfo> picShown) {
        // Returns null for a null list. Otherwise only remote URLs are kept, e.g. [remote "a",
        // local-only, remote "b"] gives ["a", "b"], so pictures without a remote URL are not
        // submitted.
        List<String> picList = null;
        if (picShown == null){
            return picList;
        } else {
            // 从图片展示列表中取出远程的图片
            picList = new ArrayList<>();
            for (PictureSelectorAdapter.PictureInfo pictureInfo : picShown) {
                if (!TextUtils.isEmpty(pictureInfo.mRemoteUrl)) {
                    picList.add(pictureInfo.mRemoteUrl);
                }
            }
            return picList;
        }
    }

    @Override
    public void gotoUavListPage() {
        // Records the success event, then returns RESULT_OK to the caller before closing.
        BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_uav_add_commit_success));
        setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public void showToast(int errorCode, String msg) {
        // A non-empty server message wins; otherwise the error code is mapped to a string
        // resource.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public void showBindingInvalidFlowMeterDialog() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(getString(R.string.invalid_flow_meter_id_msg));
        customDialog.setNegativeButton(-1, getString(R.string.cancel_demand_dialog_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button is the only control in this dialog that dismisses it.
                customDialog.dismiss();
            }
        });
        customDialog.setPositiveButton(-1, getString(R.string.realize), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens an in-app web page at the flow meter description URL, titled with the
                // university string.
                Intent intent = new Intent(AddUavActivity.this, H5EditorActivity.class);
                intent.putExtra("url", UrlUtils.getFlowMeterDescUrl());
                intent.putExtra("title", getString(R.string.farmkeeper_university));
                AddUavActivity.this.startActivity(intent);
            }
        });
        // With both set to false, neither a touch outside nor the back key closes the dialog.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    @Override
    public void showAllUavBrandModelNumber(List<UavBean.UavBrandModelBean> brandModelBeanList) {
        // The brand picker is opened from this callback, not from the click that requested the
        // list.
        showSelectBrandModelNumberView(brandModelBeanList);
    }

    /******************************选择厂商机型  start ********************/
    private void showSelectBrandModelNumberView(List<UavBean.UavBrandModelBean> brandModelBeanList) {
        ArrayList<SingleSelectionBean> dataList = new ArrayList<>();

        // Each option's id is its position in the server list, and the full bean is attached so a
        // selection can be turned straight back into a tag.
        for (int i = 0; i < brandModelBeanList.size(); i++) {
            UavBean.UavBrandModelBean brandModelBean = brandModelBeanList.get(i);
            SingleSelectionBean singleSelectionBean = new SingleSelectionBean(String.valueOf(i), brandModelBean.getBrandModelName(),
                    brandModelBean);
            dataList.add(singleSelectionBean);
        }
        // This extra option carries no bean. When it is picked, onActivityResult sees no
        // parcelable and opens the custom brand editor instead.
        dataList.add(new SingleSelectionBean(UUID.randomUUID().toString(), "没有我需要的厂商和机型"));
        Intent intent = new Intent(getContext(), OrderlySingleSelectionActivity.class);
        intent.putParcelableArrayListExtra("dataList", dataList);
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("titleRightId", R.id.next_textView);
        intent.putExtra("titleNameId", R.id.title_text);
        intent.putExtra("titleName", getString(R.string.uav_choose_brand));
        // A default check is sent only when a bean is already tagged, whether from an earlier
        // pick, a custom entry or restored state.
        if (mTvUavBrandModelNumber.getTag() != null) {
            Object object = mTvUavBrandModelNumber.getTag();
            if (object instanceof UavBean.UavBrandModelBean) {
                UavBean.UavBrandModelBean uavBrandModelBean = (UavBean.UavBrandModelBean) mTvUavBrandModelNumber.getTag();
                // The list is sorted before searching, so the index refers to the sorted order. If
                // no name matches the tagged bean, -1 is sent.
                Collections.sort(dataList);
                int index = -1;
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getName().equals(uavBrandModelBean.getBrandModelName())) {
                        index = i;
                        break;
                    }
                }
                // 添加默认选项
                intent.putExtra("defaultCheck", index);
            }
        }
        // The picked option returns under REQUEST_CODE_SELECT_BRAND.
        startActivityForResult(intent, REQUEST_CODE_SELECT_BRAND);

    }
    /******************************选择厂商机型  end ********************/


    @Override
    public void setPresenter(IAddUavPresenter presenter) {
        // The only place mAddUavPresenter is assigned.
        mAddUavPresenter = presenter;
    }

    /************************************** 事件响应  start*************************/

    private static final int REQUEST_CODE_SELECT_PHOTOS = 1;
    /**
     * 选择厂商
     */
    private static final int REQUEST_CODE_SELECT_BRAND = 2;
    /**
     * 自定义厂商
     */
    private static final int REQUEST_CODE_CUSTOMIZE_BRAND = 3;
    /**
     * 选择农机使用人
     */
    private static final int REQUEST_CODE_PICK_USER = 4;
    /**
     * 扫描二维码Id
     */
    private static final int REQUEST_CODE_SCAN = 5;

    /**
     * Manufacturer row check: empty input yields code 1 with its message, any other input yields
     * code 0. A single static instance is shared by every editor launch.
     */
    private static LineEditorInputValidityChecker sManufacturerInputChecker = new LineEditorInputValidityChecker() {
        @Override
        public CheckResult check(String input) {
            if (TextUtils.isEmpty(input)) {
                return new CheckResult(1, "生产厂商不能为空");
            } else {
                return new CheckResult(0, 0);
            }
        }
    };

    /**
     * Same rule as the manufacturer check, applied to the model row, with its own empty-input
     * message.
     */
    private static LineEditorInputValidityChecker sLineEditorInputValidityChecker = new LineEditorInputValidityChecker() {
        @Override
        public CheckResult check(String input) {
            if (TextUtils.isEmpty(input)) {
                return new CheckResult(1, "飞机型号不能为空");
            } else {
                return new CheckResult(0, 0);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.ll_uav_brand_model_number:
                // 选择厂商机型
                mAddUavPresenter.getUavBrandModelNumber();
                break;
            case R.id.iv_uav_coding_tip:
                // 点击设备编码
                new UavCodingTipDialog(this).show();
                break;
            case R.id.iv_uav_coding_scan:
                // The scanned text returns under REQUEST_CODE_SCAN and fills the device code
                // field.
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SCAN);
                break;
            case R.id.ll_add_uav_user:
                // 选择农机使用人
                Intent gotoUserInvite = new Intent(this, InviteWorkActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("mMemberWorkingState", false);
                gotoUserInvite.putExtras(bundle);
                startActivityForResult(gotoUserInvite, REQUEST_CODE_PICK_USER);
                break;
            case R.id.iv_uav_flow_meter_id_tip:
                // 点击流量计编码提示弹窗
                new UavFlowMeterIdTipDialog(this).show();
                break;
            case R.id.next_textView:
                BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_uav_add_commit));
                // 向服务器发送添加农机的请求
                String userId = mAddUserId;
                String userName = mAddUserName;

                // If either the picked id or the picked name is empty, both are replaced, so a
                // half-filled pick is never sent.
                if ((TextUtils.isEmpty(userId) || TextUtils.isEmpty(userName))) {
                    // 当userId或者userName为空时，默认用户为当前登录用户
                    userId = AccountInfo.getInstance().getUserId();
                    userName = AccountInfo.getInstance().getUserName();
                }
                // The brand tag is null if nothing was chosen and is passed on as is; null texts
                // become empty strings; pictures are reduced to remote URLs.
                mAddUavPresenter.addUav((UavBean.UavBrandModelBean) mTvUavBrandModelNumber.getTag(),
                        mEtUavCoding.getText()==null?"":mEtUavCoding.getText().toString(),
                        mEtUavFlowMeterId.getText()==null?"":mEtUavFlowMeterId.getText().toString(),
                        new UavBean.UavUser(userId, userName),
                        getPicUrlList(mPicturesShown),
                        mEdUavInterNumber.getText()==null?"":mEdUavInterNumber.getText().toString(),
                        mRemarks.getText()==null?"":mRemarks.getText().toString());
                break;
            default:
                break;
        }
    }
    /************************************* 事件响应  end ***************************************/

    /************************************** 返回结果落实到具体事件中  start*************************/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch accepts only RESULT_OK with non-null data; cancelled or empty results change
        // nothing.
        if (REQUEST_CODE_SELECT_PHOTOS == requestCode) {
            if (RESULT_OK == resultCode && data != null && data.getExtras() != null) {
                // 获得本次新选择的图片
                List<String> selectedPictureLocalPath = data.getExtras().getStringArrayList("newlySelectedImages");
                // A non-null list is added to the pictures already shown. Example: 3 shown plus 2
                // new is 5, above the limit of 4, so a RuntimeException is thrown before the
                // presenter is called.
                if (selectedPictureLocalPath != null && (selectedPictureLocalPath.size() + mPicturesShown.size()) > ADD_UAV_PHOTO_NUM_MAX) {
                    throw new RuntimeException(TAG + " select too many pictures " + selectedPictureLocalPath.size());
                }

                // 处理图片
                mAddUavPresenter.processPictures(selectedPictureLocalPath);
            }
        } else if (REQUEST_CODE_SELECT_BRAND == requestCode) {
            if (RESULT_OK == resultCode && data != null) {
                // The chosen option is read back from the "selection" extra.
                SingleSelectionBean selectedItem = data.getParcelableExtra("selection");
                if (selectedItem != null) {
                    // A selection with a bean updates the text and the tag; the bean-less extra
                    // option opens the custom brand editor instead.
                    if (selectedItem.getParcelable()!=null){
                        mTvUavBrandModelNumber.setText(selectedItem.getName());
                        mTvUavBrandModelNumber.setTag(selectedItem.getParcelable());
                    }else {
                        gotoMultiEditorActivity();
                    }
                }
            }
        } else if (REQUEST_CODE_CUSTOMIZE_BRAND == requestCode) {
            if (RESULT_OK == resultCode && data != null) {
                // Rows come back in the order gotoMultiEditorActivity built them, with index 0 for
                // the manufacturer and index 1 for the model.
                ArrayList<MulitLineEditorBean> mulitLineEditorResult = (ArrayList<MulitLineEditorBean>) data.getSerializableExtra("resultKeyList");
                if ((mulitLineEditorResult != null) && (!mulitLineEditorResult.isEmpty())) {
                    // Text and bean name join the two rows with no separator, e.g. "Abc" and "X1"
                    // give "AbcX1"; factory and model are still stored separately on the bean.
                    mTvUavBrandModelNumber.setText(TextUtils.concat(mulitLineEditorResult.get(0).getEditCurrText(),
                            mulitLineEditorResult.get(1).getEditCurrText()));
                    UavBean.UavBrandModelBean uavBrandModelBean = new UavBean.UavBrandModelBean(TextUtils.concat(mulitLineEditorResult.get(0).getEditCurrText(),
                            mulitLineEditorResult.get(1).getEditCurrText()).toString());
                    uavBrandModelBean.setFactory(mulitLineEditorResult.get(0).getEditCurrText());
                    uavBrandModelBean.setModel(mulitLineEditorResult.get(1).getEditCurrText());
                    mTvUavBrandModelNumber.setTag(uavBrandModelBean);
                }
            }
        } else if (REQUEST_CODE_PICK_USER == requestCode) {
            if (resultCode == RESULT_OK && data != null) {
                // Both values are stored even if null; submit then falls back to the account user
                // if either is empty.
                String mInvitePeronalId = data.getStringExtra("mInvitePeronalId");
                String mInvitePeronalName = data.getStringExtra("mInvitePeronalName");

                mAddUserId = mInvitePeronalId;
                mAddUserName = mInvitePeronalName;
                mTvUavUser.setText(mInvitePeronalName);
            }
        } else if (REQUEST_CODE_SCAN == requestCode) {
            if (resultCode == RESULT_OK && data != null) {
                // Replaces any typed device code with the scanned "result" extra.
                String result = data.getStringExtra("result");
                mEtUavCoding.setText(result);
            }
        }
    }

    private void gotoMultiEditorActivity() {
        Intent intent = new Intent(this, MultiLineEditorActivity.class);
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleNameId", R.id.title_text);
        intent.putExtra("title_name", getString(R.string.uav_choose_others));
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("titleRightId", R.id.tvComplete);
        // Entries 0 and 1 of this array label the manufacturer and model rows.
        List<String> aircraftBrandTribe = Arrays.asList(getResources().getStringArray(R.array.customer_uav_brand_number));
        final ArrayList<MulitLineEditorBean> delputedEditorBeanList = new ArrayList<>();
        // Row order matters: onActivityResult reads index 0 as factory and index 1 as model. Each
        // row gets its hint, its static checker and the same numeric arguments.
        delputedEditorBeanList.add(new MulitLineEditorBean(aircraftBrandTribe.get(0), getString(R.string.uav_manufacturer_hint), "", sManufacturerInputChecker, "",
                1, 255, ""));
        delputedEditorBeanList.add(new MulitLineEditorBean(aircraftBrandTribe.get(1), getString(R.string.uav_brand_hint), "", sLineEditorInputValidityChecker, "",
                1, 255, ""));
        // An empty parameter map is sent under this key.
        intent.putExtra("will_pass_paramenter", new HashMap<String, String>());
        intent.putExtra("list", delputedEditorBeanList);
        // The edited rows come back under REQUEST_CODE_CUSTOMIZE_BRAND as the "resultKeyList"
        // extra.
        startActivityForResult(intent, REQUEST_CODE_CUSTOMIZE_BRAND);
    }
    /************************************** 返回结果落实到具体事件中  end*************************/
}
