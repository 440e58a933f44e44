package com.meldelix.wfframework.network.converters;

import android.support.annotation.NonNull;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a user-data response through the serializer.
 */
public class UserDataConverter extends BaseJSONObjectConverter<ISerializer, UserData> {

    public UserDataConverter(@NonNull ISerializer serializer) {
        // The key is the UserData class name. UsersConverter uses a separate key for lists.
        super(UserData.class.getName(), serializer);
    }

    @Override
    protected UserData parse(JSONObject response) throws JSONException {
        // A JSONException from the serializer propagates to the base converter.
        return serializer.parseUserData(response);
    }
}
