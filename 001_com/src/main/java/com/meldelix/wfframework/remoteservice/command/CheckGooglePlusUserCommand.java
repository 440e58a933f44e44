/*
 * Logs in with a Google Plus id by POSTing a JSON body built by the application's serializer to
 * sessions/create_google, then parses the reply into a User. Status codes specific to this login
 * are mapped to their own error codes, and every other code falls back to the base command's
 * translation.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckGooglePlusUserCommand extends Command<User> {
		
	final String googlePlusId;
	
	public CheckGooglePlusUserCommand(Context applicationContext, String sessionKey, String googlePlusId,  IRemoteServiceCallback<User> callback) {
		super(applicationContext, sessionKey, callback);
		this.googlePlusId = googlePlusId;
	}

	@Override
	protected TaskParameters getParameters() {
		return new TaskParameters() {
			
			@Override
			public String getUrl() {
				return buildServerUrl("sessions/create_google", null);
			}

			@Override
			public String getHttpMethod() {
				return "POST";
			}

			@Override
			public BodyType getRequestBodyType() {
				return BodyType.JSON;
			}

			@Override
			public String getRequestBody() {
				// The request body is produced by the shared serializer, so the field names sent
				// here are set by that serializer and not by this class.
				return WFApplication.getInstance().getSerializer().serializeLoginGooglePlusFieldsToJSON(googlePlusId);
			}

			@Override
			public BodyType getResponseBodyType() {
				return BodyType.JSON;
			}
		};
	}

	@Override
	protected User parseJson(JSONObject responseJson) throws JSONException {
		// The serializer's parse result wraps the user, and only the user is passed on to the
		// callback.
		return WFApplication.getInstance().getSerializer().parseUser(responseJson).getUser();	
	}

	@Override
	protected RemoteServiceErrorCode translateServerErrorCode(int serverCode) {
		RemoteServiceErrorCode errorCode;
		
		// For example, a 401 becomes NoMatchingGoogleUser and a 412 becomes UsernameAlreadyExists,
		// while a 500 goes to the inherited mapping.
		switch(serverCode) {
		case 400:
			errorCode = RemoteServiceErrorCode.LoginFailed;
			break;
		case 401:
			errorCode = RemoteServiceErrorCode.NoMatchingGoogleUser;
			break;
		case 404:
			errorCode = RemoteServiceErrorCode.UserNotFound;
			break;
		case 409:
			errorCode = RemoteServiceErrorCode.UnactivatedAccount;
			break;
		case 412:
			errorCode = RemoteServiceErrorCode.UsernameAlreadyExists;
			break;
		default:
			errorCode = super.translateServerErrorCode(serverCode);
			break;
		}
		
		return errorCode;
	}
}
