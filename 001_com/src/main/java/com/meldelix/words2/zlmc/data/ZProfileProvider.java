/*
 * Implements ProfileProvider over Retrofit through the inherited service field, which is typed by
 * ZProfileService and addressed by the injected route. Reads turn each requested field into its
 * key and send keys and ZIDs as comma-joined query values. The callback form hands the outcome to
 * ZServiceCallback, while the Observable form returns the service's stream unchanged. Writes first
 * pack fields and values with buildRequestBody, then report failures through ZProfileSetCallback
 * or parseError. Both apply one rule: an error body naming phone_number, username or email becomes
 * code 603, 601 or 602 with a localized message.
 */
package com.meldelix.words2.zlmc.data;
import com.meldelix.wwf3.zlmc.data.RxHttpException;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.meldelix.words2.BaseApplication;
import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.wwf3.zlmc.domain.ProfilesDefs;
import com.meldelix.wwf3.zlmc.domain.UserPrivacy;
import com.meldelix.wwf2.free.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.exceptions.Exceptions;

public class ZProfileProvider extends MeldelixApiBaseProvider<ZProfileService> implements ProfileProvider {
    private static final String TAG = ZProfileProvider.class.getSimpleName();
    /**
     * Substituted into the {network_account_path} segment of every request this provider sends.
     */
    private final String networkAccountRoute;

    @Inject
    ZProfileProvider(@Named("dapi_base_url") String baseUrl,
                     @Named("network_account_route") String networkAccountRoute,
                     MeldelixApiConverterFactory converterFactory) {
        super(baseUrl, converterFactory);
        this.networkAccountRoute = networkAccountRoute;
    }

    @Override
    public Class<ZProfileService> getServiceClass() {
        return ZProfileService.class;
    }

    @Override
    public void fetchProfiles(String[] zids, ProfilesDefs.ProfileField[] fields,
                              PBRRemoteServiceCallback<List<Profile>> callback) {
        // For example, zids {"12", "34"} with two fields whose keys are "a" and "b" send
        // zids=12,34 and fields=a,b; an empty array sends an empty string.
        String[] keys = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            keys[i] = fields[i].getKey();
        }
        Call<List<Profile>> call = service.fetchProfiles(networkAccountRoute, TextUtils.join(",", zids), TextUtils.join(",", keys));
        // enqueue runs the request asynchronously, and ZServiceCallback maps its outcome onto the
        // listener's hooks.
        call.enqueue(new ZServiceCallback<>(callback));
    }

    @Override
    public Observable<List<Profile>> fetchProfilesObservable(String[] zids, ProfilesDefs.ProfileField[] fields) {
        String[] keys = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            keys[i] = fields[i].getKey();
        }
        // Nothing is sent until the returned Observable is subscribed.
        return service.fetchProfilesObservable(networkAccountRoute, TextUtils.join(",", zids), TextUtils.join(",", keys));
    }

    @Override
    public Observable<Void> setProfileObservable(@NonNull ProfilesDefs.ProfileField[] fields, @NonNull Object[] values) {
        return service.setProfileObservable(networkAccountRoute, buildRequestBody(fields, values))
                .doOnNext(response -> {
                    // Exceptions.propagate throws, wrapping the checked exception in a
                    // RuntimeException, so a failed reply ends the stream with onError; a
                    // successful reply becomes a single null emission.
                    if (!response.isSuccessful()) {
                        Exceptions.propagate(parseError(response));
                    }
                })
                .map(response -> (Void) null);
    }

    @Override
    public void setProfile(@NonNull ProfilesDefs.ProfileField[] fields, @NonNull Object[] values,
                           PBRRemoteServiceCallback<JSONObject> callback) {
        Call<JSONObject> call = service.setProfile(networkAccountRoute, buildRequestBody(fields, values));
        call.enqueue(new ZProfileSetCallback<>(callback));
    }

    /**
     * Builds the error for a failed write; if the error body cannot be read or is not JSON, the
     * result carries the HTTP code and a null message.
     */
    private static Exception parseError(Response<Void> response) {
        String bodyStr = null;
        JSONObject json = null;
        try {
            bodyStr = response.errorBody().string();
            json = new JSONObject(bodyStr);
        } catch (IOException | JSONException e) {
            bodyStr = null;
        }

        if (json != null) {
            // isNull is also true for absent keys, so the first field present decides, checked in
            // the order phone_number, username, email; a body with both username and email yields
            // 601. Any other JSON keeps the HTTP code and raw body text.
            if (!json.isNull("phone_number")) {
                return new RxHttpException(603, BaseApplication.getInstance().getString(R.string.zn_profile_phone_number_exists));
            } else if (!json.isNull("username")) {
                return new RxHttpException(601, BaseApplication.getInstance().getString(R.string.zn_profile_username_exists));
            } else if (!json.isNull("email")) {
                return new RxHttpException(602, BaseApplication.getInstance().getString(R.string.zn_profile_email_exists));
            } else {
                return new RxHttpException(response.code(), bodyStr);
            }
        } else {
            return new RxHttpException(response.code(), bodyStr);
        }
    }

    private static Map<String, Object> buildRequestBody(@NonNull ProfilesDefs.ProfileField[] fields, @NonNull Object[] values) {
        // Fields and values pair by index and surplus entries on either side are dropped; three
        // fields with two values send only the first two fields.
        int count = Math.min(fields.length, values.length);
        Map<String, Object> profileData = new HashMap<>();

        for (int i = 0; i < count; i++) {
            final ProfilesDefs.ProfileField key = fields[i];
            final Object value = values[i];

            switch (key) {
                case Location: {
                    // These three fields need their typed value or a ClassCastException is thrown.
                    // A null is sent as JSONObject.NULL, so the key stays in the body as an
                    // explicit null.
                    profileData.put(key.getKey(), value == null ? JSONObject.NULL : ((Profile.ProfileLocation)value).toMap());
                    break;
                }
                case Password: {
                    profileData.put(key.getKey(), value == null ? JSONObject.NULL : ((Profile.ProfilePassword)value).toMap());
                    break;
                }
                case Privacy: {
                    profileData.put(key.getKey(), value == null ? JSONObject.NULL : ((UserPrivacy)value).toMap());
                    break;
                }
                default: {
                    // A JSONObject is copied one level deep into a HashMap, with nested values
                    // kept as they are; other values, null included, go in unchanged. A repeated
                    // field overwrites the earlier one.
                    if (value instanceof JSONObject) {
                        JSONObject jsonObject = ((JSONObject)value);
                        Iterator<String> jsonKeys = jsonObject.keys();
                        Map<String, Object> map = new HashMap<>();

                        while (jsonKeys.hasNext()) {
                            String jsonKey = jsonKeys.next();
                            try {
                                map.put(jsonKey, jsonObject.get(jsonKey));
                            } catch (JSONException e) {
                                Log.e(TAG, e.toString());
                            }
                        }
                        profileData.put(key.getKey(), map);
                    } else {
                        profileData.put(key.getKey(), value);
                    }
                }
            }
        }

        // The server receives the fields wrapped as {"profile": {...}}.
        final Map<String, Object> body = new HashMap<String, Object>(1);
        body.put("profile", profileData);
        return body;
    }
}
