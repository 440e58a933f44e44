/*
 * Singleton facade that passes user data reads and writes straight to the injected
 * UserDataProvider, with no caching or changes of its own.
 */
package com.meldelix.wwf3.userdata.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserDataRepository
{
    public UserDataProvider userDataProvider;

    @Inject
    public UserDataRepository(UserDataProvider userDataProvider)
    {
        this.userDataProvider = userDataProvider;
    }

    public void getUserData(boolean shouldFetchLocalOnly, IRemoteServiceCallback<UserData> callback)
    {
        // The local-only flag is passed through as it is, and the provider decides what it means.
        userDataProvider.fetchUserData(shouldFetchLocalOnly, callback);
    }

    public void setCurrentUserData(Map<String, Object> userData, IRemoteServiceCallback<UserData>callback)
    {
        userDataProvider.setUserData(userData, callback);
    }
}
