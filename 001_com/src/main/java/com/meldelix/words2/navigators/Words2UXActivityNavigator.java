/*
 * Sends the user to a numbered page of the main UI. When the current activity already is a
 * Words2UXActivity it switches pages in place. Otherwise it starts the activity class that the
 * ActivityManager registers for GameList, carrying the page number as an extra.
 */
package com.meldelix.words2.navigators;

import android.content.Intent;

import com.meldelix.words2.ActivityManager.ActivityIdentifier;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.Words2UXActivity;

import javax.inject.Inject;

public class Words2UXActivityNavigator extends BaseNavigator<Integer> {

    @Inject
    public Words2UXActivityNavigator(final Words2UXBaseActivity timelineActiviy) {
        super(timelineActiviy);
    }

    @Override
    public void execute(Integer page) {
        Words2UXBaseActivity activityContext = getActivity();
        // getActivity() can return null, and in that case the request is dropped without any
        // effect.
        if(activityContext != null) {
            if(activityContext instanceof Words2UXActivity) {
                ((Words2UXActivity) activityContext).setPage(page, true);
            } else {
                Intent arenaActivityIntent = new Intent(activityContext, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityIdentifier.GameList));
                // CLEAR_TOP together with SINGLE_TOP brings an existing instance of the target to
                // the front instead of stacking another copy.
                arenaActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                arenaActivityIntent.putExtra("SHOW_MAIN_UI", true);
                // The page is sent together with SHOW_MAIN_UI set to true, so the started activity
                // receives both values.
                arenaActivityIntent.putExtra("PAGE_TO_SHOW", page);
                activityContext.startActivity(arenaActivityIntent);
            }
        }
    }
}
