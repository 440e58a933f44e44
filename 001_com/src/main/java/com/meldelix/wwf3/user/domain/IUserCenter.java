/*
 * Contract for user account access. It offers synchronous getters that declare
 * UserNotFoundException, asynchronous login, registration, logout and user-data calls that return
 * void and report through an AppModelCallback, and one Observable-based fetch. Callers pick a
 * style per method: throwing getters on the calling thread, or callbacks for the rest.
 */
package com.meldelix.wwf3.user.domain;

import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserPreferences;
import com.meldelix.wwf3.userdata.data.UserData;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IUserCenter {

    /**
     * Gets the user with the given id.
     *
     * @throws UserNotFoundException if the user is not found
     * @return the user
     */
    User getUser(long userId) throws UserNotFoundException;
    /**
     * The overload without an id also declares UserNotFoundException, so callers must handle the
     * case where no user is available.
     */
    User getUser() throws UserNotFoundException;
    /**
     * These checks declare no exceptions and can guard calls to the throwing getters.
     */
    boolean hasUser();
    boolean hasUser(long userId);
    boolean hasLoggedInUser();
    Map<String, String> getUserData() throws UserNotFoundException;
    long getUserId() throws UserNotFoundException;
    void init();
    UserPreferences getUserPreferences();
    String getDeviceZLiveSSOToken();
    /**
     * Callback methods return void, so their result or failure reaches the caller only through the
     * AppModelCallback.
     */
    void getCurrentUserData(AppModelCallback<UserData> callback);
    void getFBTokenFromServer(AppModelCallback<String> callback);

    void getRecentFromDeviceId(AppModelCallback<RecentFromDeviceId> callback);

    void updateZLiveSSOToken(boolean quickMatchMatchmaking);

    /**
     * IllegalStateException is unchecked, so this declaration does not force callers to catch it.
     */
    void loginUser(String zid, AppModelCallback<User> callback, boolean skipProfileCreation) throws IllegalStateException;
    /**
     * Unlike the overload above, this one also takes an SSO token and declares no exception.
     */
    void loginUser(String zid, String ssoToken, AppModelCallback<User> callback, boolean skipProfileCreation);
    void loginZLiveSSOUser(String ssoToken, AppModelCallback<User> callback, boolean skipProfileCreation);
    void attachFacebookUser(String facebookId, AppModelCallback<User> callback);
    void loginFacebookUser(String facebookToken, AppModelCallback<User> callback);
    void getFacebookUser(long zid, AppModelCallback<User> callback);

    /**
     * Gets a User synchronously.
     *
     * @param zid -- ZID of User to retrieve.
     * @return The requested User.
     * @throws UserNotFoundException if the user is not found
     */
    User getFacebookUser(long zid) throws UserNotFoundException;
    void getFacebookUsers(List<Long> facebookId, AppModelCallback<List<User>> callback, boolean fetchProfileImage);
    void sendResetPasswordEmail(String username, AppModelCallback<Void> callback);
    String getLocalUsername(User user);
    User getUserByMeldelixId(long meldelixId) throws UserNotFoundException;
    /**
     * Two registerUser overloads exist: this one is keyed by zid and email, the next by username
     * and player name. Both take an SSO token and skipProfileCreation, and both declare
     * IllegalStateException.
     */
    void registerUser(String zid, String ssoToken, String email, AppModelCallback<User> callback,
                      boolean skipProfileCreation) throws IllegalStateException;
    void registerUser(String ssoToken, String email, String username,
                      String playerName, AppModelCallback<User> callback,
                      boolean skipProfileCreation) throws IllegalStateException;
    void logout(AppModelCallback<Void> callback);
    void logoutFacebookUser(AppModelCallback<Void> callback);
    /**
     * Takes a ThreadMode, so the caller chooses it on each call.
     */
    void setUserData(Map<String, Object> userData, AppModelCallback<UserData> callback,
                     ThreadMode threadMode);

    void setUserDataObject(String propName, String propValue)
            throws UserNotFoundException;

    /**
     * Compared with the two-argument overload, this one adds a callback and ThreadMode and also
     * declares IllegalArgumentException.
     */
    void setUserDataObject(String propName, String propValue,
                           AppModelCallback<UserData> callback, ThreadMode threadMode)
                           throws IllegalArgumentException, UserNotFoundException;
    String getUserDataObject(String propName) throws UserNotFoundException;
    long getUserSupportedGameVersion(long userId);
    String getLocalResourceImageURL(long resourceId);
    void createOrUpdateOpponentUser(User user);
    void createOrUpdateFacebookInfoOpponentUser(User user);
    /**
     * The only method that returns an Observable; every other method here is synchronous or
     * callback-based.
     */
    Observable<User> fetchUser(long meldelixId);
    /**
     * Overloads with and without an id, both declaring UserNotFoundException.
     */
    User getUserAndProfile() throws UserNotFoundException;
    User getUserAndProfile(long meldelixId) throws UserNotFoundException;
    /**
     * LongSparseArray maps primitive long keys to values without boxing the keys.
     */
    void setLastOnlineTime(LongSparseArray<Long> lastOnlineTime);
}
