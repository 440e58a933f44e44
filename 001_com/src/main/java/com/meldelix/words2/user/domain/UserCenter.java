package com.meldelix.words2.user.domain;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.collection.LongSparseArray;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.auth.domain.FirebaseAuthManager;
import com.meldelix.words2.badge.data.BadgeSyncResultEvent;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelCenter;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.domain.FacebookUser;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.jni.WFBindings;
import com.meldelix.words2.session.domain.SessionManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserPreferences;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.userdata.domain.UserDataManager;
import com.meldelix.words2.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONArray;

import retrofit2.Response;

import rx.Observable;
import rx.Single;
import rx.Subscriber;

/**
 * Abstract base that wires the user, session, Facebook, SSO and analytics collaborators together;
 * subclasses must implement getUserPreferences and shouldFetchBadgeData and may override the no-op
 * friend and resource lookups at the end of the class. It listens on the event bus as an
 * IEventHandler and reports results through AppModelCallback, switching to the main looper in many
 * error and completion paths.
 */
public abstract class UserCenter extends AppModelCenter implements EventBus.IEventHandler, IUserCenter
{
    private static final String TAG = UserCenter.class.getSimpleName();

    private final EventBus mEventBus;
    private final ILocalStorage mLocalStorage;
    private final FacebookManager mFacebookManager;
    private final WFApplication mApplication;
    private final IFeatureManager mFeatureManager;
    private final ConfigManager mConfigManager;
    private final ExceptionLogger mExceptionLogger;
    private final ZLiveSSOManager mZLiveSSOManager;

    private SessionManager mSessionManager;
    private UserDataManager mUserDataManager;
    /**
     * Unlike the other collaborators this repository is public and non-final, so code outside the
     * class can read or replace it; every user lookup and store in this class goes through
     * whatever instance it holds at call time.
     */
    public UserRepository mUserRepository;
    private AuthRepository mAuthRepository;
    private GdprRepository mGdprRepository;
    private ZLMCManager mZLMCManager;

    private ZTrackManager mZTrackManager;
    private FirebaseAuthManager mFirebaseAuthManager;

    /**
     * Selects the branch taken in performFacebookLogin. Login starts a session with the access
     * token, Attach links the Facebook account to the user already signed in, and Refresh follows
     * Attach when the server already knows the Facebook id but falls into the generic
     * attach-failed error when it does not.
     */
    enum FacebookLoginType
    {
        Refresh,
        Attach,
        Login,
    }

    /**
     * Every collaborator is injected. The constructor hands itself to local storage, subscribes to
     * APP_BACKGROUNDED, and calls init last, so all fields are assigned before the
     * USER_CENTER_INIT event goes out.
     */
    public UserCenter(ILocalStorage localStorage, UserRepository userRepository, UserDataManager userDataManager,
                      AuthRepository authRepository, SessionManager sessionManager,
                      EventBus eventBus, FacebookManager facebookManager, IFeatureManager featureManager,
                      ConfigManager configManager, ExceptionLogger exceptionLogger, WFApplication application,
                      ZLiveSSOManager zLiveSSOManager, ZLMCManager zlmcManager, ZTrackManager zTrackManager,
                      GdprRepository gdprRepository, FirebaseAuthManager firebaseAuthManager)
    {
        mLocalStorage = localStorage;

        mZTrackManager = zTrackManager;
        mGdprRepository = gdprRepository;

        // Local storage receives a reference to this object while the fields assigned below are
        // still null, so nothing it does during this call can rely on them.
        mLocalStorage.setUserCenter(this);
        mUserRepository = userRepository;
        mUserDataManager = userDataManager;

        mSessionManager = sessionManager;
        mAuthRepository = authRepository;
        mEventBus = eventBus;
        mFacebookManager = facebookManager;
        mFeatureManager = featureManager;
        mConfigManager = configManager;
        mExceptionLogger = exceptionLogger;
        mApplication = application;
        mZLiveSSOManager = zLiveSSOManager;
        mZLMCManager = zlmcManager;
        mFirebaseAuthManager = firebaseAuthManager;

        // Only this one event type is registered here, which is why onEventDispatched handles a
        // single case; subclasses that register more types receive them through the same method.
        mEventBus.registerEvent(Event.Type.APP_BACKGROUNDED, this);

        init();
    }

    /**
     * Marked CallSuper so a subclass override that handles its own events still runs this reset
     * when the app moves to the background.
     */
    @CallSuper
    @Override
    public void onEventDispatched(Event event)
    {
        switch (event.getEventType())
        {
            case APP_BACKGROUNDED:
                // Static call on User, so the retry state it resets is shared by all users rather
                // than held by this instance.
                User.clearUpdateExtendedDataRetries();
                break;
        }
    }

    /**
     * Copies the optional keys of the user's server properties map into config and feature
     * settings. A key that is missing, or a null map or user, leaves the earlier stored value
     * untouched. The casts expect Long, Date and String values; any other type for one of these
     * keys throws ClassCastException and stops the remaining updates.
     */
    private void applyServerProperties(User user)
    {
        if (user == null || user.getServerProperties() == null)
        {
            return;
        }

        Map<String, Object> serverProperties = user.getServerProperties();

        Long backgroundPollTimer = (Long) serverProperties.get("BackgroundPollTimer");
        Long shortPollTimer = (Long) serverProperties.get("ShortPollTimer");
        Long longPollTimer = (Long) serverProperties.get("LongPollTimer");
        Date currentEulaDate = (Date) serverProperties.get("CurrentEulaDate");
        String features = (String) serverProperties.get("features");
        Long mergeLockedNotificationTimer = (Long) serverProperties.get("MergeLockedNotificationTimer");

        if (shortPollTimer != null)
        {
            mConfigManager.setLong("ShortPollTimer", shortPollTimer);
        }

        if (longPollTimer != null)
        {
            mConfigManager.setLong("LongPollTimer", longPollTimer);
        }

        if (backgroundPollTimer != null)
        {
            mConfigManager.setLong("BackgroundPollTimer", backgroundPollTimer);
        }

        if (currentEulaDate != null)
        {
            // The EULA date is stored as epoch milliseconds, so readers of CurrentEulaDate get a
            // long, not a Date.
            mConfigManager.setLong("CurrentEulaDate", currentEulaDate.getTime());
        }

        if (mergeLockedNotificationTimer != null)
        {
            mConfigManager.setLong("MergeLockedNotificationTimer", mergeLockedNotificationTimer);
        }

        // A null features value keeps the current feature set, while an empty string commits an
        // empty list and so switches every feature off.
        if (features != null)
        {
            // Handled apart from split because "".split(",") gives one empty string, which would
            // commit a feature named "". For non-empty input, "a,b" gives [a, b], "a," gives [a]
            // since trailing empties are dropped, and ",a" gives ["", a].
            if (features.length() == 0)
            {
                mFeatureManager.commitFeatures(new ArrayList<String>());
            }
            else
            {
                mFeatureManager.commitFeatures(Arrays.asList(features.split(",")));
            }
        }
    }

    /**
     * Announces on the event bus that the user center exists; called once from the constructor,
     * after every field is set.
     */
    @Override
    public void init()
    {
        mEventBus.dispatchEvent(new Event(Event.Type.USER_CENTER_INIT));
    }

    /**
     * Upsert keyed on the opponent's user id: a known id is refreshed from the sync copy, an
     * unknown one is created with the flag false, where the login paths pass true for the
     * signed-in user. If the record vanishes between hasUser and the update, the exception is only
     * logged and nothing is created.
     */
    @Override
    public void createOrUpdateOpponentUser(User opponent)
    {
        long userId = opponent.getUserId();

        if (mUserRepository.hasUser(userId))
        {
            try
            {
                mUserRepository.updateOpponentUserFromSync(opponent);
            }
            catch (UserNotFoundException e)
            {
                Log.e(TAG, "Error", e);
            }
        }
        else
        {
            mUserRepository.createUser(opponent, false);
        }
    }

    /**
     * Upserts only the Facebook-related fields of an opponent, in three cases: cached in memory,
     * stored but not cached, or unknown. When the opponent carries a non-zero Facebook id, only
     * the Facebook id and feeds are written and the name is left as is; otherwise only the name is
     * written. An unknown user is created in full, as in createOrUpdateOpponentUser.
     */
    @Override
    public void createOrUpdateFacebookInfoOpponentUser(User opponent)
    {
        long userId = opponent.getUserId();

        User existingUser = mUserRepository.getCachedUser(userId);

        if (null != existingUser)
        {
            if (opponent.getFacebookId() != 0)
            {
                mUserRepository.updateUserFacebookInfo(userId, opponent.getFacebookId(), opponent.getFacebookInviteFeed(), opponent.getFacebookShareFeed());
            }
            else if (!existingUser.getName().equals(opponent.getName()))
            {
                try
                {
                    mUserRepository.updateUserName(userId, opponent.getName());
                }
                catch (UserNotFoundException e)
                {
                    Log.e(TAG, "Error", e);
                }
            }
        }
        else if (mUserRepository.hasUser(userId))
        {
            if (opponent.getFacebookId() != 0)
            {
                mUserRepository.updateUserFacebookInfo(userId, opponent.getFacebookId(), opponent.getFacebookInviteFeed(), opponent.getFacebookShareFeed());
            }
            else
            {
                // No cached copy to compare against, so the name is written unconditionally.
                try
                {
                    mUserRepository.updateUserName(userId, opponent.getName());
                }
                catch (UserNotFoundException e)
                {
                    Log.e(TAG, "Error", e);
                }
            }
        }
        else
        {
            mUserRepository.createUser(opponent, false);
        }
    }

