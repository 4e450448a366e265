/*
 * Screen that shows one team's details and lets the user edit single fields or disband the team,
 * acting as the view half of a presenter pair. The presenter is built in initView and hands itself
 * back through setPresenter. It then loads data via getTeamDetail, stores it through saveInstance
 * and fills the fields through the show* callbacks. Each field edit starts another activity for a
 * result, and onActivityResult routes each request code to a handler that refreshes the display
 * and, with isSave true, the cached TeamDetailBean. That bean and the creator id are kept in the
 * saved-instance Bundle across recreation, which lets onStart skip reloading.
 */
package com.alnelio.management.team.detail.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.addressselector.acitivity.AdministrationAreaSelectActivity;
import com.jalmetro.common.common.addressselector.acitivity.AmapLocationActivity;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.modification.activity.LineEditorActivity;
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.team.data.TeamDataSource;
import com.alnelio.management.team.data.bean.TeamDetailBean;
import com.alnelio.management.team.detail.presenter.ITeamDetailPresenter;
import com.alnelio.management.team.detail.presenter.TeamDetailPresenter;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.positionselect.data.AdministrativeAreaRemoteProvider;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.ClientMessageCodes;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * Field views are assigned by ButterKnife in setContentView, so they are null before that call and
 * must not be touched earlier.
 */
public class TeamDetailActivity extends BaseActivity implements ITeamDetailView, View.OnClickListener{

