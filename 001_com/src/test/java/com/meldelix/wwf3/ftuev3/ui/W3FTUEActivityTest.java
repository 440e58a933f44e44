package com.meldelix.wwf3.ftuev3.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.Words3Application;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first-time pick-an-opponent screen hosts its fragment, which tells the new user their username (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.ftuev3.ui.W3FTUEActivity"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class W3FTUEActivityTest {

    // The server is started once for the whole class and stopped after its last test.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theScreenTellsTheNewUserTheirUsername() throws Exception {
        SignedInUser.signIn();
        // The activity is built without an intent, so this screen needs no extras.
        W3FTUEActivity activity = Robolectric.buildActivity(W3FTUEActivity.class).setup().get();

        W3FTUEFragment fragment = (W3FTUEFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The expected name is read back from the user center, so the test doesn't depend on the
        // username sign-in picks.
        String username = Words3Application.getInstance().getUserCenter().getUser().getUsername();
        // The text is compared with the formatted string resource, so a change in the resource's
        // wording alone keeps the test passing.
        assertEquals(activity.getString(R.string.ftue_your_username_is, username),
                ((TextView) fragment.getView().findViewById(R.id.ftue_footer_text)).getText().toString());
    }
}
