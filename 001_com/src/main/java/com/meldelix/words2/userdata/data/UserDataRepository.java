/*
 * Singleton-scoped wrapper that forwards user data reads and writes to the injected
 * UserDataProvider, passing the boolean flag and callback through unchanged; results reach callers
 * only through the callback.
 */
package com.meldelix.words2.userdata.data;
import com.meldelix.wwf3.userdata.data.UserDataProvider;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserDataRepository {

    private UserDataProvider provider;

    @Inject
    public UserDataRepository(UserDataProvider provider) {
        this.provider = provider;
    }

    public void getUserData(boolean ignoreCache, IRemoteServiceCallback<UserData> callback) {
        provider.fetchUserData(ignoreCache, callback);
    }

    public void setCurrentUserData(Map<String, Object> userData, IRemoteServiceCallback<UserData> callback) {
        provider.setUserData(userData, callback);
    }
}
