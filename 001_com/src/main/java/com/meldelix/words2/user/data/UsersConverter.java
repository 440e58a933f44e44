package com.meldelix.words2.user.data;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.common.network.BaseJSONArrayConverter;
import com.meldelix.words2.serialization.ISerializer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class UsersConverter extends BaseJSONArrayConverter<ISerializer, List<User>> {

    public UsersConverter(@NonNull ISerializer serializer) {
        // The type key joins the two class names with "::", giving
        // "java.util.List::com.meldelix.words2.user.data.User", so it differs from the key of a
        // converter for a single User.
        super(String.format("%s::%s", List.class.getName(), User.class.getName()), serializer);
    }

    @Override
    public List<User> parse(JSONArray jsonArray) throws JSONException {
       // Parsing is handed to the serializer; any JSONException it throws reaches the caller.
       return mSerializer.parseUsers(jsonArray);
    }
}
