package com.meldelix.wwf3.achievements.ui.achievementsmap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import com.meldelix.words2.achievements.data.AchievementDatabaseModel;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words2Application;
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
import org.robolectric.shadows.ShadowLog;

/**
 * The achievements map, opened over the game list (which hosts the app's React Native): it shows
 * its React Native screen in its container, and entering it resets the map's badge through the app's
 * one achievements UI manager, which the main screen started (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.meldelix.words2.dependency.ui.BaseDependencyProtocol",
                "com.facebook.soloader", "com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapActivity"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class AchievementsMapActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theAchievementsMapShowsItsReactNativeScreenAndHandsItsBadgeResetToTheAppsBridge() {
        // The achievements UI is on: a launch after the one that met the experiment, definitions stored.
        RuntimeEnvironment.getApplication().getSharedPreferences("achievements_storage", Context.MODE_PRIVATE)
                .edit().putInt("has_cold_launched_count", 2).commit();
        SignedInUser.signIn();
        // This one stored definition, the launch count of 2 and the signed-in user must all be in
        // place before the main screen is built. The main screen starts the achievements UI
        // manager, which reads them.
        Words2Application.getInstance().getLocalStorage().getAchievementDatabaseStorage()
                .save(AchievementDatabaseModel.builder().serverId(1).type("games_played").build());
        // Built before the map so that the manager and the bridge exist when entering the map
        // resets its badge.
        Robolectric.buildActivity(Words3UXActivity.class, new Intent(RuntimeEnvironment.getApplication(), Words3UXActivity.class)).setup();
        // Clears what the main screen logged while starting, so the loop below sees only the map's
        // own log entries.
        ShadowLog.clear();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AchievementsMapActivity.class);
        AchievementsMapActivity activity = Robolectric.buildActivity(AchievementsMapActivity.class, intent).setup().get();

        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.achievements_rn_container) instanceof RNFragment);
        // A badge reset that reached the bridge before the bridge was set up would show as a
        // logged throwable with this message. So the log is searched for it, and a matching
        // entry's text becomes the failure message.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.toString(), item.throwable != null && "RNBridge has not been initialized".equals(item.throwable.getMessage()));
        }
    }
}
