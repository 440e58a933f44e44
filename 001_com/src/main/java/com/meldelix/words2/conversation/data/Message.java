/*
 * Holds the fields shared by every chat message kind and turns them into a ContentValues row for
 * local storage. Subclasses pass a fixed type code and the raw metadata JSON to the
 * package-private constructor, which also pulls the game id out of that JSON once, so the id never
 * has to be parsed again.
 */
package com.meldelix.words2.conversation.data;

import android.content.ContentValues;

import com.meldelix.words2.base.localstorage.ModelObject;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Message extends ModelObject {
  private int type;
  private long gameId;
  private String metadata;

  int messageId;
  String conversationId;
  long userMeldelixId;
  long creationTimeMs;

  Message(int type, int messageId, String conversationId, long userMeldelixId, long creationTimeMs, String metaData) {
    this.type = type;
    this.messageId = messageId;
    this.conversationId = conversationId;
    this.userMeldelixId = userMeldelixId;
    this.creationTimeMs = creationTimeMs;
    this.metadata = metaData;
    try {
      // A null metadata string becomes an empty one, which org.json rejects, so null, malformed
      // JSON or a missing WFGameID key all land in the catch and leave gameId at 0.
      JSONObject metaObject = new JSONObject(metaData == null ? "" : metaData);
      this.gameId = metaObject.getLong("WFGameID");
    } catch (JSONException e) {
      this.gameId = 0;
    }
  }

  public ContentValues toContentValues() {
    ContentValues cv = new ContentValues();
    cv.put("type", this.getType());
    cv.put("message_id", this.getMessageId());
    cv.put("conv_id", this.getConversationId());
    cv.put("created_at", this.getCreationTimeMS());
    // The raw metadata is written as-is; gameId has no column of its own and exists only as
    // derived from this string.
    cv.put("metadata", metadata);
    cv.put("user_meldelix_id", this.getUserMeldelixId());
    return cv;
  }

  public int getType() {
    return this.type;
  }

  public int getMessageId() {
    return this.messageId;
  }

  public String getConversationId() {
    return this.conversationId;
  }
  
  /**
   * Returns 0 for every message kind, since none of the subclasses shown overrides it.
   */
  @Override
  public long serverId() {
    return 0;
  }

  public long getUserMeldelixId() {
    return this.userMeldelixId;
  }
  
  public long getCreationTimeMS() {
    return this.creationTimeMs;
  }

  public long getGameId() {
    return gameId;
  }
}
