/*
 * Screen for creating a team: it gathers the team name, an administrative region and a detail
 * address, and passes them to a presenter for submission, acting as that presenter's view. Region
 * and address come back from either an area picker or a map screen. Both are started with the same
 * request code and handled alike in onActivityResult, which passes the region extras as strings to
 * the presenter's generateRegionDesc. The region label and the province, city and county fields
 * are set through showRegionDesc. Those three fields are saved with the instance state; on
 * recreation they are fed back to the presenter instead of calling start(). Success and the user's
 * team info arrive as view callbacks.
 */
package com.alnelio.management.team.adjunction.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.addressselector.acitivity.AdministrationAreaSelectActivity;
import com.jalmetro.common.common.addressselector.acitivity.AmapLocationActivity;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.eventbus.EventType;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.team.adjunction.presenter.AddTeamPresenter;
import com.alnelio.management.team.adjunction.presenter.IAddTeamPresenter;
import com.alnelio.management.team.data.TeamDataSource;
import com.alnelio.management.team.data.bean.TeamBean;
import com.alnelio.management.team.success.AddTeamSuccessActivity;
import com.alnelio.positionselect.data.AdministrativeAreaRemoteProvider;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Map;

public class AddTeamActivity extends BaseActivity implements View.OnClickListener, IAddTeamView {
    /**
     * Request code shared by the area picker and the map screen, so both results go through the
     * same branch of onActivityResult.
     */
    private static final int REQUEST_CHOOSE_ADMINISTRATION = 17;

    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.tv_add)
    protected ImageView mTvAdd;
    @BindView(R.id.et_add_team_name)
    protected EditText mEtAddTeamName;
    @BindView(R.id.et_add_team_legal_person_name)
    protected EditText mEtAddTeamLegalPersonName;

    @BindView(R.id.et_add_team_legal_person_id)
    protected EditText mEtAddTeamLegalPersonId;

    @BindView(R.id.et_add_team_location)
    protected TextView mTvAddTeamLocation;

    @BindView(R.id.et_add_team_detail_address)
    protected EditText mEtAddTeamDetailAddress;

    @BindView(R.id.iv_add_team_map)
    protected ImageView mIvAddTeamMap;

    @BindView(R.id.ll_commit)
    protected TextView mLlCommit;

    /**
     * Assigned only in setPresenter; the presenter built in initView is not stored here, so it has
     * to hand itself over through setPresenter before onCreate uses it.
     */
    private IAddTeamPresenter mAddTeamPresenter;

    private DisplayImageOptions mDisplayImageOptions;
    /**
     * Bundle keys for the three area fields; onSaveInstanceState writes them and restoreView reads
     * them back.
     */
    private static final String SAVE_PROVINCE = "saveProvince";
    private static final String SAVE_CITY = "saveCity";
    private static final String SAVE_COUNTY = "saveCounty";

    /**
     * Current region selection, null until set through showRegionDesc or restoreView; commit
     * copies these into the TeamBean as they are.
     */
    private AdministrativeArea mProvince;
    private AdministrativeArea mCity;
    private AdministrativeArea mCounty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh screen asks the presenter to start, while a recreated one skips start() and
        // rebuilds the region label from the saved areas; either way mAddTeamPresenter must
        // already be set when super.onCreate returns.
        if (savedInstanceState != null) {
            restoreView(savedInstanceState);
        } else {
            mAddTeamPresenter.start();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 恢复已保存的行政区域并重新生成区域描述
     *
     * @param savedInstanceState
     */
    private void restoreView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mProvince = savedInstanceState.getParcelable(SAVE_PROVINCE);
            mCity = savedInstanceState.getParcelable(SAVE_CITY);
            mCounty = savedInstanceState.getParcelable(SAVE_COUNTY);
            // Each area is turned back into JSON so it takes the same string form the pickers
            // return in onActivityResult; Gson writes an absent area as the text null.
            Gson gson = new Gson();
            mAddTeamPresenter.generateRegionDesc(gson.toJson(mProvince),
                    gson.toJson(mCity),
                    gson.toJson(mCounty));
        }
    }

    /**
     * 布局文件视图初始化
     */
    @Override
    protected void initView() {
        mTitleText.setText(R.string.add_team_title);
        mIvAddTeamMap.setOnClickListener(this);
        mTvAddTeamLocation.setOnClickListener(this);
        mTitleLeftImage.setOnClickListener(this);
        mLlCommit.setOnClickListener(this);
        // Rounded corners of radius 10, the logo for empty or failed URIs, images stretched to the
        // exact view size and cached in memory and on disk; RGB_565 uses two bytes per pixel
        // instead of four.
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.logo)
                .displayer(new RoundedBitmapDisplayer(10))
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnFail(R.mipmap.logo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // The new instance is not assigned here; mAddTeamPresenter is only set when setPresenter
        // is called.
        new AddTeamPresenter(this, UploadImageClient.getInstance(this), new TeamDataSource(this));
    }

    /**
     * 设置布局并绑定视图
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_add_team);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout that was just inflated.
        ButterKnife.bind(this);
    }

    /**
     * 所有的点击事件都在此处理
     *
     * @param v 点击响应控件
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;

            case R.id.iv_add_team_map:
                gotoMapLocationActivity();
                break;
            case R.id.et_add_team_location:
                gotoSelectRegionDescActivity();
                break;
            case R.id.ll_commit:
                commit();
                break;
        }
        // Tracking runs for every click, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Text fields are trimmed, the region label is used untrimmed, and the area fields are null if
     * no region was chosen; nothing is checked here before commitTeam.
     */
    private void commit() {
        //获取填入的信息
        String teamName = getEditTextValue(mEtAddTeamName);
        String detailDesc = getEditTextValue(mEtAddTeamDetailAddress);
        String RegionDesc = mTvAddTeamLocation.getText() == null ? "" : mTvAddTeamLocation.getText().toString();

        //保存信息
        TeamBean teamBean = new TeamBean();
        teamBean.setTeamName(teamName);
        teamBean.setDetailAddr(detailDesc);
        teamBean.setProvince(mProvince);
        teamBean.setCity(mCity);
        teamBean.setCounty(mCounty);
        teamBean.setRegionDesc(RegionDesc);
        //提交信息
        mAddTeamPresenter.commitTeam(teamBean);
    }

    /**
     * activity返回活动结果回调
     *
     * @param requestCode 请求码，标识哪个activity返回
     * @param resultCode  返回码，标识哪个结果
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择相关的请求码，进入下面处理流程
        if (4 == requestCode ||
                1 == requestCode ||
                2 == requestCode
                || 3 == requestCode && RESULT_OK == resultCode) {
            // Only the first path in newlySelectedImages is used, and the request code is passed
            // along with it; a missing extra or an empty list is ignored.
            if (data != null) {
                //获取选择得到的照片
                ArrayList<String> pathList = data.getStringArrayListExtra("newlySelectedImages");
                if (pathList != null && !pathList.isEmpty()) {
                    mAddTeamPresenter.processPhoto(pathList.get(0), requestCode);
                }
            }
        }

        // Results from both the area picker and the map screen land here; province, city and
        // county arrive as strings for generateRegionDesc, and the detail address replaces the
        // typed text, so a missing extra clears it.
        if (REQUEST_CHOOSE_ADMINISTRATION == requestCode && RESULT_OK == resultCode) {
            if (data != null) {
                mAddTeamPresenter.generateRegionDesc(data.getStringExtra("province"),
                        data.getStringExtra("city"),
                        data.getStringExtra("county"));
                String detailAddress = data.getStringExtra("mIntentDetailAddress");
                mEtAddTeamDetailAddress.setText(detailAddress);
            }
        }
    }

    /**
     * 跳转到区域选择页面
     */
    private void gotoSelectRegionDescActivity() {
        Intent locationIntent = new Intent(this, AdministrationAreaSelectActivity.class);
        // 给页面設置此页面的承载者——行政区域提供者
        locationIntent.putExtra("administrativeAreaProviderProxy", AdministrativeAreaRemoteProvider.getInstance());
        // The title extras pass this app's title bar layout and its view ids to the picker.
        locationIntent.putExtra("titleLayout", R.layout.title_bar_layout);
        locationIntent.putExtra("mTitleLeftBackId", R.id.titleLeftImage);
        locationIntent.putExtra("mTitleRightId", R.id.next_textView);
        locationIntent.putExtra("mTitleNameId", R.id.title_text);
        startActivityForResult(locationIntent, REQUEST_CHOOSE_ADMINISTRATION);
    }


    /**
     * 跳转到地图选择位置的页面
     */
    private void gotoMapLocationActivity() {
        Intent mapAddressIntent = new Intent(this, AmapLocationActivity.class);
        // 行政区域选择提供者
        mapAddressIntent.putExtra("administrativeAreaProviderProxy", AdministrativeAreaRemoteProvider.getInstance());
        // 让此地图页面备选地图为高德地图
        ArrayList<MapTypeEnum> aircraftMapType = new ArrayList<>();
        aircraftMapType.add(MapTypeEnum.MAP_TYPE_AMAP);
        mapAddressIntent.putExtra("optionalMapTypes", aircraftMapType);
        mapAddressIntent.putExtra("titleLayout", R.layout.title_bar_layout);
        mapAddressIntent.putExtra("mTitleLeftBackId", R.id.titleLeftImage);
        mapAddressIntent.putExtra("mTitleRightId", R.id.next_textView);
        mapAddressIntent.putExtra("mTitleNameId", R.id.title_text);
        mapAddressIntent.putExtra("mTitleRightName", getString(R.string.complete));
        // Same request code as the area picker, so the map result is read by the same branch.
        startActivityForResult(mapAddressIntent, REQUEST_CHOOSE_ADMINISTRATION);
    }

    /**
     * 显示等待界面
     */
    @Override
    public void showLoadingProgress() {
        showLoading();
    }

    /**
     * 隐藏等待界面
     */
    @Override
    public void hideLoadingProgress() {
        hideLoading();
    }

    /**
     * 显示图片，此页面不做处理
     *
     * @param path 图片路径
     * @param type 图片类型
     */
    @Override
    @WorkerThread
    public void showPicture(String path, int type) {
    }

    @Override
    public void showPromptMsg(int messageCode, @Nullable String msg) {
        // TextUtils.isEmpty treats null and "" alike, so the message code is converted to a string
        // resource whenever msg is null or empty.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(messageCode), false);
        }
    }

    @Override
    public void addTeamSuccess() {
        // Opens the success screen, posts CREATE_TEAM_SUCCESS on the event bus, then finishes this
        // screen.
        gotoActivity(AddTeamSuccessActivity.class);
        EventBusUtil.sendEvent(new Event<>(EventType.CREATE_TEAM_SUCCESS));
        finish();
    }

    @Override
    public void showRegionDesc(String desc, AdministrativeArea province
            , AdministrativeArea city, AdministrativeArea county) {
        // The areas are stored together with the label, so commit and onSaveInstanceState use the
        // same selection the user sees.
        mTvAddTeamLocation.setText(desc);
        this.mProvince = province;
        this.mCity = city;
        this.mCounty = county;
    }

    /**
     * 设置团队信息默认值
     */
    @Override
    public void showDefaultValue(@NonNull TeamBean teamBean) {
        mEtAddTeamLegalPersonName.setText(teamBean.getLegalPersonName());
        mEtAddTeamLegalPersonId.setText(teamBean.getLegalPersonId());

        // Photos are keyed by integer; entry 2 is passed before entry 1, and each only when its
        // path is non-empty.
        Map<Integer, String> photoMap = teamBean.getLegalPersonIdCardPhoto();
        if (null != photoMap) {
            if (!TextUtils.isEmpty(photoMap.get(2))) {
                showPicture(photoMap.get(2), 2);
            }
            if (!TextUtils.isEmpty(photoMap.get(1))) {
                showPicture(photoMap.get(1), 1);
            }
        }

    }

    /**
     * 加入团队成功后的保存用户信息，其中调用了权限管理的方法{@link PlatformPermissionsManagementUtil#setUserRole(String)}
     *
     * @param teamId   团队Id
     * @param teamName 团队名字
     * @param userRole 用户在此团队角色(ID)
     */
    @Override
    public void saveUserInfo(String teamId, String teamName, int userRole) {
        //保存用户在其加入团队中的权限设置
        PlatformPermissionsManagementUtil.getInstance().setUserRole(String.valueOf(userRole));
        // 保存用户信息
        AccountInfo.getInstance().setTeamName(teamName);
        // The role id is stored as text, e.g. 3 becomes "3", before the team name and id are
        // written to the account.
        AccountInfo.getInstance().setTeamId(teamId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null areas are stored as null and come back as null in restoreView.
        outState.putParcelable(SAVE_PROVINCE, mProvince);
        outState.putParcelable(SAVE_CITY, mCity);
        outState.putParcelable(SAVE_COUNTY, mCounty);
    }

    @Override
    public void setPresenter(IAddTeamPresenter presenter) {
        mAddTeamPresenter = presenter;
    }

    private String getEditTextValue(EditText editText) {
        // A null view or null text gives "", and anything else is trimmed, e.g. "  River Team "
        // becomes "River Team".
        return null == editText ? "" : editText.getText() == null ? "" : editText.getText().toString().trim();
    }

}
