package com.meldelix.wfframework.remoteservice.command;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.ChatMessage;

/**
 * Chat request: a POST to chat_messages with a JSON body and a JSON reply.
 */
final class SendChatMessageCommand$1 extends RemoteServiceCommand<ChatMessage>.TaskParameters {
    final SendChatMessageCommand command;

    SendChatMessageCommand$1(SendChatMessageCommand sendChatMessageCommand1) {
        command = sendChatMessageCommand1;
        super(sendChatMessageCommand1);
    }

    @Override
    public final String getHttpMethod() {
        return "POST";
    }

    @Override
    public final String getUrl() {
        return command.buildServerUrl("chat_messages", null);
    }

    @Override
    public final BodyType getRequestBodyType() {
        return BodyType.JSON;
    }

    @Override
    public final String getRequestBody() {
        // The game id, recipient id and chat type all go in the body; the URL has no parameters.
        return WFApplication.getInstance().getSerializer().serializeChatMessageFields(command.messageBody, command.chatType, command.gameId, command.recipientId);
    }

    @Override
    public final BodyType getResponseBodyType() {
        return BodyType.JSON;
    }
}
