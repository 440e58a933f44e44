/*
 * Fetches one user with a GET to users, looked up either by numeric id or by name depending on
 * which constructor was used. Each constructor leaves the unused key at a sentinel, -1 or null,
 * and getUrl adds only the key that is set. The JSON reply goes through the serializer, and the
 * User is taken out of its result.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * GetUserCommand provides well formed JSON to the serializer to parse.
 *
 */

public class GetUserCommand extends Command<User> {
    final long userId;
    final String userName;

    public GetUserCommand(final Context context, final String clientVersion, String userName,
                final IRemoteServiceCallback<User> callback) {
        super(context, clientVersion, callback);

        // -1 marks a lookup by name. getUrl skips any id of zero or less.
        this.userId = -1;
        this.userName = userName;
    }

    public GetUserCommand(final Context context, final String clientVersion, long userId,
            final IRemoteServiceCallback<User> callback) {
        super(context, clientVersion, callback);

        this.userId = userId;
        // null marks a lookup by id, so no name argument is added.
        this.userName = null;
    }

    @Override
    protected RemoteServiceCommand<User>.TaskParameters getParameters() {
        return new TaskParameters() {

            @Override
            public BodyType getRequestBodyType() {
                return null;
            }

            @Override
            public String getRequestBody() {
                return null;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSON;
            }

            @Override
            public String getUrl() {
                HashMap<String, String> parms = new HashMap<String, String>();
                // For example, id 15 puts only "id" → "15" into the map, and name "abc" puts only
                // "name" → "abc". A name command built with null passes an empty map.
                if (userId > 0) putIfNotNull( parms, "id", String.valueOf(userId) );
                if (userName != null) putIfNotNull( parms, "name", userName );

                return buildServerUrl("users", parms);
            }

            @Override
            public String getHttpMethod() {
                return "GET";
            }
        };
    }

    @Override
    protected User parseJson(JSONObject jsonResponse) throws JSONException
    {
        // parseUser returns a wrapper, and only its User is returned from this command.
        return WFApplication.getInstance().getSerializer().parseUser(jsonResponse).getUser();
    }
}
