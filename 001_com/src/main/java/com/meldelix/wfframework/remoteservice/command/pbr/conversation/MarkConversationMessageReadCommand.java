/*
 * Builds a POST to conversation/markRead that marks one message of a conversation as read. The app
 * serializer parses the reply into a Conversation.
 */
package com.meldelix.wfframework.remoteservice.command.pbr.conversation;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.BodyType;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.TaskParameters;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Conversation;

import org.json.JSONException;
import org.json.JSONObject;

public class MarkConversationMessageReadCommand extends ConversationRemoteServiceCommand<Conversation> {
    private String conversationId;
    /**
     * Sent as a decimal string under messageID; for example, 42 goes out as "42".
     */
    private int messageId;
    
    final static String COMMAND_PATH = "conversation/";
    final static String COMMAND_MARK_READ = "markRead";

    public MarkConversationMessageReadCommand(Context context, String commandName, String conversationId, int messageId, PBRRemoteServiceCallback<Conversation> callback) {
        super(context, commandName, callback);
        this.conversationId = conversationId;
        this.messageId = messageId;
    }
    
    @Override
    public TaskParameters getParameters() {
        StringBuilder url = new StringBuilder("https://api.example/");
        url.append(COMMAND_PATH).append(COMMAND_MARK_READ);
        JSONObject json = new JSONObject();
        // With a null conversationId, the body is {} with no clientId. The request is still
        // returned rather than refused.
        if (this.conversationId != null) {
            try {
                json.put("id", this.conversationId);
                json.put("messageID", String.valueOf(this.messageId));
                json.put("clientId", Integer.toString(requestFlags));
            } catch (JSONException e) {
                WFApplication.getInstance().caughtException(e);
                // On a JSON failure the error is reported and null is returned instead of
                // parameters.
                return null;
            }
        }
        return new TaskParameters("POST", url.toString(), BodyType.JSON, json.toString(), BodyType.JSON);        
    }
    
    @Override
    public Conversation parseJson(JSONObject json) throws JSONException {
        // The reply is parsed the same way as in join and send, through the serializer's
        // single-conversation parser.
        return WFApplication.getInstance().getSerializer().parseConversation( json );
    }    
}
