/*
 * Pairs a privilege name with two independent flags, noSignUp and signUp, set together in the
 * constructor. Nothing here keeps the flags consistent, so both can be true or both false.
 */
package com.alnelio.bean;

/**
 * 特权bean
 */
public class PrivilegeBean {
    private String privilegeName;
    private boolean noSignUp;
    private boolean signUp;

    public String getPrivilegeName() {
        return privilegeName;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public boolean isNoSignUp() {
        return noSignUp;
    }

    public void setNoSignUp(boolean noSignUp) {
        this.noSignUp = noSignUp;
    }

    public boolean isSignUp() {
        return signUp;
    }

    public void setSignUp(boolean signUp) {
        this.signUp = signUp;
    }

    public PrivilegeBean(String privilegeName, boolean noSignUp, boolean signUp) {
        this.privilegeName = privilegeName;
        this.noSignUp = noSignUp;
        this.signUp = signUp;
    }
}
