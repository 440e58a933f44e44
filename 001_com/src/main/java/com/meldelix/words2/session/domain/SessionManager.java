/*
 * Forwards each login request to SessionRepository unchanged and adds no logic of its own, so
 * domain-layer callers depend on this class rather than on the repository. Each of the four login
 * routes takes a credential string and a callback. Every method returns void, so the User or the
 * failure arrives only through that callback.
 */
package com.meldelix.words2.session.domain;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.session.data.SessionRepository;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SessionManager {
  private SessionRepository sessionRepository;

  @Inject
  public SessionManager(SessionRepository sessionRepository) {
    this.sessionRepository = sessionRepository;
  }

  public void login(String userKey, String session, IRemoteServiceCallback<User> remoteServiceCallback) {
    this.sessionRepository.login(userKey, session, remoteServiceCallback);
  }

  public void loginFacebookUser(String session, IRemoteServiceCallback<User> remoteServiceCallback) {
    this.sessionRepository.loginFacebookUser(session, remoteServiceCallback);
  }

  public void loginZLiveSSOUser(String zliveSsoToken, IRemoteServiceCallback<User> remoteServiceCallback) {
    this.sessionRepository.loginZLiveSSOUser(zliveSsoToken, remoteServiceCallback);
  }

  public void loginFirebaseUser(String firebaseIdToken, IRemoteServiceCallback<User> remoteServiceCallback) {
    this.sessionRepository.loginFirebaseUser(firebaseIdToken, remoteServiceCallback);
  }
}
