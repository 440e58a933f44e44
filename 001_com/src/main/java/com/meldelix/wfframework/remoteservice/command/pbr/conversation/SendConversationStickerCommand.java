/*
 * Builds a POST to the same conversation/message endpoint that plain text uses, but sends a
 * sticker. The text is fixed, and the meta block marks the type as sticker and carries the sticker
 * url and the game id. The app serializer parses the reply into a Conversation, just as it does
 * for a text message.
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

public class SendConversationStickerCommand extends ConversationRemoteServiceCommand<Conversation> {
    final static String COMMAND_PATH = "conversation/";
    final static String COMMAND_MESSAGE = "message";

    private String stickerUrl;
    private String conversationId;
    private long gameId;
    
    /**
     * The id, sticker url and game id are stored as given, with no checks. A null sticker url
     * leaves url out of meta.
     */
    public SendConversationStickerCommand(Context context, String commandName, String conversationId, String stickerUrl, long gameId, PBRRemoteServiceCallback<Conversation> callback) {
        super(context, commandName, callback);
       this.conversationId = conversationId;
       this.stickerUrl = stickerUrl;
       this.gameId = gameId;
    }

    @Override
    public TaskParameters getParameters()
    {
        StringBuilder url = new StringBuilder("https://api.example/");
        url.append(COMMAND_PATH).append(COMMAND_MESSAGE);

        JSONObject json = new JSONObject();
        try {
           
            json.put("id", this.conversationId);
            // there's a space here
            json.put("text", " ");
            // Uses the same config ttl as plain-text messages, read again on each call.
            json.put("ttl", Config.getConversationMessageTTL() );
            JSONObject jsonMeta = new JSONObject();
            jsonMeta.put("type", "sticker");

            // pass the url of the sticker
            jsonMeta.put("url", this.stickerUrl);
            // For id c1, a sticker url u and game 7, meta is {type:"sticker", url:"u",
            // WFGameID:"7"}.
            jsonMeta.put("WFGameID", String.valueOf(this.gameId));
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
        // Parsed through the same single-conversation serializer call as the other send and join
        // commands.
        return WFApplication.getInstance().getSerializer().parseConversation( json );
    }
}
