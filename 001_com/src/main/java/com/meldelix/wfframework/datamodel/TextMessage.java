/*
 * Chat message of type 1 that stores its text separately from the raw content. toContentValues
 * extends the superclass values with a "text" column, and toString prints the text before the
 * common message fields.
 */
package com.meldelix.wfframework.datamodel;

import android.content.ContentValues;

public class TextMessage extends Message {
    private String mText;

    public TextMessage(
            String text,
            int primaryKey,
            String conversationId,
            long creationTimeMS,
            long userMeldelixId,
            String content) {
        // 1 is the text message type
        super(1, primaryKey, conversationId, creationTimeMS, userMeldelixId, content);

        // The text comes from its own argument and is not derived from content, so the two can
        // differ.
        mText = text;
    }

    public String getText() {
        return mText;
    }

    public ContentValues toContentValues() {
        // Starts from the superclass values and then writes "text", which would replace any
        // earlier value under that key.
        ContentValues contentValues = super.toContentValues();
        contentValues.put("text", mText);
        return contentValues;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TEXT MESSAGE\n");
        builder.append("Text = ").append(mText).append('\n');
        builder.append("Message Id = ").append(mMessageId).append('\n');
        builder.append("Conversation Id = ").append(mConversationId).append('\n');
        builder.append("Creation Time = ").append(mCreationTimeMS).append('\n');
        builder.append("Creator Meldelix Id = ").append(mUserMeldelixId).append('\n');
        return builder.toString();
    }
}
