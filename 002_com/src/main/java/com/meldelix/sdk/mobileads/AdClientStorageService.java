/*
 * Service that writes its stored values into a JSONObject and updates them from one.
 */
package com.meldelix.sdk.mobileads;

import org.json.JSONObject;

public interface AdClientStorageService extends AdService {
    void addValuesToJSONObject(JSONObject object);
    void update(JSONObject jsonObj);
}
