/*
 * Tells the server that the user accepted the EULA with a POST to users/accept_eula. It sends no
 * query parameters and no request body and reads no response body, so the command's result type is
 * Void.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

public class AcceptEulaCommand extends Command<Void> {

	public AcceptEulaCommand(Context applicationContext, String sessionKey, IRemoteServiceCallback<Void> callback) {
		super(applicationContext, sessionKey, callback);
	}

	@Override
	protected TaskParameters getParameters() {
		return new TaskParameters() {
			
			@Override
			public String getUrl() {
				return buildServerUrl("users/accept_eula", null);
			}

			@Override
			public String getHttpMethod() {
				return "POST";
			}

			@Override
			public BodyType getRequestBodyType() {
				return BodyType.None;
			}

			@Override
			public String getRequestBody() {
				return null;
			}

			@Override
			public BodyType getResponseBodyType() {
				return BodyType.None;
			}
		};
	}

}
