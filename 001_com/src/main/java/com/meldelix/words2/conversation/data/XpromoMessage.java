/*
 * Cross-promotion message with type code 3. Its text comes in as an argument, and its image and
 * install link are packed together into the url field of the metadata.
 */
package com.meldelix.words2.conversation.data;
import com.meldelix.wwf3.conversation.data.Message;

import android.content.ContentValues;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class XpromoMessage extends Message {
  private String text, installLinkUrl, imageUrl;

  public XpromoMessage(String text, int messageId, String conversationId, long userMeldelixId, long creationTimeMs, String metaData) {
    super(3, messageId, conversationId, userMeldelixId, creationTimeMs, metaData);

    this.text = text;

    try {
      JSONObject metaObject = new JSONObject(metaData != null ? metaData : "");
      // optString returns an empty string when url is absent, so a missing key skips the split
      // instead of throwing.
      String extraData = metaObject.optString("url");

      if (!TextUtils.isEmpty(extraData)) {
        // The url value is split on single spaces. For example, "a b" gives imageUrl a and
        // installLinkUrl b. With fewer than two parts both stay null, and parts after the second
        // are ignored.
        String[] dataParts = extraData.split(" ");

        if (dataParts != null && dataParts.length > 1) {
          imageUrl = dataParts[0];
          installLinkUrl = dataParts[1];
        }
      }
    } catch (JSONException e) {
      // Null or malformed metadata prints the trace and leaves both URLs null.
      e.printStackTrace();
    }
  }

  public String getText() {
    return this.text;
  }

  public String getImageUrl() {
    return this.imageUrl;
  }

  public String getInstallLinkUrl() {
    return this.installLinkUrl;
  }

  @Override
  public ContentValues toContentValues() {
    // Only text is added. The two URLs get no column because the constructor derives them from the
    // stored metadata.
    ContentValues cv =  super.toContentValues();

    cv.put("text", this.text);

    return cv;
  }
}
