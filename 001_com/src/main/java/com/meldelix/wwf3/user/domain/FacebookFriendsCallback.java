/*
 * Finishes a Facebook attach or login after the request for the user's Facebook friends. Success
 * and failure of that request end the same way: the Facebook account is marked attached and the
 * caller's callback gets the current user. In mode 3 a USER_LOGGED_IN event follows as well. The
 * error path also logs an analytics event with the user id, error code and message. The attach
 * fails only when the current user can no longer be read; the user is then logged out of the
 * repository, local storage and cookie jar first.
 */
package com.meldelix.wwf3.user.domain;

import com.meldelix.wwf3.R;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.List;

public class FacebookFriendsCallback implements AppModelCallback<List<User>> {
    public final FacebookAttachCallback attachCallback;

    public FacebookFriendsCallback(FacebookAttachCallback pAttachCallback) {
        attachCallback = pAttachCallback;
    }

    @Override
    public void onError(AppModelErrorCode errorCode, String message) {
        try {
            final User userResult = attachCallback.userCenter.getUser();
            // A null user is written into the analytics message as id -1.
            long userIdInt = userResult != null ? userResult.getUserId() : -1;
            attachCallback.userCenter.analyticsManager.logEvent("FB_FRIEND_LOAD_ERROR: " + " Could not download facebook friends for " + userIdInt + ".  Error: (" + errorCode + ") - " + message + ".");
            attachCallback.userCenter.facebookManager.setFacebookAttached(true);
            // a failed friend load is still reported as a completed attach
            attachCallback.appModelCallback.onComplete(userResult);
            // Mode 3 is the value loginFacebookUser passes, so only logins announce USER_LOGGED_IN
            // and plain attaches do not.
            if (attachCallback.mode == 3) {
                attachCallback.userCenter.eventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
            }
        } catch (UserNotFoundException e) {
            logoutAndFailAttach();
        }
    }

    /**
     * Clears the session in the repository, local storage and cookie jar before reporting
     * FacebookAttachFailed. With mergeAllowed, dispatchErrorCallback also logs the Facebook
     * session out.
     */
    public final void logoutAndFailAttach() {
        attachCallback.userCenter.userRepository.logoutCurrentUser();
        attachCallback.userCenter.localStorage.logoutCurrentUser();
        WFCookieJar.setAuthenticatedUser(null);
        UserCenter.dispatchErrorCallback(attachCallback.userCenter, attachCallback.userCallback, AppModelErrorCode.FacebookAttachFailed,
                attachCallback.userCenter.application.getString(R.string.error_message_facebook_attach_failed_unknown_error),
                attachCallback.mergeAllowed);
    }

    @Override
    public void onComplete(List<User> userResult) {
        try {
            // The friend list argument is not read here, because getFacebookUsers has already
            // scheduled storing those users from its own onPostExecute.
            User user = attachCallback.userCenter.getUser();
            attachCallback.userCenter.facebookManager.setFacebookAttached(true);
            attachCallback.appModelCallback.onComplete(user);
            if (attachCallback.mode == 3) {
                attachCallback.userCenter.eventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
            }
        } catch (UserNotFoundException e) {
            logoutAndFailAttach();
        }
    }
}
