/*
 * Screen where a worker marks a task as completed. It shows the order number and area from the
 * passed EvaluateBean, lets the user switch on an actual-area field, enter a drug dose and attach
 * up to twelve photos, then submits them. Photos picked in ImageSelectorActivity come back through
 * onActivityResult, are copied and compressed into pending lists, and are uploaded in onResume.
 * Successful uploads move into the shown URL list and the original-path-to-URL map. The grid
 * adapter shares allSelectedPicture, so each change to that list is followed by
 * notifyDataSetChanged, and submitting joins the URLs with commas.
 */
package com.alnelio.task.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.EvaluateBean;
import com.alnelio.bean.EventBusTag;
import com.alnelio.bean.ReturnResultBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.OrderWorkConfirmActivity;
import com.alnelio.task.data.TaskEnum;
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

public class TaskWorkConfirmActivity extends BaseActivity {

    private static final String TAG = OrderWorkConfirmActivity.class.getSimpleName();
    /**
     * Extra keys read in initView; when extras are present but hold no EvaluateBean, the screen
     * finishes.
     */
    public static final String INTENT_PASS_EVALUATE_BEAN_KEY = "EvaluateBean";
    public static final String INTENT_PASS_UVA_MODEL = "uvaModel";
    public static final String INTENT_PASS_UVA_PRICE = "uvaPrice";
    /**
     * Request code that onActivityResult matches to recognise results coming back from the image
     * picker.
     */
    private static final int REQUEST_PICK = 0;
    /**
     * Photo cap passed to both the grid adapter and the picker; selectClick does not open the
     * picker once this many photos are already selected.
     */
    private static final int SELECT_MAX_IMAGE = 12;
    private static final int MAY_SELECT_MAX_IMAGE = SELECT_MAX_IMAGE;

    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;


    @BindView(R.id.tv_order_number)
    protected TextView mTvOrderNumber;
    @BindView(R.id.tv_order_area)
    protected TextView mTvOrderArea;

    @BindView(R.id.switch_order_area)
    protected SwitchView mSwitchOrderArea;
    @BindView(R.id.ed_actual_area)
    protected EditText mEditActualArea;
    @BindView(R.id.hindview_rl)
    protected LinearLayout mLlSwitvhHindview;
    @BindView(R.id.ed_drug_dose_amount)
    protected EditText mEditDrugAmount;
    private String mActualWorkAareStr = "";
    private String mDrugAmountStr = "";

    @BindView(R.id.mgridview)
    protected MyGridView mGridview;
    private MorePictureAdapter mGridAdapter;


    private boolean mSwitchIsOpen;
    private int mHindViewHeight;

    private String mUvaModel;
    private String mUavPrice;
    private EvaluateBean mEvaluateBean;

    //上传图片接口
    private UploadImageHelper mUploadImageHelperImp;

    /**
     * Decode bounds and the size argument used in onActivityResult when each picked photo is
     * decoded and recompressed as JPEG.
     */
    private static final int PREFERED_PHOTO_WIDTH = 1280;

    private static final int PREFERED_PHOTO_HEIGHT = 950;

    private static final int PREFERED_PHOTO_SIZE = 300;

    //展示的是远程图片的URL
    private ArrayList<String> allSelectedPicture = new ArrayList<>();
    //  待上传的本地图片路径,值中存放的是经压缩后保存的图片的路径
    private ArrayList<String> mLocalPathList2Submit = new ArrayList<>();
    //  待上传的本地图片原始路径，如取自相册，则存放的是原始路径，如是调用系统相机，则存放的是
    //  拍摄后保存的原始路径，该内容用于插话选择的过程中显示选择状态
    private ArrayList<String> mOriginalLocalPathList2Submit = new ArrayList<>();
    //  已上传的经压缩的图片原始路径到远程URL的映射，用于图片删除时根据远程URL定位到原始路径
    private HashMap<String, String> mOriginalPath2RemoteUrl = new HashMap<>();
    /**
     * Filled in the same order as the URLs in allSelectedPicture after an upload; onActivityResult
     * uses it to skip photos already uploaded, and selectClick passes it to the picker as the
     * preselection.
     */
    private List<String> allSelectedPicturesOriginalLocalPath = new ArrayList<>();//所有选择照片的本地路径
    /**
     * Set while an upload is running, so a repeated onResume does not start a second upload of the
     * same pending list.
     */
    private boolean mIsUploading;
    /**
     * Created with the activity on the main thread, so the grid refresh posted to it after an
     * upload runs on that thread.
     */
    private Handler mHandler = new Handler() {
    };


