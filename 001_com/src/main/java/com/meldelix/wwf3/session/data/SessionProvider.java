/*
 * Declares the three login routes a session backend must offer: username and password, a
 * facebookSessionToken, and a ZLive SSO token, each answering through a callback.
 */
package com.meldelix.wwf3.session.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.user.data.User;

public interface SessionProvider {
    void loginUser(String userName, String password, IRemoteServiceCallback<User> callback);
    void loginFacebookUser(String facebookSessionToken, IRemoteServiceCallback<User> callback);
    void loginZLiveSSOUser(String token, IRemoteServiceCallback<User> callback);
}
