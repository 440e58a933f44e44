/*
 * Builds a ZLiveSSO.UserAccountDataObject from the account response plus the signed-in user's name
 * and email taken from the user center.
 */
package com.meldelix.wfframework.network.converters;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.zlive.ZLiveSSO;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAccountDataObjectConverter extends BaseJSONObjectConverter<ISerializer, ZLiveSSO.UserAccountDataObject> {
    /**
     * {@inheritDoc}
     */
    public UserAccountDataObjectConverter() {
        super(ZLiveSSO.UserAccountDataObject.class.getName(), null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ZLiveSSO.UserAccountDataObject parse(JSONObject response) throws JSONException {
        String emailAddress = "";
        // Missing fields fall back to defaults: the account id becomes -1, and the token and
        // expiry stay empty strings when network_token is absent; optString without a fallback
        // also gives an empty string for a missing token or expiry key.
        final String zID = response.optString("meldelix_account_id", "-1");
        String expires = "";
        String nToken = "";

        final JSONObject ntoken = response.optJSONObject("network_token");
        if (ntoken != null) {
            nToken = ntoken.optString("token");
            expires = ntoken.optString("expiry");
        }

        String login = "";
        try {
            // With no signed-in user, the exception is caught and both login and email stay empty
            // strings.
            final User user = WFApplication.getInstance().getUserCenter().getUser();
            emailAddress = user.getEmailAddress();
            login = user.getName();
        } catch (UserNotFoundException e) {
        }

        return new ZLiveSSO.UserAccountDataObject(login, emailAddress, zID, expires, nToken);
    }
}
