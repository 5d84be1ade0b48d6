/*
 * Ties a status string to one category id and user id through plain setters. With no equals
 * override, two objects for the same category and user stay distinct in collections, so duplicates
 * are not merged.
 */
package com.galvalio.smarterspro.model;

/** Whether a category is locked by the parental PIN for a user. */
public class PasswordStatusDBModel {
    private String passwordStatus;
    private String passwordStatusCategoryId;
    private int userId;

    public String getPasswordStatus() {
        return passwordStatus;
    }

    public void setPasswordStatus(String passwordStatus) {
        this.passwordStatus = passwordStatus;
    }

    public String getPasswordStatusCategoryId() {
        return passwordStatusCategoryId;
    }

    public void setPasswordStatusCategoryId(String passwordStatusCategoryId) {
        this.passwordStatusCategoryId = passwordStatusCategoryId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
