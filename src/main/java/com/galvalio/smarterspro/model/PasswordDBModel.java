/*
 * A mutable holder of a user's PIN text, a detail string, a status string and the user id, with
 * plain accessors and no checks.
 */
package com.galvalio.smarterspro.model;

/** A user's parental PIN. */
public class PasswordDBModel {
    private String userPassword;
    private String userDetail;
    /**
     * The status is a String, not a boolean, so readers must compare it with the exact values that
     * writers store.
     */
    private String passwordStatus;
    private int userId;

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(String userDetail) {
        this.userDetail = userDetail;
    }

    public String getPasswordStatus() {
        return passwordStatus;
    }

    public void setPasswordStatus(String passwordStatus) {
        this.passwordStatus = passwordStatus;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
