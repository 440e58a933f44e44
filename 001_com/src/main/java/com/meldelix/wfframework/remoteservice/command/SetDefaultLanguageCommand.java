/*
 * Updates a user's default language with a PUT to users/<userId>. The JSON body is produced by the
 * application's serializer from the language string. The URL carries no query parameters, and the
 * reply is declared as JSON.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

public class SetDefaultLanguageCommand extends Command<Integer> {

	String language;
	long userId;

	public SetDefaultLanguageCommand(Context context, String authToken, IRemoteServiceCallback<Integer> callback, String language, long userId) {
		super(context, authToken, callback);
		this.language = language;
		this.userId = userId;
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
				// The id goes straight into the path, so user 15 gives users/15. Passing null adds
				// no query parameters.
				return buildServerUrl("users/" + userId, null);
			}

			@Override
			public final BodyType getRequestBodyType() {
				return BodyType.JSON;
			}

			@Override
			public final String getRequestBody() {
				return WFApplication.getInstance().getSerializer().serializeDefaultLanguage(language);
			}

			@Override
			public final BodyType getResponseBodyType() {
				return BodyType.JSON;
			}

		};
	}
}
