/*
 * Stores and looks up users through the database storage and tracks which user is the current one.
 * The current user id is read once from the config manager under "CurrentUserId", then kept in
 * memory until logoutCurrentUser clears it. Every method that acts on the current user first
 * resolves it through getUser, which needs getUserId, so they all throw UserNotFoundException
 * before touching storage when no id is stored or no record matches. Most other methods pass
 * straight through to the storage.
 */
package com.meldelix.wfframework.appmodel.user;

import android.text.TextUtils;
import android.util.Log;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.jni.WFBindings;
import com.meldelix.wfframework.localstorage.datamodel.database.UserDatabaseStorage;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserRepository
{
    private static final String LOG_TAG = UserRepository.class.getSimpleName();
    private UserDatabaseStorage mUserStorage;
    // A local cache of the current user Id, read from the configManager.
    // Reset on logout.
    private long mCachedCurrentUserId = -1;
    /**
     * Source of the persisted current user id read by getUserId.
     */
    private ConfigManager mConfigManager;
    /**
     * Receives a report when createUser fails.
     */
    private ExceptionLogger mExceptionLogger;
    
    @Inject
    UserRepository(UserDatabaseStorage userStorage, ConfigManager configManager, ExceptionLogger exceptionLogger) {
        mUserStorage = userStorage;
        mConfigManager = configManager;
        mExceptionLogger = exceptionLogger;
    }
    
    public void markAsShownOnFeaturedNewSection(List<Long> facebookIds) {
        mUserStorage.markAsShownOnFeaturedNewSection(facebookIds);
    }

    public User getUser() throws UserNotFoundException {
        long userId = getUserId();
        return mUserStorage.get(userId);
    }
    
    public User getUser(long userId) throws UserNotFoundException {
        return mUserStorage.get(userId);
    }

    /**
     * Turns the storage's UserNotFoundException into false; any other exception from the lookup
     * still propagates.
     */
    public boolean hasUser(long userId) {
        try {
            getUser(userId);
            return true;
        } catch (UserNotFoundException e) {
            return false;
        }
    }

    void updateOpponentUserFromSync(User user) throws UserNotFoundException {
        mUserStorage.updateOpponentUserFromSync(user.getUserId(), user);
    }

    /**
     * Returns true only if both the storage write and, when requested, the native id update finish
     * without throwing. Any exception is logged and reported, then false is returned, so if the
     * native update fails the record has already been written even though the result is false.
     */
    public boolean createUser(User user, boolean setIsCurrentUser) {
        try {
            mUserStorage.create(user);
            if (setIsCurrentUser) {
                WFBindings.updateUserId(user.getUserId());
            }
            return true;
        } catch (Exception e) {
            Log.w(LOG_TAG, "Could not create user", e);
            mExceptionLogger.caughtException(new Throwable("Could not create user: " + user + " current user:" + setIsCurrentUser));
        }
        
        return false;
    }

    /**
     * May return null when the user is not cached, so callers must check, as
     * updateUserFacebookName does.
     */
    User getCachedUser(long userId) {
        return mUserStorage.getFromCache(userId);
    }

    void updateUserFacebookInfo(long meldelixUserId, long facebookUserId, String facebookName, String facebookEmail) {
        mUserStorage.updateUserFacebookInfo(meldelixUserId, facebookUserId, facebookName, facebookEmail);
    }

    void updateUserName(long userId, String userName) throws UserNotFoundException {
        // throws if the user isn't stored
        getUser(userId);
        // Only the name is given; email and phone are passed as null.
        mUserStorage.updateUserNameAndEmailAndPhoneNumber(userId, userName, null, null);
    }

    /**
     * The -1 default doubles as the "not loaded" marker. Example: cache at -1 and config holding
     * 42 returns 42 and caches it, so later calls skip the config; with the key absent the config
     * yields -1 and the method throws.
     */
    public long getUserId() throws UserNotFoundException {
        if (mCachedCurrentUserId != -1) {
            return mCachedCurrentUserId;
        }
        long userId = mConfigManager.getLong("CurrentUserId", -1);
        if (userId == -1) {
            throw new UserNotFoundException("Could not find current user id.");
        }

        mCachedCurrentUserId = userId;
        return mCachedCurrentUserId;
    }

    void updateCurrentUserData(long totalGames,
                               long wins,
                               long losses,
                               Map<String, String> userDataRemove,
                               Map<String, String> userData) throws UserNotFoundException {
        User currentUser = getUser();
        mUserStorage.updateUserData(currentUser.getUserId(),
                totalGames,
                wins,
                losses,
                userDataRemove,
                userData);
    }


    User getUserByMeldelixId(long userId) throws UserNotFoundException {
        return mUserStorage.getByMeldelixId(userId);
    }

    User getFacebookUser(long facebookId) throws UserNotFoundException {
        return mUserStorage.getByFacebookId(facebookId);
    }

    /**
     * Writes only when the name really changes, with null and empty treated alike. Cached "Ann"
     * with new "" writes; cached null with new "" skips; cached "Ann" with new "Ann" skips. With
     * no cached user it always writes.
     */
    void updateUserFacebookName(long meldelixId, String facebookName) {
        User user = getCachedUser(meldelixId);
        if(user != null) {
            String cachedFacebookName = user.getFacebookName();
            boolean need_update = false;
            if (TextUtils.isEmpty(facebookName)) {
                if (!TextUtils.isEmpty(cachedFacebookName)) {
                    need_update = true;
                }
            } else {
                if (!facebookName.equals(cachedFacebookName)) {
                    need_update = true;
                }
            }
            
            if (need_update) {
                mUserStorage.updateUserFacebookName(meldelixId, facebookName);
            }
        } else {
            mUserStorage.updateUserFacebookName(meldelixId, facebookName);
        }
    }

    void updateCurrentUserLastSignedEulaDate(Date currentDate) throws UserNotFoundException {
        User currentUser = getUser();
        mUserStorage.updateLastSignedEulaDate(currentUser.getUserId(), currentDate);
    }

    /**
     * Stores the synced fields under the current user's id, not under user.getUserId(), unlike
     * updateOpponentUserFromSync.
     */
    void updateCurrentUserFromSync(User user) throws UserNotFoundException {
        User meUser = getUser();
        mUserStorage.updateUserFromSync(meUser.getUserId(), user);
    }

	void updateCurrentUserNameAndEmailAndPhone(String newUsername, String newEmail, String newPhoneNumber) throws UserNotFoundException {
		User meUser = getUser();
		mUserStorage.updateUserNameAndEmailAndPhoneNumber(meUser.getUserId(), newUsername, newEmail, newPhoneNumber);
	}

	void incrementUsersFacebookIsNewDisplayCount(List<Long> userIds) {
		mUserStorage.incrementUsersFacebookIsNewDisplayCount(userIds);
	}

	/**
	 * Clears only the in-memory id; the config value stays, so the next getUserId reads it again.
	 */
	public void logoutCurrentUser() {
	    mCachedCurrentUserId = -1;
	}
}
