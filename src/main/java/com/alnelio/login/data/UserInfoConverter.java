/*
 * Validates a user-info record received from the server and converts it into the app's
 * UserInfoBean. isNetBeanValid walks the fields in a fixed order, logging and rejecting at the
 * first one that is missing or cannot be parsed. netBean2Bean runs that check first and then
 * parses the same strings again, relying on the check to keep those parses from failing. Optional
 * numeric fields default to zero, and the wallet balance is turned from yuan text into whole
 * cents.
 */
package com.alnelio.login.data;

import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.bean.UserRoleEnum;
import com.alnelio.login.data.bean.UserInfoBean;
import com.alnelio.login.data.bean.UserInfoNetBean;
import com.alnelio.utils.PilotAuthenticationStateEnum;
import com.alnelio.utils.RealNameAuthenticationStateEnum;

import java.math.BigDecimal;

public class UserInfoConverter {

    private static final String TAG = "UserInfoConverter";

    /**
     * Returns true only when all of these hold: token, user id, phone and role are present; role
     * is an integer known to UserRoleEnum; the real-name state maps to an enum value; and the
     * wallet balance parses as a double. Work capability and team member count must also parse as
     * a double and an int when present. A null record returns false.
     */
    public static boolean isNetBeanValid(UserInfoNetBean.DataEntity.UserInfo dto) {
        boolean valid = false;
        if (dto != null) {
            if (dto.getToken() == null) {
                LogUtil.e(TAG, "token must not be null!");
            } else if (dto.getUserId() == null) {
                LogUtil.e(TAG, "user id must not be null!");
            } else if (dto.getPhone() == null) {
                LogUtil.e(TAG, "phone must not be null!");
            } else if (dto.getRole() == null) {
                LogUtil.e(TAG, "role must not be null!");
            } else {
                UserRoleEnum role = null;
                // A non-numeric role makes parseInt throw, and the catch leaves role null so the
                // branch below logs and rejects it.
                try {
                    role = UserRoleEnum.getEnum(Integer.parseInt(dto.getRole()));
                } catch (Exception e) {
                    e.fillInStackTrace();
                }

                if (role == null) {
                    LogUtil.e(TAG, "role must be int value of UserRoleEnum!");
                } else {
                    RealNameAuthenticationStateEnum state = RealNameAuthenticationStateEnum.getEnum(dto.getRealNameAuthenticationState());
                    if (state == null) {
                        LogUtil.e(TAG, "authentication state must be int value of RealNameAuthenticationStateEnum!");
                    } else {
                        if (dto.getWalletBalanceInYuan() == null) {
                            LogUtil.e(TAG, "wallet balance must not be null!");
                        } else {
                            try {
                                Double.parseDouble(dto.getWalletBalanceInYuan());
                            } catch (NullPointerException | NumberFormatException e) {
                                LogUtil.e(TAG, "wallet balance must be String of double!");
                                return valid;
                            }

                            // A null optional field passes, but an empty string does not, because
                            // parseDouble("") throws NumberFormatException.
                            if (dto.getWorkCapability() != null) {
                                try {
                                    Double.parseDouble(dto.getWorkCapability());
                                } catch (NullPointerException | NumberFormatException e) {
                                    LogUtil.e(TAG, "work capability must be String of double!");
                                    return valid;
                                }
                            }

                            if (dto.getTeamMemberCount() != null) {
                                try {
                                    Integer.parseInt(dto.getTeamMemberCount());
                                } catch (NullPointerException | NumberFormatException e) {
                                    LogUtil.e(TAG, "team member count must be String of int!");
                                    return valid;
                                }
                            }

                            valid = true;
                        }
                    }
                }
            }
        }
        return valid;
    }

    public static UserInfoBean netBean2Bean(UserInfoNetBean.DataEntity.UserInfo dto) throws IllegalArgumentException, NullPointerException {
        // A null dto fails validation, and dto.toString() then throws NullPointerException; the
        // declared throws clause lets callers catch this together with the rejection.
        if (!isNetBeanValid(dto)) {
            throw new IllegalArgumentException("invalid net bean! " + dto.toString());
        }

        UserRoleEnum role = UserRoleEnum.getEnum(Integer.parseInt(dto.getRole()));
        RealNameAuthenticationStateEnum authState = RealNameAuthenticationStateEnum.getEnum(dto.getRealNameAuthenticationState());
        // isNetBeanValid does not check the pilot certification state, so whatever getEnum returns
        // here goes into the bean.
        PilotAuthenticationStateEnum pilotAuthenticationState = PilotAuthenticationStateEnum.getEnum(dto.getPilotCertificationState());
        int workCapability;
        if (StringUtil.isEmpty(dto.getWorkCapability())) {
            workCapability = 0;
        } else {
            // The cast truncates toward zero, so "3.9" becomes 3.
            workCapability = (int) Double.parseDouble(dto.getWorkCapability());
        }
        // BigDecimal moves the decimal point exactly: "12.34" gives 12.34, which is shifted to
        // 1234 and becomes 1234 cents. The cast drops fractions of a cent, so "0.125" yields 12.
        int walletBalanceInCent = (int) BigDecimal.valueOf(Double.parseDouble(dto.getWalletBalanceInYuan())).movePointRight(2).doubleValue();
        int teamMemberCount = (StringUtil.isEmpty(dto.getTeamMemberCount())) ? 0 : Integer.parseInt(dto.getTeamMemberCount());
        return new UserInfoBean(dto.getToken(), dto.getUserId(), dto.getPhone(), dto.getName(), dto.hasPassword(), role, authState, pilotAuthenticationState, dto.getFullAddress(), workCapability, walletBalanceInCent, dto.getTeamName(), teamMemberCount);
    }
}
