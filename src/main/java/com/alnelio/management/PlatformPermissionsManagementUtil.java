/*
 * Singleton that answers coarse permission questions from the current user's role. The role is
 * stored as an int in preferences under USER_ROLE, cached in mUserRole on first read, and falls
 * back to TOURIST when nothing valid is stored. setContext must run before getInstance, which
 * otherwise throws. setUserRole validates and saves a new role and clears the cache, so the next
 * check reads it again. Several checks also compare a user id with the logged-in account id,
 * either to leave out or to require the user themself.
 */
package com.alnelio.management;

import android.content.Context;
import android.text.TextUtils;

import com.jalmetro.common.common.utils.Preferences;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.application.AccountInfo;
import com.alnelio.bean.UserRoleEnum;
import com.alnelio.utils.RealNameAuthenticationStateEnum;

import static com.alnelio.bean.UserRoleEnum.BOSS_ROLE;
import static com.alnelio.bean.UserRoleEnum.CAPTAIN_ROLE;
import static com.alnelio.bean.UserRoleEnum.PERSONAL_ROLE;
import static com.alnelio.bean.UserRoleEnum.TOURIST;

/**
 * 平台权限管理工具类
 * 平台权限管理及相关粗粒度的功能管理
 */
public class PlatformPermissionsManagementUtil {
    private static final String USER_ROLE = "UserRole";
    private static PlatformPermissionsManagementUtil sPermissionsManagementUtil;
    /**
     * Cached role; it stays set until setUserRole clears it, so a change saved to preferences some
     * other way is not seen until then.
     */
    private UserRoleEnum mUserRole;
    private static Context sCtx;
    private static Preferences sPreferences;

    /**
     * 需在全局最初时或者在使用本工具类前设置context
     *
     * @param ctx
     */
    public static void setContext(Context ctx) {
        sCtx = ctx;
    }

    private PlatformPermissionsManagementUtil() {

    }

    public static PlatformPermissionsManagementUtil getInstance() {
        // The context check runs on every call, even after the instance exists.
        if (sCtx == null) {
            throw new RuntimeException("Did not call setContext() !!!!");
        }
        // The class lock makes only one instance, and its preferences are built from whatever
        // context is set when that instance is first created.
        synchronized (PlatformPermissionsManagementUtil.class) {
            if (sPermissionsManagementUtil == null) {
                sPermissionsManagementUtil = new PlatformPermissionsManagementUtil();
                sPreferences = Preferences.build(sCtx);
            }
        }
        return sPermissionsManagementUtil;
    }

    //个人飞手(包括个人飞手和游客)
    public boolean isIndividualPilot() {
        return PERSONAL_ROLE == getUserRole() || TOURIST == getUserRole();
    }

    //是否有权限修改队伍信息
    public boolean hasPermission2ModifyTeam() {
        return BOSS_ROLE == getUserRole();
    }

    //是否有权限修改(除老板自己外)的角色
    public boolean hasPermission2ModifyRoleOfUser(String userId) {
        // Example: a boss checking their own id gets false, and checking another member's id gets
        // true; a null id is compared as "".
        return BOSS_ROLE == getUserRole() && !StringUtil.nullToEmpty(userId).equals(AccountInfo.getInstance().getUserId());
    }

    //是否有权管理页面
    public boolean hasPermission2ManagementPage() {
        // Needs passed real-name authentication and a role other than tourist or personal.
        return AccountInfo.getInstance().getRealNameAuthenticationState() == RealNameAuthenticationStateEnum.PASSED && getUserRole() != TOURIST && getUserRole() != PERSONAL_ROLE;
    }

    //是否有权进入立即预定
    public boolean hasPermission2ReservationOrderPage() {
        return hasPermission2ManagementPage();
    }

    //是否有权允许飞手放单给无人机
    public boolean hasPermission2UavAllowCheck(String userId) {
        return BOSS_ROLE == getUserRole() && !StringUtil.nullToEmpty(userId).equals(AccountInfo.getInstance().getUserId());
    }

    //是否有权修改角色别名
    public boolean hasPermission2ModifyRoleAliasOfUser(String userId) {
        return BOSS_ROLE == getUserRole();
    }

