/*
 * Shows an image form item as a label and a photo grid, lets the user pick or shoot photos, hands
 * the picks to ImagePresenter for upload, and displays the returned images. The list of ImageBean
 * stored as the grid's tag is the record of what is shown, and mPicturesShown is rebuilt from it
 * for the adapter after each change. When the item's process type is not 0, a location fix is
 * requested at layout time, and its map is passed to the selector as extra info and, for type 1,
 * as a watermark. getInput and isInputValid read the same tag list, so the form sees exactly the
 * pictures in the grid.
 */
package com.jalmetro.common.common.form.itemview.image.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.form.BaseFormItemView;
import com.jalmetro.common.common.form.databean.ImageFormItemBean;
import com.jalmetro.common.common.form.itemview.image.bean.ImageBean;
import com.jalmetro.common.common.form.itemview.image.bean.ImageNetBean;
import com.jalmetro.common.common.form.itemview.image.presenter.IImagePresenter;
import com.jalmetro.common.common.form.itemview.image.presenter.ImagePresenter;
import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.plot.addition.view.PictureSelectorAdapter;
import com.jalmetro.common.common.plot.addition.view.PictureSelectorAdapter.PictureInfo;
import com.jalmetro.common.common.plot.data.PhotoDataSource;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.LocationUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.utils.errorcodes.CommonMessageCodeConverter;
import com.jalmetro.common.common.widget.MyGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageFormView extends BaseFormItemView<ImageFormItemBean> implements IImageFormView {


    public interface OnActivityResult extends Serializable {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Matched in onActivityResult to recognise the result of this view's selector launch.
     */
    private static final int REQUEST_CODE_SELECT_PHOTOS = 1;
    private static final String TAG = "AddImageView";
    private TextView mTvLabel;
    // 用于展示的 GridView
    private MyGridView mGvPhoto;

    // 该View适用于编辑或者只读界面
    private boolean mIsInputView;

    // 定位类（用来获取拍照时图片的地址信息）
    private LocationUtils mLocationUtils;
    // 记录图片的拍照地址信息
    // 定位类获取的地址信息要传给图片控件
    private HashMap<String, String> mPicExtraInfo;

    // 适配器里面专用的数据，便于记录userInput中的远程URL。
    private ArrayList<PictureInfo> mPicturesShown;

    /**
     * 是否可编辑
     */
    private boolean mEditable;
    /**
     * 图片类型限制。（0 表示不限制，可以从相机和相册同时选择；1 表示仅限拍摄。 选填）
     */
    private int mImageSourceType;
    /**
     * 照片处理类型。（0 不打水印；1 水印；2 信息，仅仅是插值，未经过渲染。 选填）
     */
    private int mImageProcessType;
    /**
     * 图片必填标识。
     */
    private boolean mImageIsNecessary;
    /**
     * 最多添加图片数。
     */
    private int mImageMaxNum;
    /**
     * 最少添加图片数。
     */
    private int mImageMinNum;

    /**
     * Replaced with a new ImagePresenter on each initLayout; that presenter's constructor also
     * calls setPresenter with itself.
     */
    private IImagePresenter mPresenter;
    /**
     * Set by the form, and told about the newly shown pictures in showPictures before they are
     * added.
     */
    private UserInputValueChangeListener mInputValueChangeListener;

    public ImageFormView(@NonNull Context context) {
        this(context, true);
    }

    /**
     * Passing false greys the label, and for an editable item it also sends showPictures through
     * updateFormInput before the grid changes.
     */
    public ImageFormView(@NonNull Context context, boolean isInputOutputView) {
        super(context);
        mIsInputView = isInputOutputView;
        LayoutInflater.from(getContext()).inflate(R.layout.custom_photo_view, this);
        mTvLabel = (TextView) findViewById(R.id.tv_photo_label);
        mGvPhoto = (MyGridView) findViewById(R.id.gv_photos);

        // 非输入界面的标签置灰
        if (!isInputOutputView) {
            mTvLabel.setTextColor(getResources().getColor(R.color.gray9));
        }
    }

    @Override
    protected void initLayout(ImageFormItemBean data) {
        // Created before setImageAdapter so the adapter receives this list;
        // notifyAdapterDataSetChanged later refills it in place rather than replacing it.
        mPicturesShown = new ArrayList<>();
        mPresenter = new ImagePresenter(ImageFormView.this, new PhotoDataSource(getContext()));
        // formatPhotoLabel throws IllegalArgumentException on an empty label, so every item must
        // have one.
        mTvLabel.setText(formatPhotoLabel(data.getLabel(), data.getHint()));

        mEditable = data.isEditable();
        mImageMaxNum = data.getMaxPicNum();
        mImageMinNum = data.getMinPicNum();
        mImageIsNecessary = data.isNecessary();
        mImageProcessType = data.getImageProcessType();
        mImageSourceType = data.getImageSourceLimit();

        // Types 1 and 2 both need the location map. It arrives asynchronously, so a selection made
        // before positioning finishes goes without it.
        if (data.getImageProcessType() != 0) {
            // 需要进行定位
            mPresenter.refreshLocation();
        }
        // Must come after mEditable is set, because the adapter's two read-only flags come from
        // it.
        setImageAdapter(data.getMaxPicNum());

        List<ImageBean> defaultImages = new ArrayList<>();

        List<ImageNetBean> defaultNetImages = data.getDefaultImages();
        if (defaultNetImages != null) {
            for (ImageNetBean imageNetBean : defaultNetImages) {
                defaultImages.add(new ImageBean(imageNetBean));
            }
        }
        // On a fresh grid the tag is still null, so updatePictures creates the list and stores it
        // as the tag.
        updatePictures(defaultImages, false);
    }

    private PictureInfo convertImageBean2PictureInfo(ImageBean imageBean) {
        PictureInfo pictureInfo;
        if (imageBean == null) {
            pictureInfo = null;
        } else {
            pictureInfo = new PictureInfo();
            pictureInfo.mRemoteUrl = imageBean.getUrl();
        }
        return pictureInfo;
    }

    @Override
    protected void setUserInputValueChangeListener(UserInputValueChangeListener listener) {
        mInputValueChangeListener = listener;
    }

    @Override
    protected boolean isInputValid() {
        boolean imageInputValid = true;
        // Counts are checked only for a required item; a non-required item always passes. For
        // example, with a minimum of 2 and one picture shown, the lower-bound toast appears and
        // false is returned.
        if (mImageIsNecessary) {
            ArrayList<ImageBean> shownImageList = getShownImageList();
            if (shownImageList == null || shownImageList.isEmpty()) {
                showToast(-1, getResources().getString(R.string.form_item_image_null));
                imageInputValid = false;
            } else if (shownImageList.size() < mImageMinNum) {
                showToast(-1, getResources().getString(R.string.form_item_image_num_lower, mImageMinNum));
                imageInputValid = false;

            }
        }
        return imageInputValid;
    }

    @Override
    protected ArrayList<ImageNetBean> getInput() {
        // Returns null rather than an empty list when no tag has been set.
        return getImageNetBean(getShownImageList());
    }

    /**
     * The adapter shows mPicturesShown directly, and its add and remove clicks come back to
     * selectPhotos and deletePicture.
     */
    private void setImageAdapter(final int maxImageNum) {
        PictureSelectorAdapter gridAdapter = new PictureSelectorAdapter(getContext(), mPicturesShown, maxImageNum,
                !mEditable, new PictureSelectorAdapter.OnItemClickClick() {
            @Override
            public void onAddClick() {
                selectPhotos(maxImageNum);
            }

            @Override
            public void onRemoveClick(int position) {
                deletePicture(position);
            }
        }, !mEditable);
        mGvPhoto.setAdapter(gridAdapter);

        gridAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }
        });
    }

    private void selectPhotos(final int maxImageNum) {
        // Only shown pictures with an original local path go to the selector as already selected,
        // and the others shrink the remaining allowance. For example, with a maximum of 9 and 3
        // shown pictures lacking a local path, up to 6 may be picked.
        ArrayList<String> originalLocalPathOfShownPictures = new ArrayList<>();
        for (PictureInfo pictureInfo : mPicturesShown) {
            if (!TextUtils.isEmpty(pictureInfo.mLocalPathOriginal)) {
                originalLocalPathOfShownPictures.add(pictureInfo.mLocalPathOriginal);
            }
        }

        Intent intent = new Intent();
        intent.setClass(getContext(), ImageSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("selectedImages", originalLocalPathOfShownPictures);
        /* 剩余可选数量需减去没有本地原图路径的已展示图片。*/
        bundle.putInt("resultImagesNumMax", maxImageNum
                - (mPicturesShown.size() - originalLocalPathOfShownPictures.size()));
        bundle.putInt("holderImgOnLoading", R.drawable.flow_meter_moren);
        bundle.putInt("holderImgOnFailure", R.drawable.flow_meter_moren);
        bundle.putBoolean("onlyCamera", mImageSourceType == 1);

        // 需要打水印或者插值的语句
        if (mImageProcessType == 2 || mImageProcessType == 1) {
            // mPicExtraInfo is null until positioning succeeds, and in that case a null map is
            // passed.
            bundle.putSerializable("extraPicInfo", mPicExtraInfo);
        }

        if (mImageProcessType == 1) {
            // The watermark is null when no location map has arrived yet.
            bundle.putString("watermark", generateWatermarkString());
        }

        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTOS);
    }

    /**
     * Fills the watermark resource with the current time as formatted by DateUtil, then the detail
     * address, province, city and county names, and an empty final argument.
     */
    private String generateWatermarkString() {
        String watermark;
        if (mPicExtraInfo == null || mPicExtraInfo.isEmpty()) {
            watermark = null;
        } else {
            watermark = getResources()
                    .getString(R.string.sign_pic_watermark,
                            DateUtil.dateLong2MMddHHmmss(System.currentTimeMillis()),
                            mPicExtraInfo.get(IImagePresenter.KEY_EXTRA_PIC_INFO_DETAIL_ADDRESS),
                            mPicExtraInfo.get(IImagePresenter.KEY_EXTRA_PIC_INFO_PROVINCE_NAME),
                            mPicExtraInfo.get(IImagePresenter.KEY_EXTRA_PIC_INFO_CITY_NAME),
                            mPicExtraInfo.get(IImagePresenter.KEY_EXTRA_PIC_INFO_COUNTY_NAME),
                            "");
        }
        return watermark;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from this view's own selector request is handled; cancelled or
        // unrelated results are ignored.
        if (REQUEST_CODE_SELECT_PHOTOS == requestCode && Activity.RESULT_OK == resultCode && data != null && data.getExtras() != null) {
            List<String> selectedLocalPaths = data.getExtras().getStringArrayList("newlySelectedImages");

            // A null path list passes through, and processPictures returns at once. Otherwise the
            // new and shown counts together must not exceed the maximum: with a maximum of 9 and 7
            // shown, picking 2 proceeds and picking 3 throws a RuntimeException.
            if (selectedLocalPaths == null || selectedLocalPaths.size() + mPicturesShown.size() <= mImageMaxNum) {
                mPresenter.processPictures(selectedLocalPaths);
            } else {
                throw new RuntimeException("AddImageView select too many pictures " + selectedLocalPaths.size());
            }
        }
    }

    private void deletePicture(int position) {
        // getShownImageList returns the tag list itself, so removing from it changes what is
        // shown. The adapter data is then rebuilt, and an out-of-range position is only logged.
        ArrayList<ImageBean> shownImageList = getShownImageList();
        if (shownImageList != null && position < shownImageList.size()) {
            shownImageList.remove(position);
            notifyAdapterDataSetChanged();
        } else {
            LogUtil.d(TAG, "deletePicture position is illegal ; position is " + position + "  shownImageList is " + shownImageList);
        }
    }

    private CharSequence formatPhotoLabel(String label, String hint) {
        if (StringUtil.isEmpty(label)) {
            throw new IllegalArgumentException("PhotoFormItemView label can not be null or empty");
        }

        if (!StringUtil.isEmpty(hint)) {
            SpannableString photoLabelStr = new SpannableString(getResources().getString(R.string.form_item_image_label, label, hint));

            // The spans start at the label's length, so the resource string must begin with the
            // label. For example, a 4-character label leaves characters 0 to 3 plain and greys and
            // shrinks the rest to 0.8 size.
            int labelLength = label.length();
            int length = photoLabelStr.length();
            // 设置Label的每一个部分的风格
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
            photoLabelStr.setSpan(colorSpan, labelLength, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
            photoLabelStr.setSpan(relativeSizeSpan, labelLength, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return photoLabelStr;
        } else {
            return label;
        }
    }

    @Override
    public void setPresenter(IImagePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        showLoadingProgress(getResources().getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        hideLoadingProgress();
    }

    @Override
    public void showPictures(List<ImageBean> picLists) {
        // A null list is ignored, so nothing is notified and nothing changes.
        if (picLists == null) {
            return;
        }
        List<ImageBean> shownImageList = getShownImageList();
        // Checking containsAll in both directions compares the lists as sets, ignoring order and
        // repeats. A list that matches the shown pictures is dropped without notifying anyone.
        if (shownImageList != null && picLists.containsAll(getShownImageList()) && getShownImageList().containsAll(picLists)) {
            return;
        }
        if (mInputValueChangeListener != null) {
            // The listener receives only the beans passed in, not the combined list that will be
            // shown.
            mInputValueChangeListener.onInputChange(getImageNetBean(picLists));
        }
        if (!mIsInputView && mEditable) {
            // For an editable non-input view, the change is first committed through
            // updateFormInput and is shown only if that succeeds.
            updateFormInput(picLists, new IUpdateInputListener() {
                @Override
                public void onResult(boolean isSuccess) {
                    if (isSuccess) {
                        updatePictures(picLists, false);
                    }
                }
            });
        } else {
            updatePictures(picLists, false);
        }
    }

    private void updatePictures(List<ImageBean> picLists, boolean replace) {
        // A null mPicturesShown means initLayout has not run, so there is no adapter to update
        // yet.
        if (picLists == null || mPicturesShown == null) {
            return;
        }
        List<ImageBean> imageBeanList = getShownImageList();
        // Every shown caller passes false, so new pictures are appended to those already shown.
        if (replace && imageBeanList != null) {
            imageBeanList.clear();
        }
        if (imageBeanList == null) {
            imageBeanList = new ArrayList<>();
        }
        imageBeanList.addAll(picLists);

        // Stores the list as the grid's tag, which is the single record that getShownImageList,
        // getInput and deletePicture read.
        mGvPhoto.setTag(imageBeanList);
        notifyAdapterDataSetChanged();
    }

    private void notifyAdapterDataSetChanged() {
        // Rebuilds mPicturesShown in place from the tag list, keeping only each URL. The adapter
        // holds this same list object, so it is cleared and refilled rather than replaced.
        List<ImageBean> imageBeanList = getShownImageList();
        if (imageBeanList == null) {
            imageBeanList = new ArrayList<>();
        }
        mPicturesShown.clear();
        for (int i = 0; i < imageBeanList.size(); i++) {
            PictureInfo pictureInfo = new PictureInfo();
            pictureInfo.mRemoteUrl = imageBeanList.get(i).getUrl();
            mPicturesShown.add(pictureInfo);
        }
        ((PictureSelectorAdapter) (mGvPhoto.getAdapter())).notifyDataSetChanged();
    }

    @Override
    public void showToast(int errorCode, String msg) {
        // Callers in this view pass -1 together with a message, so the code lookup is used only
        // for codes sent by the presenter.
        if (StringUtil.isEmpty(msg)) {
            ToastUtil.showToast(CommonMessageCodeConverter.convertErrorCode2StrResId(errorCode));
        } else {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void doPositioning(final LocationUtils.PositioningListener listener) {
        mLocationUtils = new LocationUtils();
        /* 精度设为500米，定位时长为30s。 */
        mLocationUtils.doPositioning(500, 30 * 1000, false, null,
                new LocationUtils.PositioningListener() {
                    @Override
                    public void onPositioningDone(boolean succeed, final LocationUtils.CoordinateInfo coordinate) {
                        // The result is posted to the view, so the listener and the presenter's
                        // follow-up run on the UI thread, and mLocationUtils is released after
                        // delivery.
                        ImageFormView.this.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onPositioningDone(succeed, coordinate);
                                mLocationUtils = null;
                            }
                        });
                    }
                });
    }

    @Override
    public void setImageExtraInfo(HashMap<String, String> picExtraInfo) {
        mPicExtraInfo = picExtraInfo;
    }


    private ArrayList<ImageBean> getShownImageList() {
        Object tag = mGvPhoto.getTag();
        // Unchecked cast; in this view only updatePictures sets the tag, and it always sets an
        // ArrayList of ImageBean.
        return tag == null? null : (ArrayList<ImageBean>) tag;
    }

    private ArrayList<ImageNetBean> getImageNetBean(List<ImageBean> list) {
        ArrayList<ImageNetBean> imageNetBeanArrayList;
        // Null maps to null, so getInput yields null when nothing has ever been shown.
        if (list == null) {
            imageNetBeanArrayList = null;
        } else {
            imageNetBeanArrayList = new ArrayList<>();
            for (ImageBean imageBean : list) {
                imageNetBeanArrayList.add(new ImageNetBean(imageBean));
            }
        }
        return imageNetBeanArrayList;
    }
}
