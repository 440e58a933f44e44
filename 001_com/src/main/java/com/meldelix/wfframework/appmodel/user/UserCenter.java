package com.meldelix.wfframework.appmodel.user;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CallSuper;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.sdk.zlmc.profiles.ProfilesController;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelCenter;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.datamodel.UserPreferences;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.jni.WFBindings;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wfframework.zlivesso.ZLiveSSOManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * class UserCenter
 * Handles user model requests
 */
public abstract class UserCenter extends AppModelCenter implements EventBus.IEventHandler, IUserCenter {

    static final String LOG_TAG = UserCenter.class.getSimpleName();
    /**
     * The temporary user id. A stored user with this id never counts as logged in, and it is
     * replaced on login without the exception logger being involved.
     */
    public static final int TEMP_USER_ID = 1;
    final ILocalStorage mLocalStorage;
    protected final UserRepository mUserRepository;
    final EventBus mEventBus;
    private final IFeatureManager mFeatureManager;
    final FacebookManager mFacebookManager;
    private final ConfigManager mConfigManager;
    private final ExceptionLogger mExceptionLogger;
    final WFApplication mWfApplication;
    private final ZLiveSSOManager mZLiveSSOManager;
    IRemoteService mRemoteService;
    ZTrackManager mZTrackManager;

    /**
     * Local storage keeps a reference back to this center, set before the other fields are
     * assigned. Because init() is called from the constructor, USER_CENTER_INIT is dispatched
     * before any subclass fields exist.
     */
    public UserCenter(ILocalStorage localStorage, UserRepository userRepository, EventBus eventBus,
                      FacebookManager facebookManager,
                      IFeatureManager featureManager, ConfigManager configManager,
                      ExceptionLogger exceptionLogger,
                      WFApplication application, ZLiveSSOManager zLiveSSOManager,
                      IRemoteService remoteService, ZTrackManager zTrackManager) {

        mLocalStorage = localStorage;
        mRemoteService = remoteService;
        mZTrackManager = zTrackManager;
        mLocalStorage.setUserCenter(this);

        mUserRepository = userRepository;
        mEventBus = eventBus;
        mFacebookManager = facebookManager;
        mFeatureManager = featureManager;
        mConfigManager = configManager;
        mExceptionLogger = exceptionLogger;
        mWfApplication = application;
        mZLiveSSOManager = zLiveSSOManager;

        mEventBus.registerEvent(Event.Type.APP_BACKGROUNDED, this);

        init();
    }

