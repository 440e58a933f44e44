/*
 * Declares three login entry points, by Facebook token, by username and password, and by ZLiveSSO
 * token, each handing the logged-in User to an IRemoteServiceCallback instead of returning it.
 */
package com.meldelix.wfframework.network.session;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

public interface SessionProvider
{
    public void loginFacebookUser(String fbToken, IRemoteServiceCallback<User> callback);

    public void loginUser(String username, String password, IRemoteServiceCallback<User> callback);

    public void loginZLiveSSOUser(String token, IRemoteServiceCallback<User> callback);
}
