package com.meldelix.wwf3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.meldelix.words2.ui.game.Words2GameFragment;
import com.meldelix.wwf3.reactnative.RNFragment;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The game list, the screen a signed-in user lands on: its React Native home and the board layered
 * under it. Runs on the manifest's Application in its own sandbox (tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.meldelix.words2.dependency.ui.BaseDependencyProtocol",
                "com.facebook.soloader", "com.meldelix.wwf3.Words3UXActivity"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words3UXActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theGameListShowsItsReactNativeHomeAndTheBoardForASignedInUser() {
        // The game list is the screen a signed-in user lands on, so sign-in comes before the
        // activity is built.
        SignedInUser.signIn();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Words3UXActivity.class);
        Words3UXActivity activity = Robolectric.buildActivity(Words3UXActivity.class, intent).setup().get();

        // The activity must still be open after setup.
        assertFalse(activity.isFinishing());
        // Both fragments must be in their own containers: the React Native home, and the board
        // layered under it.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.rn_fragment_container) instanceof RNFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.game_frame) instanceof Words2GameFragment);
    }
}
