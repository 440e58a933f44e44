/*
 * Requests statistics for a list of users in one GET call and returns them keyed by user id. The
 * URL joins the ids and the timeline entries with commas through the base Command's helpers. The
 * reply is read as a JSON object whose keys are user ids and whose values are each user's stats
 * object.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;
import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserStatsCommand extends Command<LongSparseArray<JSONObject>> {

    /**
     * These three fields are neither private nor final. They are read when getUrl runs, not when
     * the command is created.
     */
    List<Long> userIds;
    boolean anyGameType;
    List<String> timeline;

    public GetUserStatsCommand(List<Long> userIds, String apiUrl, boolean anyGame,
            List<String> timeline,
            Context context,
            IRemoteServiceCallback<LongSparseArray<JSONObject>> callBack) {
        super(context, apiUrl, callBack);
        this.userIds = userIds;
        this.anyGameType = anyGame;
        this.timeline = timeline;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {

            @Override
            public String getHttpMethod() {
                return "GET";
            }

            @Override
            public String getUrl() {
                String uIds = listOfIdsToString(userIds, ",");
                HashMap<String, String> parameters = new HashMap<>();
                String times = listToString(timeline, ",");
                parameters.put("user_ids", uIds);
                parameters.put("timeline", times);
                parameters.put("any_game_type", anyGameType ? "0" : "1");

                return buildServerUrl("users/user_stats", parameters);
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
    protected LongSparseArray<JSONObject> parseJson(JSONObject responseJson) throws JSONException {
        // Each top-level key must be a decimal long. A key such as "42" becomes entry 42, while a
        // non-numeric key makes Long.parseLong throw NumberFormatException, which parseJson
        // neither declares nor catches. An empty reply object gives an empty array.
        LongSparseArray<JSONObject> stats = new LongSparseArray<>();
        String key;
        for (Iterator<String> iter = responseJson.keys(); iter.hasNext(); ) {
            key = iter.next();
            stats.put(Long.parseLong(key), responseJson.getJSONObject(key));
        }
        return stats;

    }
}
