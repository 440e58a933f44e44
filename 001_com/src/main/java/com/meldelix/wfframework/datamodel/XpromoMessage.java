/*
 * Chat message that carries a cross-promotion. It keeps its display text and takes an image URL
 * and an install link from the "url" field of the JSON content string. When that content is
 * missing, unparsable, or holds fewer than two URLs, both URL getters return null.
 */
package com.meldelix.wfframework.datamodel;

import android.content.ContentValues;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class XpromoMessage extends Message {
    private String mText;
    private String mImageUrl;
    private String mInstallLinkUrl;

    public XpromoMessage(String text, int sender, String senderName, long timestamp, long sentAt,
                         String contentValue)
    {
        // The raw content string goes to Message unchanged, so the parent keeps it even when
        // parsing below fails.
        super(3, sender, senderName, timestamp, sentAt, contentValue);
        
        mText = text;
        JSONObject contentValuesJson;
        try {
            // A null content becomes "", which JSONObject rejects, so the catch below leaves both
            // URLs null.
            contentValuesJson = new JSONObject(contentValue != null ? contentValue : "");
            // The "url" field holds the image url and the install link url separated by a space
            String urlList = contentValuesJson.optString("url");
            if (!TextUtils.isEmpty(urlList)) {
                // For example, "a.png b" gives image a.png and link b. A single URL sets neither,
                // and any tokens after the second are ignored.
                String[] urls = urlList.split(" ");
                if (urls != null && urls.length > 1) {
                    mImageUrl = urls[0];
                    mInstallLinkUrl = urls[1];
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getText() {
        return mText;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getInstallLinkUrl() {
        return mInstallLinkUrl;
    }

    /**
     * Adds the message text under "text" to the values Message builds; the parsed URLs are not
     * stored separately.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        values.put("text", mText);
        return values;
    }
}
