package com.meldelix.wfframework.datamodel;

import android.content.ContentValues;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This represents a message in a conversation, which has a specific type
 * and can be either displayed or fail if message is unsupported.
 */
public abstract class Message extends ModelObject {

    //Basic key to parse the server content for a message.
    public static final String STRING_TYPE_PLAIN_TEXT = "plaintext";
    public static final String STRING_TYPE_STICKER = "sticker";
    public static final String STRING_TYPE_XPROMO = "xpromo";

    //These types are used by the client to determine each type of message
    //so each message can be displayed as the appropriate "type" and parsed
    //separately based on that "type".  These types will parse and do
    //different functions based on the message kind.
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_PLAIN_TEXT = 1;
    public static final int TYPE_STICKER = 2;
    public static final int TYPE_XPROMO = 3;

    //This is the client's knowledge of the "type" of message
    private int mType;

    /**
     * Left package-visible so subclasses in this package can read these fields directly.
     */
    int mMessageId;
    String mConversationId;
    long mUserMeldelixId;
    long mCreationTimeMS;
    private String mMetaData;
    private long mGameId;

    Message(int type,
            int messageId,
            String conversationId,
            long userMeldelixId,
            long creationTimeMS,
            String metaData) {

        mType = type;
        mMessageId = messageId;
        mConversationId = conversationId;
        mUserMeldelixId = userMeldelixId;
        mCreationTimeMS = creationTimeMS;
        mMetaData = metaData;
        //Attempt to parse the game if it exists within the metadata
        try {
            // Metadata without a numeric "WFGameID", or that is not JSON, leaves the game id at 0.
            JSONObject metaObject = new JSONObject(metaData != null ? metaData : "");
            mGameId = metaObject.getLong("WFGameID");
        } catch (JSONException e) {
            mGameId = 0;
        }

    }

    /*
     * Dump message to content values for storage
     */
    public ContentValues toContentValues() {
        // The column names here must match the message table; the game id is not stored because it
        // is parsed again from the metadata.
        ContentValues contentValues = new ContentValues();

        contentValues.put("type", this.getType());
        contentValues.put("message_id", this.getMessageId());
        contentValues.put("conv_id", this.getConversationId());
        contentValues.put("created_at", this.getCreationTimeMS());
        contentValues.put("metadata", this.getMetaData());
        contentValues.put("user_meldelix_id", this.getUserMeldelixId());
        return contentValues;
    }

    /**
     * There is no specific server id for a message.
     * @return This will be 0.
     */
    @Override
    public long getServerId() {
        //No server id to pull from.
        return 0;
    }

    public int getType() {
        return mType;
    }

    public int getMessageId() {
        return mMessageId;
    }

    public String getConversationId() {
        return mConversationId;
    }

    public long getUserMeldelixId() {
        return mUserMeldelixId;
    }

    public long getCreationTimeMS() {
        return mCreationTimeMS;
    }

    private String getMetaData() {
        return mMetaData;
    }

    /**
     * Get the Game Id from the metadata.  This returns 0 if the
     * metadata does not have a game location.
     *
     * @return The Game Id.
     */
    public long getGameId() {
        return mGameId;
    }

    /**
     * This returns a flag indicating if the message is in
     * a supported form.
     * @return Flag showing if the message is supported
     */
    public boolean isMessageTypeSupported() {
        //Messages of an unknown type are not supported.
        return mType != TYPE_UNKNOWN;
    }

    /**
     * Unrecognised or null type strings map to TYPE_UNKNOWN, which isMessageTypeSupported rejects.
     */
    public static int typeToInt(String typeString) {
        if (STRING_TYPE_PLAIN_TEXT.equals(typeString)) {
            return TYPE_PLAIN_TEXT;
        }

        if (STRING_TYPE_STICKER.equals(typeString)) {
            return TYPE_STICKER;
        }

        if (STRING_TYPE_XPROMO.equals(typeString)) {
            return TYPE_XPROMO;
        }

        return TYPE_UNKNOWN;
    }

}