    /**
     * Answers from local storage, while getUser and getUserId ask the repository; both must agree
     * on who the current user is.
     */
    @Override
    public boolean hasUser()
    {
        return mLocalStorage.hasUser();
    }

    /**
     * defer runs the lookup at each subscription rather than when the Observable is built, so a
     * subscriber sees the user current at that moment. It emits that user once and completes, or
     * completes with nothing when no user is stored.
     */
    public Observable<User> getCurrentUser()
    {
        return Observable.defer(UserCenter.this::getCurrentUserOrEmpty);
    }

    /**
     * Turns the checked UserNotFoundException into an empty stream so getCurrentUser never emits
     * an error for a missing user.
     */
    private Observable getCurrentUserOrEmpty()
    {
        try
        {
            return Observable.just(getUser());
        }
        catch (UserNotFoundException e)
        {
            return Observable.empty();
        }
    }

    @Override
    public User getUser() throws UserNotFoundException
    {
        return mUserRepository.getUser();
    }

    @Override
    public User getUserAndProfile() throws UserNotFoundException
    {
        return getUserAndProfile(getUserId());
    }

    /**
     * -1 is the sentinel for no user, matching getCurrentUserId. A temporary user (id 1) counts as
     * logged in here; use isCurrentUserTempUser to tell them apart.
     */
    @Override
    public boolean hasLoggedInUser()
    {
        long userId = -1;
        try
        {
            userId = getUserId();
        }
        catch (UserNotFoundException ignore)
        {
        }

        return userId != -1;
    }

    /**
     * Same lookup as getUserId, with -1 instead of the checked exception when nobody is signed in.
     */
    public long getCurrentUserId()
    {
        try
        {
            return getUserId();
        }
        catch (UserNotFoundException e)
        {
            return -1;
        }
    }

    @Override
    public long getUserId()  throws UserNotFoundException
    {
        return mUserRepository.getUserId();
    }

    @Override
    public boolean hasUser(long id)
    {
        return mUserRepository.hasUser(id);
    }

    @Override
    public User getUser(long id) throws UserNotFoundException
    {
        return mUserRepository.getUser(id);
    }

    /**
     * Left to the repository to choose between a local copy and a remote fetch; fetchUser below
     * always goes to the network.
     */
    @Override
    public Observable<User> getLocalOrFetchUser(long id)
    {
        return mUserRepository.getUserObservable(id);
    }

    /**
     * Always fetches remotely, then on each emitted user stores it locally only when no local
     * record exists, so an existing record is not overwritten by this path.
     */
    @Override
    public Observable<User> fetchUser(final long id)
    {

        return mUserRepository.fetchUserObservable(id)
                .doOnNext(user -> cacheUserIfMissing(id, user));
    }

    /**
     * Uses the exception from getUser as the existence test. A new record is flagged as the
     * current user when its id equals the signed-in id; if there is no signed-in user, getUserId
     * throws, the failure goes to the exception logger and the user is not stored.
     */
    private void cacheUserIfMissing(long id, User user)
    {
        try
        {
            mLocalStorage.getUser(id);
        }
        catch (UserNotFoundException e)
        {
            try
            {
                mLocalStorage.createUser(user, user.getUserId() == getUserId());
            }
            catch (UserNotFoundException err)
            {
                mExceptionLogger.caughtException(err);
            }
        }
    }

    /**
     * Attaches a profile only when the user has a Meldelix account id. Otherwise the profile is set
     * to null, so a stale profile from an earlier call is not kept.
     */
    @Override
    public User getUserAndProfile(long id) throws UserNotFoundException
    {
        User u = getUser(id);
        if (u.hasMeldelixAccountId())
        {
            // The account id is passed as its decimal string, e.g. 42 becomes "42", which is the
            // key the profile cache is queried with.
            u.setProfile(ProfilesController.getInstance().getProfile(String.valueOf(u.getMeldelixAccountId())));
        }
        else
        {
            u.setProfile(null);
        }
        return u;
    }

    /**
     * Hands back the current user's extended data map as held by the user; it can be null, which
     * getUserDataObject checks for.
     */
    @Override
    public Map<String, String> getUserData() throws UserNotFoundException
    {
        return getUser().getExtendedData();
    }

    /**
     * True only when a current user exists, the extended data map is non-empty and the value for
     * the key is non-empty. A null map, a missing key, a "" value or no user at all all give
     * false.
     */
    public boolean isUserDataObjectFetched(String key)
    {
        try
        {
            Map<String, String> userData = getUserData();
            return !MapUtils.isEmpty(userData) && !TextUtils.isEmpty(userData.get(key));
        }
        catch (UserNotFoundException e)
        {
            return false;
        }
    }

    public boolean isCurrentUserRecentlyCreated()
    {
        try
        {
            User user = getUser();
            return user.isUserRecentlyCreated();
        }
        catch (UserNotFoundException ex)
        {
            return false;
        }
    }

    /**
     * Both overloads let the subclass decide through shouldFetchBadgeData whether badge data is
     * requested along with user data.
     */
    @Override
    public void getCurrentUserData(AppModelCallback<UserData> appModelCallback)
    {
        getCurrentUserData(shouldFetchBadgeData(), appModelCallback);
    }

    /**
     * Passes a null callback, so the fetched data is only applied locally and announced through
     * the event bus.
     */
    public void getCurrentUserData()
    {
        getCurrentUserData(shouldFetchBadgeData(), null);
    }

    /**
     * Returns null either when the user has no extended data or when the key is absent; throws
     * only when there is no current user.
     */
    @Override
    public String getUserDataObject(String key) throws UserNotFoundException
    {
        User user = getUser();

        if (user.getExtendedData() == null)
        {
            return null;
        }

        return user.getExtendedData().get(key);
    }

    /**
     * Builds a new map from the existing extended data plus the one entry, so a key already
     * present is replaced, e.g. {a=1} with (b, 2) becomes {a=1, b=2}. The repository is written
     * first and the in-memory user only afterwards, so if the write throws, the user object keeps
     * its old map.
     */
    @Override
    public void setUserDataObject(String key, String value) throws UserNotFoundException
    {
        Map<String, String> map = new HashMap<String, String>();

        User user = mUserRepository.getUser();
        if (user.getExtendedData() != null)
        {
            map.putAll(user.getExtendedData());
        }
        map.put(key, value);

        mUserRepository.updateCurrentUserData(-1,-1,-1,-1, map, null);

        user.setExtendedData(map);
    }

    /**
     * Remote variant: wraps the single pair in a map and sends it through setUserData, which also
     * rejects the call when no user is stored.
     */
    @Override
    public void setUserDataObject(String key, String value, AppModelCallback<UserData> cb, ThreadMode callbackThread) throws IllegalArgumentException, UserNotFoundException
    {
        Map<String, Object> data = new HashMap<>();
        data.put(key, value);
        setUserData(data, cb, callbackThread);
    }

    @Override
    public User getUserByMeldelixId(long pMeldelixId) throws UserNotFoundException
    {
        return mUserRepository.getUserByMeldelixId(pMeldelixId);
    }

    @Override
    public User getFacebookUser(final long facebookId) throws UserNotFoundException
    {
        return mUserRepository.getFacebookUser(facebookId);
    }

    /**
     * Looks up one Facebook id through the batch endpoint by wrapping it in a one-element list. An
     * empty result is reported as FacebookUserNotFound; otherwise only the first user is passed
     * on. onPostExecute is empty, so, unlike getFacebookUsers, nothing is stored locally.
     */
    @Override
    public void getFacebookUser(final long facebookId, final AppModelCallback<User> appModelCallback)
    {
        SimpleRemoteServiceCallback<List<User>, User> remoteServiceCallback = new SimpleRemoteServiceCallback<List<User>, User>(mApplication, appModelCallback) {
            @Override
            public final void onPostExecute(int requestId, List<User> response)
            {
            }

            @Override
            public final void onComplete(int requestId, List<User> response)
            {
                if (response.size() == 0)
                {
                    notifyCallbackOnError(AppModelErrorCode.FacebookUserNotFound, R.string.error_message_facebook_user_search_id_not_found);
                }
                else
                {
                    //noinspection ConstantConditions
                    if (appModelCallback != null)
                    {
                        appModelCallback.onComplete(response.get(0));
                    }
                }
            }
        };

        List<Long> tempFacebookIds = new ArrayList<Long>(1);

        tempFacebookIds.add(facebookId);
        mUserRepository.getFacebookUsers(tempFacebookIds, remoteServiceCallback);
    }

