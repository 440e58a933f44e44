/*
 * Contract for loading and updating user data, each reporting its outcome through an
 * IRemoteServiceCallback rather than a return value.
 */
package com.meldelix.wwf3.userdata.data;
import com.meldelix.words2.userdata.data.UserData;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;

import java.util.Map;

public interface UserDataProvider
{
    void fetchUserData(boolean shouldFetchLocalOnly, IRemoteServiceCallback<UserData> callback);
    void setUserData(Map<String, Object> userData, IRemoteServiceCallback<UserData> callback);
}
