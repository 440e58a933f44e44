package com.meldelix.words2.userdata.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

import java.util.Map;

/**
 * Interface defining how user data is read and written
 */
public interface UserDataProvider {
    /**
     * Results are delivered asynchronously through the callback.
     */
    void fetchUserData(boolean useLocalCache, IRemoteServiceCallback<UserData> callback);
    void setUserData(Map<String, Object> userData, IRemoteServiceCallback<UserData> callback);
}
