/*
 * Shows one UAV record (brand and model, coding, flow meter ID, user, internal number, remarks and
 * up to four photos) and lets the user edit it when the launching intent allows. onCreate takes
 * the UAV id and editable flag from the intent or from saved state, initView builds the presenter,
 * and onStart asks it for the detail, which comes back through showEditableUavDetail or
 * showNonEditableUavDetail. Each editable row opens another screen with startActivityForResult,
 * and onActivityResult copies the returned value into mUavBean and the views, sometimes forwarding
 * it to the presenter. mUavBean and mPicturesShown are the shared state: the grid adapter draws
 * straight from mPicturesShown, and both are written to the saved-state bundle.
 */
package com.alnelio.personal.uav.detail.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.jalmetro.common.common.aircraftpath.view.AircraftPathActivity;
import com.jalmetro.common.common.flowmeter.date.bean.AircraftDateRepository;
import com.jalmetro.common.common.model.MulitLineEditorBean;
import com.jalmetro.common.common.model.SingleSelectionBean;
import com.jalmetro.common.common.modification.LineEditorInputValidityChecker;
import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.modification.activity.LineEditorActivity;
import com.jalmetro.common.common.modification.activity.MultiLineEditorActivity;
import com.jalmetro.common.common.plot.data.PhotoDataSource;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.utils.constant.ClientTypeEnum;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.clientmanage.plot.view.PictureSelectorAdapter;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.invite.view.InviteWorkActivity;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.personal.uav.adjunction.view.OrderlySingleSelectionActivity;
import com.alnelio.personal.uav.data.UavDataNetSource;
import com.alnelio.personal.uav.detail.presenter.IUavDetailPresenter;
import com.alnelio.personal.uav.detail.presenter.UavDetailPresenter;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.UavCodingTipDialog;
import com.alnelio.widget.UavFlowMeterIdTipDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * View side of the UAV detail screen: it receives display callbacks from IUavDetailPresenter and
 * handles row clicks itself as the View.OnClickListener.
 */
public class UavDetailActivity extends BaseActivity implements IUavDetailView, View.OnClickListener {

    /**
     * Required int extra naming the UAV to load; the same key is reused for the id in the
     * saved-state bundle.
     */
    public static final String INTENT_KEY_UAV_ID = "uavId";
    /**
     * Optional boolean extra; when it is absent the screen opens read-only.
     */
    public static final String INTENT_IS_EDITABLE = "intentIsEditable";

    private static final String TAG = UavDetailActivity.class.getSimpleName();
    /**
     * Bundle keys for the UavBean and the photo list written in onSaveInstanceState and read back
     * in restoreView.
     */
    private static final String SAVE_SHOW_UAV = "saveShowUav";
    private static final String SAVE_SHOW_PICTURE = "saveShowPicture";

