/*
 * Singleton front for login that forwards each call unchanged to the injected SessionProvider, so
 * callers depend on this class and not on a concrete backend.
 */
package com.meldelix.words2.session.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SessionRepository
{
    private SessionProvider sessionProvider;

    @Inject
    public SessionRepository(SessionProvider sessionProvider)
    {
        this.sessionProvider = sessionProvider;
    }

    /**
     * Passes userName and passwordHash to loginUser as given, with no hashing or validation here.
     */
    public void login(String userName, String passwordHash, IRemoteServiceCallback<User> callback)
    {
        sessionProvider.loginUser(userName, passwordHash, callback);
    }

    public void loginFacebookUser(String userPayload, IRemoteServiceCallback<User> callback)
    {
        sessionProvider.loginFacebookUser(userPayload, callback);
    }

    public void loginZLiveSSOUser(String ssoToken, IRemoteServiceCallback<User> callback)
    {
        sessionProvider.loginZLiveSSOUser(ssoToken, callback);
    }

    /**
     * The parameter is named idToken while the interface calls it ssoToken; the value is passed
     * through unchanged.
     */
    public void loginFirebaseUser(String idToken, IRemoteServiceCallback<User> callback){
        sessionProvider.loginFirebaseUser(idToken, callback);
    }
}
