/*
 * Gives the app one access point for the current user. It wraps UserRepository, local storage,
 * SessionManager and AuthRepository behind callback and Rx methods, and keeps the cookie jar's
 * user, the native bindings' user id, config values and feature flags in step with whoever is
 * logged in. The email, SSO, phone-token, no-credential and temp-user logins end in finalizeLogin,
 * and the Facebook login ends in FacebookAttachCallback; these store the user, apply server
 * properties and dispatch USER_LOGGED_IN. Most login paths refuse to run while a registered user
 * exists and log out first only when the caller allows it; a temp user with id 1 is cleared
 * instead of blocking. Server replies come back through SimpleRemoteServiceCallback subclasses,
 * which turn RemoteServiceErrorCode values into AppModelErrorCode values and string resources.
 */
package com.meldelix.wwf3.user.domain;
import com.meldelix.words2.user.domain.IUserCenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.collection.LongSparseArray;

import com.chartboost.heliumsdk.impl.UserSyncTask;
import com.chartboost.heliumsdk.impl.CurrentUserSupplier;
import com.chartboost.heliumsdk.impl.UserSyncAction;
import com.chartboost.heliumsdk.impl.CompletionTask;
import com.chartboost.heliumsdk.impl.LogoutThenErrorCallback;
import com.chartboost.heliumsdk.impl.ErrorCallbackRunnable;
import com.chartboost.heliumsdk.impl.IntEnumOrdinal;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelCenter;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.facebook.domain.FacebookUser;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.jni.WFBindings;
import com.meldelix.words2.session.domain.SessionManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserPreferences;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.wwf3.userdata.domain.UserDataManager;
import com.meldelix.wwf3.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import retrofit2.Response;
import rx.Observable;
import rx.Single;

public abstract class UserCenter extends AppModelCenter implements IUserCenter, EventBus.IEventHandler {
    public UserRepository userRepository;
    public UserDataManager userDataManager;
    public SessionManager sessionManager;
    public AuthRepository authRepository;
    /**
     * Carries USER_LOGGED_IN, USER_CENTER_INIT and USER_DATA_FETCH_COMPLETED out of this class and
     * delivers APP_BACKGROUNDED into it.
     */
    public final EventBus eventBus;
    /**
     * Supplies the device's Facebook user and session state for the Facebook attach, login and
     * logout paths.
     */
    public final FacebookManager facebookManager;
    public final IFeatureManager featureManager;
    public final ConfigManager configManager;
    public final ZLiveSSOManager zLiveSSOManager;
    public final ExceptionLogger exceptionLogger;
    /**
     * Used as the Context for every remote callback, for error strings and for reading the device
     * id.
     */
    public final WFApplication application;
    public ZTrackManager analyticsManager;
    public GdprRepository gdprRepository;
    /**
     * Only hasUser reads this store. Logout and user data writes update it alongside the
     * repository.
     */
    public final ILocalStorage localStorage;

    /**
     * Supplies the cached auth token for getFBTokenFromServer and is logged out as the last step
     * of logout.
     */
    public ZLMCManager zlmcManager;

    public UserCenter(ILocalStorage pLocalStorage,
                      UserRepository pUserRepository,
                      UserDataManager pUserDataManager,
                      AuthRepository pAuthRepository,
                      SessionManager pSessionManager,
                      EventBus pEventBus,
                      FacebookManager pFacebookManager,
                      IFeatureManager pFeatureManager,
                      ConfigManager pConfigManager,
                      ExceptionLogger pExceptionLogger,
                      WFApplication pApplication,
                      ZLiveSSOManager pZLiveSSOManager,
                      ZLMCManager pZlmcManager,
                      ZTrackManager pAnalyticsManager,
                      GdprRepository pGdprRepository) {
        // localStorage is assigned and handed this object before the other fields are set. init()
        // runs last, so USER_CENTER_INIT is dispatched only after every dependency is assigned.
        localStorage = pLocalStorage;
        analyticsManager = pAnalyticsManager;
        gdprRepository = pGdprRepository;
        pLocalStorage.setUserCenter(this);
        userRepository = pUserRepository;
        userDataManager = pUserDataManager;
        sessionManager = pSessionManager;
        authRepository = pAuthRepository;
        eventBus = pEventBus;
        facebookManager = pFacebookManager;
        featureManager = pFeatureManager;
        configManager = pConfigManager;
        exceptionLogger = pExceptionLogger;
        application = pApplication;
        zLiveSSOManager = pZLiveSSOManager;
        zlmcManager = pZlmcManager;
        // This is the only event registered here, and onEventDispatched clears the extended-data
        // retries when it arrives.
        eventBus.registerEvent(Event.Type.APP_BACKGROUNDED, this);
        init();
    }

    @Override
    public void init() {
        eventBus.dispatchEvent(new Event(Event.Type.USER_CENTER_INIT));
    }

    @Override
    public void setLastOnlineTime(LongSparseArray<Long> onlineTimes) {
        // Do nothing for now
    }

    @Override
    public String getLocalUsername(User user) {
        return null;
    }

    @Override
    public String getLocalResourceImageURL(long userId) {
        // Do nothing for now
        return null;
    }

