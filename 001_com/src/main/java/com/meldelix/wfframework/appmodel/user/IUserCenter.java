package com.meldelix.wfframework.appmodel.user;

import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.datamodel.UserPreferences;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;

import java.util.List;
import java.util.Map;

public interface IUserCenter
{

    /**
     * Must run before the other methods of this interface.
     */
    void init();

    /**
     * Used to determine if the user logged into the local social network backend is the 
     * current local user.  When a user initially launches the app a user is created for them
     * automatically but they are not "logged in" (user.isLoggedIn() == false).  If the user choses
     * to either create a new account or log into an existing account the new/existing user will
     * be "logged in" (user.isLoggedIn() == true).
     * @return  true if a user is logged in
     */
    boolean hasLoggedInUser();
    
    /**
     * True when a current local user exists, whether or not that user is logged in.
     */
    boolean hasUser();
    
    /**
     * Tells us whether there is a user stored in the local sqlite db with the userId supplied.
     * @param   userId  the id of the user we are looking for in our local db
     * @return  true if such a user is stored
     */
    boolean hasUser(long userId);
    
    /**
     * Each entry maps a user id to that user's last online time.
     */
    void setLastOnlineTime(LongSparseArray<Long> lastOnlineArray);
    
    /**
     * Throws when there is no current user.
     */
    java.util.Map<String, String> getUserData() throws UserNotFoundException;

    String getUserDataObject(String key) throws UserNotFoundException;
    
    /**
     * Sets the user object but sends into a background thread so that this (non-threaded) method 
     * call goes out non-blocking (i.e. that the caller can go on with their work immediately).
     * @param objectName    key of the object in user data that we want to store
     * @param objectValue   value of the object in user data that we want to store
     * @throws UserNotFoundException
     */
    void setUserDataObject(String objectName, String objectValue) throws UserNotFoundException;
    
    /**
     * 
     * @param objectName    key of the object in user data that we want to store
     * @param objectValue   value of the object in user data that we want to store
     * @param callback      callback that will be called when the user change has been processed
     * @param threadMode    determines whether the sync is done on a background thread (and callback on background or UI thread)
     *                      or whether the sync is done on the thread called and the callback is done on that same thread as well
     * @throws IllegalArgumentException
     * @throws UserNotFoundException
     */
    void setUserDataObject(String objectName,
                           String objectValue,
                           AppModelCallback<UserData> callback,
                           ThreadMode threadMode)
        throws IllegalArgumentException, UserNotFoundException;
    
    /**
     * Returns the local user Id as a long
     * @throws UserNotFoundException
     */
    long getUserId() throws UserNotFoundException;
    
    UserPreferences getUserPreferences();

    /**
     * Reads the stored user only and throws UserNotFoundException when that id is not stored
     * locally.
     */
    User getUser(long userId) throws UserNotFoundException;

    /**
     * The convention for this method is that if you need to display the user profile information 
     * (name, fbname, userimage), this will fetch the profile from the server. this will work while the 
     * user is not logged in as well.
     * @throws UserNotFoundException
     */
    User getUserAndProfile() throws UserNotFoundException;

    /**
     * The convention for this method is that if you need to display the user profile information 
     * (name, fbname, userimage), this will fetch the profile from the server. this will work while the 
     * user is not logged in as well.
     * @param userId
     * @throws UserNotFoundException
     */
    User getUserAndProfile(long userId) throws UserNotFoundException;
    
    /**
     * Returns the current local user. It throws UserNotFoundException when no current user id is
     * set or that user is not stored.
     */
    User getUser() throws UserNotFoundException;

    /**
     * Returns the highest version of the game that the user has played.
     *
     * @param userId
     * @return version number of game or -1 if user not found
     */
    long getUserSupportedGameVersion(long userId);
    
    void getRecentFromDeviceId(AppModelCallback<RecentFromDeviceId> callback);

    /**
     * Create a user from the result of a createAccount command. Will also
     * attempt to sync up friends for this device if this is a currently logged in
     * social networking user.
     * 
     *
     * @param callback
     * @throws IllegalStateException if a user is found when the intention is to create a new user
     */
    void registerUser(String username, String password, AppModelCallback<User> callback, boolean setIsCurrentUser) throws IllegalStateException;

    /**
     * Create a user from the result of a createAccount command. Will also
     * attempt to sync up friends for this device if this is a currently logged in
     * social networking user.
     * 
     *
     * @param callback
     * @throws IllegalStateException if a user is found when the intention is to create a new user
     */
    void registerUser(String username, String email, String password, AppModelCallback<User> callback, boolean setIsCurrentUser) throws IllegalStateException;
    
