/*
 * Connects the app to the Branch SDK. It starts a Branch session with a launch URI stored
 * beforehand, tells Branch who the signed-in user is, and sends tracked events once Branch reports
 * an identified user. Events tracked before that point wait in a queue, which is emptied after
 * identification succeeds. When no user with a positive id exists yet, the manager listens for
 * AUTH_CONTEXT_SET and tries again. Call setInitSessionData before initSession, and call logout to
 * drop the cached user data, the stored URI and any queued events.
 */
package com.meldelix.words2.branch.domain;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.rnbranch.RNBranchModule;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class W2BranchManager implements EventBus.IEventHandler
{
  private static final String TAG = "W2BranchManager";

  private Branch                   branch;
  private Words2UserCenter         userCenter;
  private Words2Application        application;
  private EventBus                 eventBus;
  /**
   * Built by getUserData on first use from the current user's id, username and user agent, then
   * reused until logout sets it back to null.
   */
  private JSONObject               userData;
  private String                   userAgent;
  /**
   * Holds events tracked while Branch had no identified user, in the order they were tracked,
   * until flushPendingEvents drains them.
   */
  private Queue<String>            pendingEvents          = new ArrayDeque<>();
  /**
   * The deep-link URI for the next initSession; initSession uses it once and then clears it.
   */
  private Uri                      pendingInitSessionData = null;

  @Inject
  public W2BranchManager(Branch branch,
                         Words2UserCenter userCenter,
                         Words2Application application,
                         EventBus eventBus,
                         @Named("user_agent") String userAgent)
  {
    this.branch = branch;
    this.userCenter = userCenter;
    this.application = application;
    this.eventBus = eventBus;
    this.userAgent = userAgent;
  }

  public void initSession(final Words2UXActivity activity)
  {
    // The stored URI is cleared right after use, so a later session start does not replay the same
    // link.
    RNBranchModule.initSession(pendingInitSessionData, activity, activity);
    pendingInitSessionData = null;
    // Identification runs after the session starts; if the user is already identified, this also
    // sends any queued events.
    identifyUser();
  }

  public void setInitSessionData(@Nullable Uri data)
  {
    pendingInitSessionData = data;
  }

  /**
   * Returns false when the intent has no data or the data is empty. Otherwise the host must match
   * the app-link host or the test host, or both the scheme and the host must match the custom
   * Branch values. Each comparison ignores case.
   */
  public boolean isBranchLink(final Intent intent)
  {
    Uri deepLinkUri = intent.getData();

    if(deepLinkUri == null || TextUtils.isEmpty(deepLinkUri.toString())) {
      return false;
    }

    final String deepLinkScheme = application.getString(R.string.wwf3_branch_schema);
    final String deepLinkHost = application.getString(R.string.wwf3_branch_host);

    // A URI with no host gives null here, and equalsIgnoreCase(null) is false, so such a URI
    // matches none of the three tests.
    return application.getString(R.string.app_link_branch_host).equalsIgnoreCase(deepLinkUri.getHost())
           || application.getString(R.string.app_link_branch_test_host).equalsIgnoreCase(deepLinkUri.getHost())
           || (deepLinkScheme.equalsIgnoreCase(deepLinkUri.getScheme()) && deepLinkHost.equalsIgnoreCase(deepLinkUri.getHost()));
  }

  public void trackEvent(String event)
  {
    // Events tracked before identification are queued rather than dropped.
    if (!tryTrackEvent(event)) {
      pendingEvents.add(event);
    }
  }

  private void flushPendingEvents()
  {
    // Drains the queue completely. An event that still cannot be sent because Branch reports no
    // identified user is discarded, not queued again.
    while (true) {
      String event = pendingEvents.poll();
      if (event == null) {
        break;
      }
      tryTrackEvent(event);
    }
  }

  private boolean tryTrackEvent(String event)
  {
    // Sends only once Branch reports an identified user, and attaches the cached user data to the
    // action.
    if (branch.isUserIdentified()) {
      branch.userCompletedAction(event, getUserData());
      return true;
    }
    return false;
  }

  private void resetSession(boolean success, BranchError error)
  {
    branch.resetUserSession();
  }

  public void logout()
  {
    // Branch resets its user session in the callback after logout, while the local state below is
    // cleared at once, without waiting for that callback.
    branch.logout(this::resetSession);
    userData = null;
    pendingInitSessionData = null;
    pendingEvents.clear();
  }

  private JSONObject getUserData()
  {
    // If the user center has no user, userData stays null, null is passed to Branch, and the next
    // call tries again.
    if (userData == null) {
      try {
        User user = userCenter.getUser();
        userData = new JSONObject();
        userData.put("userid", String.valueOf(user.getUserId()));
        userData.put("username", user.getUsername());
        userData.put("user_agent", userAgent);
      } catch (JSONException | UserNotFoundException e) {
        //ignore
      }
    }
    return userData;
  }

  private void identifyUser()
  {
    User user = null;
    try {
      user = userCenter.getUser();
    } catch (UserNotFoundException ignored) {}

    // Only a positive user id counts as signed in; in any other case, identification waits for the
    // auth context event.
    if (user != null && user.getUserId() > 0) {
      if (!branch.isUserIdentified()) {
        // The numeric id is sent as its decimal string, and queued events are sent from
        // onIdentityResult once the call succeeds.
        branch.setIdentity(Long.toString(user.getUserId()), this::onIdentityResult);
      } else {
        flushPendingEvents();
      }
    } else {
      eventBus.registerEvent(Event.Type.AUTH_CONTEXT_SET, this);
    }
  }

  private void onIdentityResult(JSONObject referringParams, BranchError error)
  {
    if (error == null) {
      flushPendingEvents();
    } else {
      // On failure the error is reported and the queued events stay queued until a later
      // identifyUser call succeeds.
      application.caughtException(new Exception("branch setIdentity() failed. cause: " + error.getMessage()));
    }
  }

  public void markInitSessionCompletion()
  {
    Event event = new Event(Event.Type.BRANCH_INITIALIZED);
    eventBus.dispatchEvent(event);
  }

  @Override
  public void onEventDispatched(Event event)
  {
    switch (event.getEventType()) {
      case AUTH_CONTEXT_SET:
        // Deregistering first means the handler runs once per registration; identifyUser registers
        // it again if there is still no valid user.
        eventBus.deregisterEvent(Event.Type.AUTH_CONTEXT_SET, this);
        identifyUser();
        break;
    }
  }
}
