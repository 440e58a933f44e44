/*
 * Turns a JSON account response into a ZLiveSSO.UserAccountDataObject by combining the account id
 * and network token from the JSON with the email address and name of the user the user center
 * currently holds.
 */
package com.meldelix.wwf3.user.data;
import com.meldelix.words2.user.data.User;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAccountDataObjectConverter extends BaseJSONObjectConverter<ISerializer, ZLiveSSO.UserAccountDataObject> {

    public UserAccountDataObjectConverter() {
        super(ZLiveSSO.UserAccountDataObject.class.getName(), null);
    }

    @Override
    public ZLiveSSO.UserAccountDataObject parse(JSONObject jsonObject) throws JSONException {
        // A missing meldelix_account_id key yields the string "-1", matching the -1 used elsewhere
        // for "no account id".
        String zid = jsonObject.optString("meldelix_account_id", "-1");
        JSONObject networkToken = jsonObject.optJSONObject("network_token");

        String sessionKey = "";
        String networkTokenExpiry = "";
        // Without a network_token object, the session key and expiry are passed on as empty
        // strings.
        if (networkToken != null) {
            sessionKey = networkToken.optString("token");
            networkTokenExpiry = networkToken.optString("expiry");
        }

        String emailAddress = "";
        String username = "";
        // Email address and username come from the current user, not from the JSON.
        try {
            User user = WFApplication.getInstance().getUserCenter().getUser();
            emailAddress = user.getEmailAddress();
            username = user.getName();
        } catch (UserNotFoundException e) {
            // If the current user is not set, we have no email address and the username is empty.
        }

        return new ZLiveSSO.UserAccountDataObject(username, emailAddress, zid, networkTokenExpiry, sessionKey);
    }
}
