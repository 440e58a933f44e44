/*
 * Parses a user response through the serializer's parseUser and returns the User taken from its
 * result with getUser.
 */
package com.meldelix.wfframework.network.converters;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class UserConverter extends BaseJSONObjectConverter<ISerializer, User> {

    public UserConverter(ISerializer serializer) {
        super(User.class.getName(), serializer);
    }

    @Override
    protected User parse(JSONObject response) throws JSONException {
        // The whole response object is passed as is, not a nested field.
        return serializer.parseUser(response).getUser();
    }
}
