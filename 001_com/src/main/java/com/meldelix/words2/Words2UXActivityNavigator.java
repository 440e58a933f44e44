/*
 * Navigates to a page of the main UI, where a null page means no particular page. If the current
 * activity is a Words2UXActivity already showing its main UI, it switches the page in place.
 * Otherwise it starts the game list activity with extras asking it to show the main UI and, if
 * given, the page.
 */
package com.meldelix.words2;

import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

@AutoFactory
public class Words2UXActivityNavigator extends BaseNavigator<Integer> {
    @Inject
    public Words2UXActivityNavigator(Words2UXBaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public void execute(Integer num) {
        Words2UXBaseActivity activity = getActivity();
        // The activity may already be gone, and then there is nothing to navigate from.
        if (activity == null) {
            return;
        }
        // Either the activity is a different type or its main UI is hidden, so a fresh launch is
        // needed.
        if (!(activity instanceof Words2UXActivity) || !((Words2UXActivity) activity).isMainUIVisible()) {
            Intent intent = new Intent(activity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
            // NEW_TASK | SINGLE_TOP | CLEAR_TOP
            intent.addFlags(872415232);
            // With a null page the extra is left out, and the target activity picks its own page.
            if (num != null) {
                intent.putExtra("PAGE_TO_SHOW", num);
            }
            intent.putExtra("SHOW_MAIN_UI", true);
            activity.startActivity(intent);
            return;
        }
        // The main UI is already visible, so a null page leaves it on its current page.
        if (num != null) {
            ((Words2UXActivity) activity).setPage(num, true);
        }
    }
}
