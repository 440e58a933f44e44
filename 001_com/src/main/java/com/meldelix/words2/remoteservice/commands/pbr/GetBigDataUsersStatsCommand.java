/*
 * Fetches stats for several users in one GET and parses the JSON reply into a map from user id to
 * UserStats. getParameters joins both lists with commas. The ids go into the URL path and the
 * field names into a fields query parameter, and parsing is handed to the application's
 * serializer.
 */
package com.meldelix.words2.remoteservice.commands.pbr;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCommand;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.BodyType;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.TaskParameters;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wwf3.Words2Application;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBigDataUsersStatsCommand extends PBRRemoteServiceCommand<HashMap<Long, UserStats>> {
    private List<String> fields;
    private List<Long> userIds;

    public GetBigDataUsersStatsCommand(Context app, String userAgent, List<Long> userIds2, List<String> fields2, PBRRemoteServiceCallback<HashMap<Long, UserStats>> callback) {
        super(app, callback, userAgent);
        this.userIds = userIds2;
        this.fields = fields2;
    }

    @Override
    public TaskParameters getParameters() {
        // For example, userIds [12, 34] and fields [a, b] give the path segment 12,34 and
        // fields=a,b. An empty list joins to an empty string, so no ids leaves an empty segment
        // between v1.1/ and /WordGame. Both lists must be non-null.
        String fieldsStr = TextUtils.join(",", this.fields);
        String userIdsStr = TextUtils.join(",", this.userIds);
        Map<String, String> params = new HashMap<>();
        params.put("fields", fieldsStr);
        return new TaskParameters("GET", buildServerUrl("https://api.wordgame.example/buzz/p13n/v1.1/" + userIdsStr + "/WordGame", "", params), BodyType.None, null, BodyType.JSON);
    }

    @Override
    public HashMap<Long, UserStats> parseJson(JSONObject response) throws JSONException {
        return Words2Application.getInstance().getSerializer().parseBigDataUsersStats(response);
    }
}
