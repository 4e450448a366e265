/*
 * Shows a work order's figures from the passed-in evaluation object, lets the user switch on an
 * extra section for measured area and drug amount, and attaches pictures before sending an order
 * update. Picked pictures become compressed copies held in two parallel pending lists, are
 * uploaded the next time the activity resumes, and on success their remote URLs join the list the
 * grid adapter displays. The switch state, entered area and live total price sit in fields that
 * checkResult and submit read when building the request. A successful update opens the order
 * detail screen, posts an event and closes this screen.
 */
package com.alnelio.order;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.model.UploadImage;
import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.jalmetro.common.common.uploadimage.UploadImageHelper;
import com.jalmetro.common.common.utils.FileUtils;
import com.jalmetro.common.common.utils.ImageUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.adapter.MorePictureAdapter;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.EvaluateBean;
import com.alnelio.bean.EventBusTag;
import com.alnelio.bean.ReturnResultBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.MedicatPhoneSampleDialog;
import com.alnelio.widget.MyGridView;
import com.alnelio.widget.SwitchView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * 确认作业信息页面
 */
public class OrderWorkConfirmActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the tag passed with the network request in submit.
     */
    private static final String TAG = OrderWorkConfirmActivity.class.getSimpleName();
    public static final String INTENT_PASS_EVALUATE_BEAN_KEY = "EvaluateBean";
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.tv_order_number)
    protected TextView mTvOrderNumber;
    @BindView(R.id.tv_order_price)
    protected TextView mTvOrderPrice;
    @BindView(R.id.tv_order_area)
    protected TextView mTvOrderArea;
    @BindView(R.id.switch_order_area)
    protected SwitchView mSwitchOrderArea;
    @BindView(R.id.ed_actual_area)
    protected EditText mEditActualArea;
    @BindView(R.id.ed_drug_dose_amount)
    protected EditText mEditDrugAmount;
    @BindView(R.id.mgridview)
    protected MyGridView mGridview;
    @BindView(R.id.tv_order_total_price)
    protected TextView mTvOrderTotalPrice;
    @BindView(R.id.tv_total_price)
    protected TextView mTvTotalPrice;
    @BindView(R.id.hindview_rl)
    protected LinearLayout mLlSwitvhHindview;

    /**
     * Built over allSelectedPicture itself, so changing that list and calling notifyDataSetChanged
     * is how the grid is refreshed.
     */
    private MorePictureAdapter mGridAdapter;
    /**
     * Kept in step with the actual-area edit box by the text watcher and by getEditTextValue;
     * checkResult and submit read it.
     */
    private String mActualWorkAareStr = "";
    private String mDrugAmountStr = "";
    /**
     * Total for the measured area, recomputed on each area edit and sent as a string such as
     * "100.0".
     */
    private double mActualTotalPrice;
    /**
     * Mirrors the switch so repeated on or off callbacks do not replay the height animation; also
     * sent as "1" or "0".
     */
    private boolean mSwitchIsOpen;
    /**
     * Natural height of the hidden section, measured once and used as the animation end point.
     */
    private int mHindViewHeight;
    private EvaluateBean mEvaluateBean;
    private static final int REQUEST_PICK = 0;
    private static final int PREFERED_PHOTO_SIZE = 300;
    private static final int PREFERED_PHOTO_WIDTH = 1280;
    private static final int PREFERED_PHOTO_HEIGHT = 950;
    /**
     * Remote URLs of uploaded pictures, in display order; this is the list joined by
     * getImageListUrl.
     */
    private ArrayList<String> allSelectedPicture = new ArrayList();
    private static final int MAY_SELECT_MAX_IMAGE = 12;
    private static final int SELECT_MAX_IMAGE = 12;
    /**
     * Compressed copies waiting for upload; index i is the copy of index i in
     * mOriginalLocalPathList2Submit, and both lists are added to and cleared together.
     */
    private ArrayList<String> mLocalPathList2Submit = new ArrayList<>();
    /**
     * Source paths of the pending copies, used to skip re-picking a picture that is already
     * pending.
     */
    private ArrayList<String> mOriginalLocalPathList2Submit = new ArrayList<>();
    /**
     * Links each uploaded original path to its remote URL so deleting a URL from the grid can also
     * drop its original path.
     */
    private HashMap<String, String> mOriginalPath2RemoteUrl = new HashMap<>();
    /**
     * Stops a second upload from starting if the activity resumes while one is still running.
     */
    private boolean mIsUploading;
    /**
     * Source paths of uploaded pictures; handed back to the picker as the already selected set.
     */
    private List<String> allSelectedPicturesOriginalLocalPath = new ArrayList<>();
    private UploadImageHelper mUploadImageHelperImp;
    private String mUvaModel;
    private String mUavPrice;
    public static final String INTENT_PASS_UVA_MODEL = "uvaModel";
    public static final String INTENT_PASS_UVA_PRICE = "uvaPrice";

    @Override
    protected void initView() {
        mTitleText.setText(R.string.area_confirm);
        // Resize mode keeps the edit boxes visible above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mUploadImageHelperImp = UploadImageClient.getInstance(this);

        // Without extras the bean stays null, but the listeners and adapter below are still set
        // up.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mEvaluateBean = (EvaluateBean) bundle.getSerializable(OrderWorkConfirmActivity.INTENT_PASS_EVALUATE_BEAN_KEY);
            mUvaModel = bundle.getString(INTENT_PASS_UVA_MODEL);
            mUavPrice = bundle.getString(INTENT_PASS_UVA_PRICE);
            // A missing evaluation object leaves nothing to show or submit, so the screen closes.
            if (mEvaluateBean != null) {
                fillUiContent();
            } else {
                finish();
            }
        }
        setOrderAreaConfirmSwitchClickListener();
        setOrderTotalEditAddTextChangedListener();
        setImageAdapter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.order_work_confirm_activity_layout);
        // Binding must follow setContentView so the annotated views exist.
        ButterKnife.bind(this);
    }

    /***实测作业面积等额外信息点击选择监听***/
    private void setOrderAreaConfirmSwitchClickListener() {
        // An UNSPECIFIED spec with size 0 lets the section report its full content height even
        // before it has been laid out.
        int hintWidgetWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hhintWidgetHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mLlSwitvhHindview.measure(hintWidgetWidth, hhintWidgetHeight);
        mHindViewHeight = mLlSwitvhHindview.getMeasuredHeight();
        mSwitchOrderArea.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {//开始开关
                mSwitchOrderArea.setOpened(true);
                // Only a real change from closed to open expands the section, from 0 up to the
                // measured height.
                if (!mSwitchIsOpen) {
                    mSwitchIsOpen = true;
                    doAnimator(0, mHindViewHeight, mLlSwitvhHindview);
                    mLlSwitvhHindview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void toggleToOff(SwitchView view) {//关闭开关
                mSwitchOrderArea.setOpened(false);
                // Only a real change from open to closed runs the collapse from the measured
                // height back to 0.
                if (mSwitchIsOpen) {
                    mSwitchIsOpen = false;
                    doAnimator(mHindViewHeight, 0, mLlSwitvhHindview);
                    mLlSwitvhHindview.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after returning from the picker, whose result has already filled the pending list;
        // failed uploads stay pending and are retried on the next resume.
        if (mLocalPathList2Submit.size() > 0 && !mIsUploading) {
            mIsUploading = true;
            showLoading(getResources().getString(R.string.loading));
            mUploadImageHelperImp.uploadImage(mLocalPathList2Submit, new UploadImageHelper.UploadImageCallback() {
                        @Override
                        public void onUploadImageFinish(List<String> successList, List<UploadImage> failList) {
                            // Cleared before the result is checked, so either outcome allows a
                            // later retry.
                            mIsUploading = false;
                            // Any failure keeps both pending lists untouched and adds nothing to
                            // the grid.
                            if (failList != null && !failList.isEmpty()) {
                                OrderWorkConfirmActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CustomTools.showToast(getString(R.string.network_err), false);
                                    }
                                });
                            } else {
                                // Success URL i is paired with pending original i, so the lists
                                // must share order; for two pending pictures, URL 0 maps to
                                // original 0 and URL 1 to original 1.
                                allSelectedPicture.addAll(successList);
                                allSelectedPicturesOriginalLocalPath.addAll(mOriginalLocalPathList2Submit);
                                for (int i = 0; i < successList.size(); i++) {
                                    mOriginalPath2RemoteUrl.put(mOriginalLocalPathList2Submit.get(i), successList.get(i));
                                }
                                // Clearing both lists only after a full success is what stops
                                // onResume from uploading them again.
                                mLocalPathList2Submit.clear();
                                mOriginalLocalPathList2Submit.clear();
                                // The refresh goes through mHandler, created with the activity's
                                // looper, so the adapter is notified on that thread after a 200 ms
                                // delay.
                                mHandler.postDelayed(new Runnable() {
                                    public void run() {
                                        mGridAdapter.notifyDataSetChanged();
                                    }
                                }, 200);
                            }
                        }
                    },
                    new UploadImageHelper.ProgressListener() {
                        @Override
                        public void onProgress(int currentLength, int contentLength) {
                            // The loading indicator is hidden only when the listener reports
                            // currentLength exactly one below contentLength.
                            if (currentLength + 1 == contentLength) {
                                hindLoading();
                            }
                        }
                    }
            );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with extras is handled; a cancelled picker changes nothing.
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && null != data && null != data.getExtras()) {
            List<String> selectedPicture = data.getExtras().getStringArrayList("newlySelectedImages");
            for (String selectedPath : selectedPicture) {
                // The copy keeps the source file name inside the app picture directory, prefixed so
                // that pictures sharing a name get separate paths.
                final File dstFile = new File(FileUtils.getAppPictureDirectoryOnExternalStorage(), System.nanoTime() + "_" + new File(selectedPath).getName());
                String dstPath = dstFile.getAbsolutePath();
                // Originals that are already uploaded or still pending upload are skipped.
                if (!allSelectedPicturesOriginalLocalPath.contains(selectedPath)
                        && !mOriginalLocalPathList2Submit.contains(selectedPath)) {
                    try {
                        // The selected file is copied first and the copy is decoded within 1280 by
                        // 950 and recompressed in place, so the source picture is left unchanged.
                        FileUtils.copyFile2DestPath(selectedPath, dstPath);
                        ImageUtils.compressImageAndSaveAsJpg(ImageUtils.decodeBitmapFromFile(dstPath, PREFERED_PHOTO_WIDTH, PREFERED_PHOTO_HEIGHT), PREFERED_PHOTO_SIZE, dstPath);
                        // Both paths are added only after processing succeeds, keeping the two
                        // pending lists the same length.
                        mLocalPathList2Submit.add(dstPath);
                        mOriginalLocalPathList2Submit.add(selectedPath);
                    } catch (IOException ex) {
                        LogUtil.e(TAG, "onActivityResult fail to process image " + selectedPath, ex);
                        CustomTools.showToast(getString(R.string.string_help_text), true);
                    } catch (OutOfMemoryError e) {
                        LogUtil.e(TAG, "onActivityResult fail to process image " + selectedPath, e);
                        CustomTools.showToast(getString(R.string.string_help_text), true);
                    }
                }
            }
        }
    }

    /**
     * 选择图片
     */
    private void selectClick() {
        // Already uploaded originals are passed so the picker can show them as selected.
        ArrayList<String> listPass2PictureSelector = new ArrayList<String>();
        listPass2PictureSelector.addAll(allSelectedPicturesOriginalLocalPath);
        for (int i = listPass2PictureSelector.size(); i < allSelectedPicture.size(); i++) {
            listPass2PictureSelector.add(allSelectedPicture.get(0));
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), ImageSelectorActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putStringArrayList("selectedImages", listPass2PictureSelector);
        bundle.putInt("resultImagesNumMax", MAY_SELECT_MAX_IMAGE);
        bundle.putInt("holderImgOnLoading", R.mipmap.logo);
        bundle.putInt("holderImgOnFailure", R.mipmap.logo);
        intent.putExtras(bundle);
        // With 12 or more pictures already passed, the picker is not opened at all.
        if (listPass2PictureSelector.size() < SELECT_MAX_IMAGE) {
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @OnClick({2131559509, 2131559412, 2131559286, 2131559287, 2131559050})
    public void onClick(View v) {
        // The three handled views submit, show the photo sample dialog, or go back; other ids do
        // nothing.
        switch (v.getId()) {
            case R.id.btn_submit://提交
                // Validation runs here and again inside submit; a NullPointerException from submit
                // is only logged.
                if (checkResult()) {
                    try {
                        this.submit();
                    } catch (NullPointerException e) {
                        LogUtil.e(TAG, "NullPointerException", e);
                    }
                }
                break;
            case R.id.tv_pictures_methods://拍摄方法
                new MedicatPhoneSampleDialog(this).show();
                break;
            case R.id.titleLeftImage://返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 订单管理补充信息开启隐藏动画
     * @param formHeight
     * @param toHeight
     */
    private void doAnimator(int formHeight, int toHeight, final View view) {
        // Each animation frame writes the animated value into the view's layout height over 500
        // ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(formHeight, toHeight);
        valueAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.height = (int) valueAnimator.getAnimatedValue();
                        view.setLayoutParams(layoutParams);
                    }
                }
        );
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    /**
     * 填充数据
     */
    private void fillUiContent() {
        try {
            mTvOrderNumber.setText(CustomTools.isEmpty(mEvaluateBean.getOrderID()));
            mTvOrderArea.setText(String.format(getResources().getString(R.string.mu_null), CustomTools.checkPrice(mEvaluateBean.getOrderArea())));
            mTvOrderPrice.setText(String.format(getResources().getString(R.string.yuan_mu_null_), CustomTools.checkPrice(mEvaluateBean.getOrderPrice())));
            // Multiplying by 100 and then dividing by 100 yields price times area; price 12.5 and
            // area 8 give 1250 * 8 / 100 = 100.0.
            double price = Double.parseDouble(mEvaluateBean.getOrderPrice()) * 100 * Double.parseDouble(mEvaluateBean.getOrderArea()) / 100;
            mTvOrderTotalPrice.setText(String.format(getResources().getString(R.string.yuan_null), CustomTools.checkPrice(String.valueOf(price))));
        } catch (NullPointerException e) {
            LogUtil.e(TAG, "NullPointerException", e);
        }
    }

    /**
     * 图片列表adapter
     */
    private void setImageAdapter() {
        // Delete buttons remove a picture after confirmation; taps anywhere else open the picker.
        mGridAdapter = new MorePictureAdapter(this, allSelectedPicture, true, SELECT_MAX_IMAGE);
        mGridAdapter.setOnItemClick(new MorePictureAdapter.onItemClickClick<String>() {
            @Override
            public void onItemClickClick(View view, final int position, String remoteUrl) {
                if (view.getId() == R.id.delete_btn) {
                    CustomDialog customDialog = new CustomDialog(OrderWorkConfirmActivity.this);
                    customDialog.setMessage(getResources().getString(R.string.delete_picture_msg));
                    customDialog.setNegativeButton(R.drawable.dialog_cancel_ico, getResources().getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico, getResources().getString(R.string.comfirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The URL is removed by its grid position, then its original path is
                            // found through the map by matching the URL.
                            allSelectedPicture.remove(position);
                            // The loop breaks right after removing a key, so the key set is not
                            // iterated further once the map has changed.
                            for (String localPath : mOriginalPath2RemoteUrl.keySet()) {
                                if (mOriginalPath2RemoteUrl.get(localPath).equals(remoteUrl)) {
                                    allSelectedPicturesOriginalLocalPath.remove(localPath);
                                    mOriginalPath2RemoteUrl.remove(localPath);
                                    break;
                                }
                            }
                            // The adapter shares allSelectedPicture, so this redraws without the
                            // deleted picture.
                            mGridAdapter.notifyDataSetChanged();
                        }
                    });
                    customDialog.setCanceledOnTouchOutside(false);
                    customDialog.setCancelable(false);
                    customDialog.show();
                } else {
                    selectClick();
                }
            }
        });
        mGridview.setAdapter(mGridAdapter);
    }

    /*提交*/
    private void submit() {
        // Without a network only a toast is shown and no request is made.
        boolean isNetWorkAvilible = NetWorkUtils.isNetworkAvailable(getContext());
        if (isNetWorkAvilible) {
            showLoading();
            // checkResult re-reads both edit boxes, so the request carries the trimmed current
            // text rather than the watcher's copy.
            if (checkResult()) {
                // Sends the drug amount, joined picture URLs, measured area, total and switch
                // flag, plus fields taken from the evaluation bean and the current user id.
                NetWorkActions.getInstance().updateOrder(
                        mDrugAmountStr,
                        this.getImageListUrl(),
                        mEvaluateBean.getMsgId(),
                        mActualWorkAareStr,
                        mActualTotalPrice + "",
                        mSwitchIsOpen ? "1" : "0",
                        mEvaluateBean.getSpraying_time(),
                        mEvaluateBean.getType(),
                        4,
                        AccountInfo.getInstance().getUserId(),
                        mEvaluateBean.getOrderID(),
                        mEvaluateBean.getUavIsCheck(),
                        mEvaluateBean.getAssistIsCheck(),
                        mEvaluateBean.getTakeTime(),
                        mEvaluateBean.getRepayTime(),
                        CustomTools.checkEmpty(mEvaluateBean.getModel()),
                        CustomTools.checkEmpty(mEvaluateBean.getRent()),
                        mEvaluateBean.getOrderTotalPrice(),
                        new BaseRequest.Listener<ReturnResultBean>() {
                            @Override
                            public void onResponse(ReturnResultBean response, boolean isFromCachePath) {
                                hindLoading();
                                // An error code of 0 counts as success; any other code shows the
                                // server's info text and keeps this screen open.
                                if (response.getErrorCode() == 0) {
                                    CustomTools.showToast("操作成功", false);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("order_id", mEvaluateBean.getOrderID());
                                    Intent intent2 = new Intent(getContext(), OrderDetailActivity.class);
                                    // CLEAR_TOP brings an existing detail screen forward and
                                    // removes activities above it, then this screen finishes.
                                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent2.putExtras(bundle);
                                    startActivity(intent2);
                                    // Listeners receive this tag with id 0 after a successful
                                    // update.
                                    EventBusTag tag = new EventBusTag(0, "REMOVE_HOME_WORK_ORDER");
                                    EventBus.getDefault().post(tag);
                                    finish();
                                } else {
                                    CustomTools.showToast(response.getInfo(), false);
                                }
                            }

                            @Override
                            public void onFailure(int requestCode, Request request) {
                                // Any request failure hides the loading indicator and shows the
                                // network error toast.
                                hindLoading();
                                CustomTools.showToast(getString(R.string.network_err), false);
                            }
                        },
                        TAG);
            }
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }

    /*检验*/
    private boolean checkResult() {
        // With the switch closed the check always passes; with it open, the measured area must not
        // be empty.
        boolean result = false;
        this.getEditTextValue();
        if (mSwitchIsOpen) {
            if (TextUtils.isEmpty(mActualWorkAareStr)) {
                CustomTools.showToast(getString(R.string.area_mu_null), false);
            } else {
                result = true;
            }
        } else {
            result = true;
        }
        return result;
    }

    /*获取编辑框中的数据*/
    private void getEditTextValue() {
        // A null Editable sets the field to null instead of an empty string.
        if (mEditActualArea.getText() != null) {
            mActualWorkAareStr = mEditActualArea.getText().toString().trim();
        } else {
            mActualWorkAareStr = null;
        }

        if (mEditDrugAmount.getText() != null) {
            mDrugAmountStr = mEditDrugAmount.getText().toString().trim();
        } else {
            mDrugAmountStr = null;
        }
    }

    /**
     * 编辑框数据发生改变监听
     */
    private void setOrderTotalEditAddTextChangedListener() {
        mEditActualArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box counts as area 0, so the total shows 0; getEditTextValue later
                // replaces this "0" with the real empty text.
                if (TextUtils.isEmpty(s)) {
                    s = "0";
                }
                try {
                    mActualWorkAareStr = s.toString();
                    // The same price times area as fillUiContent, but using the typed area; price
                    // 12.5 and typed area 6 give 75.0.
                    mActualTotalPrice = Double.parseDouble(mEvaluateBean.getOrderPrice()) * 100
                            * Double.parseDouble(mActualWorkAareStr) / 100;
                    LogUtil.d(TAG, String.valueOf(mActualTotalPrice));
                    mTvTotalPrice.setText(String.format(getResources().getString(R.string.yuan_null), CustomTools.checkPrice(String.valueOf(mActualTotalPrice))));
                } catch (NullPointerException e) {
                    LogUtil.e(TAG, "", e);
                } catch (NumberFormatException e) {
                    LogUtil.e(TAG, "", e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /*获取图片*/
    private String getImageListUrl() {
        // An empty picture list returns an empty string.
        String imagePicuure = "";
        if (allSelectedPicture.size() != 0) {
            for (int i = 0; i < allSelectedPicture.size(); i++) {
                if (i != 0) {
                    imagePicuure += allSelectedPicture.get(i) + ",";
                } else {
                    imagePicuure = allSelectedPicture.get(i) + ",";
                }
            }
            // Each URL gets a trailing comma and the last one is cut off, so ["a", "b"] becomes
            // "a,b".
            imagePicuure = imagePicuure.substring(0, imagePicuure.length() - 1);
        }
        return imagePicuure;
    }

    /**
     * 延迟刷新图片列表
     */
    private Handler mHandler = new Handler() {
    };
}
