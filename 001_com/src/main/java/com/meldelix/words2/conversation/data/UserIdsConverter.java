/*
 * Turns a JSON response into a list of user ids and accepts two shapes. If the object has a
 * blocked_users key, its array of longs is returned, or an empty list when that value is JSON
 * null. Otherwise the object is looked up under the current user's account id, and the keys of
 * that nested object are parsed as ids.
 */
package com.meldelix.words2.conversation.data;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserIdsConverter extends BaseJSONObjectConverter<Void, List<Long>> {

  public UserIdsConverter() {
    // no serializer is needed here
    super(String.format("%s::%s", List.class.getName(), Long.class.getName()), null);
  }

  @Override
  protected List<Long> parse(JSONObject object) throws JSONException {
    if (object.has("blocked_users")) {
      List<Long> blocks = new ArrayList<Long>();

      // Muted users
      if (!object.isNull("blocked_users")) {
        JSONArray blockedUsers = object.getJSONArray("blocked_users");
        int numberOfBlockedUsers = blockedUsers.length();

        for (int i = 0; i < numberOfBlockedUsers; i++) {
          blocks.add(blockedUsers.getLong(i));
        }
      }

      return blocks;
    } else {
      return parseUserIdKeys(object);
    }
  }

  //transform object keys into long array
  private static List<Long> parseUserIdKeys(JSONObject object) throws JSONException {
    List<Long> blocks = new ArrayList<Long>();

    try {
      // object.get throws JSONException when the current user's id is not a key, and that escapes
      // parse. A value that is not an object yields an empty list.
      Object userSettings = object.get(String.valueOf(W2ComponentProvider.get().provideUserCenter().getUser().getMeldelixAccountId()));
      if (userSettings instanceof JSONObject) {
        JSONObject userObject = (JSONObject) userSettings;
        Iterator it = userObject.keys();

        while (it.hasNext()) {
          //keys are zids stored as strings
          blocks.add(Long.valueOf((String) it.next()));
        }
      }
    } catch (UserNotFoundException e) {
      // If the current user cannot be resolved, the error is logged and whatever ids were
      // collected, normally none, are returned.
      W2ComponentProvider.get().provideExceptionLogger().caughtException(e);
    }

    return blocks;
  }
}
