/*
 * Single entry point for user data, joining three sources: UserProvider for network calls,
 * UserDatabaseStorage for locally stored users, and ConfigManager for the signed-in user's id.
 * Network methods pass their callback straight through, while local lookups return synchronously
 * or throw UserNotFoundException. The current user's id is read from configuration once and kept
 * in cachedUserId, and current-user methods reach it through getUserId(). logoutCurrentUser()
 * drops that cache so the next call reads configuration again.
 */
package com.meldelix.wwf3.user.data;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.common.network.WFCookieJar;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.jni.WFBindings;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;

import rx.Observable;

@Singleton
public class UserRepository {

  @NonNull public UserDatabaseStorage userDatabaseStorage;
  @NonNull public UserProvider userProvider;
  @NonNull public ConfigManager configManager;
  @NonNull public ExceptionLogger exceptionLogger;

  /**
   * -1 means not loaded yet; it matches the configuration default that getUserId treats as no
   * current user.
   */
  public long cachedUserId = -1;

  @Inject
  public UserRepository(@NonNull UserDatabaseStorage userDatabaseStorage,
                        @NonNull ConfigManager configManager,
                        @NonNull UserProvider userProvider,
                        @NonNull ExceptionLogger exceptionLogger) {
    this.userDatabaseStorage = userDatabaseStorage;
    this.configManager = configManager;
    this.userProvider = userProvider;
    this.exceptionLogger = exceptionLogger;
  }

  public void getUser(@NonNull String username,
                      @NonNull IRemoteServiceCallback<User> callback) {
    userProvider.fetchUserWithUsername(username, callback);
  }

  public void registerUser(@NonNull String firstName,
                           @NonNull String userName,
                           @NonNull String password,
                           @NonNull String email,
                           @NonNull String deviceToken,
                           @NonNull IRemoteServiceCallback<User> callback) {
    userProvider.registerUser(firstName, userName, password, email, deviceToken, callback);
  }

  public void attachFacebookUser(@NonNull String token,
                                 @NonNull IRemoteServiceCallback<User> callback) {
    // Reads the signed-in user from the cookie jar and refetches that user by id from the server.
    // The result goes only to the callback; nothing here writes it to local storage.
    User authenticatedUser = WFCookieJar.getAuthenticatedUser();
    userProvider.fetchUserWithId(authenticatedUser.getUserId(), callback);
  }

  public void unregisterPurchase(@NonNull IRemoteServiceCallback<Void> callback) {
    userProvider.unregisterPurchase(callback);
  }

  public Observable<User> fetchUserObservable(long userId) {
    return userProvider.fetchUserWithId(userId);
  }

  public void getFacebookUsers(@NonNull List<Long> facebookUserIds,
                               @NonNull IRemoteServiceCallback<List<User>> callback) {
    userProvider.fetchUsersMatchingFbIds(facebookUserIds, callback);
  }