    /**
     * Attempt to login a Wordsfree user into the social network backend with credntials provided from separate registration service.
     * @throws IllegalStateException 
     */
    void loginUser(String authToken, AppModelCallback<User> callback, boolean setIsCurrentUser) throws IllegalStateException;
    
    /**
     * Login to the local GWF backend with a username and password and update
     * the local record with the logged in values. This will job has the side 
     * effect of syncing data accownst from the backend for this Wordsfree User
     * 
     * @param username - Unique string representing a user
     * @param password - Password for this user
     */
    void loginUser(String username, String password, AppModelCallback<User> callback, boolean setIsCurrentUser);

    /**
     * Creates an account without a username or password. It throws IllegalStateException when a
     * user already exists.
     */
    void createWithNoCreds(AppModelCallback<User> callback, boolean setIsCurrentUser) throws IllegalStateException;

    
    /**
     * Set a new user name, email, and phone number to the local GWF backend
     * and update the local record with the logged in values. This will job has the side 
     * effect of syncing data accownst from the backend for this Wordsfree User
     *
     * @param newUsername String|null New username to try to use
     * @param newEmail String|null Email address for the user
     * @param newPhoneNumber String|null Phone number for the user
     * @param newPassword String|null Password for the user. Set this if the user is setting a new password
     * or changing an existing password
     * @param refreshSession If set to true, backend sync is done, etc
     * @param callback Global call back fro app model
     * @throws UserNotFoundException
     */
    void setUserInfo(String newUsername,
                     String newEmail,
                     String newPhoneNumber,
                     String newPassword,
                     boolean refreshSession,
                     AppModelCallback<User> callback) throws UserNotFoundException;

    /**
     * Login user into the social networking backend with one time use credentials
     * retrieved by the ZLive SSO authentication
     */
    void loginZLiveSSOUser(String username, AppModelCallback<User> callback, boolean setAsCurrentDevice);

    /**
     * The flag says whether the ZLive SSO service is available.
     */
    void updateZLiveSSOToken(boolean zliveAvailable);

    void getCurrentUserData(AppModelCallback<UserData> callback, ThreadMode threaded);

    /**
     * Set arbitrary data for this user. This will make an asynchronous call to update the user and upon return
     * will invoke AppModelCallback to process the response. ThreadMode defines whether or not
     * IUserCenter should synchronously or asynchronously execute the fetch command.
     *
     * @param userData
     * @param appModelCallback
     * @param threadMode
     */
    void setUserData(Map<String, Object> userData, AppModelCallback<UserData> appModelCallback, ThreadMode threadMode);

    /**
     * Signs out the current user. The callback carries no result value.
     */
    void logout(AppModelCallback<Void> callback);
    
    void sendResetPasswordEmail(String email, AppModelCallback<Void> callback);

    User getFacebookUser(long facebookId) throws UserNotFoundException;
    
    void getFacebookUser(long facebookId, AppModelCallback<User> callback);
    
    /**
     * When isFacebookUserIds is false, the ids are not treated as Facebook ids.
     */
    void getFacebookUsers(List<Long> facebookIds, AppModelCallback<List<User>> callback, boolean isFacebookUserIds);
    
    void getGWFUsers(List<Long> meldelixIds, AppModelCallback<List<User>> callback);
    
    void attachFacebookUser(String facebookAccessToken, AppModelCallback<User> callback);

    void loginFacebookUser(String facebookAccessToken, AppModelCallback<User> callback);
	
    void logoutFacebookUser(AppModelCallback<Void> callback);
    
    /**
     * Reports the found user through the callback.
     */
    void searchUser(String searchValue, AppModelCallback<User> callback) throws UserNotFoundException;
    
    List<Long> getAllAppFriends();
    
    /**
     * Looks the user up by Meldelix id rather than by local user id.
     */
    User getUserByMeldelixId(long userId) throws UserNotFoundException;
    
    String getLocalUsername(User user);
    
    String getLocalResourceImageURL(User user);
    
    String getDeviceZLiveSSOToken();

    void getFBTokenFromServer(AppModelCallback<String> callback);
    
    void createOrUpdateFacebookInfoOpponentUser(User user);
    
    void createOrUpdateOpponentUser(User user);
    
    /**
     * Increments the display count of every listed user.
     */
    void incrementUsersFacebookIsNewDisplayCount(List<Long> mUserIds);
}
