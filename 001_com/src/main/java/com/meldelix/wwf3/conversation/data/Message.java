/*
 * Abstract base for stored conversation messages: subclasses pass a fixed type code, and the
 * constructor derives the game id from the message's JSON metadata.
 */
package com.meldelix.wwf3.conversation.data;

import android.content.ContentValues;

import com.meldelix.wwf3.base.localstorage.ModelObject;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Message extends ModelObject
{
  public int type;
  public int messageId;
  public String conversationId;
  public long userMeldelixId;
  public long creationTimeMS;
  public long gameId;
  public String metadata;

  public Message(int type, int messageId, String conversationId, long creatorMeldelixId, long creationTimeMS, String metadata)
  {
    super();
    this.type = type;
    this.messageId = messageId;
    this.conversationId = conversationId;
    this.userMeldelixId = creatorMeldelixId;
    this.creationTimeMS = creationTimeMS;
    this.metadata = metadata;

    // A null metadata string is parsed as empty, which throws; invalid JSON or a missing WFGameID
    // key also leaves gameId at 0. For metadata {"WFGameID":123} gameId is 123.
    try
    {
      JSONObject jsonMeta = new JSONObject(metadata == null ? "" : metadata);
      gameId = jsonMeta.getLong("WFGameID");
    }
    catch (JSONException e)
    {
      gameId = 0;
    }
  }

  public int getType()
  {
    return type;
  }

  public int getMessageId()
  {
    return messageId;
  }

  public String getConversationId()
  {
    return conversationId;
  }

  public long getUserMeldelixId()
  {
    return userMeldelixId;
  }

  public long getCreationTimeMS()
  {
    return creationTimeMS;
  }

  public long getGameId()
  {
    return gameId;
  }

  /**
   * Maps fields to storage columns with metadata stored raw; gameId has no column of its own and
   * lives only inside metadata. Subclasses add their own columns on top of this map.
   */
  public ContentValues toContentValues()
  {
    ContentValues values = new ContentValues();
    values.put("type", getType());
    values.put("message_id", getMessageId());
    values.put("conv_id", getConversationId());
    values.put("created_at", getCreationTimeMS());
    values.put("metadata", metadata);
    values.put("user_meldelix_id", getUserMeldelixId());

    return values;
  }

  @Override
  public long serverId()
  {
    return 0;
  }
}
