package com.meldelix.wwf3.mysterybox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mystery box screen hosts its box fragment with the plain box presenter, built through the component (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.mysterybox.ui.MysteryBoxActivity"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class MysteryBoxActivityTest {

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
    public void theScreenShowsTheBoxFragment() {
        SignedInUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MysteryBoxActivity.class)
                .putExtra("intent_mystery_box_type", "mystery_box_bronze_02");
        MysteryBoxActivity activity = Robolectric.buildActivity(MysteryBoxActivity.class, intent).setup().get();

        // The box fragment is expected to be the first fragment the screen added.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment instanceof MysteryBoxFragment);
        // The exact class is compared rather than instanceof, so a subclass of the presenter would
        // fail here.
        assertEquals(MysteryBoxPresenter.class, ((MysteryBoxFragment) fragment).mPresenter.getClass());
    }
}
