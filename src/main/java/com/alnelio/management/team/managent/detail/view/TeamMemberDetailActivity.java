/*
 * Shows one team member's details and lets a permitted user change the member's role and position
 * alias, set the UAV-check and order flags, or remove the member. initView reads the member id
 * from the launching intent and asks the presenter for the member's details and the
 * work-car-caption flag. The presenter answers through the view methods, which fill the widgets,
 * cache the member record and show or hide controls according to the user's permissions. Later
 * taps on the role row, position row, title menu and toggles read that cached record and call back
 * into the presenter or open other screens. Results from the position editor come back through
 * onActivityResult and update the label.
 */
package com.alnelio.management.team.managent.detail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.modification.activity.LineEditorActivity;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.UserRoleEnum;
import com.alnelio.management.team.managent.data.PermissManagementReposition;
import com.alnelio.management.team.managent.data.TeamManagementReposition;
import com.alnelio.management.team.managent.data.bean.RoleListBean;
import com.alnelio.management.team.managent.data.bean.TeamPersonDetailBean;
import com.alnelio.management.team.managent.detail.presenter.ITeamMemberDetailPresenter;
import com.alnelio.management.team.managent.detail.presenter.TeamMemberDetailPresenter;
import com.alnelio.management.team.managent.joinorder.view.JoinOrderActivity;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.personal.uav.list.view.UavListActivity;
import com.alnelio.reservation.view.WorkCarListActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.CustomerSelectDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamMemberDetailActivity extends BaseActivity implements ITeamMemberDetailView {
    /**
     * The intent extra and the saved-state entry use the same key string.
     */
    public static final String PASS_INTENT_KEY_TEAM_PERSON_ID = "teamPersonId";
    private static final String SAVE_KEY_TEAM_PERSON_ID = "teamPersonId";
    private static final int REQUEST_CODE_MODIFY_CAPACITY = 2001;    //编辑修改司队别名;
    private ITeamMemberDetailPresenter mPresenter;
    @BindView(R.id.llPosition)
    protected LinearLayout mLlPosition;
    @BindView(R.id.mTvPosition)
    protected TextView mTvPosition;
    @BindView(R.id.right_position)
    protected ImageView mIvRightPosition;
    @BindView(R.id.llRole)
    protected LinearLayout mLlRole;
    @BindView(R.id.right_role)
    protected ImageView mIvRightRole;
    @BindView(R.id.mTvRole)
    protected TextView mTvRole;

    @BindView(R.id.title_text)
    protected TextView mTitleText;
    /**
     * Comes from the launching intent. It is sent to the presenter as a string and passed to the
     * UAV list and join screens.
     */
    private int mTeamPersonId;

    @BindView(R.id.title_ivMenu)
    protected ImageView mIvTitleMenu;

    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;

    @BindView(R.id.im_head)
    protected ImageView mImHead;
    @BindView(R.id.tv_name)
    protected TextView mTvName;
    @BindView(R.id.tv_phone)
    protected TextView mTvPhone;
    @BindView(R.id.tv_team_hint)
    protected TextView mTeamHint;
    @BindView(R.id.allow_check_LinearLayout)
    protected LinearLayout mAllowCheckLinearLayout;
    @BindView(R.id.ll_team_info_book)
    protected LinearLayout mAllowBookLinearLayout;
    @BindView(R.id.rl_allow_check_upLine)
    protected View mAllowCheckUpLine;
    @BindView(R.id.allow_check_togglebutton)
    protected ToggleButton mAllowCheckToggleButton;
    @BindView(R.id.tb_allow_check_book)
    protected ToggleButton mAllowBookToggleButton;
    /**
     * Null until the menu is first opened. It is set back to null when a tap closes an open popup.
     */
    private PopupWindow mPopupWindow;
    /**
     * Set by initPopupWindowView and read by showPopupWindow for the x offset, so initialisation
     * must come before showing.
     */
    private int mPopupWindowWidth;
    /**
     * Null until fillUiContent runs. The title menu, role picker, position editor and delete
     * actions all read it.
     */
    TeamPersonDetailBean.DatasEntity.TeamDetailEntity mTeamMemberInfo;  //团队成员信息
    private int mSelectRoleNumber;//团队角色选择的角色number
    private String mSelectRoleName;//团队角色选择的角色name
    private boolean mIsWorkCarCaption;//此成员是否是轮值队长,true轮值队长，false不是轮值队长 (用于删除人员提示弹出dialog)
    private String mPositionStr = "";//正在编辑的司队别名

    /**
     * Creates the presenter before anything calls mPresenter. It then shows the UAV row by default
     * and starts the two member queries.
     */
    @Override
    protected void initView() {
        mPresenter = new TeamMemberDetailPresenter(this,
                new TeamManagementReposition(), new PermissManagementReposition());
        mTitleText.setText(getString(R.string.team_person_info));
        //UI初始化展示
        setCheckUavAllow();
        Bundle bundle = getIntent().getExtras();
        // With no extras, no request is sent and the screen keeps its empty layout.
        if (bundle != null) {
            mTeamPersonId = bundle.getInt(PASS_INTENT_KEY_TEAM_PERSON_ID);
            // getInt returns 0 for a missing key. A launch without the id therefore fails here,
            // before any request is made.
            if (mTeamPersonId == 0) {
                throw new IllegalArgumentException("Parameter is not valid !");
            }
            mPresenter.getTeamMemberDetail(String.valueOf(mTeamPersonId), AccountInfo.getInstance().getUserId());
            // Until this answer arrives, mIsWorkCarCaption stays false, so the title menu opens
            // the delete popup.
            mPresenter.isWorkCarCaption(String.valueOf(mTeamPersonId));
        }
        // A click listener is used rather than a checked-change listener. Only user taps reach the
        // presenter; setChecked calls from the presenter do not echo back.
        mAllowCheckToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAllowCheckToggleButton.isChecked()) {
                    mPresenter.setUavAllowCheck(true);
                } else {
                    mPresenter.setUavAllowCheck(false);
                }
            }
        });

        mAllowBookToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAllowBookToggleButton.isChecked()) {
                    mPresenter.setAllowBookOrder(true);
                } else {
                    mPresenter.setAllowBookOrder(false);
                }
            }
        });
    }

    //隐藏
    private void setCheckUavNotAllow() {
        mAllowCheckUpLine.setVisibility(View.GONE);
        mAllowCheckLinearLayout.setVisibility(View.GONE);
    }

    //显示
    private void setCheckUavAllow() {
        mAllowCheckUpLine.setVisibility(View.VISIBLE);
        mAllowCheckLinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.getInt(SAVE_KEY_TEAM_PERSON_ID);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putInt(SAVE_KEY_TEAM_PERSON_ID, mTeamPersonId);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_team_person_info_layout);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.titleLeftImage, R.id.rl_contact_person, R.id.rl_plane,
            R.id.title_ivMenu, R.id.llRole, R.id.llPosition, R.id.rlJoin})
    public void onClick(View view) {
        // Each listed view id routes here. The row actions pass the member id, or fields of
        // mTeamMemberInfo, to the presenter or to the next screen.
        switch (view.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.title_ivMenu:
                // A member with the flag set gets a dialog pointing to the work-car list instead
                // of the delete popup.
                if (mIsWorkCarCaption) {
                    showIsWorkCarCaptionDialog(mTeamMemberInfo.getLiableName());
                } else {
                    showPopupWindow(mIvTitleMenu);
                }
                break;
            case R.id.rl_plane:
                Intent intentToUavList = new Intent(this, UavListActivity.class);
                // The id goes as a string, and the add view is turned off, so the list opens
                // read-only for adding.
                intentToUavList.putExtra("intent_user_id", String.valueOf(mTeamPersonId));
                intentToUavList.putExtra("intent_is_show_add_view", false);
                startActivity(intentToUavList);
                break;
            case R.id.rl_contact_person:
                Object phone = mTvPhone.getTag();
                // The tag is set only when fillUiContent received a non-zero phone. Before that,
                // the tap does nothing.
                if (null != phone) {
                    CustomTools.openSystemPhone(view.getContext(), String.valueOf(phone));
                }
                break;
            case R.id.llRole:
                mPresenter.getRoleList(AccountInfo.getInstance().getUserId());
                break;
            case R.id.llPosition:
                goToLineEditorActivity();
                break;
            case R.id.rlJoin:
                Bundle bundle = new Bundle();
                // The member id is passed under the key "teamId".
                bundle.putInt("teamId", mTeamPersonId);
                gotoActivity(JoinOrderActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public Context getActivityContent() {
        return this;
    }

    @Override
    public void hindloading() {
        hideLoading();
    }


    @Override
    public void showToast(int messageCode, String message) {
        // For example, message "ok" shows "ok". A null or empty message with a code shows the
        // string resource mapped from that code.
        if (!TextUtils.isEmpty(message)) {
            CustomTools.showToast("" + message, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(messageCode), false);
        }
    }

    /**
     * 设置UI权限
     */
    //拥有司队角色修改权限  llRole  ivRightRole
    @Override
    public void showModifyRoleUiWidget(boolean isShow) {
        // A disabled row no longer delivers its click to onClick, so the role picker cannot open.
        // The arrow icon hides along with it.
        mLlRole.setEnabled(isShow);
        mIvRightRole.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    //拥有司队别名修改权限  llPosition  ivRightPosition
    @Override
    public void showModifyRoleAliasUiWidget(boolean isShow) {
        mLlPosition.setEnabled(isShow);
        mIvRightPosition.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    //拥有删除成员权限   ivTitleMenu 和 teamHint
    @Override
    public void showAddRemoveMemberUiWidget(boolean isShow) {
        // Hiding the menu icon removes the only entry to the delete popup.
        mIvTitleMenu.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mTeamHint.setVisibility(isShow ? View.VISIBLE : View.GONE);

    }

    //检查无人机权限 allowCheckLinearLayout和allowCheckUpLine
    @Override
    public void showAllowCheckUavUiWidget(boolean isShow) {
        // Acts on the same two views as setCheckUavAllow and setCheckUavNotAllow.
        mAllowCheckLinearLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mAllowCheckUpLine.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setToggleButtonIsChecked(boolean selected) {

            // setChecked does not fire the click listener set in initView, so this does not send a
            // new value to the presenter.
            mAllowCheckToggleButton.setChecked(selected);

    }

    @Override
    public void showAllowBookUiWidget(boolean isShow) {
        mAllowBookLinearLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBookToggleButtonIsChecked(boolean selected) {
         mAllowBookToggleButton.setChecked(selected);
    }

    @Override
    public void showRoleList(ArrayList<RoleListBean.DatasEntity.UserRoleListEntity> selectrolist) {
        // Names are kept in list order, so the dialog position matches the index in selectrolist.
        // An empty list opens a dialog with no entries.
        List<String> roleLists = new ArrayList();
        for (RoleListBean.DatasEntity.UserRoleListEntity roleBean : selectrolist
                ) {
            roleLists.add(roleBean.getRoleName());
        }
        CustomerSelectDialog roleSelectDialog = new CustomerSelectDialog(this, roleLists,
                getString(R.string.select_role));
        roleSelectDialog.show();
        roleSelectDialog.setOnItemClickListener(new CustomerSelectDialog.OnItemClickListener() {
            @Override
            public void onItemClick(String clickText, int position) {
                // The role number sent is the position plus one. The third entry, at position 2,
                // sends "3". This assumes the list is ordered by role number starting at 1.
                mPresenter.updateRole(position + 1 + "", String.valueOf(mTeamMemberInfo.getApplyForId()),
                        mTeamMemberInfo.getApplicant());
                mSelectRoleNumber = position + 1;
                mSelectRoleName = clickText;
            }
        });
    }

    @Override
    public void fillUiContent(TeamPersonDetailBean.DatasEntity.TeamDetailEntity teamPersonDetailBean) {
        // Cached for the later menu, role, position and delete actions.
        mTeamMemberInfo = teamPersonDetailBean;
        String headUrl = teamPersonDetailBean.getHeadUrl();
        String liableName = teamPersonDetailBean.getLiableName();
        long phone = teamPersonDetailBean.getPhone();

        // An empty URL leaves the current image in place. Otherwise the image is loaded with
        // corners rounded to 5dp converted to pixels, and cached in memory and on disk.
        if (!TextUtils.isEmpty(headUrl)) {
            ImageLoader.getInstance().displayImage(headUrl, mImHead, new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.image_loading)       //设置图片在下载期间显示的图片
                    .showImageOnFail(R.drawable.image_empty)       //设置图片在下载失败后加载的图片
                    .cacheInMemory(true)        //设置图片是否缓存到内存中
                    .cacheOnDisk(true)        //设置图片是否缓存都磁盘中
                    .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(5)))
                    .build(), null);
        }

        if (!TextUtils.isEmpty(liableName)) {
            mTvName.setText(liableName);
        }

        // A phone of 0 leaves the number text and the dial tag unchanged.
        if (phone != 0) {
            mTvPhone.setText(String.valueOf(phone));
            mTvPhone.setTag(String.valueOf(phone));
        }


        showRole(teamPersonDetailBean.getRoleId());
        mTvPosition.setText(CustomTools.isEmpty(teamPersonDetailBean.getPositionName()));
    }

    @Override
    public void showRole(String RoleId) {
        String role;
        try {
            role = UserRoleEnum.getEnum(Integer.parseInt(RoleId)).getName();
        } catch (NumberFormatException ec) {
            role = "未知角色";
        } catch (NullPointerException ec) {
            role = "未知角色";
        }
        mTvRole.setText(role);
    }

    @Override
    public void setPresenter(ITeamMemberDetailPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 跳转至司队别名编辑页面
     */
    private void goToLineEditorActivity() {
        mPositionStr = mTvPosition.getText().toString();
        final Intent intent = new Intent(this, LineEditorActivity.class);
        //titleLayout 布局
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        //titleLeftBackId 左返回键ID
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        //右保存按钮ID
        intent.putExtra("titleRightId", R.id.tvComplete);
        //标题ID
        intent.putExtra("titleNameId", R.id.title_text);
        //标题文字
        intent.putExtra("title_name", getString(R.string.update_position));
        //传入的参数名称
        intent.putExtra("parameterName", "positionName");
        //请求接口路径
        intent.putExtra("updateUrl", UrlUtils.updatePosition());
        //传入的参数值
        intent.putExtra("textValue", mPositionStr);
        //传入其他的参数值
        HashMap<String, String> otherParmeterMap = new HashMap<>();
        otherParmeterMap.put("applyForId", String.valueOf(mTeamMemberInfo.getApplyForId()));
        intent.putExtra("OtherParameterValue", otherParmeterMap);

        startActivityForResult(intent, REQUEST_CODE_MODIFY_CAPACITY);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_MODIFY_CAPACITY:

                if (RESULT_OK == resultCode && null != data) {
                    mPositionStr = data.getStringExtra("textValue");
                    if (!TextUtils.isEmpty(mPositionStr)) {
                        mTvPosition.setText(mPositionStr);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * A popup closed by an outside touch is not showing but is still non-null, so the next tap
     * builds a fresh one.
     */
    private void showPopupWindow(View parent) {
        //切换PopupWindow开关状态
        if ((null != mPopupWindow) && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        } else {
            initPopupWindowView();
            // The x offset places the popup's right edge 2dp short of the icon's right edge. At a
            // 1080px screen width the popup is 540px wide. With a 96px icon and 2dp = 6px, x =
            // -540 + (96 - 6) = -450.
            mPopupWindow.showAsDropDown(parent, -mPopupWindowWidth + (mIvTitleMenu.getWidth()
                    - PhoneUtils.dip2px(2)), PhoneUtils.dip2px(2));
        }
    }


    /**
     * Rebuilt on every open. It is half the screen width and 8% of the screen height, so on a
     * 1920px-tall screen it is 153px high.
     */
    private void initPopupWindowView() {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        mPopupWindowWidth = (int) (dm.widthPixels * 0.5);
        int popupWindowHeight = (int) (dm.heightPixels * 0.08);

        View customView = getLayoutInflater().inflate(R.layout.popwindow_goto_native_browser, null, false);

        mPopupWindow = new PopupWindow(customView, mPopupWindowWidth, popupWindowHeight);
        // The popup gets a background drawable as well as outside-touch dismissal.
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.touming));
        // popupWindow点击空白处时隐藏掉pop窗口
        mPopupWindow.setOutsideTouchable(true);
        ImageView imageView = (ImageView) customView.findViewById(R.id.iv);
        RelativeLayout relativeLayout = (RelativeLayout) customView.findViewById(R.id.rl_browser);
        TextView tvBrowser = (TextView) customView.findViewById(R.id.tv_browser);
        tvBrowser.setText(getString(R.string.delete_employees));
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.delete_employees_ico));
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the confirm dialog opens, so the two are not on screen
                // together.
                mPopupWindow.dismiss();
                showDeleleMemberDialog(mTeamMemberInfo.getLiableName());
            }
        });
    }

    @Override
    public void showDeleleMemberDialog(String liableName) {
        // Not cancelable by back or an outside touch, so only its buttons act. Confirming asks the
        // presenter to delete by the applicant id from the cached record.
        final CustomDialog customDialog = new CustomDialog(this);
        String fullName = String.format(getResources().getString(R.string.delete_member_msg),
                CustomTools.isEmpty(liableName));
        customDialog.setMessage(fullName);
        customDialog.setNegativeButton(R.drawable.dialog_cancel_ico,
                getResources().getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico,
                getResources().getString(R.string.delete),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.deleteTeamMember(mTeamMemberInfo.getApplicant());
                    }
                });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    @Override
    public void showIsWorkCarCaptionDialog(String liableName) {

        // Offers a single action. It opens the work-car list and restricts its map types to a list
        // holding only MAP_TYPE_AMAP.
        final CustomDialog customDialog = new CustomDialog(this);
        String fullName = String.format(getResources().getString(R.string.work_car_caption_dialog_text),
                CustomTools.isEmpty(liableName));
        customDialog.setMessage(fullName);
        customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico,
                getResources().getString(R.string.setting_car_caption),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle aircraftBundle = new Bundle();
                        ArrayList<MapTypeEnum> aircraftMapType = new ArrayList<>();
                        aircraftMapType.add(MapTypeEnum.MAP_TYPE_AMAP);
                        aircraftBundle.putSerializable("optionalMapTypes", aircraftMapType);
                        Intent workCarList = new Intent(TeamMemberDetailActivity.this, WorkCarListActivity.class);
                        workCarList.putExtras(aircraftBundle);
                        startActivity(workCarList);
                    }
                });
        customDialog.show();
    }

    @Override
    public void isWorkCarCaption(boolean isWorkCarCaption) {
        // Read only by the title-menu branch of onClick.
        mIsWorkCarCaption = isWorkCarCaption;
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before the activity's own teardown.
        mPresenter.destroy();
        super.onDestroy();
    }
}
