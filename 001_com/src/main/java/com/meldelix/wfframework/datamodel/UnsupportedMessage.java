/*
 * Chat message of type 0. It adds no fields and passes its content to the superclass without
 * reading it.
 */
package com.meldelix.wfframework.datamodel;

public class UnsupportedMessage extends Message {
    public UnsupportedMessage(
            int primaryKey,
            String conversationId,
            long creationTimeMS,
            long userMeldelixId,
            String content) {
        // 0 is the unsupported message type
        super(0, primaryKey, conversationId, creationTimeMS, userMeldelixId, content);
    }

    /**
     * Prints the same common fields as the other message types; the content is left out.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UNSUPPORTED MESSAGE\n");
        builder.append("Message Id = ").append(mMessageId).append('\n');
        builder.append("Conversation Id = ").append(mConversationId).append('\n');
        builder.append("Creation Time = ").append(mCreationTimeMS).append('\n');
        builder.append("Creator Meldelix Id = ").append(mUserMeldelixId).append('\n');
        return builder.toString();
    }
}
