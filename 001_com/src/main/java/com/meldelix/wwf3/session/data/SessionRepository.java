/*
 * Forwards each login request unchanged to the injected SessionProvider, so the implementation
 * bound at injection decides how the request is sent.
 */
package com.meldelix.wwf3.session.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.user.data.User;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SessionRepository {
    public SessionProvider provider;

    @Inject
    public SessionRepository(SessionProvider provider) {
        this.provider = provider;
    }

    /**
     * Results reach the caller only through the callback; this method returns nothing and adds no
     * handling of its own.
     */
    public void login(String userName, String password, IRemoteServiceCallback<User> callback) {
        provider.loginUser(userName, password, callback);
    }

    public void loginFacebookUser(String facebookSessionToken, IRemoteServiceCallback<User> callback) {
        provider.loginFacebookUser(facebookSessionToken, callback);
    }

    public void loginZLiveSSOUser(String token, IRemoteServiceCallback<User> callback) {
        provider.loginZLiveSSOUser(token, callback);
    }


}
