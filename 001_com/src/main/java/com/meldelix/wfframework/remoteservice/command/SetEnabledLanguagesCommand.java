/*
 * Replaces the languages enabled for a user with a PUT to users/<userId>, the same resource the
 * default-language command writes to. The JSONArray given to the constructor is kept by reference
 * and is turned into the request body by the serializer only when getRequestBody runs. Any change
 * made to that array before the body is built therefore shows up in the body.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import org.json.JSONArray;

public class SetEnabledLanguagesCommand extends Command<Integer> {

	JSONArray enabledLanguages;
	long userId;

	public SetEnabledLanguagesCommand(Context context, String authToken, IRemoteServiceCallback<Integer> callback, JSONArray enabledLanguages, long userId) {
		super(context, authToken, callback);
		this.enabledLanguages = enabledLanguages;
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
				return buildServerUrl("users/" + userId, null);
			}

			@Override
			public final BodyType getRequestBodyType() {
				return BodyType.JSON;
			}

			@Override
			public final String getRequestBody() {
				return WFApplication.getInstance().getSerializer().serializeEnabledLanguages(enabledLanguages);
			}

			@Override
			public final BodyType getResponseBodyType() {
				return BodyType.JSON;
			}

		};
	}
}
