/*
 * Turns a JSON response into a list of Profile objects by walking the entries under "profiles" and
 * using each entry's key as the numeric ZID; entries that cannot be read are dropped instead of
 * failing the parse.
 */
package com.meldelix.words2.zlmc.data;

import android.util.Log;

import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.zlmc.domain.Profile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used to convert server responses into a list of Profile objects.
 */
public class ProfilesConverter extends BaseJSONObjectConverter<Void, List<Profile>>
{
    private static final String TAG = ProfilesConverter.class.getSimpleName();

    public ProfilesConverter()
    {
        // Hands the superclass a label that joins the List and Profile class names with "::", plus
        // null.
        super(String.format("%s::%s", List.class.getName(), Profile.class.getName()), null);
    }

    @Override
    public List<Profile> parse(final JSONObject jsonObject) throws JSONException
    {
        List<Profile> profiles = new ArrayList<Profile>();

        // The response is expected to be a dict in the form:
        //      { "profiles": { "1234": { "zid": 1234, ... }, ... } }
        JSONObject profilesObject = jsonObject.optJSONObject("profiles");
        // A missing or non-object "profiles" value gives an empty list.
        if (profilesObject != null) {
            Iterator<String> keys = profilesObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    JSONObject profileObject = profilesObject.getJSONObject(key);
                    if (profileObject != null) {
                        try {
                            // Key "1234" yields a profile with ZID "1234", while key "abc" is
                            // logged and skipped; a non-object value makes getJSONObject throw and
                            // is ignored.
                            Profile profile = Profile.deserialize(Long.valueOf(key), profileObject);
                            profile.setZid(key);
                            profiles.add(profile);
                        } catch (NumberFormatException nfe) {
                            Log.e(TAG, "Invalid ZID: " + nfe.getMessage());
                        }
                    }
                } catch (JSONException ignored) {
                }
            }
        }

        return profiles;
    }
}
