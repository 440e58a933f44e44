/*
 * Turns a parsed JSON response into a list of Profile objects taken from its "profiles" object,
 * whose keys are numeric ids. Bad entries are skipped one by one rather than failing the whole
 * list.
 */
package com.meldelix.sdk.zlmc.network.converters;

import android.util.Log;

import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfilesConverter extends BaseJSONObjectConverter<Void, List<Profile>> {

  private static final String TAG = ProfilesConverter.class.getSimpleName();

  public ProfilesConverter() {
    super(String.format("%s::%s", List.class.getName(), Profile.class.getName()), null);
  }

  @Override
  protected List<Profile> parse(JSONObject jsonObject) throws JSONException {
    List<Profile> profiles = new ArrayList<>();

    // optJSONObject returns null when "profiles" is absent or not an object, giving an empty list.
    JSONObject profilesObject = jsonObject.optJSONObject("profiles");

    if (profilesObject != null) {
      String key;
      JSONObject profileObject;
      Iterator<String> itr = profilesObject.keys();

      while (itr.hasNext()) {
        key = itr.next();
        try {
          profileObject = profilesObject.getJSONObject(key);
          if (profileObject != null) {
            try {
              // Long.valueOf rejects non-numeric keys, e.g. "abc", which are logged and skipped;
              // the key string itself is also kept through setZid.
              Profile profile = Profile.deserialize(Long.valueOf(key), profileObject);
              profile.setZid(key);

              profiles.add(profile);
            } catch (NumberFormatException e) {
              Log.e(TAG, "Invalid ZID: " + e.getMessage());
            }
          }
        } catch (JSONException e) {
          // An entry whose value is not a JSON object, or whose deserialization throws
          // JSONException, is dropped and the next key is tried.
          continue;
        }
      }
    }

    return profiles;
  }
}
