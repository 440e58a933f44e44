/*
 * Domain-side entry point for user data. Both methods pass the arguments straight to
 * UserDataRepository, so the repository decides how data is fetched, cached or sent.
 */
package com.meldelix.words2.userdata.domain;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.userdata.data.UserDataRepository;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserDataManager {

    private UserDataRepository userDataRepository;

    @Inject
    public UserDataManager(UserDataRepository userDataRepository) {
        this.userDataRepository = userDataRepository;
    }

    /**
     * The result and any error arrive only through the callback.
     */
    public void getUserData(boolean includeBadgeData, IRemoteServiceCallback<UserData> callback) {
        userDataRepository.getUserData(includeBadgeData, callback);
    }

    public void setCurrentUserData(Map<String, Object> data, IRemoteServiceCallback<UserData> callback) {
        userDataRepository.setCurrentUserData(data, callback);
    }

}
