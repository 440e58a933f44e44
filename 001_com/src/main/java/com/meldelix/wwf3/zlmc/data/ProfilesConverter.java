/*
 * Turns a JSON response whose "profiles" object maps zid strings to profile objects into a list of
 * Profile.
 */
package com.meldelix.wwf3.zlmc.data;

import android.util.Log;

import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.wwf3.zlmc.domain.Profile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfilesConverter extends BaseJSONObjectConverter<Void, List<Profile>> {
    public ProfilesConverter() {
        // The converter key is built from the List and Profile class names; no extra argument is
        // passed.
        super(String.format("%s::%s", List.class.getName(), Profile.class.getName()), null);
    }

    @Override
    public List<Profile> parse(JSONObject object) throws JSONException {
        ArrayList<Profile> list = new ArrayList<>();
        JSONObject profilesJson = object.optJSONObject("profiles");
        if (profilesJson != null) {
            Iterator<String> keys = profilesJson.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                JSONObject profileJson = null;
                try {
                    // A value that is not an object makes getJSONObject throw; that entry is
                    // skipped without logging.
                    profileJson = profilesJson.getJSONObject(next);
                } catch (JSONException ignored) {
                }
                if (profileJson != null) {
                    try {
                        // The key must parse as a long: in {"12":{...},"ab":{...}} only "12"
                        // becomes a Profile, and "ab" is logged and skipped. The key string is
                        // also stored as the zid.
                        Profile profile = Profile.deserialize(Long.valueOf(next), profileJson);
                        profile.setZid(next);
                        list.add(profile);
                    } catch (NumberFormatException e) {
                        Log.e("ProfilesConverter", "Invalid ZID: " + e.getMessage());
                    }
                }
            }
        }
        return list;
    }
}
