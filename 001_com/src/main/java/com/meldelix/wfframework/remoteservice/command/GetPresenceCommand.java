/*
 * Fetches presence for a list of user ids with a bodiless GET to the games endpoint, with the ids
 * joined into one query parameter. The JSON reply is turned into a sparse array keyed by user id
 * through the app serializer. The command's callback receives that result, and the getters of the
 * anonymous TaskParameters fix the method, the URL and the body types.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;
import android.support.v4.util.LongSparseArray;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// Fetch presence info for a list of user Ids.
public class GetPresenceCommand extends Command<LongSparseArray<Long>> {
    final List<Long> userIds;

    public GetPresenceCommand(Context context, String gameType, List<Long> userIds, IRemoteServiceCallback<LongSparseArray<Long>> callback) {
        super(context, gameType, callback);
        this.userIds = userIds;
    }

    @Override
    protected RemoteServiceCommand<LongSparseArray<Long>>.TaskParameters getParameters() {
        return new TaskParameters() {
            public final String getHttpMethod() {
                return "GET";
            }

            public final String getUrl() {
                // listOfIdsToString is given a comma as separator, so all ids travel in the single
                // presence_user_ids value.
                final Map<String, String> params = new HashMap<>();
                params.put("presence_user_ids", listOfIdsToString(userIds, ","));

                return buildServerUrl("games", params);
            }

            public final BodyType getRequestBodyType() {
                return BodyType.None;
            }

            @Override
            public final String getRequestBody() {
                return null;
            }

            public final BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }

    /**
     * Parsing is left to the serializer's parsePresence, and a JSONException it throws propagates
     * out of this method.
     */
    @Override
    protected LongSparseArray<Long> parseJson(JSONObject jsonObject) throws JSONException {
        return WFApplication.getInstance().getSerializer().parsePresence(jsonObject);
    }

    /**
     * Returning false means an unauthorized reply to this lookup is not broadcast.
     */
    @Override
    protected boolean broadcastUnauthorizedAccess() {
        return false;
    }
}
