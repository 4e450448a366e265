/*
 * Contract for keeping the logged-in user's profile, addressed by a numeric user id; save reports
 * success or failure as an int.
 */
package com.alnelio.login.login_password.data;

import com.alnelio.bean.LoginBean;
import com.alnelio.login.login_password.UserInfoBean.UserInfoBean;

public interface IUserInfoRepository {
    int save(LoginBean bean);

    UserInfoBean getCurrentLoginBean(long userId);

    void delete(long userId);

    void update(long userId, LoginBean bean);
}