    @Override
    /**
     * Looks a user up by name on the server; an unknown name reaches the callback as UserNotFound
     * (the words2 twin's member, called by the friends list and FTUE search).
     */
    public void searchUser(String userName, final AppModelCallback<User> appModelCallback) throws UserNotFoundException {
        // onPostExecute is empty, so a user found by name is handed to the caller without being
        // stored locally.
        SimpleRemoteServiceCallback<User, User> remoteServiceCallback = new SimpleRemoteServiceCallback<User, User>(application, appModelCallback) {
            @Override
            public final void onPostExecute(int requestId, User response) {
            }

            @Override
            public final void onComplete(int requestId, User response) {
                appModelCallback.onComplete(response);
            }

            @Override
            public final void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMsg) {
                // Only UserNotFound gets its own message. Every other code goes to the base
                // class's default error handling.
                if (errorCode == RemoteServiceErrorCode.UserNotFound) {
                    notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_login_email_not_found);
                } else {
                    super.onError(requestId, errorCode, errorMsg);
                }
            }
        };

        userRepository.getUser(userName, remoteServiceCallback);
    }

    /**
     * Tells the server the user accepted the current terms of service (TosManager's accept flow).
     */
    public void acceptCurrentEula(IRemoteServiceCallback<Void> callback) {
        userRepository.acceptCurrentEula(callback);
    }

    /**
     * Tells the server the user accepted an instant game's rules (the words2 twin's member).
     */
    public Single<Response<Void>> acceptInstantGameRules(String instantGameRulesName) {
        return userRepository.acceptInstantGameRules(instantGameRulesName);
    }

    public abstract UserPreferences getUserPreferences();

    public Observable<User> getCurrentUser() {
        // defer runs CurrentUserSupplier again on each subscription, so every subscriber sees the
        // current user at subscribe time, not at the time of this call.
        return Observable.defer(new CurrentUserSupplier(this));
    }

    public abstract boolean shouldFetchBadgeData();

    public boolean isTempUser(User user) {
        // Id 1 is the client-only temp user that loginTempUser creates.
        return user.getUserId() == 1L;
    }

    public boolean isCurrentUserRecentlyCreated() {
        // No current user counts as "not recently created".
        try {
            return getUser().isUserRecentlyCreated();
        } catch (UserNotFoundException exception) {
            return false;
        }
    }

    public boolean isCurrentUserTempUser() {
        try {
            // No current user counts as "not a temp user".
            return isTempUser(getUser());
        } catch (UserNotFoundException exception) {
            return false;
        }
    }

    @Override
    public void setUserDataObject(String key, String value, AppModelCallback<UserData> userCallback, ThreadMode pThreadMode) throws IllegalArgumentException, UserNotFoundException {
        // Only this one pair is passed to setUserData and on to userDataManager. Unlike the
        // two-argument overload, it is not merged with the user's existing extended data first.
        HashMap<String, Object> extendedData = new HashMap<String, Object>();
        extendedData.put(key, value);
        setUserData((Map<String, Object>)extendedData, userCallback, pThreadMode);
    }

    @Override
    public void setUserDataObject(String key, String value) throws UserNotFoundException {
        // A local-only write. It copies the current extended data, adds or replaces the key and
        // stores the map through the repository. If there is no current user, getUser throws
        // UserNotFoundException to the caller.
        HashMap<String, String> extendedData = new HashMap<String, String>();
        User user;
        user = userRepository.getUser();
        if (user.getExtendedData() != null) {
            extendedData.putAll(user.getExtendedData());
        }
        extendedData.put(key, value);
        // -1 fills the four numeric arguments and null the last one. Only extendedData carries the
        // new value in this call.
        userRepository.updateCurrentUserData(-1L, -1L, -1L, -1L, extendedData, null);
        // The user object read above gets the merged map as well.
        user.setExtendedData(extendedData);
    }

    public boolean isUserDataObjectFetched(String key) {
        String userData;
        try {
            userData = getUserDataObject(key);
        } catch (UserNotFoundException exception) {
            return false;
        }

        // An empty string counts as not fetched, and so does a missing user or a missing key.
        return !TextUtils.isEmpty(userData);
    }

    @Override
    public void setUserData(Map<String, Object> pExtendedData, AppModelCallback<UserData> userCallback, ThreadMode pThreadMode) {
        // Without a local user nothing is sent; the callback gets UnknownServerFailure on the main
        // looper.
        if (!hasUser()) {
            errorNoCurrentUser(userCallback);
            return;
        }

        // userCallback is passed twice: as the success callback, and as the target
        // errorNoCurrentUser reports to if the later local write finds no user.
        UserDataSetCallback storageCallback = new UserDataSetCallback(this, application, userCallback, userCallback);
        userDataManager.setCurrentUserData(pExtendedData, storageCallback);
    }

    public void getCurrentUserData(){
        // A null callback is allowed. The fetch still updates local storage and dispatches
        // USER_DATA_FETCH_COMPLETED; nobody is notified directly.
        getCurrentUserData(shouldFetchBadgeData(), null);
    }

    @Override
    public void getCurrentUserData(AppModelCallback<UserData> userCallback){
        getCurrentUserData(shouldFetchBadgeData(), userCallback);
    }

    /**
     * The overloads without the flag take it from the subclass's shouldFetchBadgeData(); here it
     * is passed straight to userDataManager.
     */
    public void getCurrentUserData(boolean pShouldFetchBadgeData, AppModelCallback<UserData> userCallback){
        if (!hasUser()) {
            errorNoCurrentUser(userCallback);
            return;
        }
        // userCallback fills both callback slots: success from UserDataFetchRunnable and the
        // no-current-user error.
        UserDataFetchCallback userDataCallback = new UserDataFetchCallback(this, application, userCallback, userCallback);

        userDataManager.getUserData(pShouldFetchBadgeData, userDataCallback);
    }

    public void updateUserData(UserData pUserData) throws UserNotFoundException {
        // Copies the fetched XP, level, coins, extended data and recent opponents into local
        // storage. It throws UserNotFoundException when there is no current user, and
        // UserDataFetchRunnable turns that into an error callback.
        localStorage.updateCurrentUserData(pUserData.totalXP(), pUserData.level(), pUserData.coins(), pUserData.extendedData(), pUserData.recentOpponents());
    }

    public final void errorNoCurrentUser(final AppModelCallback<?> callback) {
        // The error is always posted to the main looper, even when the caller is already on it, so
        // it never runs inside the caller's stack frame. With a null callback the posted runnable
        // does nothing.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(AppModelErrorCode.UnknownServerFailure, "A current user is required");
                }
            }
        });
    }

    @Override
    public long getUserId() throws UserNotFoundException {
        return userRepository.getUserId();
    }

    @Override
    public boolean hasLoggedInUser() {
        long userId;
        try {
            userId = getUserId();
        } catch (UserNotFoundException exception) {
            userId = -1;
        }
        // -1, whether returned by getUserId or set after the exception, means "no logged-in user";
        // any other id counts as logged in.
        return userId != -1;
    }

    @Override
    public boolean hasUser() {
        // Reads local storage, while getUser and hasLoggedInUser go through the repository.
        return localStorage.hasUser();
    }

    @Override
    public User getUser() throws UserNotFoundException {
        return userRepository.getUser();
    }

    @Override
    public Observable<User> fetchUser(long pUserId) {
        // Each fetched user goes to UserSyncAction as it is emitted, before downstream subscribers
        // receive it.
        return userRepository.fetchUserObservable(pUserId).doOnNext(new UserSyncAction(this, pUserId));
    }

    @Override
    public User getUser(long userId) throws UserNotFoundException {
        return userRepository.getUser(userId);
    }

    @Override
    public User getUserByMeldelixId(long meldelixId) throws UserNotFoundException {
        return userRepository.getUserByMeldelixId(meldelixId);
    }

    @Override
    public User getFacebookUser(long pFacebookId) throws UserNotFoundException {
        return userRepository.getFacebookUser(pFacebookId);
    }

    @Override
    public User getUserAndProfile() throws UserNotFoundException {
        return getUserAndProfile(getUserId());
    }

    /**
     * The profile is only looked up for users with a Meldelix account id; otherwise it is cleared, so
     * a stale profile never remains.
     */
    @Override
    public User getUserAndProfile(long pUserId) throws UserNotFoundException {
        User user = getUser(pUserId);
        if(user.hasMeldelixAccountId()){
            // The profile key is the account id as a decimal string; for example, id 42 looks up
            // "42".
            user.setProfile(ProfilesController.getInstance().getProfile(String.valueOf(user.getMeldelixAccountId())));
        }else{
            user.setProfile(null);
        }
        return user;
    }

    @Override
    public boolean hasUser(long pUserId) {
        return userRepository.hasUser(pUserId);
    }

    @Override
    public void registerUser(final String pUsername, final String pEmailAddress, final String pPassword, final AppModelCallback<User> pUserCallback, boolean pLogout) throws IllegalStateException {
        // Uses this device's id for the device argument of the full overload.
        registerUser(pUsername, pEmailAddress, CurrentDevice.getDeviceIdCompat(application), pPassword, pUserCallback, pLogout);
    }

    /**
     *
     * @param logout pass true if you want this to automatically log out any logged in user if needed.
     * @throws IllegalStateException thrown if a non-temp user is already logged in and cannot be logged out.
     */
    @Override
    public void registerUser(final String username, final String emailAddress, final String deviceId,
                             final String password,
                             final AppModelCallback<User> userCallback, boolean logout) throws IllegalStateException {
        IRemoteServiceCallback<User> registerCallback = new SimpleRemoteServiceCallback<User, User>(application, userCallback) {

            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode,
                                String message) {

                // The switch is on the error code's ordinal. Ordinals 7, 6, 9, 10 and 19 get
                // specific codes and registration messages; any other ordinal falls back to the
                // base class's handling.
                switch (errorCode.ordinal()) {
                    case 7:
                        notifyCallbackOnError(AppModelErrorCode.IncorrectPassword, R.string.error_message_user_create_password_incorrect);
                        break;
                    case 6:
                        notifyCallbackOnError(AppModelErrorCode.UserEmailAlreadyExists, R.string.error_message_user_create_email_taken);
                        break;
                    case 9:
                        notifyCallbackOnError(AppModelErrorCode.UsernameAlreadyExists, R.string.error_message_user_create_username_taken);
                        break;
                    case 10:
                        notifyCallbackOnError(AppModelErrorCode.UsernameTooLong, R.string.error_message_user_create_username_too_long);
                        break;
                    case 19:
                        notifyCallbackOnError(AppModelErrorCode.PasswordNotSet, R.string.error_message_user_login_password_not_set);
                        break;
                    default:
                        super.onError(requestId, errorCode, message);
                }
            }

            @Override
            public void onComplete(int requestId, User registeredUser) {
                // The caller gets the user exactly as the server returned it.
                appModelCallback.onComplete(registeredUser);
            }

            @Override
            public void onPostExecute(int requestId, User registeredUser) {
                // The new user is stored, server properties are applied and the cookie jar is
                // authenticated before USER_LOGGED_IN is dispatched, so handlers of that event
                // find the user in place. Unlike finalizeLogin, no user data fetch is started.
                userRepository.createUser(registeredUser, true);
                applyServerProperties(registeredUser);
                WFCookieJar.setAuthenticatedUser(registeredUser);
                eventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
            }
        };

        // hasRegisteredUser also clears a temp user as a side effect, so only a non-temp user can
        // block registration.
        if (hasRegisteredUser()) {
            if (logout) {
                // The attempt is recorded as a caught exception even if the logout that follows
                // succeeds.
                exceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_REGISTER_USER"));
                logout(new AppModelCallback<Void>() {
                    @Override
                    public void onError(AppModelErrorCode errorCode, String message) {
                        // Here the IllegalStateException is thrown inside the logout callback, not
                        // to the caller of registerUser.
                        throwAlreadyLoggedIn();
                    }

                    @Override
                    public void onComplete(Void aVoid) {
                        userRepository.registerUser(username, emailAddress, deviceId, null, password, registerCallback);
                    }
                });
            } else {
                // Thrown straight to the caller, matching the throws clause.
                throwAlreadyLoggedIn();
            }
        } else {
            userRepository.registerUser(username, emailAddress, deviceId, null, password, registerCallback);
        }
    }

    @Override
    public void loginUser(String pEmailAddress, AppModelCallback<User> pUserCallback, boolean pAllowLogout) throws IllegalStateException {
        loginUser(pEmailAddress, CurrentDevice.getDeviceIdCompat(application), pUserCallback, pAllowLogout);
    }

    /**
     *
     * @param pAllowLogout pass true if you want this to automatically log out any logged in user if needed.
     * @throws IllegalStateException thrown if a non-temp user is already logged in and cannot be logged out.
     */
    @Override
    public void loginFirebasePhoneAuth(String firebaseToken, AppModelCallback<User> appModelCallback) {
        SimpleRemoteServiceCallback<User, User> remoteServiceCallback = new SimpleRemoteServiceCallback<User, User>(application, appModelCallback) {
            @Override
            public final void onPostExecute(int requestId, User response) {
                // Stores the user, authenticates the cookie jar, applies server properties, starts
                // a user data fetch and dispatches USER_LOGGED_IN. Unlike the other login paths,
                // no existing user is checked first.
                finalizeLogin(response, new Date(), true);
            }

            @Override
            public final void onComplete(int requestId, User response) {
                if (appModelCallback != null) {
                    appModelCallback.onComplete(response);
                }
            }

            @Override
            public final void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMsg) {
                switch (errorCode) {
                    // Only LoginFailed is translated, into UnauthorizedAccess with the general
                    // login failure message.
                    case LoginFailed:
                        notifyCallbackOnError(AppModelErrorCode.UnauthorizedAccess, R.string.error_message_user_login_account_general_failure);
                        break;
                    default:
                        super.onError(requestId, errorCode, errorMsg);
                        break;
                }
            }
        };

        sessionManager.loginFirebaseUser(firebaseToken, remoteServiceCallback);
    }

    /**
     * The temporary user exists only on the client. It gets id 1 and an empty name, and it goes
     * through the same login steps.
     */
    @Override
    public void loginTempUser(AppModelCallback<User> callback) {
        User user = new User(1L, "");
        // No server call is made. finalizeLogin runs synchronously, so the callback runs on the
        // caller's thread after the temp user is stored.
        finalizeLogin(user, new Date(), true);
        callback.onComplete(user);
    }

    @Override
    public void createWithNoCreds(final String username, AppModelCallback<User> appModelCallback, boolean allowLogoutExistingUser) throws IllegalStateException {
        // Read once, so the account request and the stored credentials use the same device id.
        final String deviceId = CurrentDevice.getDeviceIdCompat(application);

        SimpleRemoteServiceCallback<User, User> remoteServiceCallback = new SimpleRemoteServiceCallback<User, User>(application, appModelCallback) {
            @Override
            public final void onPostExecute(int requestId, User user) {
                // The stored credentials pair the email the server returned with the device id.
                user.setEncodedAuthentication(user.getEmailAddress(), deviceId);
                // Dispatches USER_LOGGED_IN and starts the user data fetch for the new account.
                finalizeLogin(user, new Date(), true);
            }

            @Override
            public final void onComplete(int requestId, User user) {
                appModelCallback.onComplete(user);
            }
        };

        // A temp user is cleared here so the new account replaces it; only a non-temp user blocks
        // creation.
        boolean hasNonTempUser = false;
        try {
            User currentUser = getUser();
            hasNonTempUser = !isTempUser(currentUser);
            if (!hasNonTempUser) {
                // clear the temp user if it exists
                WFBindings.updateUserId(-1L);
                WFCookieJar.setAuthenticatedUser(null);
            }
        } catch (UserNotFoundException e) {
            // no user yet
        }

        if (hasNonTempUser) {
            // Recorded before checking allowLogoutExistingUser, so the event is logged whether or
            // not logout is permitted.
            exceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_NO_CREDS"));
            if (allowLogoutExistingUser) {
                logout(new AppModelCallback<Void>() {
                    @Override
                    public void onComplete(Void v) {
                        userRepository.createWithNoCreds(username, deviceId, remoteServiceCallback);
                    }

                    @Override
                    public void onError(AppModelErrorCode code, String msg) {
                        throwAlreadyLoggedIn();
                    }
                });
            } else {
                throwAlreadyLoggedIn();
            }
        } else {
            userRepository.createWithNoCreds(username, deviceId, remoteServiceCallback);
        }
    }

    /**
     * Changing the email requires a non-empty password; otherwise the request is rejected before
     * any network call. The flag is the user's leaderboard visibility.
     */
    @Override
    public void setUserInfo(final String email, final String userName, final String password, final String telephone, final boolean leaderboardShowUser, AppModelCallback<User> appModelCallback) throws UserNotFoundException {
        SimpleRemoteServiceCallback<Void, User> remoteServiceCallback = new SimpleRemoteServiceCallback<Void, User>(application, appModelCallback) {
            @Override
            public final void onPostExecute(int requestId, Void response) {
                try {
                    User u = getUser();
                    // The check reads the stored email before
                    // updateCurrentUserNameAndEmailAndPhone replaces it. Email unchanged or a
                    // password given: a non-blank password becomes the secret, and a blank or null
                    // one leaves the stored credentials as they are. Email changed with a null
                    // password: the new email is paired with the device id. For example, a@x to
                    // b@x with null gives (b@x, device id), and the same email with "secret" gives
                    // (a@x, secret).
                    if (u.getEmailAddress().equals(email) || password != null) {
                        if (password != null && password.trim().length() > 0) {
                            u.setEncodedAuthentication(email, password);
                        }
                    } else {
                        u.setEncodedAuthentication(email, CurrentDevice.getDeviceIdCompat(application));
                    }
                    userRepository.updateCurrentUserNameAndEmailAndPhone(userName, email, telephone);
                    // The cookie jar gets the same user object whose credentials were just
                    // updated.
                    WFCookieJar.setAuthenticatedUser(u);
                } catch (UserNotFoundException e) {
                    // A missing user is only logged here, not reported to the callback.
                    exceptionLogger.caughtException(e);
                }
            }

            @Override
            public final void onComplete(int requestId, Void response) {
                // Success is reported with null, not with the updated user.
                appModelCallback.onComplete(null);
            }

            @Override
            public final void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMsg) {
                switch (errorCode) {
                    // ValidationFailed passes the server's own message through instead of a string
                    // resource.
                    case ValidationFailed:
                        notifyCallbackOnError(AppModelErrorCode.ValidationError, errorMsg);
                        break;
                    default:
                        super.onError(requestId, errorCode, errorMsg);
                        break;
                }
            }
        };

        // For an email change the password must not be empty; a null one falls back to the device id.
        if (!getUser().getEmailAddress().equals(email) && password != null && password.length() == 0) {
            // The rejection is posted to the main looper like the other early errors. With a null
            // callback the method just returns.
            if (appModelCallback != null) {
                final String emptyPassword = application.getString(R.string.error_message_user_change_email_password_empty);
                new Handler(Looper.getMainLooper()).post(() -> appModelCallback.onError(AppModelErrorCode.ValidationError, emptyPassword));
            }
            return;
        }

        // The request carries the local user id and every field, changed or not, plus the
        // leaderboard flag.
        userRepository.setUserInfo(getUser().getUserId(), email, password, userName, telephone, leaderboardShowUser, remoteServiceCallback);
    }

    @Override
    public Observable<User> getLocalOrFetchUser(long id) {
        return userRepository.getUserObservable(id);
    }

    @Override
    public void loginUser(String pEmailAddress, String pDeviceId, final AppModelCallback<User> pUserCallback, boolean pAllowLogout) {
        final IRemoteServiceCallback<User> loginCallback = new SimpleRemoteServiceCallback<User, User>(application, pUserCallback) {
            // Set in onPostExecute and read in onComplete on the same callback instance, so the
            // mismatch found while storing decides what the caller is told.
            public boolean facebookMismatch = false;

            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode,
                                String message) {
                // The switch is on ordinals. Ordinal 23 also passes the server message to
                // gdprRepository and forwards it unchanged to the caller.
                switch (errorCode.ordinal()) {
                    case 7:
                        notifyCallbackOnError(AppModelErrorCode.IncorrectPassword, R.string.error_message_user_login_password_incorrect);
                        break;
                    case 9:
                        notifyCallbackOnError(AppModelErrorCode.UsernameAlreadyExists, R.string.error_message_user_login_username_taken);
                        break;
                    case 8:
                        notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_login_email_not_found);
                        break;
                    case 11:
                        notifyCallbackOnError(AppModelErrorCode.UnactivatedAccount, R.string.error_message_user_login_account_not_activated);
                        break;
                    case 19:
                        notifyCallbackOnError(AppModelErrorCode.PasswordNotSet, R.string.error_message_user_login_password_not_set);
                        break;
                    case 23:
                        gdprRepository.onGdprError(message);
                        notifyCallbackOnError(AppModelErrorCode.GDPRAccountSuspended, message);
                        break;
                    default:
                        super.onError(requestId, errorCode, message);
                }
            }

            @Override
            public void onComplete(int requestId, User userResult) {
                if (facebookMismatch) {
                    // A mismatch reports an error even though the server login succeeded. The user
                    // was never stored, because onPostExecute returned before finalizeLogin.
                    appModelCallback.onError(AppModelErrorCode.FacebookMismatch, context.getString(R.string.error_message_facebook_attach_failed_mismatch));
                } else {
                    appModelCallback.onComplete(userResult);
                }
            }

            @Override
            public void onPostExecute(int requestId, User userResult) {
                if (facebookManager.isFacebookAttached()) {
                    FacebookUser currentFacebookUser = facebookManager.getCurrentFacebookUser();
                    // A server Facebook id of 0 never counts as a mismatch. For example, session
                    // id 5 against server id 7 is a mismatch, while server id 0 or 5 lets the
                    // login go on.
                    if (currentFacebookUser != null && userResult.getFacebookId() != 0 && userResult.getFacebookId() != currentFacebookUser.getId()) {
                        facebookMismatch = true;
                        return;
                    }
                }
                // The true flag means the user data fetch runs, and USER_LOGGED_IN is dispatched
                // in any case.
                finalizeLogin(userResult, null, true);
            }
        };

        try {
            User currentUser = getUser();
            // Logging in with the current user's email, compared ignoring case, skips the server.
            // The current user is reported on the main looper, and pDeviceId is not checked.
            if (currentUser.getEmailAddress().equalsIgnoreCase(pEmailAddress)) {
                new Handler(Looper.getMainLooper()).post(() -> pUserCallback.onComplete(currentUser));
            } else if (isTempUser(currentUser)) {
                // clear the temp user if it exists
                WFBindings.updateUserId(-1L);
                WFCookieJar.setAuthenticatedUser(null);
                sessionManager.login(pEmailAddress, pDeviceId, loginCallback);
            } else if (pAllowLogout){
                exceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_LOGIN_USER"));
                logout(new AppModelCallback<Void>() {
                    @Override
                    public void onError(AppModelErrorCode errorCode, String message) {
                        throwAlreadyLoggedIn();
                    }

                    @Override
                    public void onComplete(Void aVoid) {
                        sessionManager.login(pEmailAddress, pDeviceId, loginCallback);
                    }
                });
            } else {
                throwAlreadyLoggedIn();
            }
        } catch (UserNotFoundException e) {
            // With no current user the login goes straight to the server.
            sessionManager.login(pEmailAddress, pDeviceId, loginCallback);
        }
    }

    @Override
    public void loginFacebookUser(String pFacebookToken, final AppModelCallback<User> pUserCallback) {
        attachOrLoginFacebook(pFacebookToken, pUserCallback, 3);
    }

    @Override
    public void loginZLiveSSOUser(String pZLiveSSOToken, final AppModelCallback<User> pUserCallback, boolean pAllowLogout) {
        final IRemoteServiceCallback<User> loginCallback = new SimpleRemoteServiceCallback<User, User>(application, pUserCallback) {
            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String message) {
                switch (errorCode.ordinal()) {
                    // Only ordinal 12 gets its own handling, becoming UnauthorizedAccess with the
                    // general login failure message.
                    case 12:
                        notifyCallbackOnError(AppModelErrorCode.UnauthorizedAccess, R.string.error_message_user_login_account_general_failure);
                        break;
                    default:
                        super.onError(requestId, errorCode, message);
                }
            }

            @Override
            public void onComplete(int requestId, User user) {
                // A null caller callback is allowed here; the user is still stored by
                // onPostExecute.
                if (appModelCallback != null) {
                    appModelCallback.onComplete(user);
                }
            }

            @Override
            public void onPostExecute(int requestId, User user) {
                finalizeLogin(user, new Date(), true);
            }
        };

        if (hasRegisteredUser()) {
            // Unlike loginUser, the caught exception is recorded before pAllowLogout is checked.
            exceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_SSO"));
            if (pAllowLogout) {
                logout(new AppModelCallback<Void>() {
                    @Override
                    public void onError(AppModelErrorCode errorCode, String message) {
                        throwAlreadyLoggedIn();
                    }

                    @Override
                    public void onComplete(Void aVoid) {
                        sessionManager.loginZLiveSSOUser(pZLiveSSOToken, loginCallback);
                    }
                });
            } else {
                throwAlreadyLoggedIn();
            }
        } else {
            sessionManager.loginZLiveSSOUser(pZLiveSSOToken, loginCallback);
        }
    }

    /**
     * Order matters. The cookie jar is authenticated and server properties are applied before the
     * user is stored, and the user data fetch starts before USER_LOGGED_IN is dispatched.
     * pDispatchEvent controls only the data fetch; USER_LOGGED_IN is dispatched in both cases.
     */
    public void finalizeLogin(final User pUser, final Date pLastSuccessDate, final boolean pDispatchEvent) {
        WFCookieJar.setAuthenticatedUser(pUser);
        applyServerProperties(pUser);
        userRepository.createUser(pUser, true);
        if (pDispatchEvent) {
            // A null callback still goes through hasUser. If local storage reports no user,
            // nothing is fetched and nobody is told.
            getCurrentUserData(null);
        }
        eventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
    }

    @Override
    public void logout(final AppModelCallback<Void> callback){
        // With no local user the callback is still completed on the main looper, so callers can
        // chain work after logout in every case.
        if (!hasUser()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(null);
                }
            });

            return;
        }

        // Local state is cleared synchronously. logoutFacebookUser only posts the callback to the
        // main looper, and zlmcManager.logout() runs as soon as that call returns.
        userRepository.logoutCurrentUser();
        localStorage.logoutCurrentUser();
        WFCookieJar.setAuthenticatedUser(null);
        zLiveSSOManager.forgetNetworkToken();
        logoutFacebookUser(callback);
        zlmcManager.logout();
    }

    @Override
    public void logoutFacebookUser(final AppModelCallback<Void> callback){
        // Success and failure of the Facebook logout are handled the same way: both post a
        // CompletionTask for the callback to the main looper.
        if (facebookManager.isSessionValid()) {
            facebookManager.logout(application, new FacebookListener() {
                @Override
                public void onSuccess() {
                    new Handler(Looper.getMainLooper()).post(new CompletionTask(callback));
                }

                @Override
                public void onFailure() {
                    new Handler(Looper.getMainLooper()).post(new CompletionTask(callback));
                }
            });
        } else {
            // Without a valid session the callback is still completed through the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(null);
                }
            });
        }
    }

    /**
     * Refreshes the Meldelix SSO token. If forceUpdate is set to true the token is always refreshed,
     * otherwise it is only refreshed when the SSO manager decides it is needed.
     */
    @Override
    public void updateZLiveSSOToken(boolean forceUpdate) {
        if (forceUpdate) {
            zLiveSSOManager.updateZLiveSSOToken(application);
        } else {
            zLiveSSOManager.updateZLiveSSOTokenSmartly(application);
        }
    }

    @Override
    public String getDeviceZLiveSSOToken(){
        // A SecurityException is logged and the method returns null, so callers must handle a null
        // token.
        String token = null;
        try {
            token = zLiveSSOManager.getNetworkToken();
        } catch (SecurityException e) {
            exceptionLogger.caughtException(new SecurityException("SecurityException thrown trying to get SSO token", e));
        }
        return token;
    }

    @Override
    @CallSuper
    public void onEventDispatched(Event pEvent) {
        // Matched by ordinal; the constructor registers only APP_BACKGROUNDED, so this is expected
        // to be that event.
        if (pEvent.getEventType().ordinal() == Event.Type.APP_BACKGROUNDED.ordinal()) {
            User.clearUpdateExtendedDataRetries();
        }
    }

    @Override
    public String getUserDataObject(String pKey) throws UserNotFoundException {
        // Returns null when the user has no extended data or no entry for the key. The cast
        // assumes every stored value is a String.
        User user = getUser();
        if (user.getExtendedData() == null) {
            return null;
        }
        return (String) user.getExtendedData().get(pKey);
    }

    @Override
    public void getFacebookUser(long pFacebookId, final AppModelCallback<User> pAppModelCallback) {
        // Looks up one Facebook id through the batch request. An empty result becomes
        // FacebookUserNotFound, and only the first user of a non-empty result is used. The empty
        // onPostExecute means the found user is not stored locally.
        SimpleRemoteServiceCallback<List<User>, User> fbCallback = new
                SimpleRemoteServiceCallback<List<User>, User>(application, pAppModelCallback) {
                    @Override
                    public void onComplete(int requestId, List<User> userResult) {
                        if (userResult.size() == 0) {
                            notifyCallbackOnError(AppModelErrorCode.FacebookUserNotFound,
                                    R.string.error_message_facebook_user_search_id_not_found);
                        } else {
                            if (appModelCallback != null) {
                                appModelCallback.onComplete(userResult.get(0));
                            }
                        }
                    }

                    @Override
                    public void onPostExecute(int requestId, List<User> userResult) { }
                };

        ArrayList<Long> fbList = new ArrayList<Long>(1);
        fbList.add(pFacebookId);
        userRepository.getFacebookUsers(fbList, fbCallback);
    }

    @Override
    public void getFBTokenFromServer(final AppModelCallback<String> pAppModelCallback) {
        SimpleRemoteServiceCallback<String, String> getFBTokenCallback =
                new SimpleRemoteServiceCallback<String, String>(application, pAppModelCallback) {
                    @Override
                    public void onComplete(int requestId, String fbToken) {
                        pAppModelCallback.onComplete(fbToken);
                    }

                    @Override
                    public void onError(int requestId, RemoteServiceErrorCode errorCode, String message) {
                        // Ordinal 8 becomes UserNotFound; other codes use the base class's
                        // handling.
                        switch (errorCode.ordinal()) {
                            case 8:
                                notifyCallbackOnError(AppModelErrorCode.UserNotFound,
                                        R.string.error_message_user_not_found);
                                break;
                            default:
                                super.onError(requestId, errorCode, message);
                        }
                    }

                    @Override
                    public void onPostExecute(int requestId, String result) { }
                };

        // The cached auth token from zlmcManager authenticates the token request.
        String authToken = zlmcManager.getCachedAuthToken();
        authRepository.getFBToken(authToken, getFBTokenCallback);
    }

    @Override
    public void sendResetPasswordEmail(String pEmailAddress, final AppModelCallback<Void> pAppModelCallback) {
        SimpleRemoteServiceCallback<Void, Void> resetPasswordCallback =
                new SimpleRemoteServiceCallback<Void, Void>(application, pAppModelCallback) {
                    @Override
                    public void onError(int requestId, RemoteServiceErrorCode errorCode, String message) {
                        // Ordinal 8 becomes UserNotFound as in getFBTokenFromServer. On success
                        // the callback gets null.
                        switch (errorCode.ordinal()) {
                            case 8:
                                notifyCallbackOnError(AppModelErrorCode.UserNotFound,
                                        R.string.error_message_user_not_found);
                                break;
                            default:
                                super.onError(requestId, errorCode, message);
                        }
                    }

                    @Override
                    public void onComplete(int requestId, Void result) {
                        pAppModelCallback.onComplete(null);
                    }

                    @Override
                    public void onPostExecute(int requestId, Void result) { }
                };

        authRepository.sendResetPasswordEmail(pEmailAddress, resetPasswordCallback);
    }

    /**
     * Throws on whatever thread calls it. Inside logout callbacks that is the callback's thread,
     * not the original caller's.
     */
    public final void throwAlreadyLoggedIn() {
        throw new IllegalStateException("Cannot login a user while we have a current user already logged in.");
    }

    /**
     * Not a pure query. Finding the temp user (id 1) also resets the native user id to -1 and
     * clears the cookie jar's user before returning false. A non-temp user returns true; no user
     * returns false.
     */
    public final boolean hasRegisteredUser() {
        try {
            if (userRepository.getUser().getUserId() == 1L) {
                WFBindings.updateUserId(-1L);
                WFCookieJar.setAuthenticatedUser(null);
                return false;
            }
            return true;
        } catch (UserNotFoundException exception) {
            return false;
        }
    }

    public void unregisterPurchase(IRemoteServiceCallback<Void> unregisterPurchaseCallback) {
        userRepository.unregisterPurchase(unregisterPurchaseCallback);
    }

    public void setEnabledLanguages(JSONArray pEnabledLanguages, long pUserId, IRemoteServiceCallback<Integer> updateCallback) {
        userRepository.setEnabledLanguages(pEnabledLanguages, pUserId, updateCallback);
    }

    public void setDefaultLanguage(String pDefaultLanguage, long pUserId, IRemoteServiceCallback<Integer> updateCallback) {
        userRepository.setDefaultLanguage(pDefaultLanguage, pUserId, updateCallback);
    }

    @Override
    public void getFacebookUsers(List<Long> pFacebookIds, final AppModelCallback<List<User>> pUserCallback, boolean pReloadFriendList) {
        // An empty id list fails at once with ValidationError, called directly rather than posted.
        // For a Facebook attach this lands in FacebookFriendsCallback.onError, which still
        // completes the attach.
        if (ListUtils.isEmpty(pFacebookIds)) {
            String message = "pFacebookIds is empty, not executing network call";
            Log.w("UserCenter", message);
            if (pUserCallback != null) {
                pUserCallback.onError(AppModelErrorCode.ValidationError, message);
            }
            return;
        }

        final boolean reloadFriendList = pReloadFriendList;
        SimpleRemoteServiceCallback<List<User>, List<User>> usersCallback = new
                SimpleRemoteServiceCallback<List<User>, List<User>>(application, pUserCallback) {
                    @Override
                    public void onComplete(int requestId, List<User> userResult) {
                        appModelCallback.onComplete(userResult);
                    }

                    @Override
                    public void onPostExecute(int requestId, final List<User> userResult) {
                        // Storing runs on a background thread, so the caller's onComplete can
                        // arrive before all users are stored. With reloadFriendList true, each
                        // user is passed on to createOrUpdateOpponentUser, which schedules a
                        // UserSyncTask.
                        UIUtils.runOnBackgroundThread(() -> {
                            // As the words2 twin: the flag picks a full create-or-update,
                            // otherwise only the Facebook info of known users is refreshed.
                            for (User user : userResult) {
                                if (reloadFriendList) {
                                    createOrUpdateOpponentUser(user);
                                } else {
                                    createOrUpdateFacebookInfoOpponentUser(user);
                                }
                            }
                        });
                    }
                };
        userRepository.getFacebookUsers(pFacebookIds, usersCallback);
    }

    @Override
    public void getRecentFromDeviceId(final AppModelCallback<RecentFromDeviceId> pUserCallback) {
        SimpleRemoteServiceCallback<RecentFromDeviceId, RecentFromDeviceId> rfdCallback = new
                SimpleRemoteServiceCallback<RecentFromDeviceId, RecentFromDeviceId>(application, pUserCallback) {
                    @Override
                    public void onComplete(int requestId, RecentFromDeviceId userResult) {
                        pUserCallback.onComplete(userResult);
                    }

                    @Override
                    public void onPostExecute(int requestId, RecentFromDeviceId result) { }
                };

        String deviceId = CurrentDevice.getDeviceIdCompat(application);
        // An empty device id or the literal "unknown" is rejected locally with InvalidDeviceId, on
        // the caller's thread.
        if (!TextUtils.isEmpty(deviceId) && !deviceId.equals("unknown")) {
            authRepository.getRecentFromDeviceId(deviceId, rfdCallback);
        } else {
            pUserCallback.onError(AppModelErrorCode.InvalidDeviceId, application.getString(R.string.error_message_invalid_device_id));
        }
    }

    @Override
    public void createOrUpdateFacebookInfoOpponentUser(User opponentUser) {
        // Three cases. A cached user gets Facebook info if the incoming user has a Facebook id;
        // otherwise its name is updated, but only if it changed. A stored but uncached user gets
        // Facebook info or an unconditional name update. An unknown user is created with the false
        // flag. For example, a cached "Ann" arriving with Facebook id 0 and name "Ann" writes
        // nothing.
        final long userId = opponentUser.getUserId();
        final User cachedOpponentUser = userRepository.getCachedUser(userId);
        if (cachedOpponentUser != null) {
            if (opponentUser.getFacebookId() != 0) {
                userRepository.updateUserFacebookInfo(userId, opponentUser.getFacebookId(),
                        opponentUser.getFacebookInviteFeed(), opponentUser.getFacebookShareFeed());
            } else if (!cachedOpponentUser.getName().equals(opponentUser.getName())) {
                try {
                    userRepository.updateUserName(userId, opponentUser.getName());
                } catch (UserNotFoundException e) {
                    Log.e("UserCenter", "Error", e);
                }
            }
        } else if (userRepository.hasUser(userId)) {
            if (opponentUser.getFacebookId() != 0) {
                userRepository.updateUserFacebookInfo(userId, opponentUser.getFacebookId(),
                        opponentUser.getFacebookInviteFeed(), opponentUser.getFacebookShareFeed());
            } else {
                try {
                    userRepository.updateUserName(userId, opponentUser.getName());
                } catch (UserNotFoundException e) {
                    Log.e("UserCenter", "Error", e);
                }
            }
        } else {
            // Opponents are created with false, while the logged-in user is created with true.
            userRepository.createUser(opponentUser, false);
        }
    }

    @Override
    public void createOrUpdateOpponentUser(final User opponentUser) {
        // Returns at once. The UserSyncTask for the opponent runs later on a background thread.
        UIUtils.runOnBackgroundThread(new UserSyncTask(this, opponentUser));
    }

    /**
     * Like hasLoggedInUser, but returns the id itself, or -1 when there is no user.
     */
    public long getCurrentUserId() {
        long userId;
        try {
            userId = getUserId();
        } catch (UserNotFoundException e) {
            userId = -1;
        }
        return userId;
    }

    @Override
    public long getUserSupportedGameVersion(long pUserId) {
        try {
            return getUser(pUserId).getSupportedGameVersion();
        } catch (UserNotFoundException e) {
            // An unknown user reports game version 0.
            return 0;
        }
    }

    @Override
    public void attachFacebookUser(String pFacebookToken, final AppModelCallback<User> pUserCallback) {
        // Mode 2 marks an attach; loginFacebookUser passes 3.
        attachOrLoginFacebook(pFacebookToken, pUserCallback, 2);
    }

    /**
     * With mergeAllowed, the Facebook session is logged out first and a LogoutThenErrorCallback
     * carries the code and text. Otherwise an ErrorCallbackRunnable with the same values is posted
     * to the main looper.
     */
    public static void dispatchErrorCallback(final UserCenter userCenter, final AppModelCallback pCallback, final AppModelErrorCode appModelErrorCode, final String text, boolean mergeAllowed) {
        if (mergeAllowed) {
            userCenter.logoutFacebookUser(new LogoutThenErrorCallback(userCenter, pCallback, appModelErrorCode, text));
        } else {
            new Handler(Looper.getMainLooper()).post(new ErrorCallbackRunnable(userCenter, pCallback, appModelErrorCode, text));
        }
    }

    public final void attachOrLoginFacebook(String pFacebookToken, final AppModelCallback pUserCallback, final int pMode) {
        // With account-merge active, login (3) gives true and attach (2) gives false. With it
        // inactive, both 2 and 3 give true. Any other mode gives false.
        boolean mergeAllowed = featureManager.isActive("account-merge") ? pMode == 3 : pMode == 3 || pMode == 2;
        // pUserCallback fills both the success and the error slot of the FacebookAttachCallback.
        final SimpleRemoteServiceCallback<User, User> attachCallback = new FacebookAttachCallback(this, application, pUserCallback, pMode, pUserCallback, mergeAllowed);
        final FacebookUser currentFacebookUser = facebookManager.getCurrentFacebookUser();
        // Without a Facebook user on the device nothing is sent. The error is posted directly
        // rather than through dispatchErrorCallback, so no Facebook logout happens.
        if (currentFacebookUser == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    pUserCallback.onError(AppModelErrorCode.FacebookUserNotFound, application.getString(R.string.error_message_facebook_attach_failed_unknown_error));
                }
            });
            return;
        }
        final String token = pFacebookToken;
        final boolean mergeAllowedCopy = mergeAllowed;
        // Looks up the device's Facebook id on the server first. onError handles an id the server
        // does not know, and onComplete handles an id that already has an account.
        getFacebookUser(currentFacebookUser.getId(), new AppModelCallback<User>() {
            @Override
            public void onError(AppModelErrorCode errorCode, String message) {
                String unknownErrorMessage;
                // Any error other than FacebookUserNotFound is passed on with its own code and
                // message.
                if (errorCode == AppModelErrorCode.FacebookUserNotFound) {
                    // Branches use IntEnumOrdinal.ordinal(pMode), not pMode itself, so case numbers here are not the
                    // 2/3 mode values.
                    switch (IntEnumOrdinal.ordinal(pMode)) {
                        case 1: {
                            try {
                                User user = getUser();
                                // A current user already linked to a Facebook account (id > 0) is
                                // a mismatch; only an unlinked user may attach the token.
                                if (user.getFacebookId() > 0L) {
                                    unknownErrorMessage = application.getString(R.string.error_message_facebook_attach_failed_mismatch);
                                    dispatchErrorCallback(UserCenter.this, pUserCallback, AppModelErrorCode.FacebookMismatch, unknownErrorMessage, mergeAllowedCopy);
                                    return;
                                } else {
                                    userRepository.attachFacebookUser(token, attachCallback);
                                }
                            } catch (UserNotFoundException e) {
                                unknownErrorMessage = application.getString(R.string.error_message_user_not_found);
                                dispatchErrorCallback(UserCenter.this, pUserCallback, AppModelErrorCode.UserNotFound, unknownErrorMessage, mergeAllowedCopy);
                                return;
                            }
                            break;
                        }

                        case 2: {
                            // This ordinal logs in with the token through the same
                            // FacebookAttachCallback.
                            sessionManager.loginFacebookUser(token, attachCallback);
                            break;
                        }

                        default: {
                            // Other ordinals fail as FacebookAttachFailed.
                            unknownErrorMessage = application.getString(R.string.error_message_facebook_attach_failed_unknown_error);
                            dispatchErrorCallback(UserCenter.this, pUserCallback, AppModelErrorCode.FacebookAttachFailed, unknownErrorMessage, mergeAllowedCopy);
                            break;
                        }
                    }
                } else {
                    dispatchErrorCallback(UserCenter.this, pUserCallback, errorCode, message, mergeAllowedCopy);
                }
            }

            @Override
            public void onComplete(final User user) {
                // A null user is handled like an unknown id and goes through the onError branch
                // above.
                if (user == null) {
                    onError(AppModelErrorCode.FacebookUserNotFound, application.getString(R.string.error_message_user_not_found));
                    return;
                }
                try {
                    User currentUser;

                    switch (IntEnumOrdinal.ordinal(pMode)) {
                        case 0:
                        case 1:
                            currentUser = getUser();
                            // Same server id: attachCallback.onComplete is posted with request id
                            // 0 and no server attach is made. Only onComplete runs, so the friend
                            // load follows without the storage step of onPostExecute.
                            if (user.serverId() == currentUser.serverId()) {
                                // The users are identical, send them through the attach process again.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    public void run() {
                                        attachCallback.onComplete(0, user);
                                    }
                                });
                            } else {
                                // The Facebook account belongs to another user. A current user
                                // with its own Facebook id gets FacebookMismatch; one without gets
                                // FacebookAlreadyAttached.
                                if (currentUser.getFacebookId() > 0L) {
                                    String unmatchedErrorMessage = application.getString(R.string.error_message_facebook_attach_failed_mismatch);
                                    dispatchErrorCallback(UserCenter.this, pUserCallback, AppModelErrorCode.FacebookMismatch, unmatchedErrorMessage, mergeAllowedCopy);
                                } else {
                                    String unmatchedErrorMessage = application.getString(R.string.error_message_facebook_attach_failed_already_attached);
                                    dispatchErrorCallback(UserCenter.this, pUserCallback, AppModelErrorCode.FacebookAlreadyAttached, unmatchedErrorMessage, mergeAllowedCopy);
                                    return;
                                }
                            }
                            break;

                        case 2: {
                            // This ordinal logs in with the token even though the Facebook account
                            // already exists on the server.
                            sessionManager.loginFacebookUser(token, attachCallback);
                            break;
                        }
                    }
                } catch (UserNotFoundException e) {
                    // If getUser fails in the compare cases, the caller gets UserNotFound through
                    // dispatchErrorCallback.
                    String unmatchedErrorMessage = application.getString(R.string.error_message_user_not_found);
                    dispatchErrorCallback(UserCenter.this, pUserCallback, AppModelErrorCode.UserNotFound, unmatchedErrorMessage, mergeAllowedCopy);
                }
            }
        });
    }

    public final void applyServerProperties(final User pUser) {
        // A null user or a user without server properties leaves config and features untouched.
        if (pUser == null || pUser.getServerProperties() == null) {
            return;
        }

        Map<String, Object> props = pUser.getServerProperties();
        // Each key is optional, and only keys that are present overwrite config. Values must
        // already be of the cast types (Long, Date, String), otherwise the cast throws
        // ClassCastException.
        Long backgroundPollTimer = (Long) props.get("BackgroundPollTimer");
        Long shortPollTimer = (Long) props.get("ShortPollTimer");
        Long longPollTimer = (Long) props.get("LongPollTimer");
        Date currentEulaDate = (Date) props.get("CurrentEulaDate");
        String features = (String) props.get("features");
        Long mergeLockedNotificationFrequency = (Long) props.get("MergeLockedNotificationTimer");

        if (shortPollTimer != null) {
            configManager.setLong("ShortPollTimer", shortPollTimer);
        }
        if (longPollTimer != null) {
            configManager.setLong("LongPollTimer", longPollTimer);
        }
        if (backgroundPollTimer != null) {
            configManager.setLong("BackgroundPollTimer", backgroundPollTimer);
        }
        if (currentEulaDate != null) {
            // The EULA date is stored as epoch milliseconds from Date.getTime().
            configManager.setLong("CurrentEulaDate", currentEulaDate.getTime());
        }
        if (mergeLockedNotificationFrequency != null) {
            configManager.setLong("MergeLockedNotificationTimer", mergeLockedNotificationFrequency);
        }
        if (features != null) {
            List<String> featureList;
            // A comma-separated list committed as a whole, with elements not trimmed. For example,
            // "a,b" gives [a, b] and "a, b" gives [a, " b"]. An empty string commits an empty
            // list, while a missing key commits nothing.
            if (features.length() == 0) {
                featureList = new ArrayList<>();
            } else {
                String[] elements = features.split(",");
                featureList = Arrays.asList(elements);
            }
            featureManager.commitFeatures(featureList);
        }
    }

    @Override
    public Map<String, String> getUserData() throws UserNotFoundException {
        // May be null when the user has no extended data.
        return getUser().getExtendedData();
    }
}
