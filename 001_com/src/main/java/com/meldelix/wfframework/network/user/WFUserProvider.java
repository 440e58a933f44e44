/*
 * Carries user-account calls to the server. Each method builds query strings or a request body,
 * calls the matching method on the inherited service field, and enqueues a WFServiceCallback that
 * relays the result to the caller's IRemoteServiceCallback. Calls that need endpoint-specific
 * error meanings override translateServerErrorCode: they map certain HTTP statuses to
 * RemoteServiceErrorCode values and pass the rest to the shared translation. Two static field
 * lists name the user attributes requested by the batch lookups.
 */
package com.meldelix.wfframework.network.user;

import android.text.TextUtils;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONArray;

@Singleton
public class WFUserProvider extends WFBaseProvider<WFUserService> implements UserProvider {
    private static final String TAG = WFUserProvider.class.getSimpleName();
    /**
     * These names are joined with commas into the "fields" query of fetchUsersMatchingGwfIds, for
     * example "id,zid,name,...".
     */
    private static List<String> gwfUserFields = Arrays.asList("id", "zid", "name", "created_at",
                                                              "reactivated_times", "fast_mode_enabled",
                                                              "user_locales", "user_enabled_locales",
                                                              "zconversations_state", "badge_count",
                                                              "latest_badges", "fb_id", "highest_word_game_version",
                                                              "meldelix_account_id");
    /**
     * Field list for the Facebook-id lookup, sent the same way; it also asks for attributes such
     * as facebook_name and fb_uid.
     */
    private static List<String> fbUserFields = Arrays.asList("active_game_counts", "badge_count", "created_at",
                                                             "facebook_name", "fast_mode_enabled", "fb_uid",
                                                             "highest_word_game_version", "id",
                                                             "last_active_at_times", "latest_badges", "name",
                                                             "profile_frame_id", "reactivated_times",
                                                             "user_enabled_locales", "user_locales",
                                                             "zconversations_state", "zconversations_states",
                                                             "zid", "meldelix_account_id");

    @Inject
    public WFUserProvider(@Named("wf_okhttp_client") OkHttpClient httpClient,
                          @Named("game_type") String gameType,
                          @Named("base_url") String baseUrl,
                          WFServiceConverterFactory converterFactory) {
        super(httpClient, gameType, baseUrl, converterFactory);
    }

    @Override
    protected Class<WFUserService> getServiceClass() {
        return WFUserService.class;
    }

    @Override
    public void fetchUserWithId(long id, IRemoteServiceCallback<User> callback) {
        // Both single-user fetches use the same users endpoint and differ only in the query key,
        // id or name.
        service.fetchUserWithId(id).enqueue(new WFServiceCallback<User>(callback));
    }

    @Override
    public void fetchUserWithUsername(String username, IRemoteServiceCallback<User> callback) {
        service.fetchUserWithUsername(username).enqueue(new WFServiceCallback<User>(callback));
    }

    @Override
    public void fetchUsersMatchingGwfIds(List<Long> gwfIds, IRemoteServiceCallback<List<User>> callback) {
        // The ids are joined with commas, so [12, 34] is sent as "12,34" and an empty list sends
        // an empty string; any_game_type is always false here.
        service.fetchUsersMatchingGwfIds(TextUtils.join(",", gwfIds), false, TextUtils.join(",", gwfUserFields))
               .enqueue(new WFServiceCallback<List<User>>(callback));
    }

    @Override
    public void fetchUsersMatchingFbIds(List<Long> fbIds, IRemoteServiceCallback<List<User>> callback) {
        service.fetchUsersMatchingFbIds(TextUtils.join(",", fbIds), TextUtils.join(",", fbUserFields))
               .enqueue(new WFServiceCallback<List<User>>(callback));
    }

    @Override
    public void registerUser(String login, String userName, String password, String highResProfileImageUrl,
                                IRemoteServiceCallback<User> callback) {
        // The login argument is passed as the email, which RegisterUserRequestBody also copies
        // into login, and the phone number is sent as null.
        service.registerUser(new RegisterUserRequestBody(login, userName, password, null))
                .enqueue(new WFServiceCallback<User>(callback) {
                    @Override
                    protected RemoteServiceErrorCode translateServerErrorCode(int serverErrorCode) {
                        RemoteServiceErrorCode translatedErrorCode = RemoteServiceErrorCode.Unrecognized;

                        switch (serverErrorCode) {
                            case HttpURLConnection.HTTP_UNAUTHORIZED:
                                translatedErrorCode = RemoteServiceErrorCode.IncorrectPassword;
                                break;
                            case HttpURLConnection.HTTP_CONFLICT:
                                translatedErrorCode = RemoteServiceErrorCode.UnactivatedAccount;
                                break;
                            case HttpURLConnection.HTTP_NOT_FOUND:
                                translatedErrorCode = RemoteServiceErrorCode.UserNotFound;
                                break;
                            case HttpURLConnection.HTTP_PRECON_FAILED:
                                // A 412 is split by the requested name's length: 41 or more
                                // characters gives UsernameTooLong, and 40 or fewer gives
                                // UsernameAlreadyExists. The check reads the local userName, not
                                // anything in the response.
                                translatedErrorCode = (userName.length() > 40) ? RemoteServiceErrorCode.UsernameTooLong :
                                                      RemoteServiceErrorCode.UsernameAlreadyExists;
                                break;
                            case HttpURLConnection.HTTP_BAD_REQUEST:
                                translatedErrorCode = RemoteServiceErrorCode.LoginFailed;
                                break;
                            default:
                                translatedErrorCode = super.translateServerErrorCode(serverErrorCode);
                        }

                        return translatedErrorCode;
                    }

                    @Override
                    protected void onSuccess(User newUser) {
                        // The encoded authentication pairs the email the server returned with the
                        // password captured from the request, and it is set only after
                        // super.onSuccess has run.
                        super.onSuccess(newUser);

                        // Store the encoded auth string
                        newUser.setEncodedAuthentication(newUser.getEmailAddress(), password);
                    }
                });
    }

