/*
 * Fetches a network SSO token and packs it, together with the locally stored user's name and
 * email, into a ZLiveSSO.UserAccountDataObject. The request is a GET that may carry a
 * coerce_game_id argument. Parsing reads the token block from the reply and then queries the
 * application's user center, so the result mixes server data with local state. A missing reply
 * field or a logged-out user gives an empty string instead of an error.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.zlive.ZLiveSSO;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetZLiveSSOTokenCommand extends Command<ZLiveSSO.UserAccountDataObject> {

    /**
     * The -1 initializer is overwritten by the constructor, and any value of zero or below means
     * no coerce_game_id is sent.
     */
    int coerceGameId = -1;

    /**
     * Create a new instance of {@code GetZLiveSSOTokenCommand}.
     *
     * @param context          Application context.
     * @param endpoint         Server endpoint.
     * @param gameTypeId       Game type id.
     * @param callBack         Implementation of {@link IRemoteServiceCallback} for returning responses.
     */
    public GetZLiveSSOTokenCommand(final Context context,
            final String endpoint,
            final int gameTypeId,
            final IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callBack) {
        super(context, endpoint, callBack);
        coerceGameId = gameTypeId;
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
                HashMap<String, String> urlArgs = new HashMap<>();
                if (coerceGameId > 0) {
                    urlArgs.put("coerce_game_id", String.valueOf(coerceGameId));
                }

                return buildServerUrl("users/gwf_token", urlArgs);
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
    protected ZLiveSSO.UserAccountDataObject parseJson(final JSONObject responseJson) throws JSONException {

        String username = "";
        String email = "";
        // optString falls back to "-1" when the account id key is absent, so a reply without it
        // still yields an id string.
        String meldelixAcct = responseJson.optString("meldelix_account_id", "-1");
        String accessToken = "";
        String expiry = "";
        final JSONObject zLiveSSOTokenJson = responseJson.optJSONObject("network_token");

        // When network_token is absent or not an object, token and expiry stay empty. When it
        // exists but lacks a key, optString returns an empty string for that key.
        if (zLiveSSOTokenJson != null) {
            accessToken = zLiveSSOTokenJson.optString("token");
            expiry = zLiveSSOTokenJson.optString("expiry");
        }

        // A UserNotFoundException from the user center leaves name and email as empty strings. The
        // token data is still returned in that case.
        try {
            WFApplication woofApplication = WFApplication.getInstance();
            User user = woofApplication.getUserCenter().getUser();
            email = user.getEmailAddress();
            username = user.getName();
        } catch (UserNotFoundException ex) {
            // user is not loggedin - leave data empty
        }


        return new ZLiveSSO.UserAccountDataObject(username, email, meldelixAcct, expiry, accessToken);
    }


}
