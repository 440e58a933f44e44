/*
 * Parses a list of account ids from one of two response shapes: an array under blocked_users, or
 * an object keyed by the local user's account id whose own keys are the ids.
 */
package com.meldelix.wwf3.conversation.data;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserIdsConverter extends BaseJSONObjectConverter<Void, List<Long>>
{
  public UserIdsConverter()
  {
    super(String.format("%s::%s", List.class.getName(), Long.class.getName()), null);
  }

  @Override
  public List<Long> parse(JSONObject root) throws JSONException
  {
    if(root.has("blocked_users"))
    {
      ArrayList<Long> blockedIds = new ArrayList<>();
      // A present but null blocked_users yields an empty list rather than an error.
      if (!root.isNull("blocked_users")) {
        final JSONArray usersArray = root.getJSONArray("blocked_users");
        int count = usersArray.length();
        for (int i = 0; i < count; ++i) {
          blockedIds.add(usersArray.getLong(i));
        }
      }
      return blockedIds;
    }
    else {
      ArrayList<Long> ids = new ArrayList<>();

      try {
        long meldelixAccountId = W2ComponentProvider.get().provideUserCenter().getUser().getMeldelixAccountId();
        // For local id 42 and {"42":{"7":1,"9":1}} this gives 7 and 9 in key iteration order. A
        // missing entry throws JSONException to the caller; a value that is not an object gives an
        // empty list.
        Object obj = root.get(String.valueOf(meldelixAccountId));

        if (obj instanceof JSONObject) {
          JSONObject jsonObj = (JSONObject) obj;

          Iterator<String> keys = jsonObj.keys();
          while (keys.hasNext()) {
            String key = keys.next();
            ids.add(Long.valueOf(key));
          }
        }
      }
      catch (UserNotFoundException e) {
        W2ComponentProvider.get().provideExceptionLogger().caughtException(e);
      }

      return ids;
    }
  }
}
