package com.meldelix.wwf3.conversation.data;

import com.chartboost.heliumsdk.impl.bq;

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
    bq.h(sb, messageId, '\n', "Conversation Id = ");
    bq.l(sb, conversationId, '\n', "Creation Time = ");
    bq.j(sb, creationTimeMS, '\n', "Creator Meldelix Id = ");
    return bq.m0(sb, userMeldelixId, '\n');
  }
}
