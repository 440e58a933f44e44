/*
 * Holds one local notification's display text, launch URI and tracking category string. All three
 * are set only in the constructor and read through getters, with no checks for null or empty
 * values.
 */
package com.meldelix.wfframework.datamodel;

/**
 * This is the local notification model data object
 * It represents a "local notification"
 *
 */
public class LocalNotification {

    private String mNotificationText;
    private String mLaunchUri;
    private String mZTrackNotificationCategory;

    public LocalNotification(String text, String launchUri, String category) {
        mNotificationText = text;
        mLaunchUri = launchUri;
        mZTrackNotificationCategory = category;
    }

    public String getNotificationText() {
        return mNotificationText;
    }

    public String getLaunchUri() {
        return mLaunchUri;
    }

    public String getZTrackNotificationCategory() {
        return mZTrackNotificationCategory;
    }

}