    /**
     * Serves both as the intent extra and as the saved-state key; the launcher must supply a
     * non-empty value or checkInputParameter throws.
     */
    public static final String INTENT_KEY_TEAM_CREATOR_ID = "creatorId";//团队主键

    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.title_ivMenu)
    protected ImageView mTitleMenu;
    @BindView(R.id.et_team_detail_name)
    protected EditText mEtTeamDetailName;
    @BindView(R.id.et_team_detail_legal_person_name)
    protected EditText mEtTeamDetailLegalPersonName;
    @BindView(R.id.et_team_detail_legal_person_id)
    protected EditText mEtTeamDetailLegalPersonId;
    @BindView(R.id.et_team_detail_location)
    protected TextView mEtTeamDetailLocation;
    @BindView(R.id.et_team_detail_detail_address)
    protected EditText mEtTeamDetailDetailAddress;
    @BindView(R.id.iv_team_detail_map)
    protected ImageView mIvTeamDetailMap;
    /**
     * Used by both the region picker and the map picker, so either result is handled by the same
     * branch in onActivityResult.
     */
    private static final int REQUEST_CHOOSE_ADMINISTRATION = 17; //选择完行政区域返回
    private static final int REQUEST_CODE_MODIFY_TEAM_NAME = 18;// 修改圈队圈队名称
    private static final int REQUEST_CODE_MODIFY_LEGAL_PERSON_ID_CARD = 25;// 修改法人身份证
    private static final int REQUEST_CODE_MODIFY_DETAIL_ADDRESS = 24;// 修改详细地址
    private static final int REQUEST_CODE_MODIFY_LEGAL_PERSON_NAME = 32;// 修改法人姓名

    /*-------------------解散所需弹出框--------------------------*/
    private PopupWindow mPopupWindow;// 解散popupwindow
    /**
     * Set in initPopupWindowView and read straight afterwards to shift the popup left of the menu
     * icon.
     */
    private int mPopupWindowWidth;

    private static final String SAVE_CODE_TEAM_DETAIL_BEAM = "detailBean";
    private ITeamDetailPresenter mTeamDetailPresenter;
    /**
     * Null until the presenter delivers data through saveInstance or a restored Bundle supplies
     * it; show* calls with isSave true write into it only while it is non-null.
     */
    private TeamDetailBean mTeamDetailBean;// 数据持久
    /**
     * Passed to the presenter as the team key for loading, disbanding and region updates.
     */
    private String mTeamCreatorId;// 团队创建人 (团队id)

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_team_detail);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mTitleText.setText(R.string.team_detail_title);
        mTitleMenu.setVisibility(View.VISIBLE);
        mTitleLeftImage.setOnClickListener(this);
        mEtTeamDetailName.setOnClickListener(this);
        mTitleMenu.setOnClickListener(this);
        mEtTeamDetailLegalPersonName.setOnClickListener(this);
        mEtTeamDetailLegalPersonId.setOnClickListener(this);
        mEtTeamDetailLocation.setOnClickListener(this);
        mEtTeamDetailDetailAddress.setOnClickListener(this);
        mIvTeamDetailMap.setOnClickListener(this);

        UploadImageClient uploadImageClient = UploadImageClient.getInstance(this);
        // the presenter registers itself through setPresenter
        new TeamDetailPresenter(new TeamDataSource(this), this, uploadImageClient);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the cached bean is pushed back through the presenter to refill the fields
        // without a new load; this needs the presenter to have been set before this point.
        if(savedInstanceState != null){
            mTeamDetailBean = savedInstanceState.getParcelable(SAVE_CODE_TEAM_DETAIL_BEAM);
            mTeamCreatorId = savedInstanceState.getString(INTENT_KEY_TEAM_CREATOR_ID);
            if(mTeamDetailBean != null){
                mTeamDetailPresenter.restoreTeamDetailView(mTeamDetailBean);
            }
        } else {
            Intent intent = getIntent();
            // checkInputParameter either returns true or throws, so a missing intent, Bundle or id
            // stops the launch rather than leaving the id null.
            if(checkInputParameter(intent)){
                mTeamCreatorId = intent.getExtras().getString(INTENT_KEY_TEAM_CREATOR_ID);
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads only when nothing is cached, so after a restore, or once saveInstance has stored a
        // bean, coming back to the screen does not fetch again.
        if(mTeamDetailBean == null){
            mTeamDetailPresenter.getTeamDetail(mTeamCreatorId);
        }

    }

    @Override
    public void showTeamName(String teamName, boolean isSave) {
        mEtTeamDetailName.setText(teamName);
        // isSave false only refreshes the text field; true also copies the value into the cached
        // bean, which is what onSaveInstanceState persists.
        if(isSave) {
            if (mTeamDetailBean != null) {
                mTeamDetailBean.setTeamName(teamName);
            }
        }
    }

    @Override
    public void showLegalPersonName(String legalPersonName, boolean isSave) {
        mEtTeamDetailLegalPersonName.setText(legalPersonName);
        if(isSave) {
            if (mTeamDetailBean != null) {
                mTeamDetailBean.setLegalPersonName(legalPersonName);
            }
        }
    }

    @Override
    public void showLegalPersonIdCardNum(String idCardNum, boolean isSave) {
        mEtTeamDetailLegalPersonId.setText(idCardNum);
        if(isSave) {
            if (mTeamDetailBean != null) {
                mTeamDetailBean.setLegalPersonId(idCardNum);
            }
        }
    }

    @Override
    public void showRegionDesc(String regionDesc, String detailAddress, boolean isSave) {
        mEtTeamDetailLocation.setText(regionDesc);
        // The detail address is forwarded with the same isSave flag, so one call updates both text
        // fields and both bean entries.
        showDetailAddr(detailAddress,isSave);
        if(isSave) {
            if (mTeamDetailBean != null) {
                mTeamDetailBean.setRegionDesc(regionDesc);
            }
        }
    }

    @Override
    public void showDetailAddr(String detailAddress, boolean isSave) {
        mEtTeamDetailDetailAddress.setText(detailAddress);
        if(isSave) {
            if (mTeamDetailBean != null) {
                mTeamDetailBean.setDetailAddr(detailAddress);
            }
        }
    }

    @Override
    public void showBusinessLicense(String businessLicense, boolean isSave) {
        // Nothing is displayed for this field; the value only reaches the bean.
        if(isSave) {
            if (mTeamDetailBean != null) {
                mTeamDetailBean.setBusinessLicenseNumber(businessLicense);
            }
        }
    }

    @Override
    public void showUavCount(String uavCount, boolean isSave) {
        if(isSave) {
            if (mTeamDetailBean != null) {
                // Text that cannot be parsed falls back to 0: "12" stores 12, while "abc" or an
                // empty string throws NumberFormatException, which is logged, and 0 is stored.
                int uav = 0;
                try{
                    uav = Integer.valueOf(uavCount);
                }catch(NumberFormatException e){
                    e.printStackTrace();
                }
                mTeamDetailBean.setUavNum(uav);
            }
        }
    }

    @Override
    public void showWorkCarCount(String workCarCount, boolean isSave) {
        if(isSave) {
            if (mTeamDetailBean != null) {
                int workCar = 0;
                try{
                    workCar = Integer.valueOf(workCarCount);
                }catch(NumberFormatException e){
                    e.printStackTrace();
                }
                mTeamDetailBean.setWorkCarNum(workCar);
            }
        }
    }

    @Override
    public void showOperationalCapability(String operationCapability, boolean isSave) {
        if(isSave) {
            if (mTeamDetailBean != null) {
                // Same fallback as the counts but parsed as a float: "3.5" stores 3.5f and "abc"
                // stores 0f.
                float operation = 0f;
                try{
                    operation = Float.valueOf(operationCapability);
                }catch(NumberFormatException e){
                    e.printStackTrace();
                }
                mTeamDetailBean.setOperationalCapability(operation);
            }
        }
    }

    @Override
    public void showHistoricalWorkArea(String historicalWorkArea, boolean isSave) {
        if(isSave) {
            if (mTeamDetailBean != null) {
                float historical = 0f;
                try{
                    historical = Float.valueOf(historicalWorkArea);
                }catch(NumberFormatException e){
                    e.printStackTrace();
                }
                mTeamDetailBean.setHistoricalWorkArea(historical);
            }
        }
    }

    @Override
    public void showPicture(String url, int type, boolean isSave) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bean is still null if loading had not finished; onCreate then skips the restore and
        // onStart loads again.
        outState.putParcelable(SAVE_CODE_TEAM_DETAIL_BEAM,mTeamDetailBean);
        outState.putString(INTENT_KEY_TEAM_CREATOR_ID,mTeamCreatorId);
    }

    @Override
    public void showLoadingProgress() {
        showLoading();
    }

    @Override
    public void hideLoadingProgress() {
        hideLoading();
    }

    @Override
    public void showPromptMsg(int messageCode, @Nullable String msg) {
        // 1822: the team cannot be disbanded yet
        if(messageCode == ClientMessageCodes.ERROR_TEAM_DETAIL_DISBOUND_TEAM_FAIL){
            showCannotDisBandDialog(msg);
        } else if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else{
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(messageCode),
                    false);
        }
    }

    @Override
    public void saveInstance(@NonNull TeamDetailBean teamDetailBean) {
        mTeamDetailBean = teamDetailBean;
    }

    @Override
    public void showDisBoundSuccessView(int userRole) {
        // After disbanding, the role supplied by the presenter replaces the stored one, and the
        // cached team name, id and member count are blanked before the screen closes.
        PlatformPermissionsManagementUtil.getInstance().setUserRole(String.valueOf(userRole));
        AccountInfo.getInstance().setTeamName("");
        AccountInfo.getInstance().setTeamId("");
        AccountInfo.getInstance().setTeamMemberNumber("");
        finish();
    }

    @Override
    public void setPresenter(ITeamDetailPresenter presenter) {
        mTeamDetailPresenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.title_ivMenu:
                // The menu icon toggles the popup; the reference is dropped after dismissal so the
                // next open builds a fresh one through initPopupWindowView.
                if(mPopupWindow != null && mPopupWindow.isShowing()){
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }else{
                    initPopupWindowView();
                    // showAsDropDown puts the popup's left edge at the icon's left edge, so the x
                    // offset moves it left by its own width minus part of the icon. Example: a
                    // 1080px screen gives a 540px popup; with a 96px icon and dip2px(12) = 36, x =
                    // -540 + 60 = -480, so the popup's right edge sits 36px inside the icon's
                    // right edge, dip2px(6) below it.
                    mPopupWindow.showAsDropDown(v, -mPopupWindowWidth + (mTitleMenu.getWidth() - PhoneUtils.dip2px(12)), PhoneUtils.dip2px(6));
                }
                break;
            case R.id.et_team_detail_name:
                onTeamNameClick();
                break;
            case R.id.et_team_detail_legal_person_name:
                onTeamLegalPersonNameClick();
                break;
            case R.id.et_team_detail_legal_person_id:
                onTeamLegalPersonIdCardClick();
                break;
            case R.id.et_team_detail_location://所在地
                gotoSelectRegionDescActivity();
                break;
            case R.id.iv_team_detail_map:
                gotoMapLocationActivity();
                break;
            case R.id.et_team_detail_detail_address:
                onTeamDetailAddressClick();
                break;
            // This id belongs to the popup layout; its click arrives here because
            // initPopupWindowView registers this activity as its listener.
            case R.id.rl_browser:
                if(mPopupWindow != null && mPopupWindow.isShowing()){
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
                showDisBandConfirmDialog();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showDisBandConfirmDialog(){
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(getString(R.string.team_detail_disband_tip));
        customDialog.setPositiveButton(0, getString(R.string.team_detail_dialog_disband), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The creator id is used as the team key; success comes back through
                // showDisBoundSuccessView and failure through showPromptMsg.
                mTeamDetailPresenter.disBandTeam(mTeamCreatorId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setNegativeButton(0, getString(R.string.cancel), null);
        customDialog.show();
    }

    private void showCannotDisBandDialog(String msg){
        // An empty message skips the dialog entirely.
        if(!TextUtils.isEmpty(msg)){
            CustomDialog customDialog = new CustomDialog(this);
            customDialog.setMessage(msg);
            customDialog.setPositiveButton(0, getString(R.string.confirm), null);
            customDialog.show();
        }
    }

    private void onTeamDetailAddressClick(){
        // The editor gets the current text as its starting value and detailedAddress as the field
        // name to post.
        Intent intent = createLineEditorIntent(getString(R.string.team_detail_update_detail_address_title),
                "detailedAddress",
                getEditTextValue(mEtTeamDetailDetailAddress));
        intent.putExtra("inputType",InputType.TYPE_CLASS_TEXT);
        startActivityForResult(intent,REQUEST_CODE_MODIFY_DETAIL_ADDRESS);
    }

    private void modifyTeamDetailAddressOnResult(int resultCode, Intent data){
        // A cancelled or data-less result leaves both the field and the bean unchanged.
        if(resultCode == RESULT_OK && data != null){
            String address = data.getStringExtra("textValue");
            showDetailAddr(address,true);
        }
    }

    private void onTeamLegalPersonIdCardClick(){
        Intent intent = createLineEditorIntent(getString(R.string.team_detail_update_legal_person_idcard_title),
                "liableIdentity",
                getEditTextValue(mEtTeamDetailLegalPersonId));
        intent.putExtra("inputType",InputType.TYPE_CLASS_TEXT);
        startActivityForResult(intent,REQUEST_CODE_MODIFY_LEGAL_PERSON_ID_CARD);
    }

    private void modifyTeamLegalPersonIdCardOnResult(int resultCode, Intent data){
        if(resultCode == RESULT_OK && data != null){
            String idCard = data.getStringExtra("textValue");
            showLegalPersonIdCardNum(idCard,true);
        }
    }

    private void onTeamLegalPersonNameClick(){
        Intent intent = createLineEditorIntent(getString(R.string.team_detail_update_legal_name_title),
                "liableName",
                getEditTextValue(mEtTeamDetailLegalPersonName));
        intent.putExtra("inputType",InputType.TYPE_CLASS_TEXT);
        startActivityForResult(intent,REQUEST_CODE_MODIFY_LEGAL_PERSON_NAME);
    }

    private void modifyTeamLegalPersonNameOnResult(int resultCode, Intent data){
        if(resultCode == RESULT_OK && data != null){
            String name = data.getStringExtra("textValue");
            showLegalPersonName(name,true);
        }
    }

    private void onTeamNameClick(){
        Intent intent = createLineEditorIntent(getString(R.string.team_detail_update_team_name_title),
                "teamName",
                getEditTextValue(mEtTeamDetailName));
        intent.putExtra("inputType",InputType.TYPE_CLASS_TEXT);
        startActivityForResult(intent,REQUEST_CODE_MODIFY_TEAM_NAME);
    }

    private void modifyTeamNameOnResult(int resultCode, Intent data){
        if(resultCode == RESULT_OK && data != null){
            String name = data.getStringExtra("textValue");
            showTeamName(name,true);
            // The new name also goes into the account-wide team name, so anything reading
            // AccountInfo sees it.
            AccountInfo.getInstance().setTeamName(data.getStringExtra("textValue"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch requires RESULT_OK, so a cancelled picker or editor changes nothing. The
        // region result is not shown here directly; province, city, county and detail address go
        // to the presenter together with the team id.
        if (REQUEST_CHOOSE_ADMINISTRATION == requestCode && resultCode == RESULT_OK) {
            if(data != null) {
                mTeamDetailPresenter.updateRegionDesc(data.getStringExtra("province"),
                        data.getStringExtra("city"), data.getStringExtra("county"),
                        data.getStringExtra("mIntentDetailAddress"), mTeamCreatorId);
            }
        }else if (REQUEST_CODE_MODIFY_LEGAL_PERSON_ID_CARD == requestCode && resultCode == RESULT_OK) {
            // The handlers check RESULT_OK again and also reject null data themselves.
            modifyTeamLegalPersonIdCardOnResult(resultCode,data);
        } else if (REQUEST_CODE_MODIFY_LEGAL_PERSON_NAME == requestCode && resultCode == RESULT_OK) {
            modifyTeamLegalPersonNameOnResult(resultCode,data);
        } else if (REQUEST_CODE_MODIFY_TEAM_NAME == requestCode && resultCode == RESULT_OK) {
            modifyTeamNameOnResult(resultCode,data);
        } else if (REQUEST_CODE_MODIFY_DETAIL_ADDRESS== requestCode && resultCode == RESULT_OK) {
            modifyTeamDetailAddressOnResult(resultCode,data);
        }
    }
    private void gotoSelectRegionDescActivity() {
        // The picker is given the remote administrative-area provider and the ids of the title-bar
        // layout it should use.
        Intent intent = new Intent(this, AdministrationAreaSelectActivity.class);
        intent.putExtra("administrativeAreaProviderProxy",
                AdministrativeAreaRemoteProvider.getInstance());// 工厂类
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("mTitleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("mTitleRightId", R.id.next_textView);
        intent.putExtra("mTitleNameId", R.id.title_text);
        startActivityForResult(intent, REQUEST_CHOOSE_ADMINISTRATION);
    }
    private void gotoMapLocationActivity() {
        Intent mapAddressIntent = new Intent(this, AmapLocationActivity.class);
        mapAddressIntent.putExtra("administrativeAreaProviderProxy",
                AdministrativeAreaRemoteProvider.getInstance());
        // Only the AMAP map type is offered to the location screen.
        ArrayList<MapTypeEnum> aircraftMapType = new ArrayList<>();
        aircraftMapType.add(MapTypeEnum.MAP_TYPE_AMAP);
        mapAddressIntent.putExtra("optionalMapTypes", aircraftMapType);
        mapAddressIntent.putExtra("titleLayout", R.layout.title_bar_layout);
        mapAddressIntent.putExtra("mTitleLeftBackId", R.id.titleLeftImage);
        mapAddressIntent.putExtra("mTitleRightId", R.id.next_textView);
        mapAddressIntent.putExtra("mTitleNameId", R.id.title_text);
        mapAddressIntent.putExtra("mTitleRightName",getString(R.string.complete));
        startActivityForResult(mapAddressIntent, REQUEST_CHOOSE_ADMINISTRATION);
    }
    private String getEditTextValue(EditText editText){
        // Returns an empty string instead of null, so the editor always gets a string.
        return editText == null ? "" : editText.getText() == null ? "" : editText.getText().toString();
    }
    private Intent createLineEditorIntent(String title, String postFieldName,
                                          String defaultText) {
        Intent intent = new Intent(this.getContext(), LineEditorActivity.class);
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("titleRightId", R.id.next_textView);
        intent.putExtra("titleNameId", R.id.title_text);

        // The update URL and post field name travel with the current value; on a successful return
        // this activity sends no update request of its own and only refreshes the field and the
        // bean.
        intent.putExtra("updateUrl", UrlUtils.getUpdateFlyUserTeamInfo());
        intent.putExtra("parameterName",
                postFieldName);
        intent.putExtra("textValue",
                defaultText);
        intent.putExtra("title_name",
                title);
        intent.putExtra("titleRightText;", this.getString(R.string.complete));
        return intent;
    }
    /**
     * 初始化解散PopupWindow布局
     */
    private void initPopupWindowView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Both sizes are fractions of the screen: a 1080x1920 display gives a 540x153 popup, since
        // 1920 * 0.08 = 153.6 is truncated to 153.
        mPopupWindowWidth = (int)(dm.widthPixels * 0.50); // 默认设置为屏幕的0.5
        int popupWindowHeight = (int)(dm.heightPixels * 0.08);  // 默认设置为屏幕的0.08

        View customView = getLayoutInflater().inflate(R.layout.popwindow_goto_native_browser, null, false);

        mPopupWindow =  new PopupWindow(customView, mPopupWindowWidth, popupWindowHeight);

        // Setting a background together with outside-touchable lets a tap outside close the popup.
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.touming));
        mPopupWindow.setOutsideTouchable(true);

        // Clicks on this row go to onClick, where the rl_browser case closes the popup and asks
        // for confirmation.
        customView.findViewById(R.id.rl_browser).setOnClickListener(this);

        ((ImageView)customView.findViewById(R.id.iv)).setImageResource(R.drawable.disband_logo);
        ((TextView)customView.findViewById(R.id.tv_browser)).setText(R.string.team_detail_disband);
    }
    private boolean checkInputParameter(Intent intent){
        // Each failed check throws instead of returning false, so callers can treat any return as
        // success.
        if(intent == null){
            throw new NullPointerException("UavDetailActivity lacks input parameter");
        }

        if(intent.getExtras() == null){
            throw new IllegalArgumentException("Parameters in the wrong way, please ensure the parameters in the bundle");
        }

        if(TextUtils.isEmpty(intent.getExtras().getString(INTENT_KEY_TEAM_CREATOR_ID))){
            throw new NullPointerException("INTENT_KEY_TEAM_CREATOR_ID must not be empty");
        }

        return true;
    }
}