    @Override
    public void setUserInfo(long id, String email, String password, String username,
                            String phoneNumber, boolean shareStatsWithFacebook, IRemoteServiceCallback<Void> callback) {
        // All five fields go into every request. A null phone number becomes an empty string,
        // while the other values are put as given; shareStatsWithFacebook travels under the key
        // leaderboard_show_user.
        Map<String, Object> userFields = new HashMap<>();
        userFields.put("name", username);
        userFields.put("phone-number", phoneNumber != null ? phoneNumber : "");
        userFields.put("login", email);
        userFields.put("password", password);
        userFields.put("leaderboard_show_user", shareStatsWithFacebook);

        Map<String, Object> postBody = new HashMap<>();
        // The fields are nested under "user", as in {"user": {"name": ..., "login": ...}}.
        postBody.put("user", userFields);

        service.setUserInfo(id, postBody).enqueue(new WFServiceCallback<Void>(callback));
    }

    @Override
    public void setEnabledLanguages(long userId, JSONArray enabledLanguages, IRemoteServiceCallback<Integer> callback) {
        // Uses the same PUT users/{userId} endpoint as setUserInfo, but with a typed body instead
        // of a map.
        service.setEnabledLanguages(userId, new EnabledLanguagesRequestBody(enabledLanguages))
               .enqueue(new WFServiceCallback<Void>(callback));
    }

    @Override
    public void setDefaultLanguage(long currentUserId, String locale, IRemoteServiceCallback<Integer> callback) {
        // Reuses the setUserInfo endpoint with a body that holds only the locale, for example
        // {"user": {"locale": "fr"}}.
        Map<String, Object> userFields = new HashMap<>();
        userFields.put("locale", locale);

        Map<String, Object> postBody = new HashMap<>();
        postBody.put("user", userFields);

        service.setUserInfo(currentUserId, postBody).enqueue(new WFServiceCallback<Void>(callback));
    }

    @Override
    public void acceptEula(IRemoteServiceCallback<Void> callback) {
        // The diamond infers the callback's type argument from the Void result of acceptEula.
        service.acceptEula().enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void createWithNoCreds(IRemoteServiceCallback<User> callback) {
        service.createWithNoCreds().enqueue(new NoCredsUserCallback<User>(this, callback));
    }

    @Override
    public void unregisterPurchase(IRemoteServiceCallback<Void> callback) {
        service.unregisterPurchase().enqueue(new WFServiceCallback<Void>(callback) {
            @Override
            protected RemoteServiceErrorCode translateServerErrorCode(int serverErrorCode) {
                RemoteServiceErrorCode translatedErrorCode = RemoteServiceErrorCode.Unrecognized;

                switch (serverErrorCode) {
                    case HttpURLConnection.HTTP_NOT_FOUND:
                        translatedErrorCode = RemoteServiceErrorCode.UserNotFound;
                        break;
                    default:
                        translatedErrorCode = super.translateServerErrorCode(serverErrorCode);
                }

                return translatedErrorCode;
            }
        });
    }

    /**
     * The no-credentials account's callback: 400, 404 and 409 are login errors, other statuses use
     * the shared translation.
     */
    static final class NoCredsUserCallback<T> extends WFServiceCallback<T> {
        NoCredsUserCallback(WFUserProvider provider, IRemoteServiceCallback<T> callback) {
            super(callback);
        }

        @Override
        protected RemoteServiceErrorCode translateServerErrorCode(int serverErrorCode) {
            switch (serverErrorCode) {
                case HttpURLConnection.HTTP_BAD_REQUEST:
                    return RemoteServiceErrorCode.LoginFailed;
                case HttpURLConnection.HTTP_NOT_FOUND:
                    return RemoteServiceErrorCode.UserNotFound;
                case HttpURLConnection.HTTP_CONFLICT:
                    return RemoteServiceErrorCode.UnactivatedAccount;
                default:
                    return super.translateServerErrorCode(serverErrorCode);
            }
        }
    }
}
