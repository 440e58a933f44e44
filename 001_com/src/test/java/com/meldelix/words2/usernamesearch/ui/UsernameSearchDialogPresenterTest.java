/*
 * Checks that pressing Back on the username search dialog right after Play keeps the language grid
 * dialog from opening. A server is started once before the class's test and stopped after it. The
 * test first signs up one account that has a username and logs it out. It then signs up a second
 * account with no username, opens the create-game screen and searches for the first account's
 * name. Finally it backs out at once and runs the main looper while watching
 * LocalizationGridDialog.dialogShowing.
 */
package com.meldelix.words2.usernamesearch.ui;

import static com.meldelix.start.CreateGameTaps.tapRow;
import static com.meldelix.start.SignedInUser.signUp;
import static com.meldelix.start.SignedInUser.waitFor;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser.Outcome;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.creategame.ui.W3CreateGameActivity;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The username search dialog looks a name up 2.5 s after Play. Own sandbox. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.usernamesearch.ui.UsernameSearchDialogPresenterTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class UsernameSearchDialogPresenterTest {

    // Runs once before the class's only test; the matching stop runs once after it.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void backDuringTheDelayAfterPlayOpensNoLanguageGrid() throws Exception {
        // Creates the account whose username is searched for below.
        signUp("ann@example.org", "wordsmith_ann");
        // Logout reports through this outcome, and waitFor polls its done flag so the next sign-up
        // starts only after logout has finished.
        Outcome<Void> loggedOut = new Outcome<>();
        Words2Application.getInstance().getUserCenter().logout(loggedOut);
        waitFor(() -> loggedOut.done);
        // The searching player signs up with an empty username.
        signUp("reader@example.org", "");
        W3CreateGameActivity activity = Robolectric.buildActivity(W3CreateGameActivity.class).setup().get();
        // Tapping the create-username row opens the dialog that getLatestDialog returns next.
        tapRow(activity, R.string.create_username);
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edittext_confirmation_dialog_input)).setText("wordsmith_ann");
        // Pressing the positive button starts the delay before the lookup.
        search.findViewById(R.id.button_confirmation_dialog_positive).performClick();

        // Back is pressed before any looper time passes, so it lands inside the delay.
        search.onBackPressed();
        // Past the delay, and long enough for the servers' stand-in to answer a lookup.
        for (int step = 0; step < 80 && !LocalizationGridDialog.dialogShowing; step++) {
            // Each step runs 100 ms of main looper time and sleeps 100 ms of real time. The 80
            // steps give 8 s, well past 2.5 s, and the loop stops early if the grid shows.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }

        // Passes only if no step saw the grid open.
        assertFalse(LocalizationGridDialog.dialogShowing);
    }
}
