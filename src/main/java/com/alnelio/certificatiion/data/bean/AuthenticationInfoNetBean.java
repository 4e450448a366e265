/*
 * Response shape for the authentication-info request: an error number and message, plus a data
 * block with authentication state, team state and role codes that AuthenticationDataSource turns
 * into an AuthenticationInfoBean.
 */
package com.alnelio.certificatiion.data.bean;

import android.support.annotation.Keep;

@Keep
public class AuthenticationInfoNetBean {
    private DataBean data;
    private String errmsg;
    private int errno;

    public String getErrmsg() {
        // Never returns null: a missing message comes back as an empty string.
        return errmsg == null ? "" : errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Keep
    public static class DataBean {
        /**
         * authState : 2
         * teamState : 2
         */

        private int authState;
        private int teamState;
        /**
         * role : 1
         */

        private Integer role;

        /**
         * role is a boxed Integer and can be null, unlike authState and teamState, which default
         * to 0.
         */
        public Integer getRole() {
            return role;
        }

        public int getAuthState() {
            return authState;
        }

        public void setAuthState(int authState) {
            this.authState = authState;
        }

        public int getTeamState() {
            return teamState;
        }

        public void setTeamState(int teamState) {
            this.teamState = teamState;
        }
    }
}