    /**
     * Request codes for startActivityForResult; onActivityResult picks its branch by these values,
     * so each must stay distinct.
     */
    private static final int REQUEST_CODE_SELECT_PHOTOS = 1;
    private static final int REQUEST_CODE_MODIFY_UAV_CODING = 2;
    private static final int REQUEST_CODE_MODIFY_UAV_FLOW_METER_ID = 3;
    private static final int REQUEST_CODE_SELECT_BRAND = 4;
    private static final int REQUEST_CODE_CUSTOMIZE_BRAND = 5;
    private static final int REQUEST_CODE_MODIFY_UAV_INTER_NUMBER = 6;
    private static final int REQUEST_CODE_MODIFY_UAV_REMARKS = 7;
    private static final int REQUEST_CODE_PICK_USER = 8;

    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.tv_uav_brand_model_number)
    protected TextView mTvUavBrandModelNumber;
    @BindView(R.id.tv_uav_coding)
    protected TextView mTvUavCoding;
    @BindView(R.id.tv_uav_flow_meter_id)
    protected TextView mTvUavFlowMeterId;
    @BindView(R.id.tv_associated_uav)
    protected TextView mTvAssociatedUav;
    @BindView(R.id.tv_uav_user)
    protected TextView mTvUavUser;
    @BindView(R.id.tv_uav_inter_number)
    protected TextView mUavInterNumber;
    @BindView(R.id.titleLeftImage)
    protected ImageView mBack;
    @BindView(R.id.mRemarksTextInfo)
    protected TextView mRemarksTextInfo;
    @BindView(R.id.mRemarksImage)
    protected ImageView mRemarksImage;
    @BindView(R.id.gv_uav_photos)
    protected GridView mGvUavPhotos;
    @BindView(R.id.ll_uav_brand_model_number)
    protected LinearLayout mLlUavBrandModelNumber;
    @BindView(R.id.ll_uav_coding)
    protected LinearLayout mLlUavCoding;
    @BindView(R.id.ll_uav_flow_meter_id)
    protected LinearLayout mLlUavFlowMeterId;
    @BindView(R.id.ll_uav_user)
    protected LinearLayout mLlUavUser;
    @BindView(R.id.ll_uav_detail_flightpath)
    protected LinearLayout mLlFilghtPath;
    @BindView(R.id.tv_uav_photo_label)
    protected TextView mTvUavPhotoLabel;
    @BindView(R.id.ll_uav_inter_number)
    protected LinearLayout mUavInterNumberLinearlayout;

    @BindView(R.id.rl_uav_remarks_info)
    protected RelativeLayout mUavRemarksRelativeLayout;

    /**
     * Assigned only through setPresenter, never from the constructor call in initView.
     */
    private IUavDetailPresenter mUavDetailPresenter;

    /**
     * 当前界面是否可编辑，false时全部只读
     */
    private boolean mEditable;

    /**
     * 当前界面显示的无人机id
     */
    private int mUavId;

    /**
     * 当前可供修改的或显示的无人机信息
     */
    private UavBean mUavBean;

    /**
     * 当前界面显示的图片列表
     */
    private ArrayList<PictureSelectorAdapter.PictureInfo> mPicturesShown;

    /**
     * Accepts every input by always returning code 0. It is used for the coding and
     * internal-number editors. The checkers are static so the anonymous classes hold no reference
     * to the activity while they travel inside an Intent.
     */
    private static LineEditorInputValidityChecker sNullInputChecker = new LineEditorInputValidityChecker() {
        @Override
        public CheckResult check(String inputText) {
            return new CheckResult(0, 0);
        }
    };
    /**
     * Returns code 1 with a message for empty input and otherwise the same (0, 0) result that
     * sNullInputChecker gives for all input; used for the manufacturer row of the custom-brand
     * editor.
     */
    private static LineEditorInputValidityChecker sManufacturerInputChecker = new LineEditorInputValidityChecker() {
        @Override
        public CheckResult check(String inputText) {
            return TextUtils.isEmpty(inputText) ? new CheckResult(1, "生产厂商不能为空") : new CheckResult(0, 0);
        }
    };
    /**
     * Same empty check as the manufacturer checker, applied to the model row of the custom-brand
     * editor.
     */
    private static LineEditorInputValidityChecker sLineEditorInputValidityChecker = new LineEditorInputValidityChecker() {
        @Override
        public CheckResult check(String inputText) {
            return TextUtils.isEmpty(inputText) ? new CheckResult(1, "飞机型号不能为空") : new CheckResult(0, 0);
        }
    };
    /**
     * An empty ID is allowed. Any ID longer than 5 characters is rejected: "12345" passes, while
     * "123456" (length 6) returns code 1.
     */
    private static LineEditorInputValidityChecker sFlowMeterIdInputChecker = new LineEditorInputValidityChecker() {
        @Override
        public CheckResult check(String inputText) {
            return !TextUtils.isEmpty(inputText) && inputText.length() > 5 ? new CheckResult(1, "流量计ID不能超过5位") : new CheckResult(0, 0);
        }
    };
    /**
     * Empty remarks pass, and at most 200 characters are allowed, which matches the mInputMAX of
     * 200 sent in uavRemarksOnClick.
     */
    private static LineEditorInputValidityChecker sRemarksInputChecker = new LineEditorInputValidityChecker() {
        @Override
        public CheckResult check(String inputText) {
            return !TextUtils.isEmpty(inputText) && inputText.length() > 200 ? new CheckResult(1, "备注内容不能超200字") : new CheckResult(0, 0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity takes everything from the saved bundle and does not read the intent
        // again.
        if (savedInstanceState != null) {
            restoreView(savedInstanceState);
        } else {
            Intent intent = getIntent();
            // checkInputParameter either returns true or throws, so this branch is always taken
            // when execution gets here.
            if (checkInputParameter(intent)) {
                mUavId = intent.getExtras().getInt(INTENT_KEY_UAV_ID);
                mEditable = intent.getBooleanExtra(INTENT_IS_EDITABLE, false);
            }
        }
    }

    /**
     * Fails fast on a bad launch: a null intent throws NullPointerException, missing extras throw
     * IllegalArgumentException, and a missing id throws NullPointerException. Because -1 is the
     * default for a missing key, a real id of -1 is rejected as well.
     */
    private boolean checkInputParameter(Intent intent) {
        if (intent == null) {
            throw new NullPointerException("UavDetailActivity lacks input parameter");
        } else if (intent.getExtras() == null) {
            throw new IllegalArgumentException("Parameters in the wrong way, please ensure the parameters in the bundle");
        } else if (intent.getExtras().getInt(INTENT_KEY_UAV_ID, -1) == -1) {
            throw new NullPointerException("INTENT_KEY_UAV_ID must not be empty");
        } else {
            return true;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The detail is fetched only while no bean is loaded. After restoreView supplies a saved
        // bean, or when the screen returns from a child activity, there is no network reload.
        if (mUavBean == null) {
            mUavDetailPresenter.showUavDetail(mUavId);
        }
    }

    @Override
    public void showLoadingProgress() {
        showLoading();
    }

    @Override
    public void hideLoadingProgress() {
        hideLoading();
    }

    /**
     * Both presenter callbacks do the same work; editability comes from mEditable and not from
     * which callback the presenter chose.
     */
    @Override
    public void showNonEditableUavDetail(UavBean uavBean) {
        showViewByEditable(mEditable);
        showUavDetail(uavBean);
    }

    @Override
    public void showEditableUavDetail(UavBean uavBean) {
        showViewByEditable(mEditable);
        showUavDetail(uavBean);
    }


    /**
     * Each call builds and shows a new dialog, with no reuse between calls.
     */
    public void showUavCodingTip(View view) {
        new UavCodingTipDialog(this).show();
    }

    public void showFlowMeterIdTip(View view) {
        new UavFlowMeterIdTipDialog(this).show();
    }

    /**
     * 界面刷新显示无人机详情
     *
     * @param uavBean 要显示的无人机信息
     */
    public void showUavDetail(UavBean uavBean) {
        // A null bean is ignored, and the current content stays on screen.
        if (uavBean != null) {
            mUavBean = uavBean;

            String text = uavBean.getBrandModelNumber() == null ? null : uavBean.getBrandModelNumber().getBrandModelName();
            mTvUavBrandModelNumber.setText(text);
            // The tag holds a bean carrying only the name. showSelectBrandModelNumberView reads it
            // later to preselect the current brand.
            mTvUavBrandModelNumber.setTag(new UavBean.UavBrandModelBean(text));

            text = uavBean.getUavCoding();
            mTvUavCoding.setText(text);


            // This has to run after mUavBean is assigned, because setUavFlowMeterId reads its text
            // from mUavBean.
            setUavFlowMeterId(uavBean.getFlowMeterId());

            text = uavBean.getUser() == null ? null : uavBean.getUser().getUserName();
            mTvUavUser.setText(text);

            text = uavBean.getInterNumber();
            mUavInterNumber.setText(text);

            text = uavBean.getRemarks();
            mRemarksTextInfo.setText(text);

            // Rebuilds the listeners and the grid adapter before initShowPictures refills the list
            // that adapter displays.
            showViewByEditable(mEditable);
            initShowPictures(uavBean.getPictures());
        }
    }

    private void initShowPictures(List<String> uavBeanPictures) {
        // Replaces rather than appends: the list is cleared and rebuilt from remote URLs only. A
        // null list leaves the grid empty. The cast depends on setImageAdapter having installed a
        // PictureSelectorAdapter.
        mPicturesShown.clear();
        for (int i = 0; uavBeanPictures != null && i < uavBeanPictures.size(); i++) {
            PictureSelectorAdapter.PictureInfo pictureInfo = new PictureSelectorAdapter.PictureInfo();
            pictureInfo.mRemoteUrl = uavBeanPictures.get(i);
            mPicturesShown.add(pictureInfo);
        }
        ((PictureSelectorAdapter) mGvUavPhotos.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void showToast(int msgId, String msg) {
        // A non-empty message text takes priority. Otherwise the numeric code is mapped to a
        // string resource, and code 1100 also closes the screen.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(msgId), false);
            // TODO: 1100 用点常量替代
            if (1100 == msgId) {
                finish();
            }
        }
    }

    /**
     * Appends the newly obtained remote URLs and then sends the full URL list to the presenter,
     * not just the new ones. For example, with 2 photos shown and 1 new, 3 URLs are sent.
     */
    @Override
    public void showPictures(List<String> lists) {
        for (int i = 0; i < lists.size(); i++) {
            PictureSelectorAdapter.PictureInfo pictureInfo = new PictureSelectorAdapter.PictureInfo();
            pictureInfo.mRemoteUrl = lists.get(i);
            mPicturesShown.add(pictureInfo);
        }
        mUavDetailPresenter.updatePictures(mUavId, getCurrentShowPictures(mPicturesShown));
        ((PictureSelectorAdapter) mGvUavPhotos.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void showAllUavBrandModelNumber(List<UavBean.UavBrandModelBean> brands) {
        showSelectBrandModelNumberView(brands);
    }

    @Override
    public void gotoAircraftPathView(String flowMeterId) {
        // An empty flow meter ID opens nothing.
        if (!StringUtil.isEmpty(flowMeterId)) {
            Calendar calendar = Calendar.getInstance();
            // The query range runs from the first day of the current month to today, both as
            // yyyy-MM-dd. On the 17th of a month, for example, the start is the 1st and the end is
            // the 17th.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Bundle bundle = new Bundle();
            ArrayList<MapTypeEnum> types = new ArrayList<>();
            types.add(MapTypeEnum.MAP_TYPE_CMAP);
            bundle.putSerializable("optionalMapTypes", types);
            bundle.putInt("titleLayout", R.layout.title_bar_layout);
            bundle.putInt("titleLeftBackId", R.id.titleLeftImage);
            bundle.putInt("titleRightId", R.id.next_textView);
            bundle.putInt("titleNameId", R.id.title_text);
            bundle.putString("title_name", getContext().getString(R.string.aircraft_path_bate));
            bundle.putString("fluidMeterId", flowMeterId);
            bundle.putBoolean("showAllTimeView", true);
            SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
            bundle.putString("startTime", simpleFormat.format(calendar.getTime()));
            bundle.putString("endTime", DateUtil.formatDateYYYYMMDD(System.currentTimeMillis()));
            bundle.putSerializable("ClientType", ClientTypeEnum.FLY);
            bundle.putInt("buttonSubmit", R.drawable.login_btn);
            bundle.putString("feedbackUrl", UrlUtils.feedbackUrl());
            bundle.putInt("mapLoading", R.drawable.loading_air_path);
            bundle.putString("queryFarmlandUrl", UrlUtils.getFarmlandFormAircraft());
            Intent intent = new Intent(this, AircraftPathActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    /**
     * Wraps each brand in a SingleSelectionBean whose id is its list index and whose parcelable is
     * the brand bean, then opens the single-selection screen. The extra "none fits" entry has a
     * random id and no parcelable, and onActivityResult uses that missing parcelable to send the
     * user to the custom-brand editor.
     */
    private void showSelectBrandModelNumberView(List<UavBean.UavBrandModelBean> brands) {
        ArrayList<SingleSelectionBean> singleSelectionBeen = new ArrayList<>();
        SingleSelectionBean selectionBean;
        for (int i = 0; i < brands.size(); i++) {
            UavBean.UavBrandModelBean uavBrandModelBean = brands.get(i);
            selectionBean = new SingleSelectionBean(String.valueOf(i), uavBrandModelBean.getBrandModelName(),
                    uavBrandModelBean);
            singleSelectionBeen.add(selectionBean);
        }
        selectionBean = new SingleSelectionBean(UUID.randomUUID().toString(), "没有我需要的厂商和机型");
        singleSelectionBeen.add(selectionBean);

        Intent intent = new Intent(getContext(), OrderlySingleSelectionActivity.class);
        intent.putExtra("dataList", singleSelectionBeen);
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("titleRightId", R.id.next_textView);
        intent.putExtra("titleNameId", R.id.title_text);
        intent.putExtra("titleName", getString(R.string.uav_choose_brand));
        // The default checked index is searched only after sorting, so it points into the sorted
        // list the selection screen receives. If no name matches, or the tag's name is null,
        // defaultCheck stays -1.
        if (mTvUavBrandModelNumber.getTag() != null) {
            Object tag = mTvUavBrandModelNumber.getTag();
            if (tag instanceof UavBean.UavBrandModelBean) {
                UavBean.UavBrandModelBean tagModelBean = (UavBean.UavBrandModelBean)
                        mTvUavBrandModelNumber.getTag();
                Collections.sort(singleSelectionBeen);
                int defCheck = -1;
                for (int i = 0; i < singleSelectionBeen.size(); i++) {
                    if (singleSelectionBeen.get(i).getName().equals(tagModelBean.getBrandModelName())) {
                        defCheck = i;
                        break;
                    }
                }
                intent.putExtra("defaultCheck", defCheck);
            }
        }
        startActivityForResult(intent, REQUEST_CODE_SELECT_BRAND);
    }


    @Override
    public void setPresenter(IUavDetailPresenter presenter) {
        mUavDetailPresenter = presenter;
    }

    @Override
    protected void initView() {
        // Besides setting up the title and photo label, this creates mPicturesShown, which the
        // grid adapter, restoreView and the picture methods all rely on.
        mTitleText.setText(R.string.uav_management);
        mBack.setOnClickListener(this);

        //标签第5个字符之后改为灰色小字号
        SpannableString spannableString = new SpannableString(getString(R.string.uav_photo));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        // Spans run from index 5 to the end, so the uav_photo string needs at least 5 characters
        // or setSpan throws.
        spannableString.setSpan(colorSpan, 5, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
        spannableString.setSpan(relativeSizeSpan, 5, spannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvUavPhotoLabel.setText(spannableString);

        mPicturesShown = new ArrayList<>();

        mLlFilghtPath.setOnClickListener(this);

        // The new presenter is not stored here; mUavDetailPresenter is filled only when
        // setPresenter is called.
        new UavDetailPresenter(new UavDataNetSource(this), this, new PhotoDataSource(this, 1280, 950, 300), new AircraftDateRepository());
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_uav_detail);
        // Binding has to follow setContentView so the annotated views exist to be looked up.
        ButterKnife.bind(this);
    }


    /**
     * 根据入参是否可以编辑改变界面呈现
     *
     * @param editable 表示当前界面是否可编辑
     */
    private void showViewByEditable(boolean editable) {
        if (editable) {
            mLlUavBrandModelNumber.setOnClickListener(this);
            mLlUavCoding.setOnClickListener(this);
            mLlUavFlowMeterId.setOnClickListener(this);
            mUavInterNumberLinearlayout.setOnClickListener(this);
            mUavRemarksRelativeLayout.setOnClickListener(this);
        } else {
            // TODO: 修改选中反馈
            mLlUavBrandModelNumber.setClickable(false);
            mLlUavCoding.setClickable(false);
            mLlUavFlowMeterId.setClickable(false);
            mUavInterNumberLinearlayout.setClickable(false);
            mUavRemarksRelativeLayout.setClickable(false);
            mTvUavBrandModelNumber.setCompoundDrawables(null, null, null, null);
            mTvUavCoding.setCompoundDrawables(null, null, null, null);
            mTvUavFlowMeterId.setCompoundDrawables(null, null, null, null);
            mUavInterNumber.setCompoundDrawables(null, null, null, null);
            mRemarksImage.setBackgroundDrawable(null);
        }

        if (PlatformPermissionsManagementUtil.getInstance().hasPermissionModifyUavUser()) {
            mLlUavUser.setOnClickListener(this);
        } else {
            // TODO: 修改选中反馈
            mLlUavUser.setClickable(false);
            mTvUavUser.setCompoundDrawables(null, null, null, null);
        }
        setImageAdapter(editable);
    }


    /**
     * The id defaults to -1 when it is missing. When a saved bean exists, showUavDetail clears
     * mPicturesShown and rebuilds it from the bean's pictures, which is why onSaveInstanceState
     * copies the current photos into the bean first. With a null bean, the restored list stays as
     * loaded here.
     */
    private void restoreView(Bundle savedInstanceState) {
        mUavId = savedInstanceState.getInt(INTENT_KEY_UAV_ID, -1);
        mUavBean = savedInstanceState.getParcelable(SAVE_SHOW_UAV);
        mEditable = savedInstanceState.getBoolean(INTENT_IS_EDITABLE);
        ArrayList<PictureSelectorAdapter.PictureInfo> pictureInfos = savedInstanceState.getParcelableArrayList(SAVE_SHOW_PICTURE);
        mPicturesShown.addAll(pictureInfos);
        setImageAdapter(mEditable);
        showUavDetail(mUavBean);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches on view id. The rows are reachable only if showViewByEditable or initView
        // attached this listener to them.
        switch (v.getId()) {
            case R.id.ll_uav_brand_model_number:
                mUavDetailPresenter.getUavBrandModelNumber();
                break;
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.ll_uav_coding:
                uavCodingOnClick();
                break;
            case R.id.ll_uav_inter_number:
                uavInterNumberOnClick();
                break;
            case R.id.ll_uav_user:
                // Opens the member picker for a result. The chosen id and name come back under
                // REQUEST_CODE_PICK_USER.
                Intent intent = new Intent(this, InviteWorkActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("mMemberWorkingState", false);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_PICK_USER);
                break;
            case R.id.ll_uav_flow_meter_id:
                uavFlowMeterIdOnClick();
                break;
            case R.id.rl_uav_remarks_info:
                uavRemarksOnClick();
                break;
            case R.id.ll_uav_detail_flightpath:
                // The flight path request is made only when a bean is loaded and it has a
                // non-empty flow meter ID.
                if (mUavBean != null && !StringUtil.isEmpty(mUavBean.getFlowMeterId())) {
                    mUavDetailPresenter.getUavAllFlightData(mUavBean.getFlowMeterId());
                }
                break;
            default:
                break;
        }
        // Runs after every branch, so each click is reported to the analytics SDK.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //移除选定的图片
    private void deletePicture(int index) {
        if (mPicturesShown != null && mPicturesShown.size() > 1) {
            mPicturesShown.remove(index);
            ((PictureSelectorAdapter) mGvUavPhotos.getAdapter()).notifyDataSetChanged();
            mUavDetailPresenter.updatePictures(mUavId, getCurrentShowPictures(mPicturesShown));
        } else {
            CustomTools.showToast(R.string.uav_upload_image_not_empty, false);
        }
    }


    /**
     * A new adapter is built over the same mPicturesShown list, with a limit of 4 and read-only
     * set to !editable. Add clicks open the image picker and remove clicks go to deletePicture.
     */
    private void setImageAdapter(boolean editable) {
        PictureSelectorAdapter gridAdapter = new PictureSelectorAdapter(this.getContext(), mPicturesShown, 4,
                !editable, new PictureSelectorAdapter.OnItemClickClick() {
            @Override
            public void onAddClick() {//添加图片的点击事件
                selectPhotos();
            }

            @Override
            public void onRemoveClick(int position) {
                deletePicture(position);
            }
        });
        mGvUavPhotos.setAdapter(gridAdapter);
    }


    //添加图片
    private void selectPhotos() {
        ArrayList<String> option = new ArrayList<>();
        for (PictureSelectorAdapter.PictureInfo pictureInfo : mPicturesShown) {
            if (!TextUtils.isEmpty(pictureInfo.mLocalPathOriginal)) {
                option.add(pictureInfo.mLocalPathOriginal);
            }
        }
        Intent intent = new Intent();
        intent.setClass(this, ImageSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("selectedImages", option);
        bundle.putInt("resultImagesNumMax", 4 - (mPicturesShown.size() -
                option.size()));
        bundle.putInt("holderImgOnLoading", R.mipmap.logo);
        bundle.putInt("holderImgOnFailure", R.mipmap.logo);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTOS);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mUavBean != null) {
            // The displayed photos are copied into the bean before it is saved, because restoring
            // rebuilds the grid from the bean's picture list.
            mUavBean.setPictures(getCurrentShowPictures(mPicturesShown));
        }
        outState.putInt(INTENT_KEY_UAV_ID, mUavId);
        outState.putParcelable(SAVE_SHOW_UAV, mUavBean);
        outState.putParcelableArrayList(SAVE_SHOW_PICTURE, mPicturesShown);
        outState.putBoolean(INTENT_IS_EDITABLE, mEditable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_SELECT_PHOTOS == requestCode) {
            if (RESULT_OK == resultCode && data != null && data.getExtras() != null) {
                List<String> newlyLocalPaths = data.getExtras().getStringArrayList("newlySelectedImages");
                // Going over four photos in total is treated as an error and throws. Valid paths
                // go to the presenter's processPictures.
                if (newlyLocalPaths != null && (newlyLocalPaths.size() + mPicturesShown.size() > 4)) {
                    throw new RuntimeException("UavDetailActivity select too many pictures " +
                            newlyLocalPaths.size());
                }
                mUavDetailPresenter.processPictures(newlyLocalPaths);
            }
        } else if (REQUEST_CODE_MODIFY_UAV_CODING == requestCode) {
            modifyUavCodingOnResult(resultCode, data);
        } else if (REQUEST_CODE_MODIFY_UAV_FLOW_METER_ID == requestCode) {
            modifyUavFlowMeterIdOnResult(resultCode, data);
        } else if (REQUEST_CODE_SELECT_BRAND == requestCode) {
            if (RESULT_OK == resultCode && data != null) {
                SingleSelectionBean selectionBean = data.getParcelableExtra("selection");
                if (selectionBean != null) {
                    // A non-null parcelable means an existing brand was chosen, so the view, tag,
                    // bean and presenter are all updated. A null parcelable can only be the
                    // appended "none fits" entry.
                    if (selectionBean.getParcelable() != null) {
                        mTvUavBrandModelNumber.setText(selectionBean.getName());
                        mTvUavBrandModelNumber.setTag(selectionBean.getParcelable());
                        mUavBean.setBrandModelNumber((UavBean.UavBrandModelBean) selectionBean.getParcelable());
                        mUavDetailPresenter.updateBrandModelNumber(mUavId, (UavBean.UavBrandModelBean)
                                selectionBean.getParcelable(), ((UavBean.UavBrandModelBean) selectionBean.getParcelable()).getBrandModelId());
                    } else {
                        gotoMultiEditorActivity();
                    }
                }
            }
        } else if (REQUEST_CODE_CUSTOMIZE_BRAND == requestCode) {
            if (RESULT_OK == resultCode && data != null) {
                ArrayList<MulitLineEditorBean> list = (ArrayList<MulitLineEditorBean>) data.getSerializableExtra("resultKeyList");
                // The list must have at least two entries, index 0 being the manufacturer and
                // index 1 the model, in the order gotoMultiEditorActivity built them. Anything
                // shorter shows the update-failed toast.
                if (list != null && !list.isEmpty() && list.size() > 1) {
                    String manufacturer = list.get(0).getEditCurrText();
                    String brand = list.get(1).getEditCurrText();

                    // The display name joins the two values with no separator: "A" and "B" give
                    // "AB". The two parts are also stored separately on the bean.
                    CharSequence charSequence = TextUtils.concat(manufacturer, brand);
                    UavBean.UavBrandModelBean brandModelBean = new UavBean.UavBrandModelBean(charSequence.toString());
                    brandModelBean.setFactory(manufacturer);
                    brandModelBean.setModel(brand);

                    mTvUavBrandModelNumber.setText(charSequence);
                    mTvUavBrandModelNumber.setTag(brandModelBean);
                    mUavBean.setBrandModelNumber(brandModelBean);
                    mUavDetailPresenter.updateBrandModelNumber(mUavId, brandModelBean,
                            brandModelBean.getBrandModelId());
                } else {
                    CustomTools.showToast(R.string.update_fail, false);
                }
            }
        } else if (REQUEST_CODE_MODIFY_UAV_INTER_NUMBER == requestCode) {
            modifyUavInterNumberOnResult(resultCode, data);
        } else if (REQUEST_CODE_MODIFY_UAV_REMARKS == requestCode) {
            modifyUavRemarksOnResult(resultCode, data);
        } else if (REQUEST_CODE_PICK_USER == requestCode) {
            if (resultCode == RESULT_OK && data != null) {
                String userId = data.getStringExtra("mInvitePeronalId");
                String userName = data.getStringExtra("mInvitePeronalName");
                // The presenter update is sent and the local bean and text change right away,
                // without waiting for it to finish.
                mUavDetailPresenter.updateUavUser(String.valueOf(mUavId), userId, userName);
                UavBean.UavUser uavUser = new UavBean.UavUser(userId, userName);
                mUavBean.setUser(uavUser);
                mTvUavUser.setText(uavUser.getUserName());
            }
        }
    }

    /**
     * Opens a two-row editor whose labels are the first two items of the customer_uav_brand_number
     * array. Both rows use checkers that reject empty input, and the rows come back in the same
     * order under "resultKeyList".
     */
    private void gotoMultiEditorActivity() {
        Intent intent = new Intent(this, MultiLineEditorActivity.class);
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleNameId", R.id.title_text);
        intent.putExtra("title_name", getString(R.string.uav_choose_others));
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("titleRightId", R.id.tvComplete);
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.customer_uav_brand_number));
        ArrayList<MulitLineEditorBean> beanList = new ArrayList<>();
        beanList.add(new MulitLineEditorBean(list.get(0), getString(R.string.uav_manufacturer_hint), "", sManufacturerInputChecker, "", InputType.TYPE_CLASS_TEXT, 255, ""));
        beanList.add(new MulitLineEditorBean(list.get(1), getString(R.string.uav_brand_hint), "", sLineEditorInputValidityChecker, "", InputType.TYPE_CLASS_TEXT, 255, ""));
        intent.putExtra("will_pass_paramenter", new HashMap<String, String>());
        intent.putExtra("list", beanList);
        startActivityForResult(intent, REQUEST_CODE_CUSTOMIZE_BRAND);
    }




    /**
     * Like the other line-editor result handlers, this only updates the local bean and view and
     * makes no presenter call. The editor intent already carried the update URL, field name and
     * toolId.
     */
    private void modifyUavCodingOnResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            mUavBean.setUavCoding(data.getStringExtra("textValue"));
            mTvUavCoding.setText(mUavBean.getUavCoding());
        }
    }

    private void modifyUavFlowMeterIdOnResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            mUavBean.setFlowMeterId(data.getStringExtra("textValue"));
            setUavFlowMeterId(mUavBean.getFlowMeterId());
        }
    }

    /**
     * The text comes from mUavBean while visibility follows the argument, so mUavBean must be
     * non-null. Callers pass mUavBean's own value, which keeps the two in agreement.
     */
    private void setUavFlowMeterId(String id) {
        mTvUavFlowMeterId.setText(mUavBean.getFlowMeterId());
        // The associated label is shown only when an ID is present.
        mTvAssociatedUav.setVisibility(TextUtils.isEmpty(id) ? View.GONE : View.VISIBLE);
    }

    private void modifyUavInterNumberOnResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            mUavBean.setInterNumber(data.getStringExtra("textValue"));
            mUavInterNumber.setText(mUavBean.getInterNumber());
        }
    }

    private void modifyUavRemarksOnResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            mUavBean.setRemarks(data.getStringExtra("textValue"));
            mRemarksTextInfo.setText(mUavBean.getRemarks());
        }
    }

    /**
     * 获取当前显示的图片列表
     *
     * @param uavPictures 界面显示的图片
     * @return 显示的图片转型为UavBean内部Pictures列表，无图片时为null
     */
    private ArrayList<String> getCurrentShowPictures(List<PictureSelectorAdapter.PictureInfo> uavPictures) {
        ArrayList<String> pictureList = null;
        if (uavPictures != null && !uavPictures.isEmpty()) {
            pictureList = new ArrayList<>();
            for (PictureSelectorAdapter.PictureInfo pictureInfo : uavPictures) {
                pictureList.add(pictureInfo.mRemoteUrl);
            }
        }
        return pictureList;
    }


    /**
     * 飞机流量计ID编辑页面
     */
    private void uavFlowMeterIdOnClick() {
        // The current text is the default, or "" when it is empty. The UAV id travels under the
        // "flowerMeterId" key.
        Intent intent = new Intent(this, UavFlowMeterIdEditActivity.class);
        intent.putExtra("defaultText", TextUtils.isEmpty(mTvUavFlowMeterId.getText()) ? "" :
                mTvUavFlowMeterId.getText().toString());
        intent.putExtra("flowerMeterId", mUavId);
        intent.putExtra("inputValidityChecker", sFlowMeterIdInputChecker);
        startActivityForResult(intent, REQUEST_CODE_MODIFY_UAV_FLOW_METER_ID);
    }


    /**
     * 编辑内部编号页面
     */
    private void uavInterNumberOnClick() {
        // The internal number is posted under the field name "internalSerialNumber", and any input
        // is accepted.
        Intent intent = createLineEditorIntent("编辑内部编号", "internalSerialNumber",
                TextUtils.isEmpty(mUavInterNumber.getText()) ? "" :
                        mUavInterNumber.getText().toString());
        intent.putExtra("inutValidityChecker", sNullInputChecker);
        startActivityForResult(intent, REQUEST_CODE_MODIFY_UAV_INTER_NUMBER);
    }

    /**
     * 编辑备注页面
     */
    private void uavRemarksOnClick() {
        Intent intent = createLineEditorIntent("编辑备注", "note",
                TextUtils.isEmpty(mRemarksTextInfo.getText()) ? "" : mRemarksTextInfo.getText().toString());
        // The 200-character limit is set both as the editor's input maximum and through
        // sRemarksInputChecker.
        intent.putExtra("mInputMAX", 200);
        intent.putExtra("inutValidityChecker", sRemarksInputChecker);
        startActivityForResult(intent, REQUEST_CODE_MODIFY_UAV_REMARKS);
    }

    /**
     * 飞机唯一标识修改页面
     */
    private void uavCodingOnClick() {
        // The coding is posted as "planeSn", with the scan option turned on and any input
        // accepted.
        Intent intent = createLineEditorIntent("编辑设备唯一标识", "planeSn",
                TextUtils.isEmpty(mTvUavCoding.getText()) ? "" : mTvUavCoding.getText().toString());
        intent.putExtra("showScan", true);
        intent.putExtra("inutValidityChecker", sNullInputChecker);
        startActivityForResult(intent, REQUEST_CODE_MODIFY_UAV_CODING);
    }

    /**
     * Builds the line-editor intent shared by the coding, internal-number and remarks rows. It
     * carries the update URL, the field name to post, the starting text, and a map that adds
     * toolId set to the UAV id as a string. The result value comes back under "textValue".
     */
    private Intent createLineEditorIntent(String title, String postFieldName, String defaultText) {
        Intent intent = new Intent(getContext(), LineEditorActivity.class);
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("titleRightId", R.id.next_textView);
        intent.putExtra("titleNameId", R.id.title_text);
        intent.putExtra("updateUrl", UrlUtils.updateUavInfo());
        intent.putExtra("parameterName", postFieldName);
        intent.putExtra("textValue", defaultText);
        intent.putExtra("title_name", title);
        intent.putExtra("titleRightText;", getString(R.string.complete));
        HashMap<String, String> fields2Post = new HashMap<>();
        fields2Post.put("toolId", String.valueOf(mUavId));
        intent.putExtra("OtherParameterValue", fields2Post);
        return intent;
    }
}
