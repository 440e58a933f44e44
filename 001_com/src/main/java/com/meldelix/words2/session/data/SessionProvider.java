/*
 * Contract for the login routes a session backend must offer. Each takes its credential or token
 * and reports the User through a callback rather than a return value.
 */
package com.meldelix.words2.session.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.user.data.User;

public interface SessionProvider
{
    void loginFacebookUser(String userPayload, IRemoteServiceCallback<User> callback);
    void loginUser(String userName, String passwordHash, IRemoteServiceCallback<User> callback);
    void loginZLiveSSOUser(String ssoToken, IRemoteServiceCallback<User> callback);
    void loginFirebaseUser(String ssoToken, IRemoteServiceCallback<User> callback);
}
