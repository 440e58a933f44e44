package com.meldelix.wwf3.userdata.domain;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.userdata.data.UserDataRepository;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance; every caller goes through the same repository, so caching and refresh
 * behaviour is whatever the repository does.
 */
@Singleton
public class UserDataManager {

    public UserDataRepository userDataRepository;

    @Inject
    public UserDataManager(UserDataRepository userDataRepository) {
        this.userDataRepository = userDataRepository;
    }

    /**
     * Requests the user data from the repository.
     */
    public void getUserData(boolean forceUpdate, IRemoteServiceCallback<UserData> callback) {
        // With forceUpdate false the repository may answer from what it already holds; pass true
        // to ask for a fresh fetch.
        this.userDataRepository.getUserData(forceUpdate, callback);
    }

    /**
     * Passes the given attribute keys and values to the repository to update the current user's data.
     */
    public void setCurrentUserData(Map<String, Object> attributeKeyValues, IRemoteServiceCallback<UserData> callback) {
        // Keys and values are handed over unchanged; no checks on empty or null maps happen here.
        this.userDataRepository.setCurrentUserData(attributeKeyValues, callback);
    }

}
