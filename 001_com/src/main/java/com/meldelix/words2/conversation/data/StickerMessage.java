/*
 * Sticker chat message with type code 2, whose sticker image URL is read from the url field of the
 * metadata JSON.
 */
package com.meldelix.words2.conversation.data;
import com.meldelix.wwf3.conversation.data.Message;

import org.json.JSONException;
import org.json.JSONObject;

public class StickerMessage extends Message {
  private String stickerUrl;

  public StickerMessage(int messageId, String conversationId, long userMeldelixId, long creationTimeMs, String metaData) {
    super(2, messageId, conversationId, userMeldelixId, creationTimeMs, metaData);
    try {
      // The base constructor has already parsed this metadata for the game id; this second parse
      // only picks out url. Null or malformed metadata, or a missing url key, prints the trace and
      // leaves stickerUrl null.
      JSONObject metaObject = new JSONObject(metaData != null ? metaData : "");
      this.stickerUrl = metaObject.getString("url");
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public String getStickerUrl() {
    return this.stickerUrl;
  }

  @Override
  public String toString() {
    String tostring = "";
    tostring += "STICKER MESSAGE\n";
    tostring += "Message Id = " + this.messageId + "\n";
    tostring += "Conversation Id = " + this.conversationId + "\n";
    tostring += "Creation Time = " + this.getCreationTimeMS() + "\n";
    tostring += "Creator Meldelix Id = " + this.userMeldelixId + "\n";
    return tostring;
  }
}
