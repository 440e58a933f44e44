/*
 * Declares the user data operations callers can run: fetching UserData and sending a map of
 * changes, each reporting through a callback.
 */
package com.meldelix.wfframework.network.userdata;

import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.Map;

public interface UserDataProvider {
	void fetchUserData(boolean itemData, IRemoteServiceCallback<UserData> callback);
	void setUserData(Map<String, Object> userDataParams, IRemoteServiceCallback<UserData> callback);
}
