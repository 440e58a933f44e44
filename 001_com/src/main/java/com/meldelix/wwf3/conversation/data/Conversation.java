/*
 * Local model of a conversation holding its id, creation and modification times and creator
 * account id, with a message list attached after loading.
 */
package com.meldelix.wwf3.conversation.data;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.wwf3.base.localstorage.ModelObject;

import java.util.List;

public class Conversation extends ModelObject
{
  public String conversationId;
  public long createdAt;
  public long modifiedAt;
  public long creatorMeldelixId;
  /**
   * Stays null until attachMessages is called; the list reference is stored as given, not copied.
   */
  public List<Message> messages;

  /**
   * The parameter order differs from the field order: modifiedAt is the second argument and
   * createdAt the third.
   */
  public Conversation(String conversationId, long modifiedAt, long createdAt, long creatorMeldelixId, int unreadMessageCount, boolean isMuted)
  {
    super();
    this.conversationId = conversationId;
    this.createdAt = createdAt;
    this.modifiedAt = modifiedAt;
    this.creatorMeldelixId = creatorMeldelixId;
    this.createdAt = createdAt;
  }

  /**
   * Used when the row already has a local id, which is set as the ModelObject primary key after
   * the other fields.
   */
  public Conversation(int id, String conversationId, long modifiedAt, long createdAt, long creatorMeldelixId, int unreadMessageCount, boolean isMuted)
  {
    this(conversationId, modifiedAt, createdAt, creatorMeldelixId, unreadMessageCount, isMuted);
    this.setPrimaryKey(id);
  }

  public void attachMessages(List<Message> messages)
  {
    this.messages = messages;
  }

  public long getCreatedAt()
  {
    return createdAt;
  }

  public List<Message> getMessages()
  {
    return messages;
  }


  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();

    sb.append("CONVERSATION");
    sb.append('\n');

    sb.append("ID = ");
    CommonUtils.appendStringCharString(sb, conversationId, '\n', "Created At = ");
    // Label "ModifiedAt" is written here, though creatorMeldelixId's value follows it.
    CommonUtils.appendLongCharString(sb, createdAt, '\n', "ModifiedAt");
    CommonUtils.appendLongCharString(sb, creatorMeldelixId, '\n', "CreatorMeldelixId = ");
    return CommonUtils.appendLongCharToString(sb, modifiedAt, '\n');
  }

  /**
   * Returns 0 for every conversation; this model keeps no server id.
   */
  @Override
  public long serverId()
  {
    return 0;
  }
}
