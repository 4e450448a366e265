package com.alnelio.order.reportdruginfo.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.order.reportdruginfo.data.ReportCropDrugRepository;
import com.alnelio.order.reportdruginfo.data.ReportCropDrugTeamMemberAdapter;
import com.alnelio.order.reportdruginfo.data.bean.ReportCropDrugJsonBean;
import com.alnelio.order.reportdruginfo.data.bean.ReportCropDrugTeamMemberBean;
import com.alnelio.order.reportdruginfo.presenter.ReportCropDrugPresenter;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.HorizontalListView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报作业地块与农药：作业地块整体、作物近景、病虫害三张照片和用药信息（药品正反面照片、用量、亩用量）。
 * 订单详情（state "1"）和任务详情（state "2"，平台任务 "3"）打开本页，extras：orderNumber、
 * isSelfOperating、state、AssignedTeamMemberInfo（已分配队员的 JSON，可为空串）、isEnable（可否编辑）。
 * 队员上报状态列表中点击已上报的队员，查看该队员上报的内容。
 */
public class ReportCropDrugInfoActivity extends BaseActivity implements IReportCropDrugView,
        ReportDrugAdapter.ItemDrugWidgetOnClickListener,
        ReportCropDrugTeamMemberAdapter.IReportCropDrugTeamMemberAdapterItemClickListener {

    public static final String INTENT_KEY_ORDER_NUMBER = "orderNumber";
    public static final String INTENT_KEY_IS_SELF_OPERATING = "isSelfOperating";
    public static final String INTENT_KEY_STATE = "state";
    public static final String INTENT_KEY_ASSIGNED_TEAM_MEMBER_INFO = "AssignedTeamMemberInfo";
    public static final String INTENT_KEY_IS_ENABLE = "isEnable";

    /** 作物照片的请求码：地块整体、作物近景、病虫害，依次对应作物照片下标 0、1、2 */
    private static final int REQUEST_CODE_CROPS_WHOLE = 50018;
    private static final int REQUEST_CODE_CROPS_NEARLY = 50019;
    private static final int REQUEST_CODE_ZERG = 50020;
    /** 药品正面、反面照片（与 ReportDrugAdapter 的动作码一致），60020 为删除了一项用药 */
    private static final int DRUG_PHOTO_POSITIVE = 60018;
    private static final int DRUG_PHOTO_REVERSE = 60019;
    private static final int DRUG_DELETED = 60020;

    /** 队员已上报 */
    private static final String MEMBER_POSTED = "1";

    @BindView(R.id.mScrollView)
    protected ScrollView mScrollView;
    @BindView(R.id.title_text)
    protected TextView mTvTitle;
    @BindView(R.id.tvComplete)
    protected TextView mTvTitleRightText;
    @BindView(R.id.mLlCropsWhole)
    protected LinearLayout mLlCropsWhole;
    @BindView(R.id.mIvCropsWhole)
    protected ImageView mIvCropsWhole;
    @BindView(R.id.mLlCropsNearly)
    protected LinearLayout mLlCropsNearly;
    @BindView(R.id.mIvCropsNearly)
    protected ImageView mIvCropsNearly;
    @BindView(R.id.mLlZerg)
    protected LinearLayout mLlZerg;
    @BindView(R.id.mIvZerg)
    protected ImageView mIvZerg;
    @BindView(R.id.mRecyclerView)
    protected ListView mDrugListView;
    @BindView(R.id.mCropListView)
    protected HorizontalListView mCropListView;
    @BindView(R.id.mDrugTeamMemberInfoListView)
    protected ListView mDrugTeamMemberInfoListView;
    @BindView(R.id.mDrugTeamMemberInfoListViewBottom)
    protected TextView mDrugTeamMemberInfoListViewBottom;
    @BindView(R.id.imAddDrug)
    protected ImageView mImAddDrug;

    private ReportCropDrugPresenter mPresenter;
    private ReportDrugAdapter mDrugAdapter;
    private ReportCropDrugTeamMemberAdapter mTeamMemberAdapter;

    private String mOrderNumber;
    private boolean mIsSelfOperating;
    private String mState;
    private String mAssignedTeamMemberInfo;
    private boolean mIsEnable;

    private ArrayList<ReportCropDrugJsonBean.CropInfo> mCropList = new ArrayList<>();
    private ArrayList<ReportCropDrugJsonBean.MedicalInformation> mDrugList = new ArrayList<>();
    private ArrayList<ReportCropDrugTeamMemberBean.PersonnelListBean> mPersonnelList = new ArrayList<>();

    /** 正在选择照片的用药项下标 */
    private int mCurrentDrugPosition;
    /** 正在选择的是药品正面还是反面照片 */
    private int mLastDrugPhotoSide = DRUG_PHOTO_POSITIVE;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_report_crop_drug_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderNumber = bundle.getString(INTENT_KEY_ORDER_NUMBER);
            mIsSelfOperating = bundle.getBoolean(INTENT_KEY_IS_SELF_OPERATING, false);
            mState = bundle.getString(INTENT_KEY_STATE, "1");
            mAssignedTeamMemberInfo = bundle.getString(INTENT_KEY_ASSIGNED_TEAM_MEMBER_INFO, "");
            mIsEnable = bundle.getBoolean(INTENT_KEY_IS_ENABLE, true);
        }
        mTvTitle.setText(R.string.report_crop_drug_title);
        mTvTitleRightText.setText(R.string.report_crop_drug_submit);
        mTvTitleRightText.setVisibility(mIsEnable ? View.VISIBLE : View.GONE);
        mImAddDrug.setVisibility(mIsEnable ? View.VISIBLE : View.GONE);

        mDrugAdapter = new ReportDrugAdapter(this, mIsEnable, this);
        mDrugListView.setAdapter(mDrugAdapter);
        mTeamMemberAdapter = new ReportCropDrugTeamMemberAdapter(this);
        mTeamMemberAdapter.setIReportCropDrugTeamMemberAdapterItemClickListenerItemClickListener(this);
        mDrugTeamMemberInfoListView.setAdapter(mTeamMemberAdapter);
        mDrugTeamMemberInfoListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                onReportCropDrugTeamMemberAdapterItemClick(position);
            }
        });

        new ReportCropDrugPresenter(this, new ReportCropDrugRepository(), UploadImageClient.getInstance(this));
        mPresenter.getOrderCropDrugInfo(mOrderNumber, parseState(mState), mAssignedTeamMemberInfo, null);
    }

    private static int parseState(String state) {
        try {
            return Integer.parseInt(state);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.tvComplete:
                mPresenter.deleteEmptyBean(mDrugList);
                mDrugAdapter.setList(mDrugList);
                mPresenter.reportOrderCropDrugInfo(mOrderNumber, mIsSelfOperating, mState, buildReportJson());
                break;
            case R.id.imAddDrug:
                mDrugList.add(new ReportCropDrugJsonBean.MedicalInformation("", "", 0, 0));
                mDrugAdapter.setList(mDrugList);
                break;
            case R.id.mLlCropsWhole:
            case R.id.mIvCropsWhole:
                selectPhoto(REQUEST_CODE_CROPS_WHOLE);
                break;
            case R.id.mLlCropsNearly:
            case R.id.mIvCropsNearly:
                selectPhoto(REQUEST_CODE_CROPS_NEARLY);
                break;
            case R.id.mLlZerg:
            case R.id.mIvZerg:
                selectPhoto(REQUEST_CODE_ZERG);
                break;
            default:
                break;
        }
    }

    /**
     * 上报内容：作物照片与用药信息的 JSON 串
     */
    private String buildReportJson() {
        ReportCropDrugJsonBean bean = new ReportCropDrugJsonBean();
        bean.setCropInformation(mCropList);
        bean.setMedicalInformation(mDrugList);
        return new Gson().toJson(bean);
    }

    private void selectPhoto(int requestCode) {
        if (!mIsEnable) {
            return;
        }
        Intent intent = new Intent(this, ImageSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("resultImagesNumMax", 1);
        bundle.putInt("holderImgOnLoading", R.mipmap.logo);
        bundle.putInt("holderImgOnFailure", R.mipmap.logo);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> selectPhotoList = data.getStringArrayListExtra("newlySelectedImages");
        if (selectPhotoList != null && !selectPhotoList.isEmpty()) {
            mPresenter.uploadDrugPhoto(selectPhotoList.get(0), requestCode);
        }
    }

    @Override
    public void itemDrugWidgetOnClickListener(int position, int widgetId) {
        if (widgetId == DRUG_DELETED) {
            // 删除一项用药后立即保存剩下的用药信息
            mPresenter.deleteDrugInfo(mOrderNumber, mIsSelfOperating, mState, buildReportJson());
        } else if (widgetId == DRUG_PHOTO_POSITIVE || widgetId == DRUG_PHOTO_REVERSE) {
            mCurrentDrugPosition = position;
            mLastDrugPhotoSide = widgetId;
            selectPhoto(widgetId);
        }
    }

    @Override
    public void onReportCropDrugTeamMemberAdapterItemClick(int position) {
        if (position < 0 || position >= mPersonnelList.size()) {
            return;
        }
        ReportCropDrugTeamMemberBean.PersonnelListBean member = mPersonnelList.get(position);
        if (MEMBER_POSTED.equals(member.getState())) {
            mPresenter.getOrderCropDrugInfo(mOrderNumber, parseState(mState), mAssignedTeamMemberInfo, member.getTeamId());
        }
    }

    @Override
    public void setPresenter(ReportCropDrugPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showTeamMemeberWidget(ReportCropDrugTeamMemberBean reportCropDrugTeamMemberBean) {
        ArrayList<ReportCropDrugTeamMemberBean.PersonnelListBean> list = reportCropDrugTeamMemberBean == null
                ? null : reportCropDrugTeamMemberBean.getPersonnelList();
        if (list == null || list.isEmpty()) {
            mDrugTeamMemberInfoListView.setVisibility(View.GONE);
            mDrugTeamMemberInfoListViewBottom.setVisibility(View.GONE);
            return;
        }
        mPersonnelList = list;
        mTeamMemberAdapter.setList(list);
        mTeamMemberAdapter.notifyDataSetChanged();
        mDrugTeamMemberInfoListView.setVisibility(View.VISIBLE);
        mDrugTeamMemberInfoListViewBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCropDrugInfoWidget(ReportCropDrugJsonBean reportCropDrugInfoResBean) {
        List<ReportCropDrugJsonBean.CropInfo> cropList = reportCropDrugInfoResBean.getCropInformation();
        mCropList = (cropList == null || cropList.isEmpty())
                ? mPresenter.completionCropList(null) : new ArrayList<>(cropList);
        showCropPictures();
        List<ReportCropDrugJsonBean.MedicalInformation> drugList = reportCropDrugInfoResBean.getMedicalInformation();
        mDrugList = drugList == null ? new ArrayList<ReportCropDrugJsonBean.MedicalInformation>() : new ArrayList<>(drugList);
        if (mDrugList.isEmpty() && mIsEnable) {
            // 没有用药信息时给出一项空白模板供填写
            mDrugList.add(new ReportCropDrugJsonBean.MedicalInformation("", "", 0, 0));
        }
        mDrugAdapter.setList(mDrugList);
    }

    private void showCropPictures() {
        showCropPicture(getCropUrl(0), mIvCropsWhole, mLlCropsWhole);
        showCropPicture(getCropUrl(1), mIvCropsNearly, mLlCropsNearly);
        showCropPicture(getCropUrl(2), mIvZerg, mLlZerg);
    }

    private String getCropUrl(int index) {
        for (ReportCropDrugJsonBean.CropInfo cropInfo : mCropList) {
            if (cropInfo.getIndex() == index) {
                return cropInfo.getUrl();
            }
        }
        return null;
    }

    /**
     * 有照片时显示照片，否则显示添加照片的占位布局
     */
    private void showCropPicture(String url, ImageView imageView, View placeholder) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().displayImage(url, imageView);
            imageView.setVisibility(View.VISIBLE);
            placeholder.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCropsImageChange(String url, int position) {
        int index = position - REQUEST_CODE_CROPS_WHOLE;
        boolean found = false;
        for (ReportCropDrugJsonBean.CropInfo cropInfo : mCropList) {
            if (cropInfo.getIndex() == index) {
                cropInfo.setUrl(url);
                found = true;
            }
        }
        if (!found) {
            ReportCropDrugJsonBean.CropInfo cropInfo = new ReportCropDrugJsonBean.CropInfo();
            cropInfo.setIndex(index);
            cropInfo.setUrl(url);
            mCropList.add(cropInfo);
        }
        showCropPictures();
    }

    @Override
    public void showDrugImageChange(String url) {
        if (mCurrentDrugPosition < 0 || mCurrentDrugPosition >= mDrugList.size()) {
            return;
        }
        ReportCropDrugJsonBean.MedicalInformation drug = mDrugList.get(mCurrentDrugPosition);
        if (mLastDrugPhotoSide == DRUG_PHOTO_REVERSE) {
            drug.setDrugReverseUrl(url);
        } else {
            drug.setDrugPositiveUrl(url);
        }
        mDrugAdapter.setList(mDrugList);
    }

    @Override
    public void showDeleteSuccess() {
        hindLoading();
        mDrugAdapter.setList(mDrugList);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showToast(int code, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        } else {
            ToastUtil.showToast(MessageCodeConverter.convertErrorCode2StrResId(code));
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hindloading() {
        hindLoading();
    }
}
