package com.meldelix.wfframework.network.converters;

import android.support.annotation.NonNull;

import com.meldelix.toybox.network.converters.BaseJSONArrayConverter;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.serialization.ISerializer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Parses a JSON array of users. Keyed "java.util.List::" plus the User class name, apart from the
 * single-user converter.
 */
public class UsersConverter extends BaseJSONArrayConverter<ISerializer, List<User>> {

    public UsersConverter(@NonNull ISerializer serializer) {
        // The key comes out as "java.util.List::com.meldelix.wfframework.datamodel.User", distinct
        // from the single-user key.
        super(String.format("%s::%s", List.class.getName(), User.class.getName()), serializer);
    }

    @Override
    protected List<User> parse(JSONArray response) throws JSONException {
        // Parsing of the whole array is left to the serializer.
        return serializer.parseUsers(response);
    }
}
