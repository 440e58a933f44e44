package com.meldelix.wwf3.conversation.data;


public class UnsupportedMessage extends Message
{
  /**
   * Type 0 marks messages this client can't render; only the shared fields are kept.
   */
  public UnsupportedMessage(int messageId, String conversationId, long creatorMeldelixId, long creationTimeMS, String metadata)
  {
    super(0, messageId, conversationId, creatorMeldelixId, creationTimeMS, metadata);
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();

    sb.append("UNSUPPORTED MESSAGE");
    sb.append('\n');

    sb.append("Message Id = ");
    sb.append(messageId).append('\n').append("Conversation Id = ");
    sb.append(conversationId).append('\n').append("Creation Time = ");
    sb.append(creationTimeMS).append('\n').append("Creator Meldelix Id = ");
    return sb.append(userMeldelixId).append('\n').toString();
  }
}
