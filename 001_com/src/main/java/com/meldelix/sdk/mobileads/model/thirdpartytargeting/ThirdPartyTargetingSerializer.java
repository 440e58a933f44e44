/*
 * Turns a JSON object of third-party targeting into a ThirdPartyTargeting. For each key it picks a
 * serializer class by name and creates it by reflection. fromJSON walks the top-level keys and
 * requires each value to be a JSON object. It hands that object to getItem, which looks up the
 * class name in mMap, constructs the class with no arguments and uses it only if it implements
 * ThirdPartyTargetingItemSerializer. Keys with non-object values, no mapping, or a null item are
 * logged and skipped. A null input returns null, not an empty result.
 */
package com.meldelix.sdk.mobileads.model.thirdpartytargeting;

import com.meldelix.sdk.mobileads.reflection.ReflectionClass;
import com.meldelix.sdk.mobileads.reflection.ReflectionConstructor;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ThirdPartyTargetingSerializer {
    static final String ERROR_MESSAGE_FAIL_TO_GET_JSON_PREFIX = "Failed to get json value for key ";
    static final String ERROR_MESSAGE_FAIL_TO_GET_ITEM_PREFIX = "Failed to get targeting item for key ";
    static final String LOG_TAG = ThirdPartyTargetingSerializer.class.getSimpleName();

    /* A mapping of third party target keys from the ads server to a String representation of the
     * Class that implements ThirdPartyTargetingItemSerializer and will serialize the matching
     * json value.
     */
    private Map<String, String> mMap;
    /**
     * This is the default key-to-class-name table used by the public constructor. The names are
     * plain strings that are resolved by reflection only when a matching key is parsed.
     */
    private static final Map<String, String> defaultMap = new HashMap<String, String>(){{
        put("mopub", "com.meldelix.sdk.mobileads.mopubintegration.MoPubTargetingItemSerializer");
        put("age", "com.meldelix.sdk.mobileads.model.thirdpartytargeting.AgeTargetingSerializer");
    }};

    public ThirdPartyTargetingSerializer() {
        this(defaultMap);
    }

    /**
     * Lets a caller supply its own key table; the given map reference is kept directly.
     */
    ThirdPartyTargetingSerializer(Map<String, String> map) {
        mMap = map;
    }

    public ThirdPartyTargeting fromJSON(JSONObject json) {
        ThirdPartyTargeting tpt = null;

        if (json != null) {
            tpt = new ThirdPartyTargeting();

            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optJSONObject gives null for a value that is not an object. For example, {"age":
                // 30} is logged and skipped, while {"age": {...}} goes on to getItem.
                JSONObject json2 = json.optJSONObject(key);

                if (json2 == null) {
                    AdLog.e(LOG_TAG, ERROR_MESSAGE_FAIL_TO_GET_JSON_PREFIX + key);
                    continue;
                }

                ThirdPartyTargetingItem item = getItem(key, json2);

                if (item == null) {
                    AdLog.e(LOG_TAG, ERROR_MESSAGE_FAIL_TO_GET_ITEM_PREFIX + key);
                    continue;
                }

                tpt.add(key, item);
            }
        }

        return tpt;
    }

    private ThirdPartyTargetingItem getItem(String tptKey, JSONObject json) {
        ThirdPartyTargetingItem item = null;

        // A key with no entry returns null here, which fromJSON logs as a failed item.
        String className = mMap.get(tptKey);

        if (className != null) {
            Class clazz = ReflectionClass.load(className);

            // A new serializer instance is constructed for every mapped key on every parse;
            // nothing is cached.
            ReflectionConstructor constructor = new ReflectionConstructor(clazz);
            Object obj = constructor.invoke();

            // A null result from invoke, or an object that does not implement the serializer
            // interface, leaves item null.
            if (obj != null && obj instanceof ThirdPartyTargetingItemSerializer) {
                ThirdPartyTargetingItemSerializer serializer = (ThirdPartyTargetingItemSerializer) obj;


                item = serializer.fromJSON(json);
            }
        }

        return item;
    }
}