    /**
     * Batch lookup of users by Facebook id. An empty or null id list is refused at once with
     * ValidationError, on the calling thread and without a network call. For each returned user
     * onPostExecute either does a full opponent upsert (createOpponents) or only updates Facebook
     * info, then replaces the stored Facebook name with the display name from the current Facebook
     * user's app friends list when the id is found there.
     */
    @Override
    public void getFacebookUsers(List<Long> pFacebookIds, AppModelCallback<List<User>> appModelCallback, final boolean createOpponents)
    {
        if (ListUtils.isEmpty(pFacebookIds))
        {
            Log.w(TAG, "pFacebookIds is empty, not executing network call");

            if (null != appModelCallback)
            {
                appModelCallback.onError(AppModelErrorCode.ValidationError, "pFacebookIds is empty, not executing network call");
            }

            return;
        }

        SimpleRemoteServiceCallback<List<User>,List<User>> remoteServiceCallback = new SimpleRemoteServiceCallback<List<User>, List<User>>(mApplication, appModelCallback) {
            @Override
            public final void onPostExecute(int requestId, List<User> users)
            {
                FacebookUser currentFacebookUser = mFacebookManager.getCurrentFacebookUser();

                for (User user : users)
                {
                    if (createOpponents)
                    {
                        createOrUpdateOpponentUser(user);
                    }
                    else
                    {
                        createOrUpdateFacebookInfoOpponentUser(user);
                    }

                    // Without a current Facebook user the friend names are not applied, but the
                    // upserts above still happen.
                    if (currentFacebookUser != null)
                    {
                        FacebookFriend facebookFriend = currentFacebookUser.getFacebookAppFriendById(user.getFacebookId());

                        if (facebookFriend != null)
                        {
                            String displayName = facebookFriend.getDisplayName();
                            mUserRepository.updateUserFacebookName(user.getUserId(), displayName);
                        }
                    }
                }
            }

            @Override
            public final void onComplete(int requestId, List<User> response)
            {
                appModelCallback.onComplete(response);
            }
        };

        mUserRepository.getFacebookUsers(pFacebookIds, remoteServiceCallback);
    }

    /**
     * Like getFacebookUsers with createOpponents set, but keyed on the GWF ids, with no empty-list
     * check and no Facebook name override.
     */
    @Override
    public void getGWFUsers(List<Long> pGWFIds, AppModelCallback<List<User>> appModelCallback)
    {
        SimpleRemoteServiceCallback<List<User>,List<User>> remoteServiceCallback = new SimpleRemoteServiceCallback<List<User>, List<User>>(mApplication, appModelCallback) {
            @Override
            public final void onPostExecute(int requestId, List<User> users)
            {
                for (User user : users)
                {
                    createOrUpdateOpponentUser(user);
                }
            }

            @Override
            public final void onComplete(int requestId, List<User> response)
            {
                appModelCallback.onComplete(response);
            }
        };

        mUserRepository.getGWFUsers(pGWFIds, remoteServiceCallback);
    }

    /**
     * Creates an account tied only to the device id. The returned user's authentication is encoded
     * from its email and the device id, and onUserLoggedIn then stores it and stamps today's EULA
     * date. An existing non-temporary user is first logged with EXISTING_USER_NO_CREDS; it is then
     * either logged out before the create, or the method throws.
     */
    @Override
    public void createWithNoCreds(final String username, AppModelCallback<User> appModelCallback, boolean allowLogoutExistingUser) throws IllegalStateException
    {
        final String deviceId = CurrentDevice.getDeviceIdCompat(mApplication);

        SimpleRemoteServiceCallback<User, User> remoteServiceCallback = new SimpleRemoteServiceCallback<User, User>(mApplication, appModelCallback) {

            @Override
            public final void onPostExecute(int requestId, User user)
            {
                user.setEncodedAuthentication(user.getEmailAddress(), deviceId);

                onUserLoggedIn(user);
            }

            @Override
            public final void onComplete(int requestId, User user)
            {
                appModelCallback.onComplete(user);
            }

            @Override
            public final void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMsg)
            {
                super.onError(requestId, errorCode, errorMsg);
            }
        };

