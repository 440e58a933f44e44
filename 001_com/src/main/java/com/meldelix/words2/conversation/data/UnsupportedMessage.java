/*
 * Message with type code 0 that keeps only the shared fields and metadata and has no content of
 * its own. Its toString prints those fields under an UNSUPPORTED MESSAGE header.
 */
package com.meldelix.words2.conversation.data;

public class UnsupportedMessage extends Message {
  public UnsupportedMessage(int messageId, String conversationId, long userMeldelixId, long creationTimeMs, String metaData) {
    super(0, messageId, conversationId, userMeldelixId, creationTimeMs, metaData);
  }

  @Override
  public String toString() {
    String tostring = "";
    tostring += "UNSUPPORTED MESSAGE\n";
    tostring += "Message Id = " + this.messageId + "\n";
    tostring += "Conversation Id = " + this.conversationId + "\n";
    tostring += "Creation Time = " + this.creationTimeMs + "\n";
    tostring += "Creator Meldelix Id = " + this.userMeldelixId + "\n";
    return tostring;
  }
}
