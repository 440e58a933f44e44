package com.meldelix.wwf3.soloseries.ui;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The solo series introduction hosts its fragment, and its close button closes the screen (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.soloseries.ui.W3SoloSeriesFTUEActivity"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class W3SoloSeriesFTUEActivityTest {

    // The server starts once for the class and is shared by its test.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theIntroductionClosesOnItsCloseButton() {
        SignedInUser.signIn();
        // Sign-in comes first, because setup runs the activity through create, start and resume at
        // once.
        W3SoloSeriesFTUEActivity activity = Robolectric.buildActivity(W3SoloSeriesFTUEActivity.class).setup().get();

        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment instanceof W3SoloSeriesFTUEFragment);
        // performClick runs the listener synchronously, so the screen is already finishing when
        // the next line checks it.
        fragment.getView().findViewById(R.id.solo_progression_ftue_layout_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
