package com.meldelix.wwf3.achievements.ui.achievementslist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.reactnative.RNFragment;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The achievements list, opened over the game list (which hosts the app's React Native): it shows
 * its React Native screen in its container (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.meldelix.words2.dependency.ui.BaseDependencyProtocol",
                "com.facebook.soloader", "com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListActivity"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class AchievementsListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theAchievementsListShowsItsReactNativeScreen() {
        SignedInUser.signIn();
        // The game list is built before the achievements list because the list opens over it, and
        // the game list hosts the app's React Native.
        Robolectric.buildActivity(Words3UXActivity.class, new Intent(RuntimeEnvironment.getApplication(), Words3UXActivity.class)).setup();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AchievementsListActivity.class);
        AchievementsListActivity activity = Robolectric.buildActivity(AchievementsListActivity.class, intent).setup().get();

        // The activity must not have finished itself during setup, and an RNFragment must sit in
        // the container.
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.achievements_rn_container) instanceof RNFragment);
    }
}
