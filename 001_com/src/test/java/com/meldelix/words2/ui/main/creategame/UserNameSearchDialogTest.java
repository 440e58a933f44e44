/*
 * Submits a username to UserNameSearchDialog, presses Back at once, then advances the main looper
 * by 3 seconds. It checks that searchUser is never called. The anonymous subclass replaces
 * searchUser with a recorder, so no real lookup runs and only the call itself is observed.
 */
package com.meldelix.words2.ui.main.creategame;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The username dialog: a name is looked up 2.5 s after it is submitted. */
@RunWith(RobolectricTestRunner.class)
public class UserNameSearchDialogTest {

    @Test
    public void backDuringTheDelayAfterSubmittingStartsNoLookup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> lookedUp = new ArrayList<>();
        UserNameSearchDialog dialog = new UserNameSearchDialog(activity, null, null) {
            @Override
            protected void searchUser(String username) {
                // Records each name passed in; any entry at all means a lookup started.
                lookedUp.add(username);
            }
        };
        dialog.show();

        // Schedules the lookup after the delay rather than starting it at once.
        dialog.searchUserAndCreateGame("wordsmith_ann");
        dialog.onBackPressed();
        // Three seconds is past the 2.5 s delay, so a lookup still pending would have run by now.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // An empty list shows that Back cancelled the delayed lookup.
        assertEquals(new ArrayList<String>(), lookedUp);
    }
}
