/*
 * Wraps a JSON object of privacy settings as a string map and keeps a shared table that maps
 * display labels such as "Only Me" to stored values such as "user". The constructor fills that
 * table, so the static lookups find nothing until at least one instance exists.
 */
package com.meldelix.sdk.zlmc.profiles;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPrivacy {
    /**
     * Shared by every instance; each construction puts the same three entries again, which simply
     * overwrites them.
     */
    private static HashMap<String, String> valuesByLabel = new HashMap<>();

    private final HashMap<String, String> settings       = new HashMap<>();

    public UserPrivacy(JSONObject json) {
        UserPrivacy.valuesByLabel.put("Only Me",  "user");
        UserPrivacy.valuesByLabel.put("Friends",  "friends");
        UserPrivacy.valuesByLabel.put("Everyone", "everyone");

        if (json != null) {
            Iterator<String> it = json.keys();

            while (it.hasNext()) {
                String key = it.next();
                String value = null;

                try {
                    // A value that is not a JSON string throws ClassCastException here; the catch
                    // covers it as well as JSONException, after which null is stored for the key.
                    value = (String) json.get(key);
                } catch (JSONException | ClassCastException e) {
                    e.printStackTrace();
                }

                this.settings.put(key, value);
            }
        }
    }

    public String getValue() {
        return new JSONObject(this.settings).toString();
    }

    public Map<String, String> toMap() {
        // Returns a copy, so callers cannot change this object's settings through it.
        return new HashMap<String, String>(this.settings);
    }

    public static String getValue(String key) {
        return UserPrivacy.valuesByLabel.get(key);
    }

    /**
     * Reverse lookup by linear scan; the three values are distinct, so getKey("friends") gives
     * "Friends", and an unmatched value gives "".
     */
    public static String getKey(String value) {
        String result = "";
        Set<String> keys = UserPrivacy.valuesByLabel.keySet();

        Iterator<String> iter = keys.iterator();
        while (iter.hasNext()) {
            String key = iter.next();

            if (UserPrivacy.valuesByLabel.get(key).equals(value)) {
                result = key;
                break;
            }
        }
        return result;
    }
}
