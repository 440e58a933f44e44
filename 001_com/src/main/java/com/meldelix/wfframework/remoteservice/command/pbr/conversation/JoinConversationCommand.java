/*
 * Builds the POST to conversation/join and has the app serializer parse the reply into one
 * Conversation. The ttl is read from config once, when the command is constructed, so later config
 * changes do not reach a command that already exists.
 */
package com.meldelix.wfframework.remoteservice.command.pbr.conversation;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.BodyType;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.TaskParameters;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.Conversation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Joins the conversation whose id is derived from the given Meldelix id, creating the request with
 * the configured time to live.
 */
public class JoinConversationCommand extends ConversationRemoteServiceCommand<Conversation> {
    final static String COMMAND_PATH = "conversation/";
    final static String COMMAND_JOIN = "join";
    private long meldelixId;
    private int conversationTtl;

    
    public JoinConversationCommand(Context contex, String commandName, long meldelixId, PBRRemoteServiceCallback<Conversation> callback) {
        super(contex, commandName, callback);
        this.meldelixId = meldelixId;
        this.conversationTtl = Config.getConversationTTL();
    }

    @Override
    public TaskParameters getParameters() {
        StringBuilder url = new StringBuilder("https://api.example/");
        url.append(COMMAND_PATH).append(COMMAND_JOIN);
        JSONObject json = new JSONObject();
        try {
            // The conversation id is always derived from meldelixId, even when it is not positive.
            json.put("id", ConversationUtils.generateConversationIdFromMeldelixID(this.meldelixId));
            json.put("ttl", conversationTtl);
            // subscribers is sent only for a positive id, written as a decimal string. For 0 or a
            // negative id, the body carries id and ttl but no subscriber.
            if (this.meldelixId > 0) {
                json.put("subscribers", String.valueOf(this.meldelixId));
            }
            json.put("clientId", Integer.toString(requestFlags));
            // accessType private is added unless config turns on the setting that disables it.
            if (!Config.getConversationDisableAccessTypeEnabled())
            {
                json.put("accessType", "private");
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
            return null;
        }
        return new TaskParameters("POST", url.toString(), BodyType.JSON, json.toString(), BodyType.JSON);        
    }
 
    @Override
    public Conversation parseJson(JSONObject json) throws JSONException {
        return WFApplication.getInstance().getSerializer().parseConversation( json );
    }
}
