/*
 * Sends user-related requests to the Words with Friends API through the Retrofit interface
 * WFUserService, reached via the inherited service field. Most methods enqueue a Call wrapped in a
 * WFServiceCallback, which hands the result or a translated error to the caller's
 * IRemoteServiceCallback. A few methods return the Observable or Single from the service
 * unchanged, leaving subscription to the caller. Id lists are flattened into comma-separated query
 * values. The two static field lists choose which user attributes the server returns for batch
 * lookups by game id and by Facebook id. Registration, anonymous creation and purchase
 * unregistration each map selected HTTP status codes to specific RemoteServiceErrorCode values
 * before the shared translation applies.
 */
package com.meldelix.words2.user.data;
import com.meldelix.wwf3.user.data.EnabledLanguagesRequestBody;
import com.meldelix.wwf3.user.data.RegisterUserRequestBody;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wwf2.free.CreateWithNoCredsRequestBody;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONArray;

import retrofit2.Response;

import rx.Observable;
import rx.Single;

/**
 * UserProvider that uses the Words with Friends API via Retrofit
 */
@Singleton
public class WFUserProvider extends WFBaseProvider<WFUserService> implements UserProvider {
    private static final String LOG_TAG = "WFUserProvider";

    /**
     * Attribute names for lookups by game id, joined with commas into the fields query, so the
     * result reads "id,zid,name,...". Adding a name here only requests that attribute from the
     * server; whether User reads it depends on the parser.
     */
    @NonNull private static List<String> gwfUserFields = Arrays.asList("id", "zid",
                                                                      "name", "created_at",
                                                                      "reactivated_times",
                                                                      "fast_mode_enabled",
                                                                      "user_locales",
                                                                      "user_enabled_locales",
                                                                      "last_active_at_times",
                                                                      "zconversations_state",
                                                                      "badge_count",
                                                                      "latest_badges",
                                                                      "fb_id",
                                                                      "highest_word_game_version",
                                                                      "meldelix_account_id",
                                                                      "level",
                                                                      "instant_games");

    /**
     * Attribute names for lookups by Facebook id. Unlike the game-id list, it also asks for
     * active_game_counts, facebook_name, fb_uid, profile_frame_id and zconversations_states, and
     * it omits fb_id.
     */
    @NonNull private static List<String> fbUserFields = Arrays.asList("active_game_counts",
                                                                      "badge_count",
                                                                      "created_at",
                                                                      "facebook_name",
                                                                      "fast_mode_enabled",
                                                                      "fb_uid",
                                                                      "highest_word_game_version",
                                                                      "id",
                                                                      "last_active_at_times",
                                                                      "latest_badges",
                                                                      "name",
                                                                      "profile_frame_id",
                                                                      "reactivated_times",
                                                                      "user_enabled_locales",
                                                                      "user_locales",
                                                                      "level",
                                                                      "zconversations_state",
                                                                      "zconversations_states",
                                                                      "zid",
                                                                      "meldelix_account_id",
                                                                      "instant_games");


    @Inject
    public WFUserProvider(@Named("wf_okhttp_client") @NonNull OkHttpClient okHttpClient,
                          @Named("game_type") @NonNull String gameType,
                          @Named("base_url") @NonNull String baseUrl,
                          @NonNull WFServiceConverterFactory wfServiceConverterFactory) {
        // The client, game type, base URL and converter factory all go straight to the base
        // provider. This class keeps none of them itself.
        super(okHttpClient, gameType, baseUrl, wfServiceConverterFactory);
    }

    @NonNull
    @Override
    public Class<WFUserService> getServiceClass() {
        // Names the Retrofit interface whose methods every request in this class calls through
        // service.
        return WFUserService.class;
    }

