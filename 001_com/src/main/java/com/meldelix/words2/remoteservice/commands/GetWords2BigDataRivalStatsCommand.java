package com.meldelix.words2.remoteservice.commands;

import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.command.Command;
import com.meldelix.words2.serialization.SerializerConstants;
import com.meldelix.wwf3.Words2Application;

import java.util.HashMap;

import org.apache.http.HttpRequest;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches stats comparing the current user with one rival, keyed by string in the result map.
 */
public class GetWords2BigDataRivalStatsCommand extends Command<HashMap<String, UserStats>> {

	/**
	 * The id of the user we're requesting stats for
	 */
	Long userId;

	/**
	 * @param userId - The id of the user we're requesting stats for
	 * @param callingActivityContext - The context of the calling activity
	 * @param loggingTag - Not used
	 * @param callback - The callback to receive the results of our command
	 */
	public GetWords2BigDataRivalStatsCommand(Long userId, String serverUrl, Context callingActivityContext,
			String loggingTag, IRemoteServiceCallback<HashMap<String, UserStats>> callback) {
		super(callingActivityContext, serverUrl, callback);

		this.userId = userId;
	}

	/**
	 * Returns the parameters for the fetch command
	 */
	@Override
	public TaskParameters getParameters() {
		return new TaskParameters() {

			@Override
			public RemoteServiceCommand.BodyType getRequestBodyType() {
				return RemoteServiceCommand.BodyType.JSON;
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
				long currentUserId = 0;
				try {
					// If there is no current user, the id stays 0 and the request still goes out
					// with 0 in the path.
					currentUserId = Words2Application.getInstance().getUserCenter().getUserId();
				} catch (UserNotFoundException exception) {
					exception.printStackTrace();
				}
				sb.append("https://api.games.example/buzz/p13n/v1.1/");
				// The path holds the pair "current,rival" twice, e.g. ids 5 and 9 give "5,9/5,9/".
				sb.append(currentUserId).append(",").append(userId).append("/");
				sb.append(currentUserId).append(",").append(userId).append("/");
				sb.append("WordGame/");
				
				// The field list is joined with commas, e.g. fields {a, b} give "?fields=a,b".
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

	/**
	 * Parse the json response
	 */
	@Override
	public HashMap<String, UserStats> parseJson(JSONObject jsonObject) throws JSONException {
		return Words2Application.getInstance().getSerializer().parseBigDataRivalStats(jsonObject);
	}
}
