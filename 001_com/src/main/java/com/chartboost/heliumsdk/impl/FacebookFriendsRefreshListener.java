/*
 * Facebook listener that runs after a successful connect and chains two requests. It gets the
 * Facebook app-friend IDs from the user center. If there are any, it first loads their users and
 * only then asks the button's Facebook manager for inviteable friends. Each path that succeeds
 * ends in one getInviteableFriends call with a new InviteableFriendsListener for the same button.
 * A connect failure or a failed user load ends the chain without any further request.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.facebook.domain.FacebookListener;
import com.meldelix.words2.user.data.User;

import java.util.List;

/**
 * On success, loads the users of the Facebook app friends, if there are any, and then
 * requests the inviteable friends.
 */
public class FacebookFriendsRefreshListener implements FacebookListener {

    /**
     * Provides facebookManager for the inviteable-friends request and is passed on to each new
     * InviteableFriendsListener.
     */
    public final AuthWidgetFacebookAttachButton button;

    public FacebookFriendsRefreshListener(AuthWidgetFacebookAttachButton button) {
        this.button = button;
    }

    @Override
    public void onSuccess() {
        List<Long> appFriends = Words2Application.getInstance().getUserCenter().getAllFacebookAppFriendIds();
        // With no app friends, inviteable friends are requested at once. Otherwise they are
        // requested only after the friends' users are loaded.
        if (ListUtils.isEmpty(appFriends)) {
            button.facebookManager.getInviteableFriends(new InviteableFriendsListener(button));
        } else {
            // The callback runs only once the user load finishes, so the inviteable-friends
            // request always comes after it. The trailing false is passed unchanged to
            // getFacebookUsers.
            Words2Application.getInstance().getUserCenter().getFacebookUsers(appFriends, new AppModelCallback<List<User>>() {

                @Override
                public void onComplete(List<User> output) {
                    // The loaded users are not used here; only completion matters.
                    button.facebookManager.getInviteableFriends(new InviteableFriendsListener(button));
                }

                // A failed user load stops the chain here, and inviteable friends are never
                // requested.
                @Override
                public void onError(AppModelErrorCode error, String errorString) {

                }
            }, false);
        }
    }

    /**
     * Nothing runs on failure, so neither friend users nor inviteable friends are requested.
     */
    @Override
    public void onFailure() {

    }
}
