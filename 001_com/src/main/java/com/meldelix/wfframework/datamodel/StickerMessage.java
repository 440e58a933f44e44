/*
 * Chat message of type 2 whose content is a JSON object. The constructor reads the "url" member
 * from it and stores it as the sticker URL.
 */
package com.meldelix.wfframework.datamodel;

import org.json.JSONException;
import org.json.JSONObject;

public class StickerMessage extends Message {
    private String mStickerUrl;

    public StickerMessage(
            int primaryKey,
            String conversationId,
            long creationTimeMS,
            long userMeldelixId,
            String content) {
        // 2 is the sticker message type
        super(2, primaryKey, conversationId, creationTimeMS, userMeldelixId, content);
        // Null content becomes "", which fails to parse. That case, non-object text and a missing
        // "url" key all throw JSONException, which is caught and printed, so getStickerUrl returns
        // null.
        try {
            mStickerUrl = (new JSONObject(content != null ? content : "")).getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getStickerUrl() {
        return mStickerUrl;
    }

    /**
     * Prints only the common message fields; neither the content nor the sticker URL appears.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("STICKER MESSAGE\n");
        builder.append("Message Id = ").append(mMessageId).append('\n');
        builder.append("Conversation Id = ").append(mConversationId).append('\n');
        builder.append("Creation Time = ").append(mCreationTimeMS).append('\n');
        builder.append("Creator Meldelix Id = ").append(mUserMeldelixId).append('\n');
        return builder.toString();
    }
}
