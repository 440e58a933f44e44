/*
 * Converts a JSON object into a User by passing it to the injected serializer's parseUser and
 * returning the user that result holds; the base class is keyed by User's class name.
 */
package com.meldelix.words2.user.data;

import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class UserConverter extends BaseJSONObjectConverter<ISerializer, User>
{
    public UserConverter(ISerializer serializer)
    {
        super(User.class.getName(), serializer);
    }

    @Override
    public User parse(JSONObject jsonObject) throws JSONException
    {
        return mSerializer.parseUser(jsonObject).getUser();
    }
}
