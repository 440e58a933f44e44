/*
 * Profile provider backed by ZProfileService. Fetch calls turn ProfileField arrays into
 * comma-separated query values; update calls turn field and value arrays into a {"profile": {...}}
 * map through buildProfileBody. Every request targets a path segment chosen by the current ZLMC
 * environment. The Observable update maps HTTP failures into RxHttpException through
 * buildHttpException, while the callback update leaves that to ZProfileSetCallback.
 */
package com.meldelix.sdk.zlmc.network.profile;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.network.RxHttpException;
import com.meldelix.sdk.zlmc.network.ZProfileSetCallback;
import com.meldelix.sdk.zlmc.network.ZServiceCallback;
import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;
import com.meldelix.sdk.zlmc.profiles.UserPrivacy;
import com.meldelix.words2.BaseApplication;
import com.meldelix.toybox.network.MeldelixApiBaseProvider;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;

public class ZProfileProvider extends MeldelixApiBaseProvider<ZProfileService> implements ProfileProvider {

  private static final String TAG = ZProfileProvider.class.getSimpleName();

  public ZProfileProvider(String baseUrl) {
    super(baseUrl, new ZProfileServiceConverterFactory());
  }

  @Override
  public Class<ZProfileService> getServiceClass() {
    return ZProfileService.class;
  }

  @Override
  public void fetchProfiles(String[] zids, ProfileField[] fields,
      PBRRemoteServiceCallback<List<Profile>> callback) {
    // Each field is sent by its key, e.g. zids {"12","34"} and two fields become zids "12,34" and
    // fields "keyA,keyB".
    int fieldsLen = fields.length;
    String[] fieldKeys = new String[fieldsLen];

    for (int i = 0; i < fieldsLen; i++) {
      fieldKeys[i] = fields[i].getKey();
    }

    service.fetchProfiles(getNetworkAccountPath(), TextUtils.join(",", zids),
            TextUtils.join(",", fieldKeys)).enqueue(new ZServiceCallback<>(callback));
  }

  @Override
  public Observable<List<Profile>> fetchProfilesObservable(String[] zids, ProfileField[] fields) {
    int fieldsLen = fields.length;
    String[] fieldKeys = new String[fieldsLen];

    for (int i = 0; i < fieldsLen; i++) {
      fieldKeys[i] = fields[i].getKey();
    }

    return service.fetchProfilesObservable(getNetworkAccountPath(), TextUtils.join(",", zids),
            TextUtils.join(",", fieldKeys));
  }

  @Override
  public void setProfile(@NonNull ProfileField[] fields, @NonNull Object[] values,
      PBRRemoteServiceCallback<JSONObject> callback) {
    service.setProfile(getNetworkAccountPath(), buildProfileBody(fields, values))
        .enqueue(new ZProfileSetCallback<>(callback));
  }

  @Override
  public Observable<Void> setProfileObservable(@NonNull ProfileField[] fields, @NonNull Object[] values) {
    // The service returns the raw Response so failure statuses arrive here as ordinary items and
    // are converted to errors below.
    return service.setProfileObservable(getNetworkAccountPath(), buildProfileBody(fields, values))
        .doOnNext(new Action1<Response<Void>>() {
          @Override
          public void call(Response<Void> response) {
            if (!response.isSuccessful()) {
              // Exceptions.propagate throws, so a non-successful response becomes an onError for
              // the subscriber and map is never reached.
              Exceptions.propagate(buildHttpException(response));
            }
          }
        }).map(new Func1<Response<Void>, Void>() {
          @Override
          public Void call(Response<Void> voidResponse) {
            // A successful update carries no data; the subscriber only needs the completion
            // signal.
            return null;
          }
        });
  }

  /**
   * Builds the error for a failed profile update from its error body. If that body parses as JSON,
   * a non-null "phone_number", "username" or "email" key, checked in that order, gives code 603,
   * 601 or 602 with a localized message. Otherwise the HTTP status code is used with the raw body,
   * which is null when the body could not be read or was not JSON.
   */
  static Exception buildHttpException(Response<Void> response) {
    String body = null;

    JSONObject responseBody;
    try {
      ResponseBody errorBody = response.errorBody();
      String errorBodyString = errorBody.string();
      responseBody = new JSONObject(errorBodyString);
      // The raw body is only kept when it parsed as JSON
      body = errorBodyString;
    } catch (IOException | JSONException e) {
      responseBody = null;
    }

    Exception resp;

    if (responseBody != null) {
      // isNull is true both when the key is absent and when it holds JSON null, so only a reported
      // value selects this case.
      if (!responseBody.isNull("phone_number")) {
        resp = new RxHttpException(603, BaseApplication.getInstance().getString(R.string.zn_profile_phone_number_exists));
      } else if (!responseBody.isNull("username")) {
        resp = new RxHttpException(601, BaseApplication.getInstance().getString(R.string.zn_profile_username_exists));
      } else if (!responseBody.isNull("email")) {
        resp = new RxHttpException(602, BaseApplication.getInstance().getString(R.string.zn_profile_email_exists));
      } else {
        resp = new RxHttpException(response.code(), body);
      }
    } else {
      resp = new RxHttpException(response.code(), body);
    }

    return resp;
  }

  /**
   * Pairs fields with values by index up to the shorter array, e.g. three fields and two values
   * yield two entries; a repeated field keeps its last value. The result is wrapped as {"profile":
   * {...}}.
   */
  private static Map<String, Object> buildProfileBody(
      @NonNull ProfileField[] fields, @NonNull Object[] values) {
    Map<String, Object> profile = new HashMap<>();

    int numFields = Math.min(fields.length, values.length);

    ProfileField field;
    Object value;
    for (int i = 0; i < numFields; i++) {
      field = fields[i];
      value = values[i];

      switch (field) {
        case Password:
          // Structured fields are cast to their value types and sent as maps; a null value becomes
          // JSONObject.NULL, and a value of another type throws ClassCastException.
          profile.put(field.getKey(), value == null ? JSONObject.NULL : ((Profile.ProfilePassword) value).toMap());
          break;

        case Privacy:
          profile.put(field.getKey(), value == null ? JSONObject.NULL : ((UserPrivacy) value).toMap());
          break;

        case Location:
          profile.put(field.getKey(), value == null ? JSONObject.NULL : ((Profile.ProfileLocation) value).toMap());
          break;

        default:
          // A JSONObject is copied one level deep into a Map; nested values stay as org.json
          // types.
          if (value instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) value;
            Iterator<String> itr = jsonObject.keys();
            Map<String, Object> map = new HashMap<>();

            while (itr.hasNext()) {
              String k = itr.next();
              try {
                map.put(k, jsonObject.get(k));
              } catch (JSONException e) {
                Log.e(TAG, e.toString());
              }
            }

            profile.put(field.getKey(), map);
          } else {
            // Any other value, including null, is stored as given.
            profile.put(field.getKey(), value);
          }
      }
    }

    Map<String, Object> body = new HashMap<>(1);
    body.put("profile", profile);

    return body;
  }

  private static String getNetworkAccountPath() {
    // Production uses "networkaccount"; every other environment uses the staging segment.
    return ZLMC.getInstance().getEnvironment() == ZLMC.Environment.PRODUCTION ?
        "networkaccount" : "gwfstaging-networkaccount-04";
  }
}