    /**
     * Reads the extras, fills the header fields, then wires up the switch and the photo grid. A
     * missing EvaluateBean finishes the activity, but the setup below still runs; with no extras
     * at all the screen stays open with empty fields.
     */
    @Override
    protected void initView() {
        mTitleText.setText(R.string.area_confirm);
        // ADJUST_PAN pans the window so the focused input stays visible, instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mUploadImageHelperImp = UploadImageClient.getInstance(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mEvaluateBean = (EvaluateBean) bundle.getSerializable(INTENT_PASS_EVALUATE_BEAN_KEY);
            mUvaModel = bundle.getString(INTENT_PASS_UVA_MODEL);
            mUavPrice = bundle.getString(INTENT_PASS_UVA_PRICE);
            if (mEvaluateBean != null) {
                fillUiContent();
            } else {
                finish();
            }
        }
        setOrderAreaConfirmSwitchClickListener();
        setImageAdapter();
    }


    /**
     * ButterKnife.bind has to run after the layout is set, because it looks up the annotated views
     * inside that layout.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.task_work_confirm_layout);
        ButterKnife.bind(this);
    }


    /**
     * 设置作业面积确认开关的点击事件
     */
    private void setOrderAreaConfirmSwitchClickListener() {
        // Measuring with UNSPECIFIED specs gives the panel's natural height even before layout;
        // that height is the end value of the expand animation and the start value of the
        // collapse.
        int hintWidgetWidth = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int hhintWidgetHeight = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mLlSwitvhHindview.measure(hintWidgetWidth, hhintWidgetHeight);
        //获取控件的高度
        mHindViewHeight = mLlSwitvhHindview.getMeasuredHeight();
        mSwitchOrderArea.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                mSwitchOrderArea.setOpened(true);
                // The flag stops repeated callbacks from re-running the animation; getArea and
                // checkResult also read it to decide whether the typed area counts.
                if (!mSwitchIsOpen) {
                    mSwitchIsOpen = true;
                    doAnimator(0, mHindViewHeight, mLlSwitvhHindview);
                    mLlSwitvhHindview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void toggleToOff(SwitchView view) {
                mSwitchOrderArea.setOpened(false);
                if (mSwitchIsOpen) {
                    mSwitchIsOpen = false;
                    doAnimator(mHindViewHeight, 0, mLlSwitvhHindview);
                    mLlSwitvhHindview.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Android delivers onActivityResult before onResume, so photos just returned by the picker are
     * already pending here. After a failure the pending lists are kept, and the next onResume
     * retries them. After a success they are moved into the shown lists and then cleared.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mLocalPathList2Submit.size() > 0 && !mIsUploading) {
            mIsUploading = true;
            showLoading(getResources().getString(R.string.loading));
            mUploadImageHelperImp.uploadImage(mLocalPathList2Submit,
                    new UploadImageHelper.UploadImageCallback() {
                        @Override
                        public void onUploadImageFinish(List<String> successList,
                                                        List<UploadImage> failList) {
                            mIsUploading = false;
                            if (failList != null && !failList.isEmpty()) {
                                //TODO 根据具体情况是否需要处理已成功上传的图片
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CustomTools.showToast(getString(R.string.network_err), false);
                                    }
                                });
                            } else {
                                allSelectedPicture.addAll(successList);
                                allSelectedPicturesOriginalLocalPath.addAll(mOriginalLocalPathList2Submit);
                                // Pairs URLs with original paths by index. For example, originals
                                // [p1, p2] and URLs [u1, u2] give p1→u1 and p2→u2, so this relies
                                // on successList keeping the submission order.
                                for (int i = 0; i < successList.size(); i++) {
                                    mOriginalPath2RemoteUrl.put(mOriginalLocalPathList2Submit.get(i), successList.get(i));
                                }
                                mLocalPathList2Submit.clear();
                                mOriginalLocalPathList2Submit.clear();
                                // 上传成功后延迟刷新gridview以展示新上传的图片
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mGridAdapter.notifyDataSetChanged();
                                    }
                                }, 200);
                            }
                        }
                    }, new UploadImageHelper.ProgressListener() {
                        @Override
                        public void onProgress(int currentLength, int contentLength) {
                            // Hides the loading indicator when progress reaches one less than the
                            // total. For example, with contentLength 5 it hides at currentLength
                            // 4.
                            if (currentLength + 1 == contentLength) {
                                hindLoading();
                            }
                        }
                    });
        }
    }

    /**
     * For each returned path that is neither uploaded nor pending, copies the file into the app
     * picture directory under a name prefixed with System.nanoTime(), so two picks with the same
     * file name do not overwrite each other. It then decodes the copy within the preferred bounds
     * and recompresses it in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getExtras() != null) {
                List<String> selectedPicture = data.getExtras().getStringArrayList("newlySelectedImages");
                for (String picturePath : selectedPicture) {
                    File dstFile = new File(FileUtils.getAppPictureDirectoryOnExternalStorage(), System.nanoTime() + "_" + new File(picturePath).getName());
                    String dstPath = dstFile.getAbsolutePath();
                    // Deduplication goes by the original picker path, because each copied path is
                    // new on every pick.
                    if (!allSelectedPicturesOriginalLocalPath.contains(picturePath)
                            && !mOriginalLocalPathList2Submit.contains(picturePath)) {
                        try {
                            //  复制原始照片到应用图片目录
                            FileUtils.copyFile2DestPath(picturePath, dstPath);
                            //  按指定尺寸解码后压缩保存为jpg
                            ImageUtils.compressImageAndSaveAsJpg(ImageUtils.decodeBitmapFromFile(dstPath, PREFERED_PHOTO_WIDTH,
                                    PREFERED_PHOTO_HEIGHT), PREFERED_PHOTO_SIZE, dstPath);
                            // Both pending lists are appended only after the copy and compression
                            // succeed, so they stay the same length and index-aligned for the
                            // upload callback.
                            mLocalPathList2Submit.add(dstPath);
                            mOriginalLocalPathList2Submit.add(picturePath);
                        } catch (IOException e) {
                            LogUtil.e(TAG, "onActivityResult fail to process image " + picturePath, e);
                            CustomTools.showToast(getString(R.string.string_help_text), true);
                        } catch (OutOfMemoryError e) {
                            LogUtil.e(TAG, "onActivityResult fail to process image " + picturePath, e);
                            CustomTools.showToast(getString(R.string.string_help_text), true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the picker's preselection from the photos already uploaded and passes the
     * twelve-image cap; the picker is not started when the list already holds twelve or more.
     */
    private void selectClick() {
        ArrayList<String> listPass2PictureSelector = new ArrayList<>();
        listPass2PictureSelector.addAll(allSelectedPicturesOriginalLocalPath);
        for (int i = listPass2PictureSelector.size(); i < allSelectedPicture.size(); i++) {
            listPass2PictureSelector.add(allSelectedPicture.get(0));
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), ImageSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("selectedImages", listPass2PictureSelector);
        bundle.putInt("resultImagesNumMax", MAY_SELECT_MAX_IMAGE);
        bundle.putInt("holderImgOnLoading", R.mipmap.logo);
        bundle.putInt("holderImgOnFailure", R.mipmap.logo);
        intent.putExtras(bundle);
        if (listPass2PictureSelector.size() < SELECT_MAX_IMAGE) {
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @OnClick({R.id.titleLeftImage, R.id.switch_order_area, R.id.ed_drug_dose_amount, R.id.tv_pictures_methods, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Validation runs here and again inside submit; a NullPointerException thrown by
                // submit is logged rather than ending the app.
                if (checkResult()) {
                    try {
                        submit();
                    } catch (NullPointerException e) {
                        LogUtil.e(TAG, "NullPointerException", e);
                    }

                }
                break;
            case R.id.tv_pictures_methods:
                MedicatPhoneSampleDialog dialog = new MedicatPhoneSampleDialog(
                        this);
                dialog.show();
                break;
            case R.id.titleLeftImage:
                finish();
                break;
        }
    }

    /**
     * view高度动画
     */
    private void doAnimator(int formHeight, int toHeight, final View view) {
        // Each animation frame writes the current value into the view's layout height and
        // re-applies the params, which triggers a relayout over the 500 ms run.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(formHeight, toHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (int) valueAnimator.getAnimatedValue();
                view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    /**
     * 表格内容填充
     */
    private void fillUiContent() {
        try {
            mTvOrderNumber.setText(CustomTools.isEmpty(mEvaluateBean.getOrderID()));
            mTvOrderArea.setText(String.format(getResources().getString(R.string.mu_null),
                    CustomTools.checkPrice(mEvaluateBean.getOrderArea())));
        } catch (NullPointerException e) {
            LogUtil.e(TAG, "NullPointerException", e);
        }

    }

    /**
     * The adapter is given the same allSelectedPicture list, so changes made here show after
     * notifyDataSetChanged. A click on an item's delete button asks for confirmation, and any
     * other item click opens the picker.
     */
    private void setImageAdapter() {
        mGridAdapter = new MorePictureAdapter(this, allSelectedPicture, true, SELECT_MAX_IMAGE);
        mGridAdapter.setOnItemClick(new MorePictureAdapter.onItemClickClick<String>() {
            @Override
            public void onItemClickClick(View view, final int position, final String remoteUrl) {
                if (view.getId() == R.id.delete_btn) {
                    final CustomDialog customDialog = new CustomDialog(TaskWorkConfirmActivity.this);
                    customDialog.
                            setMessage(getResources().getString(R.string.delete_picture_msg));
                    customDialog.setNegativeButton(R.drawable.dialog_cancel_ico, getResources().getString(R.string.cancel),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                    customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico, getResources().getString(R.string.comfirm),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Removes the URL by its grid position, then looks up the
                                    // original path mapped to that URL so the picker preselection
                                    // drops it too.
                                    allSelectedPicture.remove(position);
                                    for (String localPath : mOriginalPath2RemoteUrl.keySet()) {
                                        if (mOriginalPath2RemoteUrl.get(localPath).equals(remoteUrl)) {
                                            allSelectedPicturesOriginalLocalPath.remove(localPath);
                                            mOriginalPath2RemoteUrl.remove(localPath);
                                            // Stopping right after removing from the map avoids a
                                            // ConcurrentModificationException from continuing over
                                            // its keySet; only the first matching entry is
                                            // removed.
                                            break;
                                        }
                                    }
                                    mGridAdapter.notifyDataSetChanged();
                                }
                            });
                    // The dialog cannot be dismissed by touching outside it or by pressing back,
                    // so the user must pick one of the two buttons.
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

    /**
     * 提交数据接口请求
     */
    private void submit() {
        if (NetWorkUtils.isNetworkAvailable(getContext())) {
            showLoading();
            if (checkResult()) {
                NetWorkActions.getInstance().updateTaskState(
                        Integer.toString(TaskEnum.COMPLETED_TASK.getValue()), mEvaluateBean.getOrderID(), getArea(),
                        mDrugAmountStr, getImageListUrl(), "", new BaseRequest.Listener<ReturnResultBean>() {
                            @Override
                            public void onResponse(ReturnResultBean result, boolean isFromCache) {
                                hideLoading();
                                // Error code 0 counts as success: it reopens TaskDetailActivity
                                // with CLEAR_TOP, which finishes the activities above an existing
                                // instance, posts an event so the home list drops the order, and
                                // closes this screen. Any other code shows the server's info text.
                                if (result.getErrorCode() == 0) {
                                    CustomTools.showToast("操作成功", false);
                                    Bundle bundle =new Bundle();
                                    bundle.putString("taskId",mEvaluateBean.getOrderID());
                                    Intent intent =new Intent(getContext(),TaskDetailActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    EventBus.getDefault().post(new EventBusTag(0,"REMOVE_HOME_WORK_ORDER"));
                                    finish();
                                } else {
                                    CustomTools.showToast(result.getInfo(), false);
                                }
                            }

                            @Override
                            public void onFailure(int errorCode, Request response) {
                                hideLoading();
                                CustomTools.showToast(getString(R.string.network_err), false);
                            }
                        }, TAG);
            }

        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }

    /**
     * With the switch on, the typed area is used, for example " 12.5 " becomes "12.5"; with it
     * off, the order's own area is sent.
     */
    private String getArea() {
        return mSwitchIsOpen ? mEditActualArea.getText().toString().trim() : mEvaluateBean.getOrderArea();
    }


    /**
     * Refreshes the cached input strings first; it fails only when the switch is on and the area
     * is empty, so an empty dose still passes.
     */
    private boolean checkResult() {
        //为作业实际面积提供了开关,如果该开关打开,作业实际面积不能为空
        boolean correct = true;
        getEditTextValue();
        if (mSwitchIsOpen && TextUtils.isEmpty(mActualWorkAareStr)) {
            correct = false;
            CustomTools.showToast(getString(R.string.area_mu_null), false);
        }
        return correct;
    }


    /**
     * A null Editable yields a null string rather than an empty one.
     */
    private void getEditTextValue() {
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
     * Appends a comma after each URL and then cuts the last character. For example, [a, b] gives
     * "a,b," and then "a,b"; an empty list returns "".
     */
    private String getImageListUrl() {
        String imageResult = "";
        if (allSelectedPicture.size() != 0) {
            for (int i = 0; i < allSelectedPicture.size(); i++) {
                if (i != 0) {
                    imageResult = imageResult + allSelectedPicture.get(i) + ",";
                } else {
                    imageResult = allSelectedPicture.get(i) + ",";
                }
            }
            imageResult = imageResult.substring(0, imageResult.length() - 1);
        }
        return imageResult;
    }

}
