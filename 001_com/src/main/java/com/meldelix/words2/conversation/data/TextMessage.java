/*
 * Plain text chat message with type code 1, whose text comes in as its own constructor argument
 * rather than from the metadata.
 */
package com.meldelix.words2.conversation.data;
import com.meldelix.wwf3.conversation.data.Message;

import android.content.ContentValues;

public class TextMessage extends Message {
  private String text;

  public TextMessage(String text, int messageId, String conversationId, long userMeldelixId, long creationTimeMs, String metadata) {
    super(1, messageId, conversationId, userMeldelixId, creationTimeMs, metadata);
    this.text = text;
  }

  public String getText() {
    return this.text;
  }

  @Override
  public ContentValues toContentValues() {
    // Adds the text column to the shared columns, so a stored text row carries both its text and
    // the raw metadata.
    final ContentValues cv = super.toContentValues();
    cv.put("text", this.text);
    return cv;
  }

  @Override
  public String toString() {
    // Debug dump that lists the text first, then the same identifying fields the other message
    // kinds print.
    String tostring = "";
    tostring += "TEXT MESSAGE\n";
    tostring += "Text = " + this.text + "\n";
    tostring += "Message Id = " + this.messageId + "\n";
    tostring += "Conversation Id = " + this.conversationId + "\n";
    tostring += "Creation Time = " + this.getCreationTimeMS() + "\n";
    tostring += "Creator Meldelix Id = " + this.userMeldelixId + "\n";
    return tostring;
  }
}