  public boolean hasUser(long userId) {
    // Any exception from the local lookup, not only UserNotFoundException, counts as absent and
    // gives false.
    try {
      getUser(userId);
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  @NonNull
  public User getUser() throws UserNotFoundException {
    long userId = getUserId();
    // Throws before touching storage when no current user id is configured.
    return userDatabaseStorage.get(userId);
  }

  @Nullable
  public User getCachedUser(long userId) {
    return userDatabaseStorage.getFromCache(userId);
  }

  @NonNull
  public User getFacebookUser(long facebookUserId) throws UserNotFoundException {
    return userDatabaseStorage.getByFacebookId(facebookUserId);
  }

  public long getUserId() throws UserNotFoundException {
    // Once loaded, the id comes from memory, so a later change to "CurrentUserId" in configuration
    // is not seen until logoutCurrentUser() resets this field.
    if (this.cachedUserId != -1) {
      return this.cachedUserId;
    }

    long userId = this.configManager.getLong("CurrentUserId", -1);
    // -1 is both the default for a missing key and the not-loaded marker, so a stored value of -1
    // also counts as no user.
    if (userId == -1) {
      throw new UserNotFoundException("Could not find current user id.");
    }
    this.cachedUserId = userId;
    return userId;
  }

  public void logoutCurrentUser() {
    // Only clears the in-memory id; stored users and the configuration value stay, so the next
    // getUserId() reads configuration again.
    this.cachedUserId = -1;
  }

  @NonNull
  public User getUserByMeldelixId(long meldelixId) throws UserNotFoundException {
    return userDatabaseStorage.getByMeldelixId(meldelixId);
  }

  @NonNull
  public User getUser(long userId) throws UserNotFoundException {
    return userDatabaseStorage.get(userId);
  }

  public boolean createUser(@NonNull User user, boolean currentUser) {
    try {
      userDatabaseStorage.create(user);
      if (currentUser) {
        // Native code receives the id only when the row belongs to the signed-in user; if create
        // throws, this line is skipped.
        WFBindings.updateUserId(user.getUserId());
      }
      return true;
    } catch (Exception e) {
      Log.w("UserRepository", "Could not create user", e);
      // Failures are reported, not thrown. The message carries the user's string form and the
      // flag, and returning false tells the caller the step failed.
      String message = "Could not create user: " + user + " current user:" + currentUser;
      exceptionLogger.caughtException(new Throwable(message));
      return false;
    }
  }

  public void setDefaultLanguage(@NonNull String defaultLanguage,
                                 long userId,
                                 @NonNull IRemoteServiceCallback<Integer> callback) {
    userProvider.setDefaultLanguage(userId, defaultLanguage, callback);
  }

  public void setEnabledLanguages(@NonNull JSONArray languages,
                                  long userId,
                                  @NonNull IRemoteServiceCallback<Integer> callback) {
    userProvider.setEnabledLanguages(userId, languages, callback);
  }

  public void updateUserName(long userId, @NonNull String name) throws UserNotFoundException {
    // Called only for its exception: a missing user throws UserNotFoundException before any update
    // runs. Email and phone number are passed as null alongside the new name.
    getUser(userId);
    userDatabaseStorage.updateUserNameAndEmailAndPhoneNumber(userId, name, null, null);
  }

  public void updateUserFacebookName(long userId, @Nullable String facebookName) {
    User cachedUser = getCachedUser(userId);
    if (cachedUser != null) {
      // Only update when the cached FB name differs from the incoming one; two empty (or null) names count as equal.
      String cachedFBName = cachedUser.getFacebookName();
      // Examples: incoming null with cached "" gives no update; incoming "Ann" with cached "Ann"
      // gives no update; incoming "" with cached "Ann" writes the empty name.
      boolean differentNames = TextUtils.isEmpty(facebookName) ? !TextUtils.isEmpty(cachedFBName) : !facebookName.equals(cachedFBName);
      if (differentNames) {
        userDatabaseStorage.updateUserFacebookName(userId, facebookName);
      }
    } else {
      // With no cached copy there is nothing to compare against, so the name is always written.
      userDatabaseStorage.updateUserFacebookName(userId, facebookName);
    }
  }

  public void updateUserFacebookInfo(long userId,
                                     long fbUserId,
                                     @Nullable String userName,
                                     @Nullable String imageUrl) {
    userDatabaseStorage.updateUserFacebookInfo(userId, fbUserId, userName, imageUrl);
  }

  public void updateCurrentUserFromSync(@NonNull User sourceUser) throws UserNotFoundException {
    User currentUser = getUser();
    // The current user's id is used, not sourceUser's, so the data lands on the signed-in user's
    // row even when the two ids differ.
    userDatabaseStorage.updateUserFromSync(currentUser.getUserId(), sourceUser);
  }

  public void updateOpponentUserFromSync(@NonNull User sourceUser) throws UserNotFoundException {
    // Opponents are keyed by sourceUser's own id, and no local lookup happens first.
    userDatabaseStorage.updateOpponentUserFromSync(sourceUser.getUserId(), sourceUser);
  }

  public void updateCurrentUserData(long bestVersion,
                                    long rating,
                                    long highScore,
                                    long maxLevel,
                                    @NonNull Map<String, String> globalUserSettings,
                                    @NonNull Map<String, String> globalSettingsNeedingUpload) throws UserNotFoundException {
    // getUser() runs first, so with no current user UserNotFoundException is thrown and nothing is
    // written.
    userDatabaseStorage.updateUserData(getUser().getUserId(),
                                       bestVersion,
                                       rating,
                                       highScore,
                                       maxLevel,
                                       globalUserSettings,
                                       globalSettingsNeedingUpload);
  }

}
