/*
 * Sends a map of user data fields to the update endpoint as a JSON PUT and returns the server's
 * updated UserData. The constructor only stores the map, and the serializer turns it into the body
 * when getRequestBody is called. parseJson hands the whole reply object, not a nested field, to
 * the serializer's parseUserData.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SetUserDataCommand extends Command<UserData> {

	/**
	 * Kept by reference, so entries added to the caller's map before the request body is built are
	 * sent as well.
	 */
	final Map<String, Object> userDataFields;

	public SetUserDataCommand(Context context, String authToken, Map<String, Object> userDataFields, IRemoteServiceCallback<UserData> callback) {
		super(context, authToken, callback);
		this.userDataFields = userDataFields;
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
				// Unlike the users/<userId> commands, no user id appears in this path.
				return buildServerUrl("update", null);
			}

			@Override
			public final BodyType getRequestBodyType() {
				return BodyType.JSON;
			}

			@Override
			public final String getRequestBody() {
				return WFApplication.getInstance().getSerializer().serializeUserDataFields(userDataFields);
			}

			@Override
			public final BodyType getResponseBodyType() {
				return BodyType.JSON;
			}
		};
	}

	@Override
	protected UserData parseJson(JSONObject responseObj) throws JSONException {
		return WFApplication.getInstance().getSerializer().parseUserData(responseObj);

	}

}
