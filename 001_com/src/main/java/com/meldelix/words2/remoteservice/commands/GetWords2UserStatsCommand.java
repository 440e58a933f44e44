/*
 * Requests stats for a list of users across a list of timelines, using a GET with no body to the
 * users/user_stats path. getUrl builds the URL from three query parameters passed to the inherited
 * buildServerUrl. The JSON response goes to the application's serializer, whose parseUserStats
 * result is returned as a LongSparseArray of maps.
 */
package com.meldelix.words2.remoteservice.commands;

import android.content.Context;
import android.support.v4.util.LongSparseArray;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.command.Command;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.datamodel.Words2UserStats;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetWords2UserStatsCommand extends Command<LongSparseArray<Map<String, Words2UserStats>>> {

	List<Long> userIds;
	List<String> timelines;

	/**
	 * @param callingActivityContext - The context of the calling activity
	 * @param callback - The callback to receive the results of our command
	 */
	public GetWords2UserStatsCommand (List<Long> userIds, String serverUrl, List<String> timelines, Context callingActivityContext, IRemoteServiceCallback<LongSparseArray<Map<String, Words2UserStats>>> callback) {
		super(callingActivityContext, serverUrl, callback);
		this.userIds = userIds;
		this.timelines = timelines;
	}

	/**
	 * Returns the parameters for the fetch command
	 */
	@Override
	public RemoteServiceCommand<LongSparseArray<Map<String, Words2UserStats>>>.TaskParameters getParameters() {
		return new TaskParameters() {

			@Override
			public String getHttpMethod() {
				return "GET";
			}

			@Override
			public String getUrl() {
				// Both lists are flattened with a comma separator, since each one becomes a single
				// query-parameter value.
				String userIdsList = listOfIdsToString(userIds, ",");

				Map<String, String> paramsMap = new HashMap<String, String>();
				String timelinesCsv = listToString(timelines, ",");
				paramsMap.put("user_ids", userIdsList);
				paramsMap.put("timeline", timelinesCsv);
				// Sent as the constant "0" on every request; no constructor argument changes it.
				paramsMap.put("any_game_type", "0");
				
				return buildServerUrl("users/user_stats", paramsMap);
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
				return BodyType.JSON;
			}
		};
	}

	@Override
	public LongSparseArray<Map<String, Words2UserStats>> parseJson(JSONObject jsonObject) throws JSONException {
		LongSparseArray<Map<String, Words2UserStats>> usersMap = null;
		// A JSONException from the serializer is swallowed, so a malformed response yields null
		// rather than an exception from this method.
		try {
			usersMap = Words2Application.getInstance().getSerializer().parseUserStats(jsonObject);
		} catch (JSONException ex) {
			// return null
		}
		return usersMap;
	}
}
