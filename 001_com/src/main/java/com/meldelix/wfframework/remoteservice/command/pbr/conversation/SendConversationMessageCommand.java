/*
 * Builds a POST to conversation/message that carries a plain-text message for one conversation,
 * tagged with a game id in its meta block. The app serializer parses the reply into a
 * Conversation. The id, text and game id are fixed at construction, while the message ttl is read
 * from config each time the parameters are built.
 */
package com.meldelix.wfframework.remoteservice.command.pbr.conversation;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.BodyType;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.TaskParameters;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.Conversation;

import org.json.JSONException;
import org.json.JSONObject;

public class SendConversationMessageCommand extends ConversationRemoteServiceCommand<Conversation> {
    final static String COMMAND_PATH = "conversation/";
    final static String COMMAND_MESSAGE = "message";

    private String messageText;
    private String conversationId;
    /**
     * Sent as a decimal string under meta.WFGameID.
     */
    private long gameId;

    
    public SendConversationMessageCommand(Context contex, String commandName,String conversationId, String messageText,long gameId, PBRRemoteServiceCallback<Conversation> callback) {
            super(contex, commandName, callback);
            this.conversationId = conversationId;
            this.messageText = messageText;
            this.gameId = gameId;
    }

    @Override
    public TaskParameters getParameters() {
        StringBuilder url = new StringBuilder("https://api.example/");
        url.append(COMMAND_PATH).append(COMMAND_MESSAGE);

        JSONObject json = new JSONObject();
        try {
            // A null id or text leaves that key out, because JSONObject.put with a null value
            // removes the name.
            json.put("id", this.conversationId);
            json.put("text", this.messageText);
            json.put("ttl", Config.getConversationMessageTTL() );
            JSONObject jsonMeta = new JSONObject();
            jsonMeta.put("type", "plaintext");
            jsonMeta.put("WFGameID", String.valueOf(this.gameId));
            // For id c1, text hi and game 7, the body is {id:"c1", text:"hi", ttl:<config ttl>,
            // meta:{type:"plaintext", WFGameID:"7"}, clientId:"<client id>"}.
            json.put("meta", jsonMeta);
            json.put("clientId", Integer.toString(requestFlags));
            } catch (JSONException e) {
                WFApplication.getInstance().caughtException(e);
                // On a JSON failure the error is reported and null is returned instead of
                // parameters.
                return null;
            }      
            return new TaskParameters("POST", url.toString(), BodyType.JSON, json.toString(), BodyType.JSON);
    }

    @Override
    public Conversation parseJson(JSONObject json) throws JSONException {
                return WFApplication.getInstance().getSerializer().parseConversation( json );
    }
}