    //是否有权删除成员
    public boolean hasPermission2RemoveUserFromTeam(String userId, String teamId) {
        return BOSS_ROLE == getUserRole() && !StringUtil.nullToEmpty(userId).equals(AccountInfo.getInstance().getUserId());
    }

    //允许当前用户是否邀请作业
    public boolean hasPermission2InviteWork() {
        return hasPermission2InviteWork(getUserRole());
    }

    //是否允许特定用户邀请作业
    public boolean hasPermission2InviteWork(UserRoleEnum userRoleEnum) {
        return BOSS_ROLE == userRoleEnum || CAPTAIN_ROLE == userRoleEnum;
    }

    //老板或者小队长
    public boolean hasInviteJurisdiction() {
        return BOSS_ROLE == getUserRole() || CAPTAIN_ROLE == getUserRole();
    }

    /**
     * 设置是否显示可携带现金金额
     * <p>老板或个人飞手可见</p>
     */
    public boolean hasShowCarryCashInfo() {
        return BOSS_ROLE == getUserRole() || PERSONAL_ROLE == getUserRole();
    }

    public UserRoleEnum getUserRole() {
        if (mUserRole == null) {
            // -1 is the default when nothing is stored; a stored value that getEnum does not map
            // gives null and then falls through to TOURIST, which is also cached.
            mUserRole = UserRoleEnum.getEnum(sPreferences.getInt(USER_ROLE, -1));
        }
        if (mUserRole == null) {
            mUserRole = TOURIST;
        }
        return mUserRole;
    }

    public void setUserRole(String userRoleValStr) {
        if (TextUtils.isEmpty(userRoleValStr)) {
            // An empty or null string is rejected before parsing.
            throw new NullPointerException("setUserRole input parameter is empty or null");
        }

        UserRoleEnum roleEnum = null;
        try {
            // A non-numeric string is printed and left as null, so "abc" and an unmapped number
            // both end in the IllegalArgumentException below.
            roleEnum = UserRoleEnum.getEnum(Integer.parseInt(userRoleValStr));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (roleEnum == null) {
            throw new IllegalArgumentException("invalid role " + userRoleValStr);
        }

        // Stores the enum's own value rather than the input string.
        sPreferences.putInt(USER_ROLE, roleEnum.getValue());
        // Clearing the cache makes the next getUserRole read the value just saved.
        mUserRole = null;
    }

    //-------------以下根据需要分层的功能模块作以注释---------------

    //-----------联盟--------------
    //当前用户是否有权加入联盟
    public boolean hasPermissionToJoinAlliance() {
        return getUserRole() == UserRoleEnum.BOSS_ROLE;
    }

    //当前用户是否有权创建联盟
    public boolean hasPermissionToCreateAlliance() {
        return getUserRole() == BOSS_ROLE || getUserRole() == PERSONAL_ROLE;
    }

    //----------管理首页---------------
    //是否为个人飞手角色
    public boolean isPersonalRole() {
        return getUserRole() == UserRoleEnum.PERSONAL_ROLE;
    }

    //是否有作业统计导出图片权限
    public boolean hasPermission2ExportStatiscal() {
        return BOSS_ROLE == getUserRole();
    }

    //是否有权进入指定订单的详情
    public boolean hasPermission2GoToOrderDetail(){
        return BOSS_ROLE == getUserRole();
    }

    //----------我的账户---------------
    //是否有权查看指定用户的订单
    public boolean hasPermission2SeeOrderDetail(String userId) {
        // Unlike the other id checks, this one requires the id to be the logged-in user's own id.
        return BOSS_ROLE == getUserRole() && StringUtil.nullToEmpty(userId).equals(AccountInfo.getInstance().getUserId());
    }

    //是否有权查看全部订单
    public boolean hasPermissionRedAllOrder() {
        return BOSS_ROLE == getUserRole();
    }

    //老板可以添加队员
    public boolean hasPermissionInventTeamMember() {
        return BOSS_ROLE == getUserRole();
    }

    //个人可以添加队员
    public boolean hasPermissionAddTeamMenber() {
        return PERSONAL_ROLE == getUserRole();
    }

    //老板模式修改无人机用户名
    public boolean hasPermissionModifyUavUser() {
        return BOSS_ROLE == getUserRole();
    }

    //是否为老板角色
    public boolean hasPermissionisBoss() {
        return BOSS_ROLE == getUserRole();
    }
}
