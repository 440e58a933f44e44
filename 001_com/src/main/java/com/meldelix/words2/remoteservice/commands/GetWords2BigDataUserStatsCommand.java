/*
 * Fetches one user's stats with a GET that has no request body. The URL is built from a fixed
 * endpoint base, the user id, a game segment and a fields list, and the JSON response is turned
 * into a UserStats by the application's serializer. Array responses and error bodies produce
 * nothing here: the array parser returns null and the error hooks do nothing.
 */
package com.meldelix.words2.remoteservice.commands;

import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.command.Command;
import com.meldelix.words2.serialization.SerializerConstants;
import com.meldelix.wwf3.Words2Application;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetWords2BigDataUserStatsCommand extends Command<UserStats> {
	/**
	 * Set by the constructor; it is the only user id placed in the URL.
	 */
	long userId = 0;

	public GetWords2BigDataUserStatsCommand(long userId, String serverUrl, Context callingActivityContext,
											String loggingTag, IRemoteServiceCallback<UserStats> callback) {
		super(callingActivityContext, serverUrl, callback);
		this.userId = userId;
	}

	@Override
	public TaskParameters getParameters() {
		return new TaskParameters() {

			@Override
			public RemoteServiceCommand.BodyType getRequestBodyType() {
				return BodyType.JSON;
			}

			@Override
			public String getRequestBody() {
				return null;
			}

			@Override
			public BodyType getResponseBodyType() {
				return RemoteServiceCommand.BodyType.JSON;
			}

			@Override
			public String getUrl() {
				StringBuilder sb = new StringBuilder();
				sb.append("https://api.games.example/buzz/p13n/v1.1/");
				sb.append(userId).append("/");

				sb.append("WordGame/");
				// Keys are joined with commas and no trailing separator, so keys a, b, c give
				// ?fields=a,b,c. An empty key array leaves ?fields= with no value.
				sb.append("?fields=");
				for(int i = 0; i < SerializerConstants.statKeys.length; i++) {
					sb.append(SerializerConstants.statKeys[i]);
					if(i < (SerializerConstants.statKeys.length - 1)) {
						sb.append(",");
					}
				}
				return sb.toString();
			}

			@Override
			public String getHttpMethod() {
				return "GET";
			}

		};
	}

	/**
	 * Add any custom headers to the request
	 */
	@Override
	public void addCustomHeaders(HttpRequest request) {
		request.setHeader("Accept","text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
	}

	@Override
	public void readCustomHeaders(HttpResponse response) {
	}

	@Override
	public UserStats parseJson(JSONObject model) {
		UserStats stats = null;
		// A parse failure is handed to the application's caughtException, and the method returns
		// null instead of throwing.
		try {
			stats  = Words2Application.getInstance().getSerializer().parseBigDataUserStats(model);
		} catch (JSONException e) {
			Words2Application.getInstance().caughtException(e);
		}
		return stats;
	}

	@Override
	public UserStats parseJsonArray(JSONArray jArray) throws JSONException {
		return null;
	}

	@Override
	public void parseJsonArrayErrors(JSONArray jArray) throws JSONException {

	}

	@Override
	public void parseJsonErrors(JSONObject error) throws JSONException {

	}

}
