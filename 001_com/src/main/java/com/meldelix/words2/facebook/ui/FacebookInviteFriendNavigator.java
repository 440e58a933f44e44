/*
 * Sends a Facebook invite to one friend. execute first checks that the activity is still
 * available. It then builds a listener that counts the result and, on success, shows a toast on
 * the UI thread. Last, it passes the friend's invite token, the app name as the title and a
 * formatted message to FacebookManager.inviteFriends.
 */
package com.meldelix.words2.facebook.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.wwf3.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FacebookInviteFriendNavigator extends BaseNavigator<FacebookFriend> {

    private final FacebookManager facebookManager;

    @Inject
    public FacebookInviteFriendNavigator(Words2UXBaseActivity activity, FacebookManager facebookManager) {
        super(activity);
        this.facebookManager = facebookManager;
    }

    @Override
    public void execute(FacebookFriend facebookFriend) {
        final Activity activity = getActivity();
        // getActivity can return null once the activity is gone; the invite is then skipped
        // without any tracking.
        if (activity == null) {
            return;
        }

        FacebookListener facebookListener = new FacebookListener() {
            @Override
            public void onSuccess() {
                // Looked up again because the callback can arrive after the activity has gone
                // away.
                final Activity activity = getActivity();
                if (activity != null) {
                    Words2ZTrackHelper.getInstance().countFlowsCreateGame("invite", "result", "success", "facebook", null, null);
                    // The toast is posted to the UI thread whichever thread delivers the callback.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity,
                                    R.string.facebook_contact_list_user_facebook_invite_success,
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFailure() {
                // A failure is only counted; the user sees no message.
                Words2ZTrackHelper.getInstance().countFlowsCreateGame("invite", "result", "fail", "facebook", null, null);
            }
        };

        String facebookId = facebookFriend.getInviteToken();
        // A null or empty token returns before inviteFriends, so neither success nor failure is
        // tracked.
        if (TextUtils.isEmpty(facebookId)) {
            return;
        }

        List<String> friendsList = new ArrayList<>();
        friendsList.add(facebookId);
        String title = Words2Application.getInstance().getApplicationName();
        // The app name fills the placeholder in invite_FB_message and is also used unchanged as
        // the title.
        String message = String.format(activity.getString(R.string.invite_FB_message), Words2Application.getInstance().getApplicationName());
        this.facebookManager.inviteFriends(getActivity(), friendsList, title, message, facebookListener);
    }
}
