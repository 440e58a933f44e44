package com.meldelix.wfframework.network.user;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

import org.json.JSONArray;

/**
 * All calls are asynchronous. Results arrive only through the callback.
 */
public interface UserProvider {
    void createWithNoCreds(IRemoteServiceCallback<User> callback);
    void fetchUserWithId(long id, IRemoteServiceCallback<User> callback);
    void fetchUserWithUsername(String username, IRemoteServiceCallback<User> callback);
    /**
     * Both id lists are sent as one comma-separated query value.
     */
    void fetchUsersMatchingGwfIds(List<Long> gwfIds, IRemoteServiceCallback<List<User>> callback);
    void fetchUsersMatchingFbIds(List<Long> fbIds, IRemoteServiceCallback<List<User>> callback);
    void unregisterPurchase(IRemoteServiceCallback<Void> callback);
    /**
     * In WFUserProvider, a null phoneNumber is sent as an empty string.
     */
    void setUserInfo(long userId, String email, String password, String username,
                     String phoneNumber, boolean shareStatsWithFacebook, IRemoteServiceCallback<Void> callback);
    /**
     * The languages are sent as enabled_locales under user.
     */
    void setEnabledLanguages(long userId, JSONArray enabledLanguages, IRemoteServiceCallback<Integer> callback);

    /**
     * Sets the user's game language preference.
     *
     * @param currentUserId The user we're setting the locale for.
     * @param locale The new locale.
     * @param callback The method to callback upon completion of the request.
     */
    public void setDefaultLanguage(long currentUserId, String locale, IRemoteServiceCallback<Integer> callback);
    /**
     * Accepts the EULA on behalf of the user.
     * @param callback The method to be called after a response is received from the server.
     */
    void acceptEula(IRemoteServiceCallback<Void> callback);
    void registerUser(String login, String userName, String password, String highResProfileImageUrl,
                      IRemoteServiceCallback<User> remoteServiceCallback);
}
