/*
 * Handles the server reply to a Facebook attach or Facebook login request made by
 * UserCenter.attachOrLoginFacebook. onPostExecute stores the returned user, applies its server
 * properties and refreshes user data. If the user is already stored it is updated; if not, it is
 * created with credentials built from its email and this device's id. onComplete then asks for the
 * Facebook friends who use the app and passes a FacebookFriendsCallback, which reads this object's
 * public fields to finish the flow. A server error is always reported as FacebookAttachFailed
 * through UserCenter.dispatchErrorCallback.
 */
package com.meldelix.wwf3.user.domain;

import android.content.Context;

import com.meldelix.wwf3.R;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.wwf3.facebook.domain.FacebookUser;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

public class FacebookAttachCallback extends SimpleRemoteServiceCallback<User, User> {
    public final UserCenter userCenter;
    /**
     * The mode is 2 for an attach and 3 for a login, as UserCenter passes it.
     * FacebookFriendsCallback dispatches USER_LOGGED_IN only for 3.
     */
    public final int mode;
    /**
     * Gets the error reports, while the base class's appModelCallback gets success. UserCenter
     * passes the same object for both.
     */
    public final AppModelCallback userCallback;
    /**
     * Decides in dispatchErrorCallback whether the Facebook session is logged out before the error
     * reaches the caller.
     */
    public final boolean mergeAllowed;

    public FacebookAttachCallback(UserCenter pUserCenter, Context pApplicationContext, AppModelCallback pAppModelCallback, int pMode, AppModelCallback pUserCallback, boolean pMergeAllowed) {
        super(pApplicationContext, pAppModelCallback);
        userCenter = pUserCenter;
        mode = pMode;
        userCallback = pUserCallback;
        mergeAllowed = pMergeAllowed;
    }

    @Override
    public void onError(int requestId, RemoteServiceErrorCode errorCode, String message) {
        // The server's error code and message are dropped. The caller always sees
        // FacebookAttachFailed with the generic attach-failed text.
        UserCenter.dispatchErrorCallback(userCenter, userCallback, AppModelErrorCode.FacebookAttachFailed,
                userCenter.application.getString(R.string.error_message_facebook_attach_failed_unknown_error),
                mergeAllowed);
    }

    @Override
    public void onComplete(int requestId, User userResult) {
        // Friends can only be listed while the Facebook session is valid. Otherwise the attach
        // fails as FacebookUserNotFound, even though the server request itself succeeded.
        if (userCenter.facebookManager.isSessionValid()) {
            // False makes getFacebookUsers refresh only the Facebook info of friends instead of
            // doing a full create-or-update. An empty friend id list comes back as a
            // ValidationError, which FacebookFriendsCallback still treats as a finished attach.
            userCenter.getFacebookUsers(userCenter.facebookManager.getCurrentFacebookUser().getAppFriendIds(), new FacebookFriendsCallback(this), false);
        } else {
            notifyCallbackOnError(AppModelErrorCode.FacebookUserNotFound,
                    R.string.error_message_facebook_attach_failed_unknown_error);
            return;
        }
    }

    @Override
    public void onPostExecute(int requestId, User result) {
        final FacebookUser currentFacebookUser = userCenter.facebookManager.getCurrentFacebookUser();
        // A user already stored locally is refreshed from the sync data. If the current user
        // cannot be found, the update is skipped silently.
        if (userCenter.userRepository.hasUser(result.getUserId())) {
            try {
                userCenter.userRepository.updateCurrentUserFromSync(result);
            } catch (UserNotFoundException e) {
            }
        } else {
            // The stored credentials pair the server's email with this device's id. The user is
            // then created with the true flag that login paths use, while opponents are created
            // with false.
            result.setEncodedAuthentication(result.getEmailAddress(), CurrentDevice.getDeviceIdCompat(userCenter.application));
            userCenter.userRepository.createUser(result, true);
            // This line reads currentFacebookUser only when present, like the name update
            // below.
            if (currentFacebookUser != null) {
                userCenter.userRepository.updateUserFacebookInfo(result.getUserId(), currentFacebookUser.getId(), result.getFacebookInviteFeed(), result.getFacebookShareFeed());
            }
        }
        // Runs in both branches, so poll timers, the EULA date and feature flags follow the
        // account the server returned.
        userCenter.applyServerProperties(result);
        if (currentFacebookUser != null) {
            userCenter.userRepository.updateUserFacebookName(result.getUserId(), currentFacebookUser.getDisplayName());
        }
        try {
            // Starts an asynchronous user data fetch, then sets the cookie jar's authenticated
            // user. If getUser throws, the cookie jar keeps its previous user.
            userCenter.getCurrentUserData();
            WFCookieJar.setAuthenticatedUser(userCenter.getUser());
        } catch (UserNotFoundException e) {
        }
    }
}
