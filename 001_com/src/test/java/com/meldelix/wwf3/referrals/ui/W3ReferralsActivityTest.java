package com.meldelix.wwf3.referrals.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The referrals screen hosts the W3 referrals fragment, its close button placed over the dialog (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.referrals.ui.W3ReferralsActivity"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class W3ReferralsActivityTest {

    // The server starts once before any test in the class and stops after the last one.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theScreenShowsTheReferralsFragment() {
        // Sign-in comes before setup, which drives the activity through create, start and resume.
        SignedInUser.signIn();
        W3ReferralsActivity activity = Robolectric.buildActivity(W3ReferralsActivity.class).setup().get();

        // After setup the referrals fragment is the first one the manager holds. An empty list
        // would throw here instead of failing the assertion.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment instanceof W3ReferralsFragment);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.referrals_close_button).getVisibility());
    }
}
