/*
 * Updates a user's profile with a PUT to users/<userId>. It sends first name, last name, email,
 * locale and the opt-in flag as a JSON body built by the application's serializer. The fields are
 * final and set once in the constructor. getRequestBody passes every field except userId, which
 * goes into the path instead. The server answers with JSON, but parseJson discards it and returns
 * null for the Void result.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class SetUserInfoCommand extends Command<Void> {

	final long userId;
	final String firstName;
	final String lastName;
	final String email;
	final String locale;
	final boolean optedIn;

	public SetUserInfoCommand(Context context, String authToken, long userId, String firstName, String lastName, String email, String locale, boolean optedIn, IRemoteServiceCallback<Void> callback) {
		super(context, authToken, callback);

		this.userId = userId;
		this.firstName = firstName;
		this.lastName = lastName;
		this.email = email;
		this.locale = locale;
		this.optedIn = optedIn;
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
				return WFApplication.getInstance().getSerializer().serializeUserFields(firstName, lastName, email, locale, optedIn);
			}

			@Override
			public final BodyType getResponseBodyType() {
				return BodyType.JSON;
			}

		};
	}

	@Override
	protected Void parseJson(JSONObject data) throws JSONException {
		return null;
	}
}
