/*
 * Forwards three kinds of login to the injected SessionRepository. Each caller's callback is
 * passed through unchanged, so results arrive from the repository and not from this class.
 */
package com.meldelix.wwf3.session.domain;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.session.data.SessionRepository;
import com.meldelix.wwf3.user.data.User;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SessionManager {
  /**
   * Set once by the constructor; every login method delegates to it.
   */
  public SessionRepository sessionRepository;

  @Inject
  public SessionManager(SessionRepository sessionRepository) {
    this.sessionRepository = sessionRepository;
  }

  public void login(String userId, String ticket, IRemoteServiceCallback<User> callback) {
    sessionRepository.login(userId, ticket, callback);
  }

  public void loginFacebookUser(String facebookUserId, IRemoteServiceCallback<User> callback) {
    sessionRepository.loginFacebookUser(facebookUserId, callback);
  }

  /**
   * Logs in with a single SSO token instead of a user id and ticket.
   */
  public void loginZLiveSSOUser(String ssoToken, IRemoteServiceCallback<User> callback) {
    sessionRepository.loginZLiveSSOUser(ssoToken, callback);
  }
}
