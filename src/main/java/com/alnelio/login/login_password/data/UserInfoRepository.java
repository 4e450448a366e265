/*
 * Keeps the current user's profile in the AccountInfo singleton rather than in storage of its own.
 * save copies a login response into a UserInfoBean, then into AccountInfo, and also stores the
 * user id in Preferences. getCurrentLoginBean rebuilds a bean from AccountInfo only when the
 * requested id matches the stored one, and update re-runs save under the same check. Ids arrive as
 * long and are compared as String.valueOf text against AccountInfo's string id, so a stored "007"
 * never matches 7L.
 */
package com.alnelio.login.login_password.data;

import android.content.Context;

import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.application.AccountInfo;
import com.alnelio.bean.LoginBean;
import com.alnelio.login.login_password.UserInfoBean.UserInfoBean;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PilotSigningStateEnum;
import com.alnelio.utils.PilotTypeEnum;

public class UserInfoRepository implements IUserInfoRepository {
    /**
     * Return codes of save: 1 when the copy finished, 0 when any step threw.
     */
    private static final int FAIL = 0;
    private static final int SUCCEED = 1;
    /**
     * Used only to open Preferences.
     */
    Context mContext;

    public UserInfoRepository(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int save(LoginBean bean) {
        try {
            // A null datas object throws here, and the catch turns it into FAIL.
            LoginBean.DatasEntity.LoginSuccessEntity loginSuccessEntity = bean.getDatas().getLoginSuccess();
            UserInfoBean userInfoBean = new UserInfoBean();
            // When the entity is null the bean stays empty, but the getUserId call below then
            // throws and save returns FAIL.
            if (loginSuccessEntity != null) {
                String uid = loginSuccessEntity.getUserId();
                String token = loginSuccessEntity.getToken();
                String balance = loginSuccessEntity.getBalance();
                String liableName = loginSuccessEntity.getLiable_name();
                String maxWork = loginSuccessEntity.getMax_work();
                String phone = loginSuccessEntity.getPhone();
                String pilotType = loginSuccessEntity.getPilotType();
                String positionCountyId = loginSuccessEntity.getPosition_county_id();
                String state = loginSuccessEntity.getState();
                String teamName = loginSuccessEntity.getTeam_name();
                String teamPeopleNumber = loginSuccessEntity.getTeam_people_number();
                String total = loginSuccessEntity.getTotal();
                String type = loginSuccessEntity.getType();
                boolean hasPw = loginSuccessEntity.isHasPw();
                userInfoBean.setUserId(uid);
                userInfoBean.setToken(token);
                userInfoBean.setBalance(balance);
                userInfoBean.setLiable_name(liableName);
                userInfoBean.setMax_work(maxWork);
                userInfoBean.setPhone(phone);
                userInfoBean.setPilotType(pilotType);
                userInfoBean.setPosition_county_id(positionCountyId);
                userInfoBean.setState(state);
                userInfoBean.setTeam_name(teamName);
                userInfoBean.setTeam_people_number(teamPeopleNumber);
                userInfoBean.setTotal(total);
                userInfoBean.setType(type);
                // Scope is not read from the response; it is always this fixed string.
                userInfoBean.setScope("全国");
                userInfoBean.setHasPw(hasPw);
            }

            String uid = loginSuccessEntity.getUserId();
            // For example, pilotType "2" and type "1" are looked up as getEnum(2) and getEnum(1);
            // text like "2.0" throws NumberFormatException.
            PilotTypeEnum pilotTypeEnum = PilotTypeEnum.getEnum(Integer.parseInt(userInfoBean.getPilotType()));
            PilotSigningStateEnum pilotSigningStateEnum = PilotSigningStateEnum.getEnum(Integer.parseInt(userInfoBean.getType()));
            // Reads the state from the response rather than from the bean; a null state throws and
            // save returns FAIL.
            boolean stateIsZero = bean.getDatas().getLoginSuccess().getState().equals("0");
            Preferences.build(mContext).putString("userId", uid);
            AccountInfo.getInstance().setUserId(userInfoBean.getUserId());
            AccountInfo.getInstance().setToken(userInfoBean.getToken());
            AccountInfo.getInstance().setPhone(userInfoBean.getPhone());
            AccountInfo.getInstance().setHasSetPassword(userInfoBean.isHasPw());
            AccountInfo.getInstance().setUserName(userInfoBean.getLiable_name());
            // The fund balance is set here for every state and set again with the same value in
            // the block below.
            AccountInfo.getInstance().setFundBalance(userInfoBean.getTotal());
            AccountInfo.getInstance().setScope(userInfoBean.getScope());
            // parseInt throws on null or non-numeric text. It runs before anything is stored, so
            // the catch returns FAIL with nothing written.
            AccountInfo.getInstance().setPilotType(pilotTypeEnum);
            AccountInfo.getInstance().setState(userInfoBean.getState());
            AccountInfo.getInstance().setPilotSigningState(pilotSigningStateEnum);

            // Only state "0" writes address, team name, wallet balance, max work and team size;
            // for any other state, AccountInfo keeps whatever those held before.
            if (stateIsZero) {
                AccountInfo.getInstance().setAddress(userInfoBean.getPosition_county_id());
                AccountInfo.getInstance().setTeamName(userInfoBean.getTeam_name());
                AccountInfo.getInstance().setFundBalance(userInfoBean.getTotal());
                AccountInfo.getInstance().setWalletBalanan(CustomTools.checkPrice(userInfoBean.getBalance()));
                AccountInfo.getInstance().setHomeWork(userInfoBean.getMax_work());
                AccountInfo.getInstance().setTeamNumber(userInfoBean.getTeam_people_number());
            }
            // userInfoBean was created with new, so this always returns SUCCEED; FAIL comes only
            // from the catch.
            return userInfoBean != null ? SUCCEED : FAIL;
        } catch (Exception e) {
            e.printStackTrace();
            return FAIL;
        }

    }

    @Override
    public UserInfoBean getCurrentLoginBean(long userId) {//一个坑。userId需要long 转string

        String CurrentUserId = AccountInfo.getInstance().getUserId();

        // A null stored id makes equals false, so when no one is logged in the result is null.
        if (!String.valueOf(userId).equals(CurrentUserId)) {
            return null;
        }

        // 在这里获取我们的持久化数据
        AccountInfo.getInstance().getAddress();
        AccountInfo.getInstance().getFundBalance();
        AccountInfo.getInstance().getHasSetPassword();
        AccountInfo.getInstance().getHomeWork();
        AccountInfo.getInstance().getlastStateAndType();
        AccountInfo.getInstance().getPhone();
        PilotSigningStateEnum pilotSigningState = AccountInfo.getInstance().getPilotSigningState();
        PilotTypeEnum pilotType = AccountInfo.getInstance().getPilotType();
        AccountInfo.getInstance().getReportPushInfoOccur();
        AccountInfo.getInstance().getScope();
        AccountInfo.getInstance().getState();
        AccountInfo.getInstance().getTeamName();
        AccountInfo.getInstance().getTeamNumber();
        AccountInfo.getInstance().getToken();
        AccountInfo.getInstance().getWalletBalanan();
        AccountInfo.getInstance().getUserType();
        AccountInfo.getInstance().getUserName();


        //需要做一些转型
        UserInfoBean currentBean = new UserInfoBean();
        currentBean.setUserId(AccountInfo.getInstance().getUserId());
        currentBean.setTotal(AccountInfo.getInstance().getFundBalance());
        currentBean.setToken(AccountInfo.getInstance().getToken());
        currentBean.setHasPw(AccountInfo.getInstance().getHasSetPassword());
        // There is no try here, so a null enum from AccountInfo throws to the caller.
        // String.valueOf gives the enum's string form, which need not be the integer text save
        // parses.
        currentBean.setPilotType(String.valueOf(PilotTypeEnum.getEnum(pilotType.getValue())));
        currentBean.setType(String.valueOf(PilotSigningStateEnum.getEnum(pilotSigningState.getValue())));
        currentBean.setPhone(AccountInfo.getInstance().getPhone());
        // The stored wallet balance already went through checkPrice in save and goes through it
        // again here.
        currentBean.setBalance(CustomTools.checkPrice(AccountInfo.getInstance().getWalletBalanan()));
        currentBean.setLiable_name(AccountInfo.getInstance().getUserName());
        currentBean.setMax_work(AccountInfo.getInstance().getHomeWork());
        currentBean.setTeam_people_number(AccountInfo.getInstance().getTeamNumber());
        currentBean.setTeam_name(AccountInfo.getInstance().getTeamName());
        currentBean.setPosition_county_id(AccountInfo.getInstance().getAddress());
        currentBean.setState(AccountInfo.getInstance().getState());
        currentBean.setScope("全国");

        return currentBean;
    }

    @Override
    public void delete(long userId) {
    }

    @Override
    public void update(long userId, LoginBean bean) {
        // Only the current user can be updated; any other id is ignored. save's FAIL result is
        // dropped, so a failed update is silent.
        if (String.valueOf(userId).equals(AccountInfo.getInstance().getUserId())) {
            save(bean);
        }
    }
}
