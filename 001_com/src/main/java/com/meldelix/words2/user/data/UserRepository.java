/*
 * Singleton repository that combines a local database store, a remote UserProvider and the config
 * value holding the current user's id. Lookups of stored users go to UserDatabaseStorage, while
 * network operations are forwarded to the provider along with the caller's callback.
 * getUserObservable tries the database before the network. The current user's id is read from
 * ConfigManager under "CurrentUserId" once and then cached until logoutCurrentUser resets it.
 * Methods acting on the current user throw UserNotFoundException when no id is stored.
 */
package com.meldelix.words2.user.data;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import android.text.TextUtils;
import android.util.Log;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.jni.WFBindings;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;

import retrofit2.Response;

import rx.Observable;
import rx.Single;

@Singleton
public class UserRepository
{

    private static final String logTag = "UserRepository";
    /**
     * -1 means "not loaded yet". It is also getUserId's fallback for a missing config key, so a
     * stored -1 is treated as no user and never cached.
     */
    private long cachedUserId = -1;
    private ConfigManager configManager;
    private UserProvider userProvider;
    private ExceptionLogger exceptionLogger;
    private UserDatabaseStorage userDatabaseStorage;

    /**
     * Created by the injector with singleton scope, so every holder of this repository shares the
     * same cached id.
     */
    @Inject
    UserRepository(UserDatabaseStorage userDatabaseStorage, ConfigManager configManager,UserProvider userProvider, ExceptionLogger exceptionLogger)
    {
        this.userDatabaseStorage = userDatabaseStorage;
        this.configManager = configManager;
        this.userProvider = userProvider;
        this.exceptionLogger = exceptionLogger;
    }

    public void markAsShownOnFeaturedNewSection(List<Long> userIds)
    {
        userDatabaseStorage.markAsShownOnFeaturedNewSection(userIds);
    }

    public User getUser()
            throws UserNotFoundException
    {
        // Throws before touching the database when no current user id is stored.
        long userId = getUserId();
        return userDatabaseStorage.get(userId);
    }

    public User getUser(long userId)
            throws UserNotFoundException
    {
        return userDatabaseStorage.get(userId);
    }

    public void getUser(String userName, IRemoteServiceCallback<User> userIRemoteServiceCallback)
    {
        userProvider.fetchUserWithUsername(userName, userIRemoteServiceCallback);
    }


    /**
     * Declared to throw Exception so it can be called directly from fromCallable.
     */
    private User getUserFromDatabase(long userId) throws Exception
    {
        return userDatabaseStorage.get(userId);
    }

    public Observable<User> getUserObservable(long userId)
    {
        // concat subscribes to the network source only after the database source completes, and
        // first() stops after the first user. A stored user therefore means no network request. A
        // database failure becomes an empty source, which leaves the network result as the answer.
        // If neither source emits, first() signals an error.
        return Observable.concat(
                Observable.fromCallable(() -> getUserFromDatabase(userId)).onErrorResumeNext(Observable.empty()),
                fetchUserObservable(userId)).first();
    }

    public Observable<User> fetchUserObservable(long userId)
    {
        return userProvider.fetchUserWithId(userId);
    }