        // hasNonTempUser also clears a temporary user's native id and cookie, so a temporary
        // session ends here even when creation later fails.
        if (hasNonTempUser())
        {
            mExceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_NO_CREDS"));

            if (allowLogoutExistingUser)
            {
                logout(new AppModelCallback<Void>()
                {
                    @Override
                    public final void onComplete(Void v)
                    {
                        mUserRepository.createWithNoCreds(username, deviceId, remoteServiceCallback);
                    }

                    @Override
                    public final void onError(AppModelErrorCode code, String msg)
                    {
                        // Thrown on whatever thread runs the logout callback, not from
                        // createWithNoCreds itself, so the original caller cannot catch it.
                        throwAlreadyLoggedIn();
                    }
                });
            }
            else
            {
                throwAlreadyLoggedIn();
            }
        }
        else
        {
            mUserRepository.createWithNoCreds(username, deviceId, remoteServiceCallback);
        }
    }

    /**
     * Convenience overload that supplies this device's id.
     */
    @Override
    public void registerUser(String email, String password, String username, AppModelCallback<User> appModelCallback, boolean forceLogoutCurrentUser)
            throws IllegalStateException
    {
        registerUser(email, password, CurrentDevice.getDeviceIdCompat(mApplication), username, appModelCallback, forceLogoutCurrentUser);
    }

    /**
     * Registers a new account. On success onPostExecute stores the user as current, applies server
     * properties, records the EULA as signed now and sets the cookie jar's authenticated user.
     * Unlike completeLogin, it neither fetches user data nor dispatches USER_LOGGED_IN. Known
     * server errors are mapped to specific error codes and localized messages; the rest go to the
     * base handler.
     */
    @Override
    public void registerUser(final String email, final String password, final String deviceId,
                             final String username, final AppModelCallback<User> appModelCallback, final boolean forceLogoutCurrentUser)
            throws IllegalStateException
    {
        SimpleRemoteServiceCallback<User, User> remoteServiceCallback = new SimpleRemoteServiceCallback<User, User>(mApplication, appModelCallback) {
            @Override
            public final void onPostExecute(int requestId, User user)
            {
                mUserRepository.createUser(user, true);
                applyServerProperties(user);
                try
                {
                    mUserRepository.updateCurrentUserLastSignedEulaDate(new Date());
                }
                catch (UserNotFoundException ignore)
                {
                }

                WFCookieJar.setAuthenticatedUser(user);
            }

            @Override
            public final void onComplete(int requestId, User user)
            {
                appModelCallback.onComplete(user);
            }

            @Override
            public final void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMsg)
            {
                switch (errorCode)
                {
                    case EmailAlreadyExists:
                        notifyCallbackOnError(AppModelErrorCode.UserEmailAlreadyExists, R.string.error_message_user_create_email_taken);
                        break;
                    case UsernameAlreadyExists:
                        notifyCallbackOnError(AppModelErrorCode.UsernameAlreadyExists, R.string.error_message_user_create_username_taken);
                        break;
                    case UsernameTooLong:
                        notifyCallbackOnError(AppModelErrorCode.UsernameTooLong, R.string.error_message_user_create_username_too_long);
                        break;
                    case IncorrectPassword:
                        notifyCallbackOnError(AppModelErrorCode.IncorrectPassword, R.string.error_message_user_create_password_incorrect);
                        break;
                    case PasswordNotSet:
                        notifyCallbackOnError(AppModelErrorCode.PasswordNotSet, R.string.error_message_user_login_password_not_set);
                        break;
                    default:
                        super.onError(requestId, errorCode, errorMsg);
                        break;
                }
            }
        };

        // Here the existing-user report is sent only when forceLogoutCurrentUser is set; without
        // it the method throws straight away.
        if (hasNonTempUser())
        {
            if (forceLogoutCurrentUser)
            {
                mExceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_REGISTER_USER"));

                logout(new AppModelCallback<Void>()
                {
                    @Override
                    public final void onComplete(Void v)
                    {
                        mUserRepository.registerUser(email, password, deviceId, null, username, remoteServiceCallback);
                    }

                    @Override
                    public final void onError(AppModelErrorCode code, String msg)
                    {
                        throwAlreadyLoggedIn();
                    }
                });
            }
            else
            {
                throwAlreadyLoggedIn();
            }
        }
        else
        {
            mUserRepository.registerUser(email, password, deviceId, null, username, remoteServiceCallback);
        }
    }

    /**
     * Convenience overload that supplies this device's id.
     */
    @Override
    public void loginUser(String email, AppModelCallback<User> appModelCallback, final boolean forceLogoutCurrentUser)
            throws IllegalStateException
    {
        loginUser(email, CurrentDevice.getDeviceIdCompat(mApplication), appModelCallback, forceLogoutCurrentUser);
    }

    @Override
    public void loginUser(final String email, final String deviceId, final AppModelCallback<User> appModelCallback, final boolean forceLogoutCurrentUser)
    {
        SimpleRemoteServiceCallback<User, User> remoteServiceCallback = new SimpleRemoteServiceCallback<User, User>(mApplication, appModelCallback) {
            // Set in onPostExecute and read in onComplete; each login call builds its own
            // callback, so the flag never carries over between attempts.
            private boolean facebookMismatch = false;

            @Override
            public final void onPostExecute(int requestId, final User user)
            {
                // Guards against signing in an account bound to a different Facebook user than the
                // one attached on this device. A returned Facebook id of 0 means the account has
                // none, so it never counts as a mismatch.
                if (mFacebookManager.isFacebookAttached())
                {
                    FacebookUser facebookUser = mFacebookManager.getCurrentFacebookUser();

                    if (facebookUser != null &&
                        user.getFacebookId() != 0 && user.getFacebookId() != facebookUser.getId())
                    {
                        facebookMismatch = true;
                        // Returns before completeLogin, so on a mismatch nothing is stored and no
                        // logged-in event fires; onComplete then reports FacebookMismatch instead
                        // of success.
                        return;
                    }
                }

                // Passes null as the EULA date, so this login path does not record a new signing
                // date, unlike onUserLoggedIn.
                completeLogin(user, null);
            }

            @Override
            public final void onComplete(int requestId, User user)
            {
                if (facebookMismatch)
                {
                    appModelCallback.onError(AppModelErrorCode.FacebookMismatch, context.getString(R.string.error_message_facebook_attach_failed_mismatch));
                }
                else
                {
                    appModelCallback.onComplete(user);
                }
            }

            @Override
            public final void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMsg)
            {
                switch (errorCode)
                {
                    case IncorrectPassword:
                        notifyCallbackOnError(AppModelErrorCode.IncorrectPassword, R.string.error_message_user_login_password_incorrect);
                        break;
                    case UsernameAlreadyExists:
                        notifyCallbackOnError(AppModelErrorCode.UsernameAlreadyExists, R.string.error_message_user_login_username_taken);
                        break;
                    case UserNotFound:
                        notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_login_email_not_found);
                        break;
                    case PasswordNotSet:
                        notifyCallbackOnError(AppModelErrorCode.PasswordNotSet, R.string.error_message_user_login_password_not_set);
                        break;
                    case UnactivatedAccount:
                        notifyCallbackOnError(AppModelErrorCode.UnactivatedAccount, R.string.error_message_user_login_account_not_activated);
                        break;
                    case GDPRAccountSuspended:
                        // The GDPR repository gets the server message first, and the caller
                        // receives that raw message rather than a localized string.
                        mGdprRepository.onGdprError(errorMsg);
                        notifyCallbackOnError(AppModelErrorCode.GDPRAccountSuspended, errorMsg);
                        break;
                    default:
                        super.onError(requestId, errorCode, errorMsg);
                        break;
                }
            }
        };

        try
        {
            User u = getUser();

            // they are relogging in?
            if (u.getEmailAddress().equalsIgnoreCase(email))
            {
                // Posted to the main looper so the callback arrives asynchronously, as it would
                // after a network reply.
                Handler handler = new Handler(Looper.getMainLooper());

                handler.post(() -> notifyUserCallback(appModelCallback, u));

                return;
            }
            else
            {
                if (isTempUser(u))
                {
                    // Only the native id and cookie are reset here; the session login below then
                    // replaces the temporary user.
                    clearLoggedInUser();
                }
                else if (forceLogoutCurrentUser)
                {
                    mExceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_LOGIN_USER"));

                    logout(new AppModelCallback<Void>()
                    {
                        @Override
                        public final void onComplete(Void v)
                        {
                            mSessionManager.login(email, deviceId, remoteServiceCallback);
                        }

                        @Override
                        public final void onError(AppModelErrorCode code, String msg)
                        {
                            throwAlreadyLoggedIn();
                        }
                    });

                    // Returns so the unconditional login at the end of the method does not run a
                    // second time; the login is started from the logout callback instead.
                    return;
                }
                else
                {
                    throwAlreadyLoggedIn();
                    return;
                }
            }
        }
        catch (UserNotFoundException e)
        {
            // do nothing because we execute below
        }

        mSessionManager.login(email, deviceId, remoteServiceCallback);
    }

    private static void notifyUserCallback(AppModelCallback<User> appModelCallback, User user)
    {
        appModelCallback.onComplete(user);
    }

    @Override
    public void loginFacebookUser(String accessToken, final AppModelCallback<User> appModelCallback)
    {
        performFacebookLogin(accessToken, appModelCallback, FacebookLoginType.Login);
    }

    @Override
    public void attachFacebookUser(String accessToken, final AppModelCallback<User> appModelCallback)
    {
        performFacebookLogin(accessToken, appModelCallback, FacebookLoginType.Attach);
    }

    /**
     * hasNonTempUser repeats this id test on its own, so both must change together if the
     * temporary id ever does.
     */
    public boolean isTempUser(User user)
    {
        // the temporary user always has id 1
        return user.getUserId() == 1L;
    }

    /**
     * False both for a real user and when no user is stored.
     */
    public boolean isCurrentUserTempUser()
    {
        try
        {
            User user = getUser();
            return isTempUser(user);
        }
        catch (UserNotFoundException e)
        {
            return false;
        }
    }

    /**
     * Shared body of Facebook login, attach and refresh. It first looks up which server user owns
     * the current Facebook id, then either starts a session, attaches, completes directly or fails
     * according to loginType and the signed-in user. Every failure reaches the caller through a
     * runnable posted to the main looper, after an optional Facebook logout.
     */
    private void performFacebookLogin(final String accessToken, final AppModelCallback<User> appModelCallback, final FacebookLoginType loginType)
    {
        boolean allowExistingUserLogout;

        // Decides whether failures also log the device out of Facebook: with the account-merge
        // feature on only Login does so, otherwise Login and Attach do; Refresh never does.
        if (mFeatureManager.isActive("account-merge"))
        {
            allowExistingUserLogout = loginType == FacebookLoginType.Login;
        }
        else
        {
            allowExistingUserLogout = loginType == FacebookLoginType.Login || loginType == FacebookLoginType.Attach;
        }

        final boolean logoutOnError = allowExistingUserLogout;

        // Shared by the session login, the repository attach and the direct same-user completion
        // below; only the first two go through onPostExecute.
        SimpleRemoteServiceCallback<User, User> remoteServiceCallback = new SimpleRemoteServiceCallback<User, User>(mApplication, appModelCallback) {
            @Override
            public final void onPostExecute(int requestId, User user)
            {
                FacebookUser facebookUser = mFacebookManager.getCurrentFacebookUser();

                // A user already stored is refreshed from the server copy; a new one gets
                // authentication encoded from its email and this device's id, is stored as
                // current, and has the current Facebook id and feeds recorded.
                if (mUserRepository.hasUser(user.getUserId()))
                {
                    try
                    {
                        mUserRepository.updateCurrentUserFromSync(user);
                    }
                    catch (UserNotFoundException ignore)
                    {
                    }
                }
                else
                {
                    user.setEncodedAuthentication(user.getEmailAddress(), CurrentDevice.getDeviceIdCompat(mApplication));
                    mUserRepository.createUser(user, true);
                    mUserRepository.updateUserFacebookInfo(user.getUserId(), facebookUser.getId(), user.getFacebookInviteFeed(), user.getFacebookShareFeed());
                }

                applyServerProperties(user);

                // The Facebook display name always overrides the stored Facebook name when a
                // Facebook user is present.
                if (facebookUser != null)
                {
                    mUserRepository.updateUserFacebookName(user.getUserId(), facebookUser.getDisplayName());
                }

                // Starts a user-data fetch in the background and points the cookie jar at the
                // stored user, not at the server copy received here.
                try
                {
                    getCurrentUserData();
                    WFCookieJar.setAuthenticatedUser(getUser());
                }
                catch (UserNotFoundException e)
                {
                    // nothing we can do
                }
            }

            @Override
            public final void onComplete(int requestId, User user)
            {
                // A Facebook session that became invalid while the request ran fails the whole
                // operation, even though onPostExecute may already have stored the user.
                if (!mFacebookManager.isSessionValid())
                {
                    notifyCallbackOnError(AppModelErrorCode.FacebookUserNotFound, R.string.error_message_facebook_attach_failed_unknown_error);
                    return;
                }

                // Loads app friends with createOpponents false, so friends only get their Facebook
                // info updated. Success and failure both end with the account marked attached and
                // the caller completed; USER_LOGGED_IN goes out only for Login and only after the
                // friend load finishes. An empty friend list fails the load at once with
                // ValidationError, so it takes the error branch and still completes.
                getFacebookUsers(mFacebookManager.getCurrentFacebookUser().getAppFriendIds(), new AppModelCallback<List<User>>()
                {
                    @Override
                    public final void onComplete(List<User> response)
                    {
                        try
                        {
                            User u = getUser();
                            mFacebookManager.setFacebookAttached(true);
                            appModelCallback.onComplete(u);

                            // dispatch the logged in event after we have friends
                            if (loginType == FacebookLoginType.Login)
                            {
                                mEventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
                            }
                        }
                        catch (UserNotFoundException e)
                        {
                            failAttach();
                        }
                    }

                    @Override
                    public final void onError(AppModelErrorCode code, String msg)
                    {
                        try
                        {
                            User u = getUser();
                            mZTrackManager.logEvent("FB_FRIEND_LOAD_ERROR:  " +
                                    "Could not download facebook friends for " + (u != null ? u.getUserId() : -1) + ".  " +
                                    "Error: (" + code + ") - " + msg + ".");

                            // if we can't load their friends, don't logout, just mark as attached
                            mFacebookManager.setFacebookAttached(true);
                            appModelCallback.onComplete(u);

                            if (loginType == FacebookLoginType.Login)
                            {
                                mEventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
                            }
                        }
                        catch (UserNotFoundException e)
                        {
                            failAttach();
                        }
                    }

                    // Used when the user vanished during the friend load. It clears the current
                    // user from the repository, local storage and cookie jar, but leaves the SSO
                    // token, ZLMC and Firebase sessions that full logout also clears.
                    private void failAttach()
                    {
                        // unset the current user
                        mUserRepository.logoutCurrentUser();
                        mLocalStorage.logoutCurrentUser();

                        WFCookieJar.setAuthenticatedUser(null);

                        final AppModelErrorCode errorCode = AppModelErrorCode.FacebookAttachFailed;
                        final String facebookAttachFailed = mApplication.getString(R.string.error_message_facebook_attach_failed_unknown_error);

                        if (logoutOnError)
                        {
                            // logout the fb user
                            logoutFacebookUser(new AppModelCallback<Void>()
                            {
                                @Override
                                public final void onComplete(Void response)
                                {
                                    postError();
                                }

                                @Override
                                public final void onError(AppModelErrorCode code, String error)
                                {
                                    postError();
                                }

                                private void postError()
                                {
                                    Handler handler = new Handler(Looper.getMainLooper());

                                    handler.post(new Runnable()
                                    {
                                        @Override
                                        public final void run()
                                        {
                                            appModelCallback.onError(errorCode, facebookAttachFailed);
                                        }
                                    });
                                }
                            });
                        }
                        else
                        {
                            Handler handler = new Handler(Looper.getMainLooper());

                            handler.post(new Runnable()
                            {
                                @Override
                                public final void run()
                                {
                                    appModelCallback.onError(errorCode, facebookAttachFailed);
                                }
                            });
                        }
                    }
                }, false);
            }

            // Any server error is reported as FacebookAttachFailed with the generic message; the
            // server's own code and text are dropped.
            @Override
            public final void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMsg)
            {
                final AppModelErrorCode appModelErrorCode = AppModelErrorCode.FacebookAttachFailed;
                final String facebookAttachFailed = mApplication.getString(R.string.error_message_facebook_attach_failed_unknown_error);

                if (logoutOnError)
                {
                    // logout the fb user
                    logoutFacebookUser(new AppModelCallback<Void>()
                    {
                        @Override
                        public final void onComplete(Void response)
                        {
                            postError();
                        }

                        @Override
                        public final void onError(AppModelErrorCode code, String error)
                        {
                            postError();
                        }

                        private void postError()
                        {
                            Handler handler = new Handler(Looper.getMainLooper());

                            handler.post(new Runnable()
                            {
                                @Override
                                public final void run()
                                {
                                    appModelCallback.onError(appModelErrorCode, facebookAttachFailed);
                                }
                            });
                        }
                    });
                }
                else
                {
                    Handler handler = new Handler(Looper.getMainLooper());

                    handler.post(new Runnable()
                    {
                        @Override
                        public final void run()
                        {
                            appModelCallback.onError(appModelErrorCode, facebookAttachFailed);
                        }
                    });
                }
            }
        };

        // Without a current Facebook user nothing is requested and the caller only gets
        // FacebookUserNotFound on the main thread.
        FacebookUser facebookUser = mFacebookManager.getCurrentFacebookUser();

        if (facebookUser == null)
        {
            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(new Runnable()
            {
                @Override
                public final void run()
                {
                    appModelCallback.onError(AppModelErrorCode.FacebookUserNotFound, mApplication.getString(R.string.error_message_facebook_attach_failed_unknown_error));
                }
            });
        }
        else
        {
            // Asks the server which account owns the current Facebook id; the answer picks the
            // branch below.
            getFacebookUser(facebookUser.getId(), new AppModelCallback<User>()
            {
                @Override
                public final void onComplete(final User user)
                {
                    if (user == null)
                    {
                        onError(AppModelErrorCode.FacebookUserNotFound, mApplication.getString(R.string.error_message_user_not_found));
                    }
                    else
                    {
                        switch (loginType)
                        {
                            case Login:
                                mSessionManager.loginFacebookUser(accessToken, remoteServiceCallback);
                                break;
                            // Refresh shares the Attach path here, but only for a Facebook id the
                            // server already knows.
                            case Attach:
                            case Refresh:
                                try
                                {
                                    User otherUser = getUser();

                                    // The Facebook account already belongs to the signed-in user,
                                    // so there is nothing to attach.
                                    if (user.serverId() == otherUser.serverId())
                                    {
                                        Handler handler = new Handler(Looper.getMainLooper());

                                        handler.post(new Runnable()
                                        {
                                            @Override
                                            public final void run()
                                            {
                                                // Calls onComplete directly with request id 0,
                                                // skipping onPostExecute: no local store or
                                                // user-data fetch happens, but the friend load,
                                                // attach flag and completion still run.
                                                remoteServiceCallback.onComplete(0, user);
                                            }
                                        });
                                    }
                                    else
                                    {
                                        // The Facebook account belongs to another server user.
                                        // When the signed-in user already has a Facebook id the
                                        // result is FacebookMismatch; otherwise the signed-in user
                                        // has none and the result is FacebookAlreadyAttached.
                                        if (otherUser.getFacebookId() > 0)
                                        {
                                            final AppModelErrorCode errorCode = AppModelErrorCode.FacebookMismatch;
                                            final String facebookAttachFailed = mApplication.getString(R.string.error_message_facebook_attach_failed_mismatch);

                                            if (logoutOnError)
                                            {
                                                // logout the fb user
                                                logoutFacebookUser(new AppModelCallback<Void>()
                                                {
                                                    @Override
                                                    public final void onComplete(Void response)
                                                    {
                                                        postError();
                                                    }

                                                    @Override
                                                    public final void onError(AppModelErrorCode code, String error)
                                                    {
                                                        postError();
                                                    }

                                                    private void postError()
                                                    {
                                                        Handler handler = new Handler(Looper.getMainLooper());

                                                        handler.post(new Runnable()
                                                        {
                                                            @Override
                                                            public final void run()
                                                            {
                                                                appModelCallback.onError(errorCode, facebookAttachFailed);
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                            else
                                            {
                                                Handler handler = new Handler(Looper.getMainLooper());

                                                handler.post(new Runnable()
                                                {
                                                    @Override
                                                    public final void run()
                                                    {
                                                        appModelCallback.onError(errorCode, facebookAttachFailed);
                                                    }
                                                });
                                            }
                                        }
                                        else
                                        {
                                            final AppModelErrorCode errorCode = AppModelErrorCode.FacebookAlreadyAttached;
                                            final String facebookAttachFailed = mApplication.getString(R.string.error_message_facebook_attach_failed_already_attached);

                                            if (logoutOnError)
                                            {
                                                logoutFacebookUser(new AppModelCallback<Void>()
                                                {
                                                    @Override
                                                    public final void onComplete(Void response)
                                                    {
                                                        postError();
                                                    }

                                                    @Override
                                                    public final void onError(AppModelErrorCode code, String error)
                                                    {
                                                        postError();
                                                    }

                                                    private void postError()
                                                    {
                                                        Handler handler = new Handler(Looper.getMainLooper());

                                                        handler.post(new Runnable()
                                                        {
                                                            @Override
                                                            public final void run()
                                                            {
                                                                appModelCallback.onError(errorCode, facebookAttachFailed);
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                            else
                                            {
                                                Handler handler = new Handler(Looper.getMainLooper());

                                                handler.post(new Runnable()
                                                {
                                                    @Override
                                                    public final void run()
                                                    {
                                                        appModelCallback.onError(errorCode, facebookAttachFailed);
                                                    }
                                                });
                                            }
                                        }
                                    }
                                }
                                catch (UserNotFoundException e)
                                {
                                    final AppModelErrorCode errorCode = AppModelErrorCode.UserNotFound;
                                    final String userCouldNotBeFound = mApplication.getString(R.string.error_message_user_not_found);

                                    if (logoutOnError)
                                    {
                                        // logout the fb user
                                        logoutFacebookUser(new AppModelCallback<Void>()
                                        {
                                            @Override
                                            public final void onComplete(Void response)
                                            {
                                                postError();
                                            }

                                            @Override
                                            public final void onError(AppModelErrorCode code, String error)
                                            {
                                                postError();
                                            }

                                            private void postError()
                                            {
                                                Handler handler = new Handler(Looper.getMainLooper());

                                                handler.post(new Runnable()
                                                {
                                                    @Override
                                                    public final void run()
                                                    {
                                                        appModelCallback.onError(errorCode, userCouldNotBeFound);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                    else
                                    {
                                        Handler handler = new Handler(Looper.getMainLooper());

                                        handler.post(new Runnable()
                                        {
                                            @Override
                                            public final void run()
                                            {
                                                appModelCallback.onError(errorCode, userCouldNotBeFound);
                                            }
                                        });
                                    }
                                }
                                break;
                        }
                    }
                }

                @Override
                public final void onError(AppModelErrorCode code, String msg)
                {
                    // The server knows no account for this Facebook id: Login creates or finds one
                    // through the session login, Attach links it to the signed-in user unless that
                    // user already has a Facebook id, and Refresh falls to the default
                    // attach-failed error.
                    if (code == AppModelErrorCode.FacebookUserNotFound)
                    {
                        try
                        {
                            switch (loginType)
                            {
                                case Login:
                                    mSessionManager.loginFacebookUser(accessToken, remoteServiceCallback);
                                    break;
                                case Attach:
                                    if (getUser().getFacebookId() > 0)
                                    {
                                        final AppModelErrorCode errorCode = AppModelErrorCode.FacebookMismatch;
                                        final String facebookAttachFailed = mApplication.getString(R.string.error_message_facebook_attach_failed_mismatch);

                                        if (logoutOnError)
                                        {
                                            // logout the fb user
                                            logoutFacebookUser(new AppModelCallback<Void>()
                                            {
                                                @Override
                                                public final void onComplete(Void response)
                                                {
                                                    postError();
                                                }

                                                @Override
                                                public final void onError(AppModelErrorCode code, String error)
                                                {
                                                    postError();
                                                }

                                                private void postError()
                                                {
                                                    Handler handler = new Handler(Looper.getMainLooper());

                                                    handler.post(new Runnable()
                                                    {
                                                        @Override
                                                        public final void run()
                                                        {
                                                            appModelCallback.onError(errorCode, facebookAttachFailed);
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                        else
                                        {
                                            Handler handler = new Handler(Looper.getMainLooper());

                                            handler.post(new Runnable()
                                            {
                                                @Override
                                                public final void run()
                                                {
                                                    appModelCallback.onError(errorCode, facebookAttachFailed);
                                                }
                                            });
                                        }
                                    }
                                    else
                                    {
                                        // Only reached when the signed-in user has no Facebook id
                                        // (0 or negative), so it never replaces an existing link.
                                        mUserRepository.attachFacebookUser(accessToken, remoteServiceCallback);
                                    }
                                    break;
                                default:
                                    final AppModelErrorCode errorCode = AppModelErrorCode.FacebookAttachFailed;
                                    final String facebookAttachFailed = mApplication.getString(R.string.error_message_facebook_attach_failed_unknown_error);

                                    if (logoutOnError)
                                    {
                                        // logout the fb user
                                        logoutFacebookUser(new AppModelCallback<Void>()
                                        {
                                            @Override
                                            public final void onComplete(Void response)
                                            {
                                                postError();
                                            }

                                            @Override
                                            public final void onError(AppModelErrorCode code, String error)
                                            {
                                                postError();
                                            }

                                            private void postError()
                                            {
                                                Handler handler = new Handler(Looper.getMainLooper());

                                                handler.post(new Runnable()
                                                {
                                                    @Override
                                                    public final void run()
                                                    {
                                                        appModelCallback.onError(errorCode, facebookAttachFailed);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                    else
                                    {
                                        Handler handler = new Handler(Looper.getMainLooper());

                                        handler.post(new Runnable()
                                        {
                                            @Override
                                            public final void run()
                                            {
                                                appModelCallback.onError(errorCode, facebookAttachFailed);
                                            }
                                        });
                                    }
                                    break;
                            }
                        }
                        catch (UserNotFoundException ignore)
                        {
                            final AppModelErrorCode errorCode = AppModelErrorCode.UserNotFound;
                            final String userCouldNotBeFound = mApplication.getString(R.string.error_message_user_not_found);

                            if (logoutOnError)
                            {
                                // logout the fb user
                                logoutFacebookUser(new AppModelCallback<Void>()
                                {
                                    @Override
                                    public final void onComplete(Void response)
                                    {
                                        postError();
                                    }

                                    @Override
                                    public final void onError(AppModelErrorCode code, String error)
                                    {
                                        postError();
                                    }

                                    private void postError()
                                    {
                                        Handler handler = new Handler(Looper.getMainLooper());

                                        handler.post(new Runnable()
                                        {
                                            @Override
                                            public final void run()
                                            {
                                                appModelCallback.onError(errorCode, userCouldNotBeFound);
                                            }
                                        });
                                    }
                                });
                            }
                            else
                            {
                                Handler handler = new Handler(Looper.getMainLooper());

                                handler.post(new Runnable()
                                {
                                    @Override
                                    public final void run()
                                    {
                                        appModelCallback.onError(errorCode, userCouldNotBeFound);
                                    }
                                });
                            }
                        }
                    }
                    else
                    {
                        // Lookup errors other than FacebookUserNotFound reach the caller with
                        // their original code and message.
                        final AppModelErrorCode errorCode = code;
                        final String errorMessage = msg;

                        if (logoutOnError)
                        {
                            // logout the fb user
                            logoutFacebookUser(new AppModelCallback<Void>()
                            {
                                @Override
                                public final void onComplete(Void response)
                                {
                                    postError();
                                }

                                @Override
                                public final void onError(AppModelErrorCode code, String error)
                                {
                                    postError();
                                }

                                private void postError()
                                {
                                    Handler handler = new Handler(Looper.getMainLooper());

                                    handler.post(new Runnable()
                                    {
                                        @Override
                                        public final void run()
                                        {
                                            appModelCallback.onError(errorCode, errorMessage);
                                        }
                                    });
                                }
                            });
                        }
                        else
                        {
                            Handler handler = new Handler(Looper.getMainLooper());

                            handler.post(new Runnable()
                            {
                                @Override
                                public final void run()
                                {
                                    appModelCallback.onError(errorCode, errorMessage);
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Logs the device out of Facebook if a session is valid. The callback is always completed with
     * null on the main looper, whether that logout succeeds, fails or is not needed; it never
     * reports an error, so the error branches of its callers' callbacks are not reached through
     * this method.
     */
    @Override
    public void logoutFacebookUser(final AppModelCallback<Void> appModelCallback)
    {
        if (mFacebookManager.isSessionValid())
        {
            FacebookListener facebookLogoutListener = new FacebookListener() {

                @Override
                public final void onSuccess()
                {
                    notifyLogoutComplete();
                }

                @Override
                public final void onFailure()
                {
                    notifyLogoutComplete();
                }

                private void notifyLogoutComplete()
                {
                    Handler handler = new Handler(Looper.getMainLooper());

                    handler.post(new Runnable() {
                        @Override
                        public final void run()
                        {
                            appModelCallback.onComplete(null);
                        }
                    });
                }
            };

            mFacebookManager.logout(mApplication, facebookLogoutListener);
        }
        else
        {
            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(new Runnable() {
                @Override
                public final void run()
                {
                    appModelCallback.onComplete(null);
                }
            });
        }
    }

    /**
     * Full logout. With no user it only posts completion. Otherwise it clears the current user in
     * the repository and local storage, drops the cookie jar's authenticated user and the SSO
     * network token, then starts the Facebook logout, which carries the callback.
     */
    @Override
    public void logout(final AppModelCallback<Void> appModelCallback)
    {
        if (!hasUser())
        {
            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(new Runnable() {
                @Override
                public final void run()
                {
                    appModelCallback.onComplete(null);
                }
            });

            return;
        }

        mUserRepository.logoutCurrentUser();
        mLocalStorage.logoutCurrentUser();

        WFCookieJar.setAuthenticatedUser(null);
        mZLiveSSOManager.forgetNetworkToken();
        logoutFacebookUser(appModelCallback);
        // Issued right after logoutFacebookUser returns, without waiting for its callback, so the
        // caller's completion is not tied to these two finishing.
        mZLMCManager.logout();
        mFirebaseAuthManager.signOut();
    }

    /**
     * Looks up a user by email on the server and passes it on without storing it; a missing user
     * maps to UserNotFound with the login email-not-found message.
     */
    @Override
    public void searchUser(String email, AppModelCallback<User> appModelCallback) throws UserNotFoundException
    {
        SimpleRemoteServiceCallback<User, User> remoteServiceCallback = new SimpleRemoteServiceCallback<User, User>(mApplication, appModelCallback) {
            @Override
            public final void onPostExecute(int requestId, User response)
            {
            }

            @Override
            public final void onComplete(int requestId, User response)
            {
                appModelCallback.onComplete(response);
            }

            @Override
            public final void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMsg)
            {
                switch (errorCode)
                {
                    case UserNotFound:
                        notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_login_email_not_found);
                        break;
                    default:
                        super.onError(requestId, errorCode, errorMsg);
                        break;
                }
            }
        };

        mUserRepository.getUser(email, remoteServiceCallback);
    }

    /**
     * Wraps the id in a growable ArrayList because fetchUsersInternal may remove entries and a
     * list from Arrays.asList alone would throw UnsupportedOperationException on remove. map takes
     * the first element of whatever list is emitted.
     */
    public Observable<User> fetchUserById(long gwfId, boolean fetchRemoteUser, boolean saveUser)
    {
        return fetchUsersByGWFIds(new ArrayList<>(Arrays.asList(gwfId)),  fetchRemoteUser, saveUser)
                .map(users -> users.get(0));
    }

    /**
     * Deferred work: nothing happens until subscription, and each subscription repeats the lookup.
     * When fetchRemoteUsers is true the caller's list is changed in place, so it must be mutable
     * and must not be reused as the original set of ids.
     */
    public Observable<List<User>> fetchUsersByGWFIds(List<Long> gwfIds, boolean fetchRemoteUsers,
                                                     boolean saveUsers)
    {
        return Observable.create(subscriber ->  fetchUsersInternal(fetchRemoteUsers, gwfIds, saveUsers, subscriber));
    }

    /**
     * When fetchRemoteUsers is true, ids found locally are served from storage and removed from
     * the list, so only the rest are fetched; if every id was local, the result is emitted without
     * a request. When false, the local store is skipped and every id is fetched. Example: [5, 7,
     * 9] with only 7 local gives a request for [5, 9] and an emitted [u7, u5, u9], locally found
     * users first.
     */
    private void fetchUsersInternal(boolean fetchRemoteUsers,
                                    List<Long> gwfIds,
                                    boolean saveUsers,
                                    Subscriber subscriber)
    {
        List<User> localUsers = new ArrayList<>();

        if (fetchRemoteUsers)
        {
            Long id;
            ListIterator<Long> iter = gwfIds.listIterator();
            while (iter.hasNext()) {

                id = iter.next();

                try {
                    localUsers.add(getUser(id));
                    iter.remove();
                } catch (UserNotFoundException ef) {
                }
            }

            if (gwfIds.isEmpty()) {
                subscriber.onNext(localUsers);
                subscriber.onCompleted();
                return;
            }
        }

        // A request error goes to the subscriber as onError, so even the users already found
        // locally are not emitted.
        mUserRepository.getGWFUsersObservable(gwfIds).subscribe(users -> onGwfUsersFetched(saveUsers, localUsers, subscriber, users),
                error -> subscriber.onError(error));
    }

    /**
     * With saveUsers each fetched user is upserted as an opponent. The fetched users are appended
     * after the locally found ones, and the combined list is emitted once, followed by completion.
     */
    private void onGwfUsersFetched(boolean saveUsers, List<User> localUsers, Subscriber subscriber, List<User> users)
    {
        if (saveUsers)
        {
            for (User user : users)
            {
                createOrUpdateOpponentUser(user);
                new StringBuilder().append("Retrieved gwf friend user (").append(user.getDisplayName()).append(")");
            }
        }

        localUsers.addAll(users);
        subscriber.onNext(localUsers);
        subscriber.onCompleted();

    }

    /**
     * Updates email, name, password and phone on the server, then mirrors them locally. Changing
     * the email requires a non-empty password; otherwise the caller gets ValidationError on the
     * main thread (only if a callback was given) and no request is sent.
     */
    @Override
    public void setUserInfo(final String email, final String userName, final String password, final String telephone, final boolean skipVerification, AppModelCallback<User> appModelCallback) throws UserNotFoundException
    {
        SimpleRemoteServiceCallback<Void, User> remoteServiceCallback = new SimpleRemoteServiceCallback<Void, User>(mApplication, appModelCallback) {
            @Override
            public final void onPostExecute(int requestId, Void response)
            {
                try
                {
                    User u = getUser();

                    // Re-encodes stored authentication: unchanged email with password "x" encodes
                    // (email, "x"); unchanged email with a blank password such as "  " keeps the
                    // old encoding; a changed email with no password encodes the email with this
                    // device's id.
                    if (u.getEmailAddress().equals(email) || password != null)
                    {
                        if (password != null && password.trim().length() > 0)
                        {
                            u.setEncodedAuthentication(email, password);
                        }
                    }
                    else
                    {
                        u.setEncodedAuthentication(email, CurrentDevice.getDeviceIdCompat(context));
                    }

                    // Written only after the server accepted the change, and the cookie jar is
                    // then pointed at the updated user.
                    mUserRepository.updateCurrentUserNameAndEmailAndPhone(userName, email, telephone);

                    WFCookieJar.setAuthenticatedUser(u);
                }
                catch (UserNotFoundException e)
                {
                    Log.e(TAG, "Error", e);
                }
            }

            @Override
            public final void onComplete(int requestId, Void response)
            {
                appModelCallback.onComplete(null);
            }

            @Override
            public final void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMsg)
            {
                switch (errorCode)
                {
                    case ValidationFailed:
                        notifyCallbackOnError(AppModelErrorCode.ValidationError, errorMsg);
                        break;
                    default:
                        super.onError(requestId, errorCode, errorMsg);
                        break;
                }
            }
        };

        Context context = mApplication;

        // getUser is called here and again for the request, so this method throws
        // UserNotFoundException before any request when nobody is signed in.
        if (!getUser().getEmailAddress().equals(email))
        {
            if (password.length() == 0)
            {
                if (appModelCallback != null)
                {
                    final AppModelErrorCode absent = AppModelErrorCode.ValidationError;
                    final String emptyPassword = context.getString(R.string.error_message_user_change_email_password_empty);

                    Handler handler = new Handler(Looper.getMainLooper());

                    handler.post(new Runnable() {
                        @Override
                        public final void run()
                        {
                            appModelCallback.onError(absent, emptyPassword);
                        }
                    });
                }

                return;
            }
        }

        mUserRepository.setUserInfo(getUser().getUserId(), email, password, userName, telephone, skipVerification, remoteServiceCallback);
    }

    @Override
    public abstract UserPreferences getUserPreferences();

    @Override
    public void incrementUsersFacebookIsNewDisplayCount(List<Long> facebookIds)
    {
        mUserRepository.incrementUsersFacebookIsNewDisplayCount(facebookIds);
    }

    /**
     * SSO token login, with the same existing-user guard as createWithNoCreds (reported as
     * EXISTING_USER_SSO). On success onUserLoggedIn stores the user, stamps today's EULA date and
     * dispatches USER_LOGGED_IN; LoginFailed maps to UnauthorizedAccess with a generic message.
     */
    @Override
    public void loginZLiveSSOUser(String zLiveSSOToken, AppModelCallback<User> appModelCallback, final boolean allowLogoutExistingUser)
    {
        SimpleRemoteServiceCallback<User,User> remoteServiceCallback = new SimpleRemoteServiceCallback<User, User>(mApplication, appModelCallback) {
            @Override
            public final void onPostExecute(int requestId, User response)
            {
                onUserLoggedIn(response);
            }

            @Override
            public final void onComplete(int requestId, User response)
            {
                if (appModelCallback != null)
                {
                    appModelCallback.onComplete(response);
                }
            }

            @Override
            public final void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMsg)
            {
                switch (errorCode)
                {
                    case LoginFailed:
                        notifyCallbackOnError(AppModelErrorCode.UnauthorizedAccess, R.string.error_message_user_login_account_general_failure);
                        break;
                    default:
                        super.onError(requestId, errorCode, errorMsg);
                        break;
                }
            }
        };

        if (hasNonTempUser())
        {
            mExceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_SSO"));
            if (allowLogoutExistingUser)
            {
                logout(new AppModelCallback<Void>()
                {
                    @Override
                    public final void onComplete(Void v)
                    {
                        mSessionManager.loginZLiveSSOUser(zLiveSSOToken, remoteServiceCallback);
                    }

                    @Override
                    public final void onError(AppModelErrorCode code, String msg)
                    {
                        throwAlreadyLoggedIn();
                    }
                });
            }
            else
            {
                throwAlreadyLoggedIn();
            }
        }
        else
        {
            mSessionManager.loginZLiveSSOUser(zLiveSSOToken, remoteServiceCallback);
        }
    }

    /**
     * Same success and error handling as the SSO login, but with no existing-user guard, so it
     * does not log out or reject a current user before the request.
     */
    @Override
    public void loginFirebasePhoneAuth(String firebaseToken, AppModelCallback<User> appModelCallback)
    {
        SimpleRemoteServiceCallback<User,User> remoteServiceCallback = new SimpleRemoteServiceCallback<User, User>(mApplication, appModelCallback) {
            @Override
            public final void onPostExecute(int requestId, User response)
            {
                onUserLoggedIn(response);
            }

            @Override
            public final void onComplete(int requestId, User response)
            {
                if (appModelCallback != null)
                {
                    appModelCallback.onComplete(response);
                }
            }

            @Override
            public final void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMsg)
            {
                switch (errorCode)
                {
                    case LoginFailed:
                        notifyCallbackOnError(AppModelErrorCode.UnauthorizedAccess, R.string.error_message_user_login_account_general_failure);
                        break;
                    default:
                        super.onError(requestId, errorCode, errorMsg);
                        break;
                }
            }
        };

        mSessionManager.loginFirebaseUser(firebaseToken, remoteServiceCallback);
    }

    /**
     * Local only: builds the temporary user with id 1 and an empty string, runs the whole
     * completeLogin sequence including USER_LOGGED_IN, and completes the callback on the calling
     * thread, with no server request for the login itself.
     */
    @Override
    public void loginTempUser(AppModelCallback<User> callback)
    {
        User user = new User(1L, "");
        onUserLoggedIn(user);
        callback.onComplete(user);
    }

    /**
     * A SecurityException from the SSO manager is reported to the exception logger and turned into
     * a null token, which callers must handle.
     */
    @Override
    public String getDeviceZLiveSSOToken()
    {
        try
        {
            return mZLiveSSOManager.getNetworkToken();
        }
        catch (SecurityException e)
        {
            mExceptionLogger.caughtException(new SecurityException("SecurityException thrown trying to get SSO token", e));
            return null;
        }
    }

    /**
     * force selects the unconditional token update; otherwise the manager's own smart update
     * decides.
     */
    @Override
    public void updateZLiveSSOToken(boolean force)
    {
        if (force)
        {
            mZLiveSSOManager.updateZLiveSSOToken(mApplication);
        }
        else
        {
            mZLiveSSOManager.updateZLiveSSOTokenSmartly(mApplication);
        }
    }

    /**
     * Used by the token and device-id logins, which record the EULA as signed at this moment.
     */
    private void onUserLoggedIn(User user)
    {
        completeLogin(user, new Date());
    }

    /**
     * Finishes any login: cookie jar authentication, server properties, storing the user as
     * current, a background user-data fetch, the EULA date and finally USER_LOGGED_IN. The fetch
     * runs after createUser because getCurrentUserData exits early with an error when hasUser() is
     * false, and the event comes last so handlers see the stored user. A null signedEula is passed
     * straight to the repository.
     */
    private void completeLogin(User user, Date signedEula)
    {
        WFCookieJar.setAuthenticatedUser(user);
        applyServerProperties(user);
        mUserRepository.createUser(user, true);

        getCurrentUserData(null);

        try
        {
            mUserRepository.updateCurrentUserLastSignedEulaDate(signedEula);
        }
        catch (UserNotFoundException ignore)
        {
        }

        mEventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
    }

    /**
     * The device id is checked first: an empty id or the literal "unknown" is refused with
     * InvalidDeviceId on the calling thread and no request is made.
     */
    @Override
    public void getRecentFromDeviceId(AppModelCallback<RecentFromDeviceId> appModelCallback)
    {
        SimpleRemoteServiceCallback<RecentFromDeviceId, RecentFromDeviceId> remoteServiceCallback = new SimpleRemoteServiceCallback<RecentFromDeviceId, RecentFromDeviceId>(mApplication, appModelCallback) {
            @Override
            public final void onPostExecute(int requestId, RecentFromDeviceId recentFromDeviceId)
            {
            }

            @Override
            public final void onComplete(int requestId, RecentFromDeviceId recentFromDeviceId)
            {
                appModelCallback.onComplete(recentFromDeviceId);
            }
        };

        String deviceId = CurrentDevice.getDeviceIdCompat(mApplication);

        if (TextUtils.isEmpty(deviceId) || deviceId.equals("unknown"))
        {
            appModelCallback.onError(AppModelErrorCode.InvalidDeviceId, mApplication.getString(R.string.error_message_invalid_device_id));
        }
        else
        {
            mAuthRepository.getRecentFromDeviceId(deviceId, remoteServiceCallback);
        }
    }

    /**
     * Nothing is stored locally; a missing account maps to UserNotFound with a localized message.
     */
    @Override
    public void sendResetPasswordEmail(String email, AppModelCallback<Void> appModelCallback)
    {
        SimpleRemoteServiceCallback<Void, Void> remoteServiceCallback = new SimpleRemoteServiceCallback<Void, Void>(mApplication, appModelCallback) {
            @Override
            public final void onPostExecute(int requestId, Void aVoid)
            {
            }

            @Override
            public final void onComplete(int requestId, Void aVoid)
            {
                appModelCallback.onComplete(null);
            }

            @Override
            public final void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMsg)
            {
                switch (errorCode)
                {
                    case UserNotFound:
                        notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_not_found);
                        break;
                    default:
                        super.onError(requestId, errorCode, errorMsg);
                        break;
                }
            }
        };

        mAuthRepository.sendResetPasswordEmail(email, remoteServiceCallback);
    }

    /**
     * Sends the cached ZLMC auth token to the server and passes back the token string it returns,
     * without storing it.
     */
    @Override
    public void getFBTokenFromServer(AppModelCallback<String> callback)
    {
        SimpleRemoteServiceCallback<String, String> remoteServiceCallback = new SimpleRemoteServiceCallback<String, String>(mApplication, callback) {
            @Override
            public final void onPostExecute(int requestId, String token)
            {
            }

            @Override
            public final void onComplete(int requestId, String token)
            {
                callback.onComplete(token);
            }

            @Override
            public final void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMsg)
            {
                switch (errorCode)
                {
                    case UserNotFound:
                        notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_not_found);
                        break;
                    default:
                        super.onError(requestId, errorCode, errorMsg);
                        break;
                }
            }
        };

        mAuthRepository.getFBToken(mZLMCManager.getCachedAuthToken(), remoteServiceCallback);
    }

    /**
     * Resets the native user id to -1 and drops the cookie jar's authenticated user; the stored
     * user record itself is left in place.
     */
    private static void clearLoggedInUser()
    {
        WFBindings.updateUserId(-1);
        WFCookieJar.setAuthenticatedUser(null);
    }

    /**
     * Guard used before account creation and login. It returns true only for a stored user whose
     * id is not 1; for a temporary user it also runs clearLoggedInUser, so merely checking ends
     * the temporary session.
     */
    private boolean hasNonTempUser()
    {
        try
        {
            User user = mUserRepository.getUser();
            if (user.getUserId() != 1L)
            {
                return true;
            }

            clearLoggedInUser();
            return false;
        }
        catch (UserNotFoundException e)
        {
            return false;
        }
    }

    /**
     * Unchecked exception, so it leaves through the calling thread, including the logout callbacks
     * where it is thrown.
     */
    private static void throwAlreadyLoggedIn()
    {
        throw new IllegalStateException("Cannot login a user while we have a current user already logged in.");
    }

    /**
     * 0 stands for an unknown user here, so a caller cannot tell a missing user from one reporting
     * version 0.
     */
    @Override
    public long getUserSupportedGameVersion(long userId)
    {
        try
        {
            User u = getUser(userId);
            return u.getSupportedGameVersion();
        }
        catch (UserNotFoundException e)
        {
            return 0L;
        }
    }

    /**
     * Subclass policy read by both getCurrentUserData overloads on every call.
     */
    protected abstract boolean shouldFetchBadgeData();

    /**
     * Applies fetched user data: XP, level, coins, extended data and recent opponents go to local
     * storage first; if that throws UserNotFoundException, the inventory, coin balance and
     * level-up updates that follow are skipped.
     */
    public void updateUserData(UserData userData) throws UserNotFoundException
    {
        mLocalStorage.updateCurrentUserData(userData.totalXP(), userData.level(), userData.coins(), userData.extendedData(), userData.recentOpponents());
        W2ComponentProvider.get().provideInventoryManager().inventoryDataReceived(userData.inventoryItems());
        W2ComponentProvider.get().provideInventoryManager().updateCoinBalanceFromSync(userData.coins());
        W2ComponentProvider.get().provideAchievementRepository().updateLevelUpDates(userData.levelUpDates());
    }

    /**
     * Fetches the current user's data. With no stored user the callback gets an error on the main
     * thread and no request is sent. On success the work runs in an AsyncTask: the badge event
     * when badge data is present, updateUserData, then USER_DATA_FETCH_COMPLETED, which is
     * dispatched even when the update failed.
     */
    protected void getCurrentUserData(boolean fetchBadges, AppModelCallback<UserData> callback)
    {
        if (!hasUser())
        {
            notifyNoCurrentUser(callback);
            return;
        }

        IRemoteServiceCallback<UserData> remoteServiceCallback = new SimpleRemoteServiceCallback<UserData, UserData>(mApplication, callback) {
            // Left empty because completion is reported from the background runnable below, after
            // the local update, rather than here.
            @Override
            public final void onComplete(int requestId, UserData userData)
            {
            }

            @Override
            public final void onPostExecute(int requestId, UserData userData)
            {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public final void run()
                    {
                        if (userData.badgeData() != null)
                        {
                            mEventBus.dispatchEvent(new BadgeSyncResultEvent(Event.Type.BADGE_USER_DATA_RECEIVED, userData.badgeData()));
                        }

                        try
                        {
                            updateUserData(userData);

                        }
                        catch (UserNotFoundException e)
                        {
                            Log.e(TAG, "Error", e);
                            notifyNoCurrentUser(callback);
                        }

                        mEventBus.dispatchEvent(new Event(Event.Type.USER_DATA_FETCH_COMPLETED));

                        if (appModelCallback != null)
                        {
                            appModelCallback.onComplete(userData);
                        }
                    }
                });
            }
        };

        mUserDataManager.getUserData(fetchBadges, remoteServiceCallback);
    }

    /**
     * Sends changed fields to the server. The caller is completed from onComplete, while
     * onPostExecute only schedules the local write, so local storage may still hold the old values
     * when the caller hears of success. Coins and level-up dates are not pushed to the inventory
     * and achievement managers here, unlike updateUserData.
     */
    @Override
    public void setUserData(Map<String, Object> fieldsToUpdate, AppModelCallback<UserData> appModelCallback, ThreadMode callbackThread)
    {
        if (!hasUser())
        {
            notifyNoCurrentUser(appModelCallback);
            return;
        }

        IRemoteServiceCallback<UserData> remoteServiceCallback = new SimpleRemoteServiceCallback<UserData, UserData>(mApplication, appModelCallback) {
            @Override
            public final void onComplete(int requestId, UserData userData)
            {
                if (appModelCallback != null)
                {
                    appModelCallback.onComplete(userData);
                }
            }

            @Override
            public final void onPostExecute(int requestId, UserData userData)
            {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public final void run()
                    {
                        try
                        {
                            mLocalStorage.updateCurrentUserData(userData.totalXP(), userData.level(), userData.coins(), userData.extendedData(), userData.recentOpponents());
                            W2ComponentProvider.get().provideInventoryManager().inventoryDataReceived(userData.inventoryItems());

                        }
                        catch (UserNotFoundException e)
                        {
                            Log.e(TAG, "Error", e);
                            notifyNoCurrentUser(appModelCallback);
                        }
                    }
                });
            }
        };

        mUserDataManager.setCurrentUserData(fieldsToUpdate, remoteServiceCallback);
    }

    /**
     * Posts an UnknownServerFailure error to the main looper; a null callback is accepted and
     * simply gets nothing.
     */
    private void notifyNoCurrentUser(final AppModelCallback<?> callback)
    {
        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new Runnable() {
            @Override
            public final void run()
            {
                if (callback != null)
                {
                    callback.onError(AppModelErrorCode.UnknownServerFailure, "A current user is required");
                }
            }
        });
    }

    /**
     * Pass-throughs to the repository; results reach the given callback or Single unchanged, with
     * no local update here.
     */
    public void unregisterPurchase(IRemoteServiceCallback<Void> cb)
    {
        mUserRepository.unregisterPurchase(cb);
    }

    public void setEnabledLanguages(JSONArray enabledLanguages, long gameId, IRemoteServiceCallback<Integer> cb)
    {
        mUserRepository.setEnabledLanguages(enabledLanguages, gameId, cb);
    }

    public void setDefaultLanguage(String defaultLanguage, long gameId, IRemoteServiceCallback<Integer> cb)
    {
        mUserRepository.setDefaultLanguage(defaultLanguage, gameId, cb);
    }

    public void acceptCurrentEula(IRemoteServiceCallback<Void> cb)
    {
        mUserRepository.acceptCurrentEula(cb);
    }

    public Single<Response<Void>> acceptInstantGameRules(String tableSubjectId)
    {
        return mUserRepository.acceptInstantGameRules(tableSubjectId);
    }

    /**
     * Base implementation ignores the map; a subclass must override it to keep last-online times.
     */
    @Override
    public void setLastOnlineTime(LongSparseArray<Long> facebookIdToLastOnlineTimeMap)
    {
        // no-op
    }

    /**
     * Returns null, not an empty list, so callers of the base class must check for null.
     */
    @Override
    public List<Long> getAllAppFriends()
    {
        return null;
    }

    /**
     * Null in the base class, meaning no local image URL is offered.
     */
    @Override
    public String getLocalResourceImageURL(long userId)
    {
        return null;
    }

    /**
     * Null in the base class, meaning no local username is offered.
     */
    @Override
    public String getLocalUsername(User user)
    {
        return null;
    }

}
