/*
 * Holds a user's privacy settings as string pairs parsed from a JSON object, plus a static table
 * mapping display labels such as Friends to stored values such as friends. The constructor fills
 * that table, so the static lookups find entries only once a UserPrivacy has been built.
 */
package com.meldelix.wwf3.zlmc.domain;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPrivacy {

    public static HashMap<String, String> privacyOptions = new HashMap<String, String>();
    public final HashMap<String, String> values;
    
    public UserPrivacy (JSONObject json) {
        values = new HashMap<String, String>();
        privacyOptions.put("Only Me", "user");
        privacyOptions.put("Friends", "friends");
        privacyOptions.put("Everyone", "everyone");
        if (json != null) {
            String key;
            String value;
            
            Iterator<String> iterator = json.keys();
            
            while (iterator.hasNext()) {
                key = iterator.next();
                value = null;
                try {
                    // A non-string value throws ClassCastException; it and a JSONException
                    // both store null.
                    value = (String) json.get(key);
                } catch (JSONException | ClassCastException e) {
                    e.printStackTrace();
                }
                values.put(key, value);
            }
        }
    }
    
    /**
     * Reverse lookup by scanning the table: getKey("friends") returns Friends, and an unmatched
     * value returns an empty string.
     */
    public static String getKey (String value) {
        Set <String> keys = privacyOptions.keySet();
        String key;
        Iterator<String> iterator = keys.iterator();
        
        while (iterator.hasNext()) {
            key = iterator.next();
            if (privacyOptions.get(key).equals(value)) {
                return key;
            }
        }
        
        return "";
    }
    
    public String getValue () {
        JSONObject json = new JSONObject(values);
        return json.toString();
    }
    
    /**
     * Returns a separate HashMap, so changes to it leave values untouched.
     */
    public Map<String, String> toMap() {
        Map<String, String> retval = new HashMap<String, String>(values);
        
        return retval;
    }
    
    /**
     * Label to stored value, for example Everyone to everyone; null for an unknown label.
     */
    public static String getValue (String key) {
        return privacyOptions.get(key);
    }
}
