/*
 * Wraps a certification query response made of an error code, an info message and a datas object.
 * The datas object holds one information record with the liable party's identity and name plus
 * signing and authentication times, all as strings. The nested classes are static, so each can be
 * created without an outer instance.
 */
package com.alnelio.bean;

public class QueryCertificationInfoBean {

    /**
     * Null until set, so getDatas().getInformation() needs a null check at each level.
     */
    private DatasBean datas;
    private int errorCode;
    private String info;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public static class DatasBean {

        private InformationBean information;

        public InformationBean getInformation() {
            return information;
        }

        public void setInformation(InformationBean information) {
            this.information = information;
        }

        public static class InformationBean {

            private String liableIdentity;
            private String liableName;
            /**
             * Both times are kept as strings in whatever form they were supplied; nothing here
             * parses or orders them.
             */
            private String signingTime;
            private String authenticationTime;

            public String getLiableIdentity() {
                return liableIdentity;
            }

            public void setLiableIdentity(String liableIdentity) {
                this.liableIdentity = liableIdentity;
            }

            public String getLiableName() {
                return liableName;
            }

            public void setLiableName(String liableName) {
                this.liableName = liableName;
            }

            public String getSigningTime() {
                return signingTime;
            }

            public void setSigningTime(String signingTime) {
                this.signingTime = signingTime;
            }

            public String getAuthenticationTime() {
                return authenticationTime;
            }

            public void setAuthenticationTime(String authenticationTime) {
                this.authenticationTime = authenticationTime;
            }
        }
    }
}
