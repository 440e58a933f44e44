/*
 * Opens the edit-profile screen for the signed-in user. It reads the account id from the user
 * center, packs it with fixed extras into an intent for the edit-profile activity, starts that
 * activity, and applies a slide-in transition. It does nothing when no activity is available.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class EditProfileNavigator extends BaseNavigator<Void> {

    Words2UserCenter userCenter;
    ExceptionLogger exceptionLogger;

    @Inject
    public EditProfileNavigator(Words2UXBaseActivity activity, Words2UserCenter userCenter, ExceptionLogger exceptionLogger) {
        super(activity);
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public void execute(Void param) {

        Activity activity = getActivity();
        if (null != activity) {
            // Stays null if the lookup throws. The intent is still sent in that case, with a null
            // ZID extra.
            String zid = null;
            try {
                // The numeric account id is passed as a decimal string, so an id of 12345 becomes
                // "12345".
                zid = Long.toString(userCenter.getUser().getMeldelixAccountId());
            } catch (Throwable throwable) {
                // Any failure, including a missing user, is logged and swallowed so the screen
                // still opens.
                exceptionLogger.caughtException(throwable);
            }

            Bundle bundle = new Bundle();
            bundle.putInt("FROM_ACTIVITY", 1);
            Intent intent = new Intent(activity, NewEditProfileFragmentActivity.class);
            intent.putExtras(bundle);
            intent.putExtra("ZID", zid);
            intent.putExtra("SNID", SocialUtil.SNID.GamesWithFriends.toString());
            // Set on every launch, so the edit-profile screen is always told to refresh.
            intent.putExtra("FORCE_REFRESH", true);
            activity.startActivity(intent);
            // This is called right after startActivity, because Android applies a pending
            // transition only to the activity change that just started.
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
        }
    }
}
