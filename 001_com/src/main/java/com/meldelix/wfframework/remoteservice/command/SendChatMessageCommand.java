/*
 * Posts a chat message to chat_messages. The serializer builds the JSON body from the text, chat
 * type, game id and recipient id. The JSON response is parsed back into a ChatMessage, which gives
 * the caller the server's version of the sent message. Errors go through the inherited mapping,
 * since none is overridden here.
 */
package com.meldelix.wfframework.remoteservice.command;

import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;
import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class SendChatMessageCommand extends Command<ChatMessage> {
    final String messageBody;
    /**
     * Passed to the serializer unchanged; its allowed values are not checked here.
     */
    final int chatType;
    /**
     * The game id and the recipient id are both handed to the serializer for every message. Which
     * of them ends up in the body is decided by the serializer, not by this command.
     */
    final long gameId;
    final long recipientId;

    public SendChatMessageCommand(Context context, String baseUrl, String messageBody, int chatType, long gameId,
            long recipientId, IRemoteServiceCallback<ChatMessage> callback) {
        super(context, baseUrl, callback);
        this.messageBody = messageBody;
        this.chatType = chatType;
        this.gameId = gameId;
        this.recipientId = recipientId;
    }

    @Override
    protected RemoteServiceCommand<ChatMessage>.TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public final String getHttpMethod() {
                return "POST";
            }

            @Override
            public final String getUrl() {
                return SendChatMessageCommand.this.buildServerUrl("chat_messages", null);
            }

            @Override
            public final BodyType getRequestBodyType() {
                return BodyType.JSON;
            }

            @Override
            public final String getRequestBody() {
                // The body is serialized each time this is called, from the final fields set in
                // the constructor.
                return WFApplication.getInstance().getSerializer().serializeChatMessageFields(SendChatMessageCommand.this.messageBody, SendChatMessageCommand.this.chatType, SendChatMessageCommand.this.gameId, SendChatMessageCommand.this.recipientId);
            }

            @Override
            public final BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }

    @Override
    protected ChatMessage parseJson(JSONObject data) throws JSONException {
        // Unlike the User commands, the serializer returns the ChatMessage directly rather than a
        // wrapper that needs a getter.
        return WFApplication.getInstance().getSerializer().parseChatMessage(data);
    }
}
