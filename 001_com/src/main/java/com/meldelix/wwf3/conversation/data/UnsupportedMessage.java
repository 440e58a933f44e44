/*
 * Message of type 0 that adds no fields or columns of its own; it relies on the base
 * toContentValues and overrides only toString, which prints a header and labelled id,
 * conversation, time and creator values.
 */
package com.meldelix.wwf3.conversation.data;

import com.chartboost.heliumsdk.impl.CommonUtils;

public class UnsupportedMessage extends Message
{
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
    CommonUtils.appendIntCharString(sb, messageId, '\n', "Conversation Id = ");
    CommonUtils.appendStringCharString(sb, conversationId, '\n', "Creation Time = ");
    CommonUtils.appendLongCharString(sb, creationTimeMS, '\n', "Creator Meldelix Id = ");
    return CommonUtils.appendLongCharToString(sb, userMeldelixId, '\n');
  }
}
