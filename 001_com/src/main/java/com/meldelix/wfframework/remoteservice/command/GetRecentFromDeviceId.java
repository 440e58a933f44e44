/*
 * Looks up the account most recently tied to a device id with a GET to users/recent_from_udid,
 * then copies names and flags from the JSON reply into a RecentFromDeviceId. Every field is read
 * with an opt method, so a reply missing any of them still parses instead of throwing.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * GetRecentFromDeviceId fetches the recent user information for a device id (udid).
 *
 */
public class GetRecentFromDeviceId extends Command<RecentFromDeviceId>
{

    /**
     * Sent as the single udid query argument, as given.
     */
    String udid;

    public GetRecentFromDeviceId(
        final Context context,
        final String clientVersion,
        String udid,
        final IRemoteServiceCallback<RecentFromDeviceId> callback)
    {
        super(context,
              clientVersion,
              callback);

        this.udid = udid;
    }

    @Override
    protected RemoteServiceCommand<RecentFromDeviceId>.TaskParameters getParameters() {
        return new TaskParameters () {

            @Override
            public final String getHttpMethod() { return "GET"; }

            @Override
            public final String getUrl()
            {
                HashMap<String, String> myArgs = new HashMap<String, String>();

                 myArgs.put("udid", udid);

                return buildServerUrl("users/recent_from_udid", myArgs);
            }

            @Override
            public final BodyType getRequestBodyType() { return BodyType.None; }

            @Override
            public final String getRequestBody() { return null; }

            @Override
            public final BodyType getResponseBodyType() { return BodyType.JSON; }
        };
    }

    @Override
    protected RecentFromDeviceId parseJson(JSONObject jsonResponse) throws JSONException
    {
        RecentFromDeviceId recentFromDeviceId;

        // A missing name or login comes back from optString as an empty string rather than null.
        String name = jsonResponse.optString("name");
        String login = jsonResponse.optString("login");

        // optBoolean yields false for absent keys, so an empty object gives a result with all five
        // flags false. Note the renaming from wire keys: set_password feeds hasPassword, and
        // is_password_udid feeds isDefaultUserId.
        boolean isFacebookUser = jsonResponse.optBoolean("facebook_user");
        boolean hasFacebookPermissions = jsonResponse.optBoolean("has_facebook_permissions");
        boolean hasPassword = jsonResponse.optBoolean("set_password");
        boolean isDefaultUserId = jsonResponse.optBoolean("is_password_udid");
        boolean hasValidLogin = jsonResponse.optBoolean("has_valid_login");

        String facebookName = jsonResponse.optString("facebook_name");
        // Arguments are passed as name, login, the five flags, then facebookName. Swapping two of
        // the booleans would still compile, so keep this order in step with the constructor.
        recentFromDeviceId = new RecentFromDeviceId(name, login, isFacebookUser, hasFacebookPermissions, hasPassword, isDefaultUserId, hasValidLogin, facebookName);

        return recentFromDeviceId;
    }
}
