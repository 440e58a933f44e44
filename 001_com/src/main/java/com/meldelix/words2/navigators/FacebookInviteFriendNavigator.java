/*
 * Sends a Facebook invite to a single friend and reports the outcome. execute builds a listener,
 * reads the friend's invite token and hands it to the FacebookManager, together with the
 * application name and an invite message formatted with that name. The listener records the result
 * through the tracking helper and, on success, shows a confirmation toast.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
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
    public void execute(FacebookFriend friend) {
        final Activity activity = getActivity();
        if (activity != null) {
            FacebookListener listener = new FacebookListener() {
                @Override
                public final void onSuccess() {
                    // The activity is looked up again when the callback arrives, because the one
                    // captured in execute may no longer be current. If none is current, neither
                    // the tracking nor the toast happens.
                    final Activity currentActivity = FacebookInviteFriendNavigator.this.getActivity();
                    if (currentActivity != null) {
                        Words2ZTrackHelper.getInstance().countFlowsCreateGame("invite", "result", "success", "facebook", null, null);
                        // The toast is posted through runOnUiThread so it is shown on the UI
                        // thread, whichever thread delivers onSuccess.
                        currentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                Toast.makeText(currentActivity, R.string.facebook_contact_list_user_facebook_invite_success, 0).show();
                            }
                        });
                    }
                }

                @Override
                public final void onFailure() {
                    Words2ZTrackHelper.getInstance().countFlowsCreateGame("invite", "result", "fail", "facebook", null, null);
                }
            };
            String source = friend.getInviteToken();
            // A null or empty token skips the invite entirely, so the listener never fires and no
            // result is tracked.
            if (!TextUtils.isEmpty(source)) {
                List<String> uids = new ArrayList();
                uids.add(source);
                this.facebookManager.inviteFriends(getActivity(), uids, Words2Application.getInstance().getApplicationName(), String.format(activity.getString(R.string.invite_FB_message), new Object[]{Words2Application.getInstance().getApplicationName()}), listener);
            }
        }
    }
}