    /**
     * Subclasses that override this must call super so that the extended-data retry counter is
     * still reset when the app goes to the background.
     */
    @CallSuper
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_BACKGROUNDED:
                User.clearUpdateExtendedDataRetries();
                break;
            default:
                break;
        }
    }

    /**
     * The default password is the device id. A credential-less account can therefore only be
     * logged into again from a device that reports the same id.
     */
    static String getDefaultUserPassword(Context context) {
        return CurrentDevice.getDeviceIdCompat(context);
    }

    /**
     * Each server property is copied into the config only when present, so keys that are absent
     * keep their previous value. The casts assume the parser returns Long and Date for these keys,
     * and a different type would raise ClassCastException.
     */
    final void storeServerProperties(User user) {
        if (user != null && user.getServerProperties() != null) {
            Map<String, Object> serverProperties = user.getServerProperties();
            Long bgTimer = (Long) serverProperties.get("BackgroundPollTimer");
            Long shortTimer = (Long) serverProperties.get("ShortPollTimer");
            Long longTimer = (Long) serverProperties.get("LongPollTimer");
            Date eulaDate = (Date) serverProperties.get("CurrentEulaDate");
            String features = (String) serverProperties.get("features");
            Long mergeLockedNotificationTimer = (Long) serverProperties.get("MergeLockedNotificationTimer");

            if (shortTimer != null) {
                mConfigManager.setLong("ShortPollTimer", shortTimer);
            }
            if (longTimer != null) {
                mConfigManager.setLong("LongPollTimer", longTimer);
            }
            if (bgTimer != null) {
                mConfigManager.setLong("BackgroundPollTimer", bgTimer);
            }
            if (eulaDate != null) {
                // The EULA date is stored as epoch milliseconds, because the config holds only
                // longs.
                mConfigManager.setLong("CurrentEulaDate", eulaDate.getTime());
            }
            if (mergeLockedNotificationTimer != null) {
                mConfigManager.setLong("MergeLockedNotificationTimer", mergeLockedNotificationTimer);
            }
            // A null "features" value leaves the stored feature list untouched. An empty string
            // clears it. "a,b" commits ["a", "b"]. The entries are not trimmed, so "a, b" stores "
            // b" with its leading space.
            if (features != null) {
                if (features.length() == 0) {
                    // If the response specifies no features, empty the local list
                    mFeatureManager.commitFeatures(new ArrayList<String>());
                } else { // Features will be comma-separated
                    String[] featureList = features.split(",");
                    mFeatureManager.commitFeatures(Arrays.asList(featureList));
                }
            }
        }
    }

    // intialize values
    public void init() {
        mEventBus.dispatchEvent(new Event(Event.Type.USER_CENTER_INIT));
    }

    /*
    Creates an opponent user if it doesn't exist, otherwise updates the database with
    pUser's info
    */
    public void createOrUpdateOpponentUser(User user) {
        long opponentId = user.getUserId();

        // if we don't have this user, create them
        if (mUserRepository.hasUser(opponentId)) {
            try {
                mUserRepository.updateOpponentUserFromSync(user);
            } catch (UserNotFoundException e) {
                Log.e(LOG_TAG, "Error", e);
            }
        } else {
            mUserRepository.createUser(user, false);
        }
    }

    /*
    Partially creates opponent user if it doesn't exist, otherwise updates the database with
    pUser's facebook info and invite/share settings
    */
    public void createOrUpdateFacebookInfoOpponentUser(User user) {
        long opponentId = user.getUserId();
        // The cached entry is checked before the stored one. For a cached user, the name is
        // written only when it differs. For a user that is only stored, the name is written
        // unconditionally. If a Facebook id is present, only the Facebook info is updated and the
        // name is left alone.
        User currentUser = mUserRepository.getCachedUser(opponentId);

        if (currentUser != null) {

            // A Facebook id of 0 means the incoming user has no Facebook link.
            if (user.getFacebookId() != 0) {
                mUserRepository.updateUserFacebookInfo(opponentId, user.getFacebookId(), user.getFacebookInviteFeed(), user.getFacebookShareFeed());
            } else if(!currentUser.getName().equals(user.getName())) {
                try {
                    mUserRepository.updateUserName(opponentId, user.getName());
                } catch (UserNotFoundException e) {
                    Log.e(LOG_TAG, "Error", e);
                }
            }

        } else if (mUserRepository.hasUser(opponentId)) {
            if (user.getFacebookId() != 0) {
                mUserRepository.updateUserFacebookInfo(opponentId, user.getFacebookId(), user.getFacebookInviteFeed(), user.getFacebookShareFeed());
            } else {
                try {
                    mUserRepository.updateUserName(opponentId, user.getName());
                } catch (UserNotFoundException e) {
                    Log.e(LOG_TAG, "Error", e);
                }
            }
        } else {
            mUserRepository.createUser(user, false);
        }
    }

    public boolean hasUser() {
        return mLocalStorage.hasUser();
    }

    public User getUser() throws UserNotFoundException {
        return mUserRepository.getUser();
    }

    public User getUserAndProfile() throws UserNotFoundException {
        return getUserAndProfile(getUserId());
    }

    /**
     * -1 marks "no user". It relies on the repository never returning -1 for a real user id.
     */
    public boolean hasLoggedInUser() {
        long userId = -1;
        try {
            userId = getUserId();
        } catch (UserNotFoundException e) {
            // do nothing
        }

        return userId != -1;
    }

    public long getUserId() throws UserNotFoundException {
        return mUserRepository.getUserId();
    }

    /**
     * Check if we've cached this user before
     */
    public boolean hasUser(long userId) {
        return mUserRepository.hasUser(userId);
    }

    /**
     * Return a User object <b>if stored in our local cache</b>
     *
     * @param userId User Id
     * @throws UserNotFoundException if the user isn't cached locally
     * @return User object
     */
    public User getUser(long userId) throws UserNotFoundException {
        return mUserRepository.getUser(userId);
    }

    /**
     * Return a User object <b>if stored in our local cache</b>
     * and attaches the user's profile if the user has a Meldelix account id
     *
     * @param userId User Id
     * @throws UserNotFoundException if the user isn't cached locally
     * @return User object with profile object
     */
    public User getUserAndProfile(long userId) throws UserNotFoundException {
        User user = getUser(userId);

        // The profile is looked up by Meldelix account id each time. A user without one has any
        // earlier profile cleared, so an old profile never remains attached.
        if (user.hasMeldelixAccountId()) {
            user.setProfile(ProfilesController.getInstance().getProfile(String.valueOf(user.getMeldelixAccountId())));
        } else {
            user.setProfile(null);
        }

        return user;
    }

    public Map<String, String> getUserData() throws UserNotFoundException {
        return getUser().getExtendedData();
    }

    /**
     * Fetch the current user's data from the server.
     *
     * @param callback    null or a callback for the response.
     * @param threadMode {@link ThreadMode} determines what thread the callback is located.
     */
    public void getCurrentUserData(AppModelCallback<UserData> callback, ThreadMode threadMode) {
        getCurrentUserData(shouldFetchBadgeData(), callback, threadMode);
    }

    /**
     * Get the current logged in user's user data.
     */
    final void getCurrentUserData() {
        getCurrentUserData(shouldFetchBadgeData(), null, ThreadMode.BackgroundThread);
    }

    /**
     * @param key   Name of the user object to return
     * @return String representation of the user object
     * @throws UserNotFoundException when there is no user logged in
     */
    public String getUserDataObject(String key) throws UserNotFoundException {
        User user = getUser();
        return user.getExtendedData() == null ? null : user.getExtendedData().get(key);
    }

    /**
     * Store the user object on the current user's locally cached data.
     *
     * @param pKey   Name of the user object to set
     * @param pValue String representation of the user object to store
     * @throws UserNotFoundException when an attempt is made to set user data when there is no user logged in
     */
    public void setUserDataObject(String pKey, String pValue) throws UserNotFoundException {

        // The map is copied so the cached user's map is not changed until the repository write has
        // returned. The -1 values for XP, level and coins leave those fields as they are. A null
        // fourth argument leaves the recent opponents as they are.
        Map<String, String> map = new HashMap<String, String>();
        User userObject = mUserRepository.getUser();
        // Cached extended data that is null is treated as an empty map.
        if (userObject.getExtendedData() != null) {
            map.putAll(userObject.getExtendedData());
        }
        map.put(pKey, pValue);

        mUserRepository.updateCurrentUserData(-1, -1, -1, map, null);
        userObject.setExtendedData(map);
    }

    /**
     * Asynchronously store the user object on the webfrontend on the current user's object.
     * We do not automatically save data to cached user object
     *
     * @param pKey      Name of the user object to set
     * @param pValue    String representation of the user object to store
     * @param callback  null or a callback for the response.
     * @param threadMode {@link ThreadMode} determines what thread the callback is located.
     * @throws IllegalArgumentException
     * @throws UserNotFoundException
     */
    public void setUserDataObject(String pKey, String pValue, AppModelCallback<UserData> callback, ThreadMode threadMode)
            throws IllegalArgumentException, UserNotFoundException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(pKey, pValue);
        setUserData(map, callback, threadMode);
    }

    /**
     * Retrieve a stored User object from the local cache with the Meldelix ID, if we've stored this user before.
     *
     * @throws UserNotFoundException if the user isn't cached locally
     */
    public User getUserByMeldelixId(long meldelixId) throws UserNotFoundException {
        return mUserRepository.getUserByMeldelixId(meldelixId);
    }

    /**
     * Retrieve a stored User object from the local cache with the Facebook ID, if we've stored this user before.
     *
     * @throws UserNotFoundException if the user isn't cached locally
     */
    public User getFacebookUser(long pFacebookId) throws UserNotFoundException {
        return mUserRepository.getFacebookUser(pFacebookId);
    }

    /**
     * Asynchronously get a facebook user from a facebook id.
     *
     * @param facebookId Facebook ID
     * @param pCallback param includes User information, callback is done on UI thread.
     */
    public void getFacebookUser(long facebookId, final AppModelCallback<User> pCallback) {

        List<Long> facebookIds = new ArrayList<Long>(1);
        facebookIds.add(facebookId);

        final IRemoteServiceCallback<List<User>> requestCallback =
                new SimpleRemoteServiceCallback<List<User>, User>(mWfApplication,pCallback) {

                    @Override
                    public void onComplete(int requestId, List<User> userList) {
                        // An empty list from the server becomes FacebookUserNotFound.
                        // loginFacebookUser relies on this code to tell "unclaimed Facebook id"
                        // apart from real failures.
                        if (userList.size() == 0) {
                            notifyCallbackOnError(AppModelErrorCode.FacebookUserNotFound,
                                    R.string.error_message_facebook_user_search_id_not_found);
                        } else {
                            if (mAppModelCallback != null) {
                                mAppModelCallback.onComplete(userList.get(0));
                            }
                        }
                    }

                    // Nothing is stored for a single lookup. The caller decides what to do with
                    // the returned user.
                    @Override
                    public void onPostExecute(int requestId, List<User> body) {
                    }

                };
        mRemoteService.getFacebookUsers(mWfApplication, facebookIds, requestCallback, ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * Make a request for a list of users with the given Facebook IDs. Each returned user is
     * created or updated in the local database.
     *
     * @param facebookIds    a list of facebook IDs to search
     * @param pCallback      param includes User information, callback is done on UI thread.
     * @param updateUserAllInfo  true if all the information in User object should be updated, false if only Facebook info should be updated
     */
    public void getFacebookUsers(List<Long> facebookIds, AppModelCallback<List<User>> pCallback,
                                 final boolean updateUserAllInfo) {

        // With an empty or null id list, no request is sent and the caller gets a ValidationError
        // synchronously, on the calling thread.
        if (ListUtils.isEmpty(facebookIds)) {
            Log.w(LOG_TAG, "pFacebookIds is empty, not executing network call");
            if (pCallback != null) {
                pCallback.onError(AppModelErrorCode.ValidationError,
                        "pFacebookIds is empty, not executing network call");
            }
        } else {
            SimpleRemoteServiceCallback<List<User>, List<User>> requestCallback =
                    new SimpleRemoteServiceCallback<List<User>, List<User>>(mWfApplication,pCallback) {

                        @Override
                        public void onComplete(int requestId, List<User> body) {
                            mAppModelCallback.onComplete(body);
                        }

                        // Friends are written on the background thread before onComplete. The
                        // Facebook display name is preferred over the server name whenever the
                        // friend is in the current user's app-friend list.
                        @Override
                        public void onPostExecute(int requestId, List<User> body) {
                            FacebookUser currentUser = mFacebookManager.getCurrentFacebookUser();

                            // create/update the opponent user
                            for (User user : body) {
                                if (updateUserAllInfo) {
                                    UserCenter.this.createOrUpdateOpponentUser(user);
                                } else {
                                    UserCenter.this.createOrUpdateFacebookInfoOpponentUser(user);
                                }

                                // can occasionally be null or facebook isnt linked
                                if (currentUser != null) {
                                    FacebookFriend facebookFriend = currentUser.getFacebookAppFriendById(user.getFacebookId());

                                    if (facebookFriend != null) {
                                        String displayName = facebookFriend.getDisplayName();
                                        mUserRepository.updateUserFacebookName(user.getUserId(), displayName);
                                    }
                                }
                            }
                        }
                    };
            mRemoteService.getFacebookUsers(mWfApplication, facebookIds, requestCallback, ThreadMode.BackgroundThreadCallbackToUI);
        }
    }

    public void getGWFUsers(List<Long> pGamesWithFriendsIds, AppModelCallback<List<User>> pCallback) {
        SimpleRemoteServiceCallback<List<User>, List<User>> requestCallback =
                new SimpleRemoteServiceCallback<List<User>, List<User>>(mWfApplication,pCallback) {

                    @Override
                    public void onComplete(int requestId, List<User> body) {
                        mAppModelCallback.onComplete(body);
                    }

                    @Override
                    public void onPostExecute(int requestId, List<User> body) {
                        // create/update the opponent user
                        for (User user : body) {
                            UserCenter.this.createOrUpdateOpponentUser(user);
                        }
                    }

                };
        mRemoteService.getGWFUsers(mWfApplication, pGamesWithFriendsIds, requestCallback, ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * Asynchronously create a user without credentials and log them in.
     */
    public void createWithNoCreds(AppModelCallback<User> callback,
                                  boolean logoutExistingUser) throws IllegalStateException {
        final AppModelCallback<User> appModelCallback = callback;

        final IRemoteServiceCallback<User> requestCallback =
                new SimpleRemoteServiceCallback<User, User>(mWfApplication,appModelCallback) {

                    @Override
                    public void onComplete(int requestId, User user) {
                        mAppModelCallback.onComplete(user);
                    }

                    @Override
                    public void onPostExecute(int requestId, User user) {

                        // write a default password.
                        user.setEncodedAuthentication(user.getEmailAddress(), getDefaultUserPassword(mWfApplication));

                        finalizeLogin(user);
                    }

                    @Override
                    public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {
                        // handle specific errors here if needed
                        switch (errorCode) {
                            default:
                                super.onError(requestId, errorCode, errorMessage);
                                break;
                        }
                    }
                };

        // Any existing non-temporary user is reported to the exception logger even when it will be
        // logged out. The request is sent only from the logout callback, so the old session is
        // gone before the new user arrives.
        if (checkHasLoggedInUser()) {
            mExceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_NO_CREDS"));

            if (logoutExistingUser) {
                logout(new AppModelCallback<Void>() {

                    @Override
                    public void onError(AppModelErrorCode errorCode, String errorMessage) {
                        // If the logout fails, an IllegalStateException is thrown inside the
                        // logout callback, not to the caller of this method.
                        throwExistingUserException();
                    }

                    @Override
                    public void onComplete(Void body) {
                        mRemoteService.createWithNoCreds(mWfApplication, requestCallback, ThreadMode.BackgroundThreadCallbackToUI);
                    }
                });

            } else {
                throwExistingUserException();
            }
        } else {
            mRemoteService.createWithNoCreds(mWfApplication, requestCallback, ThreadMode.BackgroundThreadCallbackToUI);
        }
    }

    /**
     * Asynchronously register a user
     *
     * @param emailAddress   User's email address
     * @param userName       User's user name (username)
     * @param pCallback      param includes User information, callback is done on UI thread.
     * @param logoutExistingUser whether or not the existing user (if one exists) should be logged out.
     *                       If false, an IllegalStateException is thrown if a user is logged in.
     */
    public void registerUser(String emailAddress, String userName, AppModelCallback<User> pCallback,
                             boolean logoutExistingUser) throws IllegalStateException {
        String password = getDefaultUserPassword(mWfApplication);
        registerUser(emailAddress, userName, password, pCallback, logoutExistingUser);
    }

    /**
     * Asynchronously register a user
     *
     * @param emailAddress   User's email address
     * @param userName       User's name (displayed name)
     * @param password       password for login
     * @param pCallback      param includes User information, callback is done on UI thread.
     * @param logoutExistingUser whether or not the existing user (if one exists) should be logged out.
     *                       If false, an IllegalStateException is thrown if a user is logged in.
     */
    public void registerUser(final String emailAddress, final String userName, final String password,
                             AppModelCallback<User> pCallback,
                             boolean logoutExistingUser) throws IllegalStateException {

        final IRemoteServiceCallback<User> requestCallback =
                new SimpleRemoteServiceCallback<User, User>(mWfApplication, pCallback) {
                    @Override
                    public void onComplete(int requestId, User user) {
                        mAppModelCallback.onComplete(user);
                    }

                    @Override
                    public void onPostExecute(int requestId, User user) {

                        // The new account becomes the current user. Signing the EULA is implied by
                        // registering, so its date is set to now. A missing user at that step is
                        // ignored.
                        mUserRepository.createUser(user, true);
                        storeServerProperties(user);

                        try {
                            mUserRepository.updateCurrentUserLastSignedEulaDate(new Date());
                        } catch (UserNotFoundException e) {
                            // do nothing
                        }

                        WFCookieJar.setAuthenticatedUser(user);
                    }

                    @Override
                    public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {
                        // handle specific errors here if needed
                        switch (errorCode) {
                            case EmailAlreadyExists:
                                this.notifyCallbackOnError(AppModelErrorCode.UserEmailAlreadyExists, R.string.error_message_user_create_email_taken);
                                break;
                            case UsernameAlreadyExists:
                                this.notifyCallbackOnError(AppModelErrorCode.UsernameAlreadyExists, R.string.error_message_user_create_username_taken);
                                break;
                            case UsernameTooLong:
                                this.notifyCallbackOnError(AppModelErrorCode.UsernameTooLong, R.string.error_message_user_create_username_too_long);
                                break;
                            case IncorrectPassword:
                                this.notifyCallbackOnError(AppModelErrorCode.IncorrectPassword, R.string.error_message_user_create_password_incorrect);
                                break;
                            default:
                                super.onError(requestId, errorCode, errorMessage);
                                break;
                        }
                    }
                };

        if (checkHasLoggedInUser()) {
            if (logoutExistingUser) {
                // Unlike createWithNoCreds, an existing user is reported to the exception logger
                // only when it is going to be logged out.
                mExceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_REGISTER_USER"));
                logout(new AppModelCallback<Void>() {
                    @Override
                    public void onError(AppModelErrorCode errorCode, String errorMessage) {
                        throwExistingUserException();
                    }

                    @Override
                    public void onComplete(Void body) {
                        mRemoteService.registerUser(mWfApplication, emailAddress, userName, password, null,  requestCallback,
                                ThreadMode.BackgroundThreadCallbackToUI);
                    }
                });

            } else {
                throwExistingUserException();
            }

        } else {
            mRemoteService.registerUser(mWfApplication, emailAddress, userName, password, null, requestCallback,
                    ThreadMode.BackgroundThreadCallbackToUI);
        }
    }

    /**
     * Asynchronously login a user
     *
     * @param emailAddress   String containing the login information*
     * @param callback       param includes User information, callback is done on UI thread.
     * @param logoutExistingUser whether or not the existing user (if one exists) should be logged out.
     *                       If false, an IllegalStateException is thrown if a user is logged in.
     */
    public void loginUser(String emailAddress, AppModelCallback<User> callback,
                          boolean logoutExistingUser) throws IllegalStateException {
        String password = getDefaultUserPassword(mWfApplication);
        loginUser(emailAddress, password, callback, logoutExistingUser);
    }

    /**
     * Asynchronously login a user
     *
     * @param emailAddress String containing the login information*
     * @param password     password for login
     * @param callback     param includes User information, callback is done on UI thread.
     * @param logoutExistingUser whether or not the existing user (if one exists) should be logged out.
     *                     If false, an IllegalStateException is thrown if a user is logged in.
     */
    public void loginUser(final String emailAddress, final String password, final AppModelCallback<User> callback,
                          boolean logoutExistingUser) {

        final IRemoteServiceCallback<User> requestCallback =
                new SimpleRemoteServiceCallback<User, User>(mWfApplication, callback) {

                    //only added for fb login
                    private boolean mFailLogin = false;

                    @Override
                    public void onComplete(int requestId, User body) {
                        if (mFailLogin) {
                            mAppModelCallback.onError(AppModelErrorCode.FacebookMismatch,
                                    mApplicationContext
                                            .getString(R.string.error_message_facebook_attach_failed_mismatch));
                        } else {
                            mAppModelCallback.onComplete(body);
                        }
                    }

                    // This runs on the background thread before onComplete. It cannot report an
                    // error itself, so it sets mFailLogin, and onComplete turns that into a
                    // FacebookMismatch error. The early return skips finalizeLogin, so nothing is
                    // stored for a mismatched account.
                    @Override
                    public void onPostExecute(int requestId, User user) {
                        if (mRemoteService.isFacebookAttached()) {
                            FacebookUser facebookUser =
                                    mFacebookManager.getCurrentFacebookUser();
                            // A Facebook id of 0 on the returned user means it has no Facebook
                            // link, so 0 never counts as a mismatch.
                            if (facebookUser != null && user.getFacebookId() != 0
                                    && user.getFacebookId() != facebookUser.getId()) {
                                mFailLogin = true;
                                return;
                            }
                        }

                        // A null EULA date is passed so that an email/password login does not
                        // overwrite the stored signing date with "now".
                        finalizeLogin(user, null);
                    }

                    @Override
                    public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {

                        switch (errorCode) {
                            case UsernameAlreadyExists:
                                this.notifyCallbackOnError(AppModelErrorCode.UsernameAlreadyExists, R.string.error_message_user_login_username_taken);
                                break;
                            case IncorrectPassword:
                                this.notifyCallbackOnError(AppModelErrorCode.IncorrectPassword, R.string.error_message_user_login_password_incorrect);
                                break;
                            case UserNotFound:
                                this.notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_login_email_not_found);
                                break;
                            case UnactivatedAccount:
                                this.notifyCallbackOnError(AppModelErrorCode.UnactivatedAccount, R.string.error_message_user_login_account_not_activated);
                                break;
                            case PasswordNotSet:
                                this.notifyCallbackOnError(AppModelErrorCode.PasswordNotSet, R.string.error_message_user_login_password_not_set);
                                break;
                            default:
                                super.onError(requestId, errorCode, errorMessage);
                                break;
                        }
                    }
                };

        // There are four outcomes. If the stored user has the same email (case-insensitive), that
        // user is returned without a network call. The temporary user is quietly detached and then
        // login proceeds. Any other user is either logged out first or causes
        // an IllegalStateException. If no user is stored, login proceeds directly.
        try {
            final User user = getUser();
            if (user.getEmailAddress().equalsIgnoreCase(emailAddress)) {
                // The callback is posted to the main looper so that it arrives on the UI thread,
                // matching the network path, even though no request was made.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(user);
                    }
                });
            } else {

                // After detaching the temporary user, the login request is sent directly.
                if (user.getUserId() == TEMP_USER_ID) {
                    clearLoggedInUserButNotData();
                    mRemoteService.login(mWfApplication, emailAddress, password, requestCallback, ThreadMode.BackgroundThreadCallbackToUI);
                } else if (logoutExistingUser) {
                    mExceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_LOGIN_USER"));
                    logout(new AppModelCallback<Void>() {
                        @Override
                        public void onError(AppModelErrorCode errorCode, String errorMessage) {
                            throwExistingUserException();
                        }

                        @Override
                        public void onComplete(Void body) {
                            mRemoteService.login(mWfApplication, emailAddress, password, requestCallback, ThreadMode.BackgroundThreadCallbackToUI);
                        }
                    });
                } else {
                    throwExistingUserException();
                }
            }
        } catch (UserNotFoundException e) {
            mRemoteService.login(mWfApplication, emailAddress, password, requestCallback, ThreadMode.BackgroundThreadCallbackToUI);
        }
    }

    /**
     * Login a user with Facebook
     *
     * @param accessToken AccessToken from Facebook
     * @param callback    param includes User information, callback is done on UI thread.
     */
    public void loginFacebookUser(String accessToken, AppModelCallback<User> callback) {
        loginFacebookUser(accessToken, callback, FacebookLoginType.Login);
    }

    /**
     * Attach a facebook account to the current user
     *
     * @param accessToken AccessToken from Facebook
     * @param callback    param includes User information, callback is done on UI thread.
     */
    public void attachFacebookUser(String accessToken, AppModelCallback<User> callback) {
        loginFacebookUser(accessToken, callback, FacebookLoginType.Attach);
    }

    /**
     * The caller always gets exactly one onError, posted to the main thread. When
     * logoutFacebookOnError is set, the error comes after the Facebook logout, and whether that
     * logout succeeds or fails is ignored.
     */
    final void handleLoginFacebookUserFailure(final AppModelCallback<User> callback, final AppModelErrorCode errorCode,
                                              final String debugMessage, boolean logoutFacebookOnError) {
        if (logoutFacebookOnError) {
            logoutFacebookUser(new AppModelCallback<Void>() {
                private void finishFailure() {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(errorCode, debugMessage);
                        }
                    });
                }

                @Override
                public void onError(AppModelErrorCode errorCode, String debugMessage) {
                    finishFailure();
                }

                @Override
                public void onComplete(Void body) {
                    finishFailure();
                }

            });
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(errorCode, debugMessage);
                }
            });
        }
    }

    private void loginFacebookUser(final String accessToken, final AppModelCallback<User> callback, final FacebookLoginType type) {
        // The logoutFacebookOnError flag depends on the feature. When "account-merge" is active,
        // only a failed Login signs out of Facebook, and a failed Attach keeps the Facebook
        // session, presumably for merging. Without the feature, Attach failures also sign out.
        // Refresh never signs out.
        boolean logoutFacebookOnError;
        if (mFeatureManager.isActive("account-merge")) {
            logoutFacebookOnError = (type == FacebookLoginType.Login);
        } else {
            logoutFacebookOnError = (type == FacebookLoginType.Login || type == FacebookLoginType.Attach);
        }

        /**
         * This is the callback used for the login and attach facebook user requests
         */
        final IRemoteServiceCallback<User> remoteServiceCallback = new SimpleRemoteServiceCallback<User, User>(mWfApplication, callback) {

            // A user already held locally is refreshed from the sync data. A new user gets the
            // default device password and is created as the current user, and its Facebook info is
            // then recorded.
            @Override
            public void onPostExecute(int requestId, User user) {
                FacebookUser _fbUser = mFacebookManager.getCurrentFacebookUser();

                if (mUserRepository.hasUser(user.getUserId())) {
                    try {
                        mUserRepository.updateCurrentUserFromSync(user);
                    } catch (UserNotFoundException e) {
                    }

                } else {

                    // write a default password.
                    user.setEncodedAuthentication(user.getEmailAddress(), getDefaultUserPassword(mWfApplication));

                    mUserRepository.createUser(user, true);
                    mUserRepository.updateUserFacebookInfo(user.getUserId(), _fbUser.getId(), user.getFacebookInviteFeed(), user.getFacebookShareFeed());
                }

                // The server properties are stored for both new and existing users. They include
                // poll timers, the EULA date and the feature list.
                storeServerProperties(user);

                if (_fbUser != null) {
                    mUserRepository.updateUserFacebookName(user.getUserId(), _fbUser.getDisplayName());
                }

                // getCurrentUserData() uses the background thread, so it returns before the data
                // arrives. The cookie jar is set from the repository copy, not from the response
                // object, so it reflects the fields stored just above.
                try {
                    getCurrentUserData();
                    WFCookieJar.setAuthenticatedUser(getUser());
                } catch (UserNotFoundException e) {
                }
            }

            // The friend list is loaded only while the Facebook session is valid. Whether that
            // load succeeds or fails, the login still completes with the current user. A fetch
            // error is only logged to ZTrack.
            @Override
            public void onComplete(int requestId, User user) {
                // fetch updated friend list
                if (mFacebookManager.isSessionValid()) {
                    getFacebookUsers(mFacebookManager.getCurrentFacebookUser().getAppFriendIds(),
                            new AppModelCallback<List<User>>() {

                                @Override
                                public void onError(AppModelErrorCode errorCode, String debugMessage) {
                                    try {
                                        User currentUser = getUser();
                                        mZTrackManager.logEvent("FB_FRIEND_LOAD_ERROR:  Could not download facebook friends for " +
                                                ((currentUser != null) ? currentUser.getUserId() : -1) + ". " +
                                                " Error: (" + errorCode + ") - " + debugMessage + ".");
                                        // The attached flag is set only after the login has fully
                                        // resolved. That way a failure earlier in the flow never
                                        // leaves it set. logoutFacebookUser clears it.
                                        mRemoteService.setFacebookAttached(true);
                                        callback.onComplete(currentUser);

                                        // USER_LOGGED_IN is dispatched only for Login. An Attach
                                        // adds Facebook to a session that already exists, so it is
                                        // not a new login.
                                        if (type == FacebookLoginType.Login) {
                                            mEventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
                                        }
                                    } catch (UserNotFoundException e) {
                                        cancelFacebookLogin();
                                    }
                                }

                                @Override
                                public void onComplete(List<User> body) {
                                    try {
                                        User currentUser = getUser();
                                        mRemoteService.setFacebookAttached(true);
                                        callback.onComplete(currentUser);

                                        if (type == FacebookLoginType.Login) {
                                            mEventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
                                        }
                                    } catch (UserNotFoundException e) {
                                        cancelFacebookLogin();
                                    }
                                }

                                // The current user could not be read after the server accepted the
                                // login. The half-finished session is rolled back in repository,
                                // local storage and cookie jar before the failure is reported.
                                private void cancelFacebookLogin() {
                                    mUserRepository.logoutCurrentUser();
                                    mLocalStorage.logoutCurrentUser();

                                    WFCookieJar.setAuthenticatedUser(null);

                                    handleLoginFacebookUserFailure(callback, AppModelErrorCode.FacebookAttachFailed,
                                            mWfApplication.getString(R.string.error_message_facebook_attach_failed_unknown_error),
                                            logoutFacebookOnError);
                                }

                            }, false);
                } else {
                    this.notifyCallbackOnError(AppModelErrorCode.FacebookUserNotFound, R.string.error_message_facebook_attach_failed_unknown_error);
                }
            }

            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {
                handleLoginFacebookUserFailure(callback, AppModelErrorCode.FacebookAttachFailed,
                        mWfApplication.getString(R.string.error_message_facebook_attach_failed_unknown_error),
                        logoutFacebookOnError);
            }

        };

        // Get the current Facebook user
        FacebookUser facebookUser = mFacebookManager.getCurrentFacebookUser();

        if (facebookUser == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(AppModelErrorCode.FacebookUserNotFound,
                            mWfApplication.getString(R.string.error_message_facebook_attach_failed_unknown_error));
                }
            });
        } else {
            // get the user object
            getFacebookUser(facebookUser.getId(), new AppModelCallback<User>() {

                @Override
                public void onComplete(User fbUser) {

                    // An empty server result arrives as FacebookUserNotFound through onError. A
                    // null user here is routed the same way, so both cases reach the attach/login
                    // decision.
                    if (fbUser == null) {
                        this.onError(AppModelErrorCode.FacebookUserNotFound, mWfApplication.getString(R.string.error_message_user_not_found));
                    } else {
                        switch (type) {
                            case Attach:
                            case Refresh:
                                try {
                                    User currentUser = getUser();
                                    // The Facebook account already belongs to the current user.
                                    // The login callback is replayed locally with a request id of
                                    // 0 instead of calling the server again. It is posted to the
                                    // main thread because onComplete expects the UI thread.
                                    if (fbUser.getServerId() == currentUser.getServerId()) {
                                        new Handler(Looper.getMainLooper()).post(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Only onComplete is invoked here, not
                                                        // onPostExecute, so the repository update and
                                                        // server-property storage in onPostExecute do not
                                                        // run on this path.
                                                        remoteServiceCallback.onComplete(0, fbUser);
                                                    }
                                                });
                                    } else {
                                        // The current user is already linked to a different
                                        // Facebook id, which makes this a mismatch. Otherwise the
                                        // Facebook id belongs to another game account, which makes
                                        // it "already attached".
                                        if (currentUser.getFacebookId() > 0) { //current user already linked to fb
                                            String debugMessage = mWfApplication.getString(R.string.error_message_facebook_attach_failed_mismatch);
                                            handleLoginFacebookUserFailure(callback,
                                                    AppModelErrorCode.FacebookMismatch,
                                                    debugMessage,
                                                    logoutFacebookOnError);
                                        } else {
                                            String debugMessage = mWfApplication.getString(R.string.error_message_facebook_attach_failed_already_attached);
                                            handleLoginFacebookUserFailure(callback,
                                                    AppModelErrorCode.FacebookAlreadyAttached,
                                                    debugMessage,
                                                    logoutFacebookOnError);
                                        }
                                    }

                                } catch (UserNotFoundException e) {
                                    String debugMessage = mWfApplication.getString(R.string.error_message_user_not_found);
                                    handleLoginFacebookUserFailure(callback,
                                            AppModelErrorCode.UserNotFound,
                                            debugMessage,
                                            logoutFacebookOnError);
                                }
                                break;
                            case Login:
                                mRemoteService.loginFacebookUser(mWfApplication, accessToken, remoteServiceCallback,
                                        ThreadMode.BackgroundThreadCallbackToUI);
                                break;
                            default:
                                break;
                        }
                    }
                }

                // A FacebookUserNotFound error means no account owns this Facebook id yet. That is
                // the only case where an Attach is sent to the server. Refresh ends in the default
                // branch as a failure. Any other error code is passed through unchanged.
                @Override
                public void onError(AppModelErrorCode errorCode, String debugMessage) {
                    //default to notfound
                    if (errorCode == AppModelErrorCode.FacebookUserNotFound) {
                        switch (type) {
                            case Attach:
                                try {
                                    User currentUserFromDb = getUser();
                                    // A positive Facebook id on the current user means it is
                                    // already linked elsewhere. Attaching a second id is refused
                                    // as a mismatch.
                                    if (currentUserFromDb.getFacebookId() > 0) {
                                        String mismatchDebugMessage = mWfApplication.getString(R.string.error_message_facebook_attach_failed_mismatch);
                                        handleLoginFacebookUserFailure(callback, AppModelErrorCode.FacebookMismatch, mismatchDebugMessage, logoutFacebookOnError);
                                    } else {
                                        mRemoteService.attachFacebookUser(mWfApplication, accessToken, remoteServiceCallback, ThreadMode.BackgroundThreadCallbackToUI);
                                    }
                                } catch (UserNotFoundException e) {
                                    String notFoundDebugMessage = mWfApplication.getString(R.string.error_message_user_not_found);
                                    handleLoginFacebookUserFailure(callback, AppModelErrorCode.UserNotFound, notFoundDebugMessage, logoutFacebookOnError);
                                }
                                break;
                            case Login:
                                mRemoteService.loginFacebookUser(mWfApplication, accessToken, remoteServiceCallback, ThreadMode.BackgroundThreadCallbackToUI);
                                break;
                            default:
                                String unknownDebugMessage =
                                        mWfApplication.getString(R.string.error_message_facebook_attach_failed_unknown_error);
                                handleLoginFacebookUserFailure(callback, AppModelErrorCode.FacebookAttachFailed, unknownDebugMessage, logoutFacebookOnError);
                                break;
                        }
                    } else {
                        handleLoginFacebookUserFailure(callback, errorCode, debugMessage, logoutFacebookOnError);
                    }
                }
            });
        }
    }

    /**
     * Logout of Facebook
     *
     * @param callback param includes optional error object
     */
    public void logoutFacebookUser(final AppModelCallback<Void> callback) {
        // The attached flag is cleared before the SDK logout, so a failed SDK logout still leaves
        // the service detached. The callback always gets onComplete(null), even when the SDK
        // logout fails.
        mRemoteService.clearFacebookAttached();
        if (mFacebookManager.isSessionValid()) {
            mFacebookManager.logout(mWfApplication ,new FacebookListener() {
                private void onFinish() {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(null);
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    onFinish();
                }

                @Override
                public void onFailure() {
                    onFinish();
                }

            });
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(null);
                }
            });

        }
    }

    /**
     * Logout of the app
     *
     * @param callback param includes optional error object
     */
    public void logout(final AppModelCallback<Void> callback) {
        if (!hasUser()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(null);
                }
            });
        } else {
            mUserRepository.logoutCurrentUser();

            mLocalStorage.logoutCurrentUser();
            WFCookieJar.setAuthenticatedUser(null);

            logoutFacebookUser(callback);
        }
    }

    /**
     * Search for a user
     *
     * @throws UserNotFoundException
     */
    public void searchUser(String searchTerm, final AppModelCallback<User> callback)
            throws UserNotFoundException {
        final AppModelCallback<User> appModelCallback = callback;

        final IRemoteServiceCallback<User> requestCallback =
                new SimpleRemoteServiceCallback<User, User>(mWfApplication, appModelCallback) {

                    @Override
                    public void onPostExecute(int requestId, User body) {
                    }

                    @Override
                    public void onComplete(int requestId, User body) {
                        mAppModelCallback.onComplete(body);
                    }

                    @Override
                    public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {

                        switch (errorCode) {
                            case UserNotFound:
                                this.notifyCallbackOnError(AppModelErrorCode.UserNotFound,
                                        R.string.error_message_user_login_email_not_found);
                                break;
                            default:
                                super.onError(requestId, errorCode, errorMessage);
                                break;
                        }
                    }

                };
        mRemoteService.getUser(mWfApplication, searchTerm, requestCallback, ThreadMode.BackgroundThreadCallbackToUI);

    }

    /**
     * Set user information
     *
     * @param emailAddress the user's new email address
     * @param name         the user's new name
     * @param password     the user's new password, if needed.
     * @param phoneNumber  the user's new phone number
     * @throws UserNotFoundException
     */
    public void setUserInfo(final String emailAddress, final String name, final String password, final String phoneNumber,
                            boolean hasTinyPriceInventoryOptOutStatus, final AppModelCallback<User> callback)
            throws UserNotFoundException {
        final WFApplication applicationContext = mWfApplication;

        User currentUser = getUser();
        // Changing the email with an empty password is refused before the request is sent, with
        // the error posted to the main thread. A null password falls back to the default one.
        if ((!currentUser.getEmailAddress().equals(emailAddress)) &&
                (password != null) && (password.length() == 0)) {
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(AppModelErrorCode.ValidationError,
                                applicationContext.getString(R.string.error_message_user_change_email_password_empty));
                    }
                });
            }
            return;
        }

        final AppModelCallback<User> appModelCallback = callback;

        final IRemoteServiceCallback<Void> requestCallback =
                new SimpleRemoteServiceCallback<Void, User>(mWfApplication, appModelCallback) {

                    // After the server accepts the change, the stored credentials are re-encoded
                    // with the new email. The password is used when it is non-blank, and the
                    // device default when it is null. A blank password keeps the old encoding.
                    @Override
                    public void onPostExecute(int pRequestId, Void body) {
                        try {
                            User currentUser = getUser();
                            // if they have switched to a different email and didn't update their password, then set the default password
                            if (!currentUser.getEmailAddress().equals(emailAddress) &&
                                    (password == null)) {
                                currentUser.setEncodedAuthentication(emailAddress, getDefaultUserPassword(applicationContext));
                            } else if ((password != null) && (password.trim().length() > 0)) {
                                currentUser.setEncodedAuthentication(emailAddress, password);
                            }

                            mUserRepository.updateCurrentUserNameAndEmailAndPhone(name, emailAddress, phoneNumber);

                            WFCookieJar.setAuthenticatedUser(currentUser);
                        } catch (UserNotFoundException e) {
                            Log.e(LOG_TAG, "Error", e);
                        }
                    }

                    @Override
                    public void onComplete(int requestId, Void body) {
                        mAppModelCallback.onComplete(null);
                    }

                    @Override
                    public void onError(int pRequestId, RemoteServiceErrorCode pErrorCode, String pErrorMessage) {
                        switch (pErrorCode) {
                            case ValidationFailed:
                                this.notifyCallbackOnError(AppModelErrorCode.ValidationError, pErrorMessage);
                                break;
                            default:
                                super.onError(pRequestId, pErrorCode, pErrorMessage);
                                break;
                        }
                    }
                };
        // The user id is read again here. It throws if the user was logged out after the check
        // above.
        mRemoteService.setUserInfo(mWfApplication, getUser().getUserId(), emailAddress, password, name, phoneNumber,
                hasTinyPriceInventoryOptOutStatus, requestCallback, ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * Increases all the user's FacebookIsNewDisplayCount by 1.
     * @param appFriendIds the facebook IDs of the opponents.
     */
    public void incrementUsersFacebookIsNewDisplayCount(List<Long> appFriendIds) {
        mUserRepository.incrementUsersFacebookIsNewDisplayCount(appFriendIds);
    }

    public void loginZLiveSSOUser(String networkToken, final AppModelCallback<User> callback,
                                  boolean logoutExistingUser) {
        SimpleRemoteServiceCallback<User, User> remoteServiceCallback =
                new SimpleRemoteServiceCallback<User, User>(mWfApplication, callback) {
                    @Override
                    public void onPostExecute(int requestId, User user) {
                        finalizeLogin(user);
                    }

                    @Override
                    public void onComplete(int requestId, User body) {
                        if (mAppModelCallback != null) {
                            mAppModelCallback.onComplete(body);
                        }
                    }

                    @Override
                    public void onError(int requestId, RemoteServiceErrorCode pErrorCode, String pErrorMessage) {
                        switch (pErrorCode) {
                            case LoginFailed:
                                this.notifyCallbackOnError(AppModelErrorCode.UnauthorizedAccess, R.string.error_message_user_login_account_general_failure);
                                break;
                            default:
                                super.onError(requestId, pErrorCode, pErrorMessage);
                                break;
                        }
                    }
                };

        if (checkHasLoggedInUser()) {
            mExceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_SSO"));

            if (logoutExistingUser) {
                logout(new AppModelCallback<Void>() {
                    @Override
                    public void onError(AppModelErrorCode pErrorCode, String pDebugMessage) {
                        throwExistingUserException();
                    }

                    @Override
                    public void onComplete(Void pBody) {
                        mRemoteService.loginZLiveSSOUser(mWfApplication, networkToken, remoteServiceCallback,
                                ThreadMode.BackgroundThreadCallbackToUI);
                    }
                });

            } else {
                throwExistingUserException();
            }
        } else {
            mRemoteService.loginZLiveSSOUser(mWfApplication, networkToken, remoteServiceCallback,
                    ThreadMode.BackgroundThreadCallbackToUI);
        }
    }

    /**
     * Returns null when the SSO manager throws SecurityException. The exception is logged wrapped,
     * so callers have to handle a null token.
     */
    public String getDeviceZLiveSSOToken() {
        String deviceToken = null;
        try {
            deviceToken = mZLiveSSOManager.getNetworkToken();
        } catch (SecurityException pSecurityEx) {
            SecurityException securityException =
                    new SecurityException("SecurityException thrown trying to get SSO token", pSecurityEx);
            mExceptionLogger.caughtException(securityException);
        }
        return deviceToken;
    }

    /**
     * With force the token is always renewed. Without it the manager decides whether a refresh is
     * needed.
     */
    public void updateZLiveSSOToken(boolean force) {
        if (force) {
            mZLiveSSOManager.updateZLiveSSOToken(mWfApplication);
        } else {
            mZLiveSSOManager.updateZLiveSSOTokenSmartly(mWfApplication);
        }
    }

    /**
     * Plain logins record the current time as the EULA signing date. The email/password login
     * passes null instead, so that path does not stamp a new date.
     */
    final void finalizeLogin(User user) {
        finalizeLogin(user, new Date());
    }

    /**
     * Order matters here. The cookie jar is authenticated before the user row is written, so the
     * synchronous user-data fetch below already runs as this user. The server properties are
     * stored before the repository write.
     */
    final void finalizeLogin(User user, Date initialEulaSignedAt) {
        // store the user
        WFCookieJar.setAuthenticatedUser(user);
        storeServerProperties(user);

        mUserRepository.createUser(user, true);

        // Runs on the current thread, so the XP, level, coins and extended data are requested
        // before USER_LOGGED_IN is dispatched. The local write itself is handed to an AsyncTask in
        // onPostExecute, so it may still be pending when listeners react.
        getCurrentUserData(null, ThreadMode.CurrentThread);

        // A missing user here is ignored. The login still completes and USER_LOGGED_IN is still
        // dispatched.
        try {
            mUserRepository.updateCurrentUserLastSignedEulaDate(initialEulaSignedAt);
        } catch (UserNotFoundException e) {
            // do nothing
        }

        // user is logged in
        mEventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
    }

    /**
     * Asynchronously get the recent data registered for this device's id.
     * @param callback param includes the recent data, callback is done on UI thread.
     */
    public void getRecentFromDeviceId(final AppModelCallback<RecentFromDeviceId> callback) {

        final IRemoteServiceCallback<RecentFromDeviceId> remoteCallback =
                new SimpleRemoteServiceCallback<RecentFromDeviceId, RecentFromDeviceId>(mWfApplication, callback) {

                    @Override
                    public void onPostExecute(int pRequestId, RecentFromDeviceId recentFromDeviceId) {
                    }

                    @Override
                    public void onComplete(int requestId, RecentFromDeviceId recentFromDeviceId) {
                        callback.onComplete(recentFromDeviceId);
                    }
                };

        String deviceId = CurrentDevice.getDeviceIdCompat(mWfApplication);
        // The device id "unknown" is treated like an empty one. In either case the error is
        // delivered synchronously, on the calling thread, and no request is made.
        if (TextUtils.isEmpty(deviceId) || deviceId.equals("unknown")) {
            callback.onError(AppModelErrorCode.InvalidDeviceId, mWfApplication.getString(R.string.error_message_invalid_device_id));
        } else {
            mRemoteService.getRecentFromDeviceId(mWfApplication, deviceId, remoteCallback,
                    ThreadMode.BackgroundThreadCallbackToUI);
        }
    }

    /**
     * Asynchronously instruct the web-service to send a password reset/recover email
     * @param email the user's email address
     * @param callback callback is done on UI thread.
     */
    public void sendResetPasswordEmail(final String email,
                                       final AppModelCallback<Void> callback) {

        final IRemoteServiceCallback<Void> remoteCallback = new SimpleRemoteServiceCallback<Void, Void>(mWfApplication, callback) {

            @Override
            public void onPostExecute(int pRequestId, Void body) {
            }

            @Override
            public void onComplete(int requestId, Void body) {
                callback.onComplete(null);
            }

            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {
                switch (errorCode) {
                    case UserNotFound:
                        this.notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_not_found);
                        break;
                    default:
                        super.onError(requestId, errorCode, errorMessage);
                        break;
                }
            }

        };

        mRemoteService.sendResetPasswordEmail(mWfApplication, email, remoteCallback, ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * Asynchronously get the user's Facebook token from the web-service.
     * @param callback param includes the Facebook token, callback is done on UI thread.
     */
    public void getFBTokenFromServer(final AppModelCallback<String> callback) {

        final IRemoteServiceCallback<String> remoteCallback = new SimpleRemoteServiceCallback<String, String>(mWfApplication, callback) {

            @Override
            public void onPostExecute(int pRequestId, String fbToken) {
            }

            @Override
            public void onComplete(int requestId, String fbToken) {
                callback.onComplete(fbToken);
            }

            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {
                switch (errorCode) {
                    case UserNotFound:
                        this.notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_not_found);
                        break;
                    default:
                        super.onError(requestId, errorCode, errorMessage);
                        break;
                }
            }

        };

        mRemoteService.getFBToken(mWfApplication, remoteCallback, ThreadMode.BackgroundThreadCallbackToUI);
    }

    public abstract UserPreferences getUserPreferences();

    /**
     * Only the session is dropped. WFBindings gets -1 as its "no user" id and the cookie jar loses
     * its user. The repository and local storage are left untouched, unlike logout().
     */
    private void clearLoggedInUserButNotData() {
        WFBindings.updateUserId(-1);
        WFCookieJar.setAuthenticatedUser(null);
    }

    /**
     * Performs a <b>synchronous</b> call to see if a user has been logged into the app prior to this.
     * We do this by seeing if the user id exists and isn't equal to the temporary user id
     *
     * @return true if there is a user in the system already and it's not the temporary user
     */
    private boolean checkHasLoggedInUser() {
        try {
            User cUser = mUserRepository.getUser();
            if (cUser.getUserId() == TEMP_USER_ID) {
                clearLoggedInUserButNotData();
                return false;
            }
            return true;
        } catch (UserNotFoundException e) {
            return false;
        }
    }

    /**
     * Get the locally cached resource URL image for a user.
     *
     * @param user The user for which to fetch the image
     * @return String - the local resource url
     */
    public String getLocalResourceImageURL(User user) {
        return null;
    }

    /**
     * @param user The user for which to fetch the username
     * @return The username for the user.
     */
    public String getLocalUsername(User user) {
        return null;
    }

    public List<Long> getAllAppFriends() {
        return null;
    }

    /**
     * Always throws. Callers on the logout-failure path run inside a callback, so this exception
     * does not reach the caller of the original method.
     */
    final void throwExistingUserException() {
        throw new IllegalStateException("Cannot login a user while we have a current user already logged in.");
    }

    /**
     * Refresh is handled only when a Facebook user already exists. If the lookup reports not
     * found, Refresh fails as an unknown error.
     */
    enum FacebookLoginType {
        Refresh,
        Attach,
        Login,
    }

    public void setLastOnlineTime(LongSparseArray<Long> lastOnlineTimeList) {
    }

    /**
     * Helper method to return a specific user's game version.
     * @param userId the user's ID
     * @return The user's game version, or 0 if the user cannot be found.
     */
    public long getUserSupportedGameVersion(long userId) {
        // 0 stands for "unknown user" as well as for a stored version of 0.
        try {
            return getUser(userId).getSupportedGameVersion();
        } catch (UserNotFoundException e) {
            return 0;
        }
    }

    /**
     * Subclasses return true to request badge counts with every current-user data fetch.
     */
    public boolean shouldFetchBadgeData() {return false;}

    /**
     * Fetch the current user's data from the server and store it locally.
     *
     * @param fetchBadgeCounts    true if backend should fetch badge data
     * @param callback    null or a callback for the response.
     * @param threadMode {@link ThreadMode} determines what thread the callback is located.
     */
    protected void getCurrentUserData(boolean fetchBadgeCounts, final AppModelCallback<UserData> callback, ThreadMode threadMode) {

        if (!hasUser()) {
            notifyCallbackNoCurrentUser(callback);
            return;
        }

        SimpleRemoteServiceCallback<UserData, UserData> remoteCallback =
                new SimpleRemoteServiceCallback<UserData, UserData>(mWfApplication, callback) {
                    @Override
                    public void onComplete(int requestId, UserData body) {
                        if (mAppModelCallback != null) {
                            mAppModelCallback.onComplete(body);
                        }
                        mEventBus.dispatchEvent(new Event(Event.Type.USER_DATA_FETCH_COMPLETED));
                    }

                    @Override
                    public void onPostExecute(int requestId, final UserData body) {

                        // The database write is moved off the callback thread. For CurrentThread
                        // mode this keeps the write from blocking. As a result, onComplete and
                        // USER_DATA_FETCH_COMPLETED can fire before the local data has been saved.
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // store the data in the database.
                                    mLocalStorage.updateCurrentUserData(body.getXP(),
                                            body.getLevel(),
                                            body.getCoins(),
                                            body.getExtendedData(),
                                            body.getRecentOpponents());

                                    WFComponentProvider.get().provideInventoryManager().inventoryDataReceived(body.getInventoryItems());
                                    // The coin balance is synced from this fetch only. setUserData
                                    // updates the inventory but not the coin balance.
                                    WFComponentProvider.get().provideInventoryManager().updateCoinBalanceFromSync(body.getCoins());
                                } catch (UserNotFoundException e) {
                                    Log.e(LOG_TAG, "Error", e);
                                    notifyCallbackNoCurrentUser(callback);
                                }
                            }
                        });
                    }
                };

        mRemoteService.getUserData(mWfApplication, fetchBadgeCounts, remoteCallback, threadMode);
    }

    /**
     * Asynchronously store the user object on the webfrontend on the current user's object.
     *
     * @param hashmap    Map of values to save
     * @param callback   null or a callback for the response.
     * @param threadMode {@link ThreadMode} determines what thread the callback is located.
     */
    public void setUserData(Map<String, Object> hashmap, AppModelCallback<UserData> callback, ThreadMode threadMode) {

        if (!hasUser()) {
            notifyCallbackNoCurrentUser(callback);
            return;
        }

        SimpleRemoteServiceCallback<UserData, UserData> remoteServiceCallback = new SimpleRemoteServiceCallback<UserData, UserData>(mWfApplication, callback) {
            @Override
            public void onComplete(int requestId, UserData body) {
                if (mAppModelCallback != null) {
                    mAppModelCallback.onComplete(body);
                }
            }

            @Override
            public void onPostExecute(int pRequestId, final UserData body) {

                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // store the data in the database.
                        try {
                            mLocalStorage.updateCurrentUserData(body.getXP(),
                                    body.getLevel(),
                                    body.getCoins(),
                                    body.getExtendedData(),
                                    body.getRecentOpponents());

                            WFComponentProvider.get().provideInventoryManager().inventoryDataReceived(body.getInventoryItems());
                        } catch (UserNotFoundException e) {
                            Log.e(LOG_TAG, "Error", e);
                            notifyCallbackNoCurrentUser(callback);
                        }
                    }
                });
            }
        };

        mRemoteService.setCurrentUserData(mWfApplication, hashmap, remoteServiceCallback, threadMode);
    }

    /**
     * The error is always posted to the main looper. A null callback is allowed and just results
     * in a no-op post.
     */
    final void notifyCallbackNoCurrentUser(final AppModelCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(AppModelErrorCode.UnknownServerFailure, "A current user is required");
                }
            }
        });
    }
}
