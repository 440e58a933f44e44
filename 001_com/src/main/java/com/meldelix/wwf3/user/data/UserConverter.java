/*
 * Parses a server JSON object into a User by delegating to the serializer given at construction
 * and returning the user held by its parsed result.
 */
package com.meldelix.wwf3.user.data;

import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.wwf3.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class UserConverter extends BaseJSONObjectConverter<ISerializer, User> {

    public UserConverter(ISerializer serializer) {
        super(User.class.getName(), serializer);
    }

    @Override
    public User parse(JSONObject jsonObject) throws JSONException {
        return mSerializer.parseUser(jsonObject).getUser();
    }
}
