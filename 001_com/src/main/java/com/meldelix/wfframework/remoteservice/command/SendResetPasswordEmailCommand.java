/*
 * Asks the server to send a password-reset email for a login. It POSTs to the password endpoint
 * with the login and a fixed "en" locale as query parameters and no request body. The JSON reply
 * carries nothing the caller needs, so parseJson returns null for the Void result. A 404 from the
 * server is reported as UserNotFound, and other codes go to the superclass.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SendResetPasswordEmailCommand extends Command<Void> {

	String login;

	public SendResetPasswordEmailCommand(Context context, String login, String authToken, IRemoteServiceCallback<Void> callback) {
		super(context, authToken, callback);
		this.login = login;
	}

	@Override
	protected TaskParameters getParameters() {
		return new TaskParameters() {

			@Override
			public final String getHttpMethod() {
				return "POST";
			}

			@Override
			public final String getUrl() {
				// A new map is built on each call, so the login is read when the URL is built
				// rather than when the command is created.
				Map<String, String> queryParameters = new HashMap<String, String>();
				queryParameters.put("login", login);
				queryParameters.put("locale", "en");
				return buildServerUrl("password", queryParameters);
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
				return BodyType.JSON;
			}
		};
	}

	@Override
	protected Void parseJson(JSONObject data) throws JSONException {
		return null;
	}

	@Override
	protected RemoteServiceErrorCode translateServerErrorCode(int serverErrorCode) {

		switch (serverErrorCode) {

			case HttpURLConnection.HTTP_NOT_FOUND:
				return RemoteServiceErrorCode.UserNotFound;

			default:
				return super.translateServerErrorCode(serverErrorCode);
		}
	}

}
