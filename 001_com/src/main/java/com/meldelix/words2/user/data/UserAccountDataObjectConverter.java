/*
 * Turns an account JSON response into a ZLiveSSO.UserAccountDataObject. The account id and network
 * token come from the JSON, while the name and email come from the current user held by the
 * application's user center.
 */
package com.meldelix.words2.user.data;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAccountDataObjectConverter extends BaseJSONObjectConverter<ISerializer, ZLiveSSO.UserAccountDataObject> {
    public UserAccountDataObjectConverter() {
        // No serializer is passed; parse below reads the JSON itself and never uses one.
        super(ZLiveSSO.UserAccountDataObject.class.getName(), null);
    }

    @Override
    protected ZLiveSSO.UserAccountDataObject parse(JSONObject jsonObject) throws JSONException {
        // A missing account id becomes the string "-1". A missing "network_token" object leaves
        // the token and expiry as empty strings.
        String zAcctId = jsonObject.optString("meldelix_account_id", "-1");
        String ntToken = "", ntExpire = "";
        JSONObject networkToken = jsonObject.optJSONObject("network_token");
        if (networkToken != null) {
            ntToken = networkToken.optString("token");
            ntExpire = networkToken.optString("expiry");
        }

        String email = "", name = "";

        try {
            // If the current user is not found, the name and email stay empty and the object is
            // still built.
            User u = WFApplication.getInstance().getUserCenter().getUser();
            email = u.getEmailAddress();
            name = u.getName();
        } catch (UserNotFoundException e) {}

        return new ZLiveSSO.UserAccountDataObject(name, email, zAcctId, ntExpire, ntToken);
    }
}
