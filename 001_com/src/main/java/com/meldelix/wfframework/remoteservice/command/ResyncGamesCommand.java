/*
 * Fetches the state of several games in one GET to games/show_multiple, with filters in the query
 * string and no body. The response is a JSON array, parsed by the serializer together with the id
 * of the user currently authenticated in the cookie jar. The command also opts out of the
 * unauthorized-access broadcast.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.text.TextUtils;
import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;
import java.util.HashMap;
import java.util.Map;
import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ResyncGamesCommand extends Command<RemoteServiceResyncResult> {
    final boolean includeOver;
    /**
     * May be null, in which case the game_ids parameter is left out of the query.
     */
    final List<Long> gameIds;

    public ResyncGamesCommand(Context context, String baseUrl, List<Long> gameIds, boolean includeOver, 
            IRemoteServiceCallback<RemoteServiceResyncResult> callback) {
        super(context, baseUrl, callback);
        this.includeOver = includeOver;
        this.gameIds = gameIds;
    }

    @Override
    protected RemoteServiceCommand<RemoteServiceResyncResult>.TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public final String getHttpMethod() {
                return "GET";
            }

            @Override
            public final String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("game_type", ResyncGamesCommand.this.gameType);
                if (ResyncGamesCommand.this.gameIds != null) {
                    // The ids are joined with commas, so [3, 7, 12] becomes 3,7,12, and an empty
                    // list yields an empty value.
                    params.put("game_ids", TextUtils.join(",", ResyncGamesCommand.this.gameIds));
                }
                // include_over is sent in both cases, as 1 or 0.
                if (ResyncGamesCommand.this.includeOver) {
                    params.put("include_over", "1");
                } else {
                	params.put("include_over", "0");
                }
                return ResyncGamesCommand.this.buildServerUrl("games/show_multiple", params);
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
                // The response is a JSON array rather than an object, so parseJsonArray is
                // overridden instead of parseJson.
                return BodyType.JSONArray;
            }
        };
    }

    @Override
    protected RemoteServiceResyncResult parseJsonArray(JSONArray data) throws JSONException {
        // The user id is read from the cookie jar when the response is parsed, not when the
        // command is built. The authenticated user must therefore still be present at that moment.
        return WFApplication.getInstance().getSerializer().parseResyncData(data, WFCookieJar.getAuthenticatedUser().getUserId());
    }

    @Override
    protected boolean broadcastUnauthorizedAccess() {
        return false;
    }
}
