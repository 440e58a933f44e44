/*
 * Turns a JSON array from the server into a list of users by delegating to the serializer's
 * parseUsers. It registers under the key "java.util.List::com.meldelix.wwf3.user.data.User", built
 * from the two class names.
 */
package com.meldelix.wwf3.user.data;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.common.network.BaseJSONArrayConverter;
import com.meldelix.wwf3.serialization.ISerializer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class UsersConverter extends BaseJSONArrayConverter<ISerializer, List<User>> {
  public UsersConverter(@NonNull ISerializer serializer) {
    super(String.format("%s::%s", List.class.getName(), User.class.getName()), serializer);
  }

  @Override
  public List<User> parse(JSONArray jsonArray) throws JSONException {
    return mSerializer.parseUsers(jsonArray);
  }
}
