/*
 * Fetches one user's profile with a bodiless GET on the users/<id>/edit path, passing the
 * command's game type as a query parameter. The JSON reply becomes a User through the app
 * serializer and is handed to the callback given at construction.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class does not override broadcastUnauthorizedAccess, so the base class decides how an
 * unauthorized reply is reported.
 */
public class GetUserInfoCommand extends Command<User> {
    final long userId;

    public GetUserInfoCommand(Context context, String gameType, long userId, IRemoteServiceCallback<User> callback) {
        super(context, gameType, callback);
        this.userId = userId;
    }

    @Override
    protected RemoteServiceCommand<User>.TaskParameters getParameters() {
        return new TaskParameters() {
            public final String getHttpMethod() {
                return "GET";
            }

            public final String getUrl() {
                final Map<String, String> params = new HashMap<>();
                params.put("game_type", getGameType());

                // The id is concatenated straight into the path; for example, userId 42 gives
                // users/42/edit plus the game_type query.
                return buildServerUrl("users/" + userId + "/edit", params);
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
     * parseUser returns a wrapper, and its getUser() supplies the result; a JSONException
     * propagates to the caller.
     */
    @Override
    protected User parseJson(JSONObject jsonObject) throws JSONException {
        return WFApplication.getInstance().getSerializer().parseUser(jsonObject).getUser();
    }
}
