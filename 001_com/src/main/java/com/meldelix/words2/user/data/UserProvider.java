/*
 * Declares the remote user operations that the repository forwards to. These cover fetching users
 * by id, by username or by lists of ids, presence lookups, registration, account creation without
 * credentials, language and profile updates, and EULA and rules acceptance. Most methods report
 * their result through an IRemoteServiceCallback. fetchUserWithId(long),
 * fetchUsersMatchingGwfIdsObservable and acceptInstantGameRules instead return RxJava Observable
 * or Single values.
 */
package com.meldelix.words2.user.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import retrofit2.Response;

import rx.Observable;
import rx.Single;

public interface UserProvider
{
    @Deprecated
    void fetchUserWithId(long id, IRemoteServiceCallback<User> callback);

    void fetchUserWithUsername(String username, IRemoteServiceCallback<User> callback);

    /**
     * The result map has String keys, even though the ids passed in are Longs.
     */
    void fetchPresenceForUsers(String cookie, List<Long> userIds, IRemoteServiceCallback<Map<String, Long>> callback);

    void registerUser(String username, String primaryEmail, String password, String displayName, String phoneNumber, IRemoteServiceCallback<User> callback);

    /**
     * Despite its name, the user parameter is the callback that receives the created User.
     */
    void createWithNoCreds(String primaryEmail, String displayName, IRemoteServiceCallback<User> user);

    void unregisterPurchase(IRemoteServiceCallback<Void> callback);

    void fetchUsersMatchingFbIds(List<Long> fbIdList, IRemoteServiceCallback<List<User>> listCallback);

    void fetchUsersMatchingGwfIds(List<Long> gwfIdList, IRemoteServiceCallback<List<User>> listCallback);

    Observable<List<User>> fetchUsersMatchingGwfIdsObservable(List<Long> gwfIdList);

    Observable<User> fetchUserWithId(long userId);

    void setEnabledLanguages(long userId, JSONArray enabledLanguages, IRemoteServiceCallback<Integer> callback);

    void setDefaultLanguage(long userId, String locale, IRemoteServiceCallback<Integer> callback);

    void setUserInfo(long userId, String displayName, String email, String phoneNumber, String userLocale, boolean optedOutMarketing, IRemoteServiceCallback<Void> callback);

    void acceptEula(IRemoteServiceCallback<Void> callback);

    Single<Response<Void>> acceptInstantGameRules(String rulesName);

}