    @NonNull
    @Override
    public Observable<com.meldelix.words2.user.data.User> fetchUserWithId(long id) {
        // Returns the service's Observable without subscribing, so no request goes out until the
        // caller subscribes.
        return service.fetchUserWithId(id);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void fetchUserWithId(long id, @NonNull IRemoteServiceCallback<com.meldelix.words2.user.data.User> responseCallback) {
        // Callback form of the id lookup. It calls the deprecated fetchUserWithIdCall, which is
        // why the deprecation warning is suppressed here.
        service.fetchUserWithIdCall(id).enqueue(new WFServiceCallback<>(responseCallback));
    }

    @Override
    public void fetchUserWithUsername(@NonNull String username,
                                      @NonNull IRemoteServiceCallback<com.meldelix.words2.user.data.User> callback) {
        service.fetchUserWithUsername(username).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchUsersMatchingGwfIds(@NonNull List<Long> idArray,
                                         @NonNull IRemoteServiceCallback<List<com.meldelix.words2.user.data.User>> responseCallback) {
        // Ids are joined with commas, so [12, 34] is sent as gwf_ids=12,34. The any_game_type
        // query is always false on this path.
        service.fetchUsersMatchingGwfIds(TextUtils.join(",", idArray),
                                          false,
                                          TextUtils.join(",", gwfUserFields)).enqueue(new WFServiceCallback<>(responseCallback));
    }

    @NonNull
    @Override
    public Observable<List<com.meldelix.words2.user.data.User>> fetchUsersMatchingGwfIdsObservable(@NonNull List<Long> idArray) {
        // Same query as the callback version, including any_game_type=false and the game-id field
        // list, but returned as an unsubscribed Observable.
        return service.fetchUsersMatchingGwfIdsObservable(TextUtils.join(",", idArray),
                                                           false,
                                                           TextUtils.join(",", gwfUserFields));
    }

    @Override
    public void fetchUsersMatchingFbIds(@NonNull List<Long> fbIds,
                                        @NonNull IRemoteServiceCallback<List<com.meldelix.words2.user.data.User>> responseCallback) {
        // Facebook ids are joined the same way, so [5, 6] becomes "5,6", and they are paired with
        // the Facebook field list instead of the game-id one.
        String idString = TextUtils.join(",", fbIds);

        service.fetchUsersMatchingFbIds(idString,
                                         TextUtils.join(",", fbUserFields)).enqueue(new WFServiceCallback<>(responseCallback));
    }

    @Override public void registerUser(@NonNull final String email, @NonNull final String username, @NonNull final String password, @NonNull String displayName, @NonNull String hash, @NonNull IRemoteServiceCallback<User> callback) {
        // The anonymous callback changes two things from the default: what happens after a
        // successful registration, and how several HTTP status codes are reported.
        service.registerUser(hash, new RegisterUserRequestBody(email, username, password, displayName)).enqueue(new WFServiceCallback<User>(callback) {
            @Override protected void onSuccess(@NonNull User result) {
                super.onSuccess(result);
                // This runs after super.onSuccess. It stores credentials built from the email
                // address the server returned, not the email argument, together with the password
                // the caller supplied.
                result.setEncodedAuthentication(result.getEmailAddress(), password);
            }

            @NonNull
            @Override
            public RemoteServiceErrorCode translateServerErrorCode(int serverError) {
                // Each status listed here gets a registration-specific code. Any other status
                // falls through to the base translation at the end.
                switch (serverError) {
                    case 400:
                        return RemoteServiceErrorCode.LoginFailed;

                    case 401:
                        return RemoteServiceErrorCode.IncorrectPassword;

                    case 404:
                        return RemoteServiceErrorCode.UserNotFound;

                    case 409:
                        return RemoteServiceErrorCode.UnactivatedAccount;

                    case 412:
                        // Status 412 is split by the length of the requested username. A
                        // 41-character name reports UsernameTooLong, while a name of 40 characters
                        // or fewer reports UsernameAlreadyExists.
                        if (username.length() > 40) {
                            return RemoteServiceErrorCode.UsernameTooLong;
                        } else {
                            return RemoteServiceErrorCode.UsernameAlreadyExists;
                        }

                    case 417:
                        return RemoteServiceErrorCode.PasswordNotSet;

                    default:
                        return super.translateServerErrorCode(serverError);
                }
            }
        });
    }

    @Override
    public void setUserInfo(long userId, @NonNull String login, @NonNull String password, @NonNull String name, @Nullable String phoneNumber, boolean leaderboardShowUser, @NonNull IRemoteServiceCallback<Void> callback) {
        // The server expects the fields nested under a "user" key, so the body is {"user":
        // {"name": ..., "phone-number": ..., "login": ..., "password": ...,
        // "leaderboard_show_user": ...}}.
        Map<String, Object> userDict = new HashMap<>();
        userDict.put("name", name);
        // A null phone number is sent as an empty string, so the key is always present in the
        // body.
        userDict.put("phone-number", phoneNumber == null ? "" : phoneNumber);
        userDict.put("login", login);
        userDict.put("password", password);
        userDict.put("leaderboard_show_user", leaderboardShowUser);

        Map<String, Object> requestBodyDict = new HashMap<>();
        requestBodyDict.put("user", userDict);

        service.setUserInfo(userId, requestBodyDict).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void setEnabledLanguages(long userId, @NonNull JSONArray enabledLanguages, @NonNull IRemoteServiceCallback<Integer> callback) {
        service.setEnabledLanguages(userId, new EnabledLanguagesRequestBody(enabledLanguages)).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void setDefaultLanguage(long userId, @NonNull String language, @NonNull IRemoteServiceCallback<Integer> callback) {
        // The same PUT users/{userId} endpoint as setUserInfo is used here, but the nested "user"
        // object carries only the locale.
        Map<String, Object> userDict = new HashMap<>();
        userDict.put("locale", language);

        Map<String, Object> requestBodyDict = new HashMap<>();
        requestBodyDict.put("user", userDict);

        service.setUserInfo(userId, requestBodyDict).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void acceptEula(@NonNull IRemoteServiceCallback<Void> callback) {
        // Uses the default WFServiceCallback with no status remapping.
        service.acceptEula().enqueue(new WFServiceCallback<>(callback));
    }

    @NonNull
    @Override
    public Single<Response<Void>> acceptInstantGameRules(@NonNull String rulesHash) {
        // Returns the Retrofit Single with the raw Response, so the caller checks the HTTP status
        // itself. Nothing is sent until the Single is subscribed.
        return service.acceptInstantGameRules(rulesHash);
    }

    @Override
    public void createWithNoCreds(@NonNull String deviceId,
                                  @NonNull String locale,
                                  @NonNull IRemoteServiceCallback<com.meldelix.words2.user.data.User> callback) {
        // The request body carries the device id and locale. AuthServiceCallback handles the
        // reply, so 400, 404 and 409 map to login-style errors.
        service.createWithNoCreds(new CreateWithNoCredsRequestBody(deviceId, locale)).enqueue(new AuthServiceCallback<>(callback));
    }

    @Override
    public void unregisterPurchase(@NonNull IRemoteServiceCallback<Void> callback) {
        service.unregisterPurchase().enqueue(new WFServiceCallback<Void>(callback) {
            @NonNull
            @Override
            public RemoteServiceErrorCode translateServerErrorCode(int serverError) {
                // Only 404 is reported as UserNotFound. Every other status uses the base
                // translation.
                switch (serverError) {
                    case 404:
                        return RemoteServiceErrorCode.UserNotFound;

                    default:
                        return super.translateServerErrorCode(serverError);
                }
            }
        });
    }

    @Override public void fetchPresenceForUsers(@NonNull String category, @NonNull List<Long> userIds, @NonNull IRemoteServiceCallback<Map<String, Long>> callback) {
        // The category goes to the snid query and the ids are joined with commas. The callback
        // receives the server's map of string keys to long values.
        service.fetchPresenceForUsers(category, TextUtils.join(",", userIds)).enqueue(new WFServiceCallback<>(callback));
    }

    /**
     * Shared error mapping for unauthenticated account calls: 400 becomes LoginFailed, 404
     * UserNotFound and 409 UnactivatedAccount. Unlike registration, it has no cases for 401, 412
     * or 417.
     */
    final class AuthServiceCallback<User> extends WFServiceCallback
    {
        AuthServiceCallback(IRemoteServiceCallback<User> callback)
        {
            super(callback);
        }

        @NonNull
        @Override
        public RemoteServiceErrorCode translateServerErrorCode(int serverError)
        {
            switch(serverError)
            {
                case 400:
                    return RemoteServiceErrorCode.LoginFailed;
                case 404:
                    return RemoteServiceErrorCode.UserNotFound;
                case 409:
                    return RemoteServiceErrorCode.UnactivatedAccount;
                default:
                    return super.translateServerErrorCode(serverError);
            }
        }
    }
}
