/*
 * Implements UserProvider over HTTP. The base class builds a service client from the injected
 * OkHttp client, game type, base URL and converter factory, using the interface that
 * getServiceClass() names, and each method calls one endpoint on super.service. Asynchronous calls
 * are queued with a WFServiceCallback that forwards to the caller's callback. Registration and
 * purchase unregistration override how HTTP error codes map to RemoteServiceErrorCode values, and
 * registration also stores credentials on the returned user.
 */
package com.meldelix.wwf3.user.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.wwf3.common.network.WFServiceCallback;
import com.meldelix.wwf3.common.network.WFServiceConverterFactory;

import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONArray;

import rx.Observable;

@Singleton
public class WFUserProvider extends WFBaseProvider<WFUserService> implements UserProvider {
  // Fields requested when fetching users by Facebook id.
  public static List<String> requestedFields = Arrays.asList("active_game_counts", "badge_count", "created_at", "facebook_name", "fast_mode_enabled", "fb_uid",
                                                             "highest_word_game_version", "id", "last_active_at_times", "latest_badges", "name", "profile_frame_id",
                                                             "reactivated_times", "user_enabled_locales", "user_locales", "level", "zid", "meldelix_account_id", "instant_games");

  @Inject
  public WFUserProvider(@Named("wf_okhttp_client") OkHttpClient client, @Named("game_type") String gameType, @Named("base_url") String baseUrl, WFServiceConverterFactory converterFactory) {
    super(client, gameType, baseUrl, converterFactory);
  }

  @Override
  public Class<WFUserService> getServiceClass() {
    return WFUserService.class;
  }

  @Override
  public Observable<User> fetchUserWithId(long userId) {
    return super.service.fetchUserWithId(userId);
  }

  @Override
  public void fetchUserWithId(long userId, @NonNull final IRemoteServiceCallback<User> callback) {
    // The callback form uses a separate Call endpoint; enqueue sends the request asynchronously
    // and reports through the wrapper.
    super.service.fetchUserWithIdCall(userId).enqueue(new WFServiceCallback<>(callback));
  }

  @Override
  public void fetchUserWithUsername(@NonNull String username, @NonNull final IRemoteServiceCallback<User> callback) {
    super.service.fetchUserWithUsername(username).enqueue(new WFServiceCallback<>(callback));
  }

  @Override
  public void fetchUsersMatchingFbIds(@NonNull final List<Long> facebookIds, @NonNull final IRemoteServiceCallback<List<User>> callback) {
    // Both lists are sent as comma-joined strings: ids [12, 34] become "12,34", and the requested
    // field names are joined in their listed order.
    super.service.fetchUsersMatchingFbIds(TextUtils.join(",", facebookIds), TextUtils.join(",", requestedFields))
        .enqueue(new WFServiceCallback<>(callback));
  }

  @Override
  public void registerUser(@NonNull String name,
                           @NonNull final String username,
                           @NonNull final String password,
                           @NonNull String emailAddress,
                           @NonNull String deviceId,
                           @NonNull final IRemoteServiceCallback<User> callback) {
    // deviceId is sent as its own argument, apart from the body holding name, username, password
    // and email.
    super.service.registerUser(deviceId, new RegisterUserRequestBody(name, username, password, emailAddress))
        .enqueue(new WFServiceCallback<User>(callback) {
      @Override
      public void onSuccess(User user) {
        // The base handling runs first. Credentials are attached afterwards, from the email the
        // server returned and the password the caller supplied.
        super.onSuccess(user);
        // Store the encoded credentials on the newly registered user.
        user.setEncodedAuthentication(user.getEmailAddress(), password);
      }

      @Override
      public RemoteServiceErrorCode translateServerErrorCode(int errorCode) {
        switch (errorCode) {
          case HttpURLConnection.HTTP_NOT_FOUND:
            return RemoteServiceErrorCode.UserNotFound;
          case HttpURLConnection.HTTP_CONFLICT:
            return RemoteServiceErrorCode.UnactivatedAccount;
          case HttpURLConnection.HTTP_PRECON_FAILED:
            // A 412 is split by length: a 41-character username maps to UsernameTooLong, while one
            // of 40 characters or fewer maps to UsernameAlreadyExists.
            if (username.length() > 40) {
              return RemoteServiceErrorCode.UsernameTooLong;
            }
            return RemoteServiceErrorCode.UsernameAlreadyExists;
          // 417 is HTTP Expectation Failed, which has no HttpURLConnection constant; this request
          // maps it to PasswordNotSet.
          case 417:
            return RemoteServiceErrorCode.PasswordNotSet;
          case HttpURLConnection.HTTP_BAD_REQUEST:
            return RemoteServiceErrorCode.LoginFailed;
          case HttpURLConnection.HTTP_UNAUTHORIZED:
            return RemoteServiceErrorCode.IncorrectPassword;
          default:
            // Codes not listed fall back to the wrapper's default mapping.
            return super.translateServerErrorCode(errorCode);
        }
      }
    });
  }

  @Override
  public void setDefaultLanguage(long userId, @NonNull String defaultLanguage, @NonNull final IRemoteServiceCallback<Integer> callback) {
    // The request body nests the locale map under "user", so the language is sent as the "locale"
    // entry inside the "user" object.
    HashMap locale = CommonUtils.singletonMap("locale", defaultLanguage);
    HashMap<String, Object> body = new HashMap<>();
    body.put("user", locale);
    super.service.setUserInfo(userId, body).enqueue(new WFServiceCallback<>(callback));
  }

  @Override
  public void setEnabledLanguages(long userId, @NonNull JSONArray languages, @NonNull final IRemoteServiceCallback<Integer> callback) {
    // The language array is wrapped in EnabledLanguagesRequestBody instead of being sent bare.
    super.service.setEnabledLanguages(userId, new EnabledLanguagesRequestBody(languages))
        .enqueue(new WFServiceCallback<>(callback));
  }

  @Override
  public void unregisterPurchase(@NonNull final IRemoteServiceCallback<Void> callback) {
    super.service.unregisterPurchase().enqueue(new WFServiceCallback<Void>(callback) {
      @Override
      public RemoteServiceErrorCode translateServerErrorCode(int errorCode) {
        // Only 404 gets a specific meaning here; every other code uses the default mapping.
        if (errorCode == HttpURLConnection.HTTP_NOT_FOUND) {
          return RemoteServiceErrorCode.UserNotFound;
        }
        return super.translateServerErrorCode(errorCode);
      }
    });
  }
}
