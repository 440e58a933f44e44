/*
 * Holds an icon's URL, title, subtext, height and width, which are set once in the constructor
 * with no setters. It serializes them to a JSON object under the KEY_ constants, and toString
 * returns that JSON text.
 */
package com.meldelix.sdk.mobileads;

import android.util.Log;

import org.json.JSONObject;

public class BrandedHudIcon {
    public static final String LOG_TAG = BrandedHudIcon.class.getSimpleName();

    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUB_TEXT = "subtext";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_WIDTH = "width";

    private String mUrl;
    private String mTitle;
    private String mSubText;
    private int mHeight;
    private int mWidth;

    public BrandedHudIcon(String url , String title , String subText , int height , int width) {
        mUrl = url;
        mTitle = title;
        mSubText = subText;
        mHeight = height;
        mWidth = width;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubText() {
        return mSubText;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    /**
     * Builds a fresh JSON object on each call, so toString also builds one each time.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(KEY_URL , mUrl);
            jsonObject.put(KEY_TITLE , mTitle);
            jsonObject.put(KEY_SUB_TEXT , mSubText);
            jsonObject.put(KEY_HEIGHT , mHeight);
            jsonObject.put(KEY_WIDTH , mWidth);

        } catch (Exception exc){
            // On failure the error is logged and the object is still returned, holding whatever
            // fields were put before the exception.
            Log.e(LOG_TAG, "Error creating JSON from BrandedHudIcon: " + exc.getLocalizedMessage());
        }

        return jsonObject;
    }

    @Override
    public String toString() {
        return String.valueOf(toJSONObject());
    }
}
