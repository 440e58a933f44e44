/*
 * Marks one chat message as read with a PUT to chat_messages/<messageId>/read, passing the game id
 * as a game_id query parameter. Neither the request nor the response has a body.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Map;

public class SetChatMessageReadCommand extends Command<Void> {

	final String gameId;
	final String messageId;

	public SetChatMessageReadCommand(Context aContext, String authToken, long theGameId, long aMessageId, IRemoteServiceCallback<Void> callback) {
		super(aContext, authToken, callback);

		// Both ids are turned into strings once here so getUrl can splice them into the URL. For
		// message 42 in game 7, the path is chat_messages/42/read with game_id=7.
		this.messageId = String.valueOf(aMessageId);
		this.gameId = String.valueOf(theGameId);
	}

	@Override
	protected TaskParameters getParameters() {
		return new TaskParameters() {

			@Override
			public final String getHttpMethod() {
				return "PUT";
			}

			@Override
			public final String getUrl() {
				Map<String, String> requestParams = new HashMap<String, String>();

				if (gameId != null) {
					requestParams.put("game_id", gameId);
				}

				return buildServerUrl("chat_messages/" + messageId + "/read", requestParams);
			}

			@Override
			public final BodyType getRequestBodyType() {
				return BodyType.None;
			}

			@Override
			public final String getRequestBody() {
				return null;
			}

			@Override
			public final BodyType getResponseBodyType() {
				return BodyType.None;
			}
		};
	}
}
