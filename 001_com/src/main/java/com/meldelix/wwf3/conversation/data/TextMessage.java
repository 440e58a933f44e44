/*
 * Message of type 1 that adds a text body, stored in a separate text column alongside the base
 * message columns.
 */
package com.meldelix.wwf3.conversation.data;

import android.content.ContentValues;

import com.chartboost.heliumsdk.impl.CommonUtils;

public class TextMessage extends Message
{
  public String text;
  public TextMessage(String text, int messageId, String conversationId, long creatorMeldelixId, long creationTimeMS, String metadata)
  {
    super(1, messageId, conversationId, creatorMeldelixId, creationTimeMS, metadata);
    this.text = text;
  }

  public String getText()
  {
    return text;
  }

  /**
   * Starts from the base column map so every common column is kept, then adds text.
   */
  @Override
  public ContentValues toContentValues()
  {
    ContentValues values = super.toContentValues();
    values.put("text", text);

    return values;
  }


  @Override
  public String toString()
  {
    // Builds a multi-line debug string with a header and labelled text, message id, conversation
    // id, creation time and creator id.
    StringBuilder sb = new StringBuilder();

    sb.append("TEXT MESSAGE");
    sb.append('\n');

    sb.append("Text = ");
    CommonUtils.appendStringCharString(sb, text, '\n', "Message Id = ");
    CommonUtils.appendIntCharString(sb, messageId, '\n', "Conversation Id = ");
    CommonUtils.appendStringCharString(sb, conversationId, '\n', "Creation Time = ");
    CommonUtils.appendLongCharString(sb, creationTimeMS, '\n', "Creator Meldelix Id = ");
    return CommonUtils.appendLongCharToString(sb, userMeldelixId, '\n');
  }
}
