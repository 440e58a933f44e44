/*
 * Contract for the user center that the use cases in this package call. It covers login and
 * registration by several kinds of credential, logout, per-user key/value data, lookup of the
 * current and other users, and friend and Facebook user queries. Most operations return nothing
 * and deliver their result through an AppModelCallback. The direct lookups return a value and
 * declare UserNotFoundException. fetchUser and getLocalOrFetchUser return Observables instead. The
 * account-id use case reads the current user through getUser and falls back to -1 when it throws.
 */
package com.meldelix.words2.user.domain;
import com.meldelix.wwf3.user.domain.RecentFromDeviceId;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserPreferences;
import com.meldelix.words2.userdata.data.UserData;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IUserCenter {
  void init();

  void getRecentFromDeviceId(final AppModelCallback<RecentFromDeviceId> callback);

  /**
   * First of two loginUser overloads: this one takes a device id and a flag, the other an email, a
   * password and a flag, and both deliver the User through the callback. IllegalStateException is
   * unchecked, so its throws clause does not force callers to catch it.
   */
  void loginUser(final String deviceId, final AppModelCallback<User> callback,
          final boolean errorNotifications) throws IllegalStateException;

  void loginZLiveSSOUser(final String ssoToken, final AppModelCallback<User> callback,
          final boolean verifyWithZLIVE);

  void loginFirebasePhoneAuth(final String idToken, final AppModelCallback<User> callback);

  void loginUser(final String email, final String password, final AppModelCallback<User> callback,
          final boolean verifyPassword);

  void loginFacebookUser(final String facebookToken, final AppModelCallback<User> callback);

  void loginTempUser(final AppModelCallback<User> callback);

  void attachFacebookUser(final String facebookToken, final AppModelCallback<User> callback);

  void createWithNoCreds(final String udid, final AppModelCallback<User> callback,
          final boolean errorNotifications) throws IllegalStateException;

  void registerUser(final String deviceId, final String email, final String password, final AppModelCallback<User> callback,
          final boolean errorNotifications) throws IllegalStateException;

  /**
   * Differs from the other registerUser overload only by the extra displayName argument, placed
   * after the password and before the callback.
   */
  void registerUser(final String deviceId, final String email, final String password, final String displayName, final AppModelCallback<User> callback,
          final boolean errorNotifications) throws IllegalStateException;

  void logout(final AppModelCallback<Void> callback);

  void logoutFacebookUser(final AppModelCallback<Void> callback);

  /**
   * Returns the current user's data as a string map. getCurrentUserData is the form that reports
   * through a callback.
   */
  Map<String, String> getUserData() throws UserNotFoundException;

  void getCurrentUserData(final AppModelCallback<UserData> callback);

  String getUserDataObject(final String key) throws UserNotFoundException;

  /**
   * Of the two setUserDataObject overloads, this one reports the updated UserData through the
   * callback, lets the caller choose the ThreadMode, and also declares IllegalArgumentException.
   * The two-argument form below takes no callback.
   */
  void setUserDataObject(final String key, final String value, final AppModelCallback<UserData> callback,
          final ThreadMode threadMode)
          throws IllegalArgumentException, UserNotFoundException;

  void updateZLiveSSOToken(final boolean forceUpdate);

  void setUserDataObject(final String key, final String value) throws UserNotFoundException;

  /**
   * Writes several entries at once from a map with Object values, unlike setUserDataObject, which
   * takes one String key and value.
   */
  void setUserData(Map<String, Object> userData, final AppModelCallback<UserData> callback,
                   final ThreadMode threadMode);

  String getDeviceZLiveSSOToken();

  String getLocalUsername(final User user);

  String getLocalResourceImageURL(long userId);

  User getUser(final long userId) throws UserNotFoundException;

  List<Long> getAllAppFriends();

  /**
   * The no-argument getUser reads the current user. GetCurrentUserMeldelixIdUseCase catches its
   * UserNotFoundException and emits -1.
   */
  User getUser() throws UserNotFoundException;

  User getUserAndProfile(final long userId) throws UserNotFoundException;

  User getUserAndProfile() throws UserNotFoundException;

  User getUserByMeldelixId(final long meldelixId) throws UserNotFoundException;

  /**
   * fetchUser and getLocalOrFetchUser return Observables rather than taking a callback, so they
   * compose directly with the RxJava use cases.
   */
  Observable<User> fetchUser(final long userId);

  Observable<User> getLocalOrFetchUser(final long userId);

  void createOrUpdateOpponentUser(final User user);

  void createOrUpdateFacebookInfoOpponentUser(final User user);

  void setUserInfo(String email, String firstName, String lastName,
                   String displayName,
                   boolean updateDisplayName,
                   AppModelCallback<User> callback) throws UserNotFoundException;

  boolean hasLoggedInUser();

  boolean hasUser();

  boolean hasUser(long userId);

  UserPreferences getUserPreferences();

  void setLastOnlineTime(LongSparseArray<Long> lastOnlineTimesWithUserIds);

  /**
   * GetCurrentUserIdUseCase calls this and turns the declared UserNotFoundException into an
   * onError signal.
   */
  long getUserId() throws UserNotFoundException;

  void searchUser(final String searchCode, AppModelCallback<User> callback) throws UserNotFoundException;

  void sendResetPasswordEmail(final String email, final AppModelCallback<Void> callback);
  void getGWFUsers(List<Long> gwfIds, final AppModelCallback<List<User>> callback);
  void getFacebookUsers(final List<Long> ids, final AppModelCallback<List<User>> callback, final boolean holdOff);
  void getFacebookUser(final long id, final AppModelCallback<User> callback);
  User getFacebookUser(final long fbUserId) throws UserNotFoundException;
  long getUserSupportedGameVersion(final long userId);
  void incrementUsersFacebookIsNewDisplayCount(final List<Long> fbUserIds);

  void getFBTokenFromServer(AppModelCallback<String> callback);
}
