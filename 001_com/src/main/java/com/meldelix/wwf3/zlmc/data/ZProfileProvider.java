/*
 * A Retrofit-backed ProfileProvider that reads and writes profiles under a configurable
 * network-account route on a base URL. Reads turn the zids and field keys into comma-joined query
 * strings and return an Observable. Writes build a map of field keys to converted values, wrap it
 * under "profile" and send it with PUT. The outcome goes to the caller's PBR callback through
 * ZProfileSetCallback.
 */
package com.meldelix.wwf3.zlmc.data;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.network.MeldelixApiBaseProvider;
import com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.wwf3.zlmc.domain.Profile;
import com.meldelix.wwf3.zlmc.domain.ProfilesDefs;
import com.meldelix.wwf3.zlmc.domain.UserPrivacy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class ZProfileProvider extends MeldelixApiBaseProvider<ZProfileService> implements ProfileProvider {
    /**
     * Fills the {network_account_path} segment of every request path.
     */
    public final String networkAccountRoute;

    @Inject
    public ZProfileProvider(@Named("dapi_base_url") String dapiBaseUrl, @Named("network_account_route") String networkAccountRoute, MeldelixApiConverterFactory factory) {
        super(dapiBaseUrl, factory);
        this.networkAccountRoute = networkAccountRoute;
    }

    @Override
    public Class<ZProfileService> getServiceClass() {
        return ZProfileService.class;
    }

    @Override
    public Observable<List<Profile>> fetchProfilesObservable(String[] zids, ProfilesDefs.ProfileField[] fields) {
        // Field keys, not enum names, are sent; zids ["12","34"] become the query value "12,34".
        String[] profileFieldKeys = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            profileFieldKeys[i] = fields[i].getKey();
        }
        return service.fetchProfilesObservable(networkAccountRoute, TextUtils.join(",", zids), TextUtils.join(",", profileFieldKeys));
    }

    @Override
    public void setProfile(@NonNull ProfilesDefs.ProfileField[] fields, @NonNull Object[] values, PBRRemoteServiceCallback<JSONObject> callback) {
        Map<String, Object> map = new HashMap<>();
        // Stops at the shorter array, so surplus fields or values are ignored; a field given twice
        // keeps its last value in the HashMap.
        for (int i = 0; i < Math.min(fields.length, values.length); i++) {
            ProfilesDefs.ProfileField profileField = fields[i];
            Object value = values[i];
            switch (profileField) {
                case PROFILE_FIELD_PASSWORD:
                    // A null value is stored as JSONObject.NULL so the key is still sent, as an
                    // explicit null; otherwise the typed object is converted with toMap.
                    map.put(profileField.getKey(), value == null ? JSONObject.NULL : ((Profile.ProfilePassword) value).toMap());
                    break;
                case USER_PRIVACY:
                    map.put(profileField.getKey(), value == null ? JSONObject.NULL : ((UserPrivacy) value).toMap());
                    break;
                case PROFILE_FIELD_LOCATION:
                    map.put(profileField.getKey(), value == null ? JSONObject.NULL : ((Profile.ProfileLocation) value).toMap());
                    break;
                default:
                    // A JSONObject value is copied one level deep into a plain map; any key whose
                    // get fails is logged and left out.
                    if (value instanceof JSONObject) {
                        JSONObject fbProfileObject = (JSONObject) value;
                        Iterator<String> keys = fbProfileObject.keys();
                        Map<String, Object> fbProfileMap = new HashMap<>();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            try {
                                fbProfileMap.put(next, fbProfileObject.get(next));
                            } catch (JSONException e) {
                                Log.e("ZProfileProvider", e.toString());
                            }
                        }
                        map.put(profileField.getKey(), fbProfileMap);
                        break;
                    } else {
                        // Any other value, including null, is put in the map as is.
                        map.put(profileField.getKey(), value);
                        break;
                    }
            }
        }
        // The server expects the field map nested under a single "profile" key.
        Map<String, Object> params = new HashMap<>(1);
        params.put("profile", map);
        // enqueue sends the request asynchronously, so this method returns before any callback
        // runs.
        service.setProfile(networkAccountRoute, params).enqueue(new ZProfileSetCallback<JSONObject>(callback));
    }
}