    public boolean hasUser(long userId)
    {
        // Any exception from the lookup counts as absent, not only UserNotFoundException.
        try
        {
            getUser(userId);
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public void updateOpponentUserFromSync(User user) throws UserNotFoundException
    {
        long userId = user.getUserId();
        userDatabaseStorage.updateOpponentUserFromSync(userId, user);
    }

    public boolean createUser(User user, boolean setAsCurrentUser)
    {
        try
        {
            // Any failure of the insert, or of the native update after it, is logged and reported,
            // and false is returned instead of throwing.
            userDatabaseStorage.create(user);
            if (setAsCurrentUser)
            {
                // Only the native side is updated here; cachedUserId and the "CurrentUserId"
                // config value are left as they were.
                WFBindings.updateUserId(user.getUserId());
            }
            return true;
        }
        catch (Exception e)
        {
            Log.w(logTag, "Could not create user", e);
            // A new Throwable is reported, so its stack trace points here. The original exception
            // goes only to the log.
            exceptionLogger.caughtException(new Throwable("Could not create user: " + user + " current user:" + setAsCurrentUser));
            return false;
        }
    }

    /**
     * Can return null, which updateUserFacebookName below checks for.
     */
    public User getCachedUser(long gwfUserId)
    {
        return userDatabaseStorage.getFromCache(gwfUserId);
    }

    public void updateUserFacebookInfo(long gwfUserId, long fbUserId, String userName, String facebookName)
    {
        userDatabaseStorage.updateUserFacebookInfo(gwfUserId, fbUserId, userName, facebookName);
    }

    public void updateUserName(long userId, String name)
            throws UserNotFoundException
    {
        // Throws if the user does not exist
        getUser(userId);
        userDatabaseStorage.updateUserNameAndEmailAndPhoneNumber(userId, name, null, null);
    }

    public long getUserId()
            throws UserNotFoundException
    {
        // Once an id is cached, later changes to "CurrentUserId" are not seen until
        // logoutCurrentUser resets the cache.
        if (cachedUserId != -1)
        {
            return cachedUserId;
        }

        long userId = configManager.getLong("CurrentUserId", -1);
        if (userId == -1)
        {
            throw new UserNotFoundException("Could not find current user id.");
        }
        cachedUserId = userId;
        return cachedUserId;
    }

    public void updateCurrentUserData(long level, long xp)
            throws UserNotFoundException
    {
        userDatabaseStorage.updateUserData(getUserId(), -1, level, xp, -1, null, null);
    }

    public void updateCurrentUserData(long level, long xp, long coins, long gems, Map<String, String> stats, Map<String, String> abTests)
            throws UserNotFoundException
    {
        // The whole current user is loaded only to take its id, so a missing database row throws
        // UserNotFoundException even when an id is stored.
        userDatabaseStorage.updateUserData(getUser().getUserId(), level, xp, coins, gems, stats, abTests);
    }

    public User getUserByMeldelixId(long meldelixAccountId)
            throws UserNotFoundException
    {
        return userDatabaseStorage.getByMeldelixId(meldelixAccountId);
    }

    public User getFacebookUser(long facebookId) throws UserNotFoundException
    {
        return userDatabaseStorage.getByFacebookId(facebookId);
    }

    public void updateUserFacebookName(long guserId, String facebookName)
    {
        User user = getCachedUser(guserId);
        if (user != null)
        {
            String oldFacebookName = user.getFacebookName();
            // Writes only on a change. An empty or null new name counts as a change only if the
            // stored name is non-empty; otherwise the two names are compared with equals. Example:
            // stored "Ann" and new "" writes, while stored null and new "" does not.
            if (TextUtils.isEmpty(facebookName)
                    ? !TextUtils.isEmpty(oldFacebookName)
                    : !facebookName.equals(oldFacebookName))
            {
                userDatabaseStorage.updateUserFacebookName(guserId, facebookName);
            }
        }
        else
        {
            // With no cached copy there is nothing to compare against, so the update is always
            // written.
            userDatabaseStorage.updateUserFacebookName(guserId, facebookName);
        }
    }

    public void updateCurrentUserLastSignedEulaDate(Date signedDate) throws UserNotFoundException
    {
        userDatabaseStorage.updateLastSignedEulaDate(getUser().getUserId(), signedDate);
    }

    public void updateCurrentUserFromSync(User user) throws UserNotFoundException
    {
        User currentUser = getUser();

        userDatabaseStorage.updateUserFromSync(currentUser.getUserId(), user);
    }

    public void updateCurrentUserNameAndEmailAndPhone(String name, String email, String phoneNumber)
            throws UserNotFoundException
    {
        userDatabaseStorage.updateUserNameAndEmailAndPhoneNumber(getUser().getUserId(),
                name,
                email,
                phoneNumber);
    }

    public void incrementUsersFacebookIsNewDisplayCount(List<Long> userIds)
    {
        userDatabaseStorage.incrementUsersFacebookIsNewDisplayCount(userIds);
    }

    public void logoutCurrentUser()
    {
        // Only the in-memory id is cleared; the "CurrentUserId" config value stays, so the next
        // getUserId reads it again.
        this.cachedUserId = -1;
    }

    public void registerUser(String username, String primaryEmail, String password, String displayName, String phoneNumber, IRemoteServiceCallback<User> callback)
    {
        userProvider.registerUser(username, primaryEmail, password, displayName, phoneNumber, callback);
    }

    public void createWithNoCreds(String primaryEmail, String displayName, IRemoteServiceCallback<User> callback)
    {
        userProvider.createWithNoCreds(primaryEmail, displayName, callback);
    }

    public void unregisterPurchase(IRemoteServiceCallback<Void> callback)
    {
        userProvider.unregisterPurchase(callback);
    }

    public void attachFacebookUser(String userName, IRemoteServiceCallback<User> callback)
    {
        // Takes the authenticated user from WFCookieJar and fetches that user's record by id
        // through the deprecated callback overload.
        User user = WFCookieJar.getAuthenticatedUser();
        userProvider.fetchUserWithId(user.getUserId(), callback);
    }

    public void getFacebookUsers(List<Long> fbIdList, IRemoteServiceCallback<List<User>> listCallback)
    {
        userProvider.fetchUsersMatchingFbIds(fbIdList, listCallback);
    }

    public void getGWFUsers(List<Long> gwfIdList, IRemoteServiceCallback<List<User>> listCallback)
    {
        userProvider.fetchUsersMatchingGwfIds(gwfIdList, listCallback);
    }

    public Observable<List<User>> getGWFUsersObservable(List<Long> gwfIdList)
    {
        return userProvider.fetchUsersMatchingGwfIdsObservable(gwfIdList);
    }

    /**
     * The repository takes the languages first and the user id second, and swaps them when
     * forwarding to the provider.
     */
    public void setEnabledLanguages(JSONArray languages, long userId, IRemoteServiceCallback<Integer> callback)
    {
        userProvider.setEnabledLanguages(userId, languages, callback);
    }

    public void setDefaultLanguage(String userLanguage, long userId, IRemoteServiceCallback<Integer> callback)
    {
        userProvider.setDefaultLanguage(userId, userLanguage, callback);
    }

    public void setUserInfo(long userId, String displayName, String email, String phoneNumber, String userLocale, boolean optedOutMarketing, IRemoteServiceCallback<Void> callback)
    {
        userProvider.setUserInfo(userId, displayName, email, phoneNumber, userLocale, optedOutMarketing, callback);
    }

    public void acceptCurrentEula(IRemoteServiceCallback<Void> callback)
    {
        userProvider.acceptEula(callback);
    }

    public Single<Response<Void>> acceptInstantGameRules(String instantGameRulesName)
    {
        return userProvider.acceptInstantGameRules(instantGameRulesName);
    }
    /**
     * The cookie is passed to the provider unchanged.
     */
    public void getPresenceForUsers(String cookie, List<Long> userIds, IRemoteServiceCallback<Map<String, Long>> callback)
    {
        userProvider.fetchPresenceForUsers(cookie, userIds, callback);
    }
}
