package com.meldelix.words2.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListActivity;
import com.meldelix.wwf3.reactnative.bridge.RNAppLoadIdTest;
import com.meldelix.wwf3.tutorial.ui.W3TutorialActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** JavaScript reads the achievements settings (levels shown, native lists) and opens the achievements list from the screen on top (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.reactnative.bridge.RNAchievementBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNAchievementBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void javaScriptReadsTheSettingsAndOpensTheAchievementsList() {
        RNAchievementBridge bridge = new RNAchievementBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        RNAppLoadIdTest.ResolvedPromise variables = new RNAppLoadIdTest.ResolvedPromise();
        bridge.getVariables(variables);
        // Idles the main looper before reading the promise, so anything the bridge posted there
        // has run and variables.value is set before the cast.
        shadowOf(Looper.getMainLooper()).idle();
        ReadableMap map = (ReadableMap) variables.value;
        assertEquals(true, map.getBoolean("displayLevels"));
        // Both keys are read with getBoolean, so each must be present in the resolved map as a
        // boolean.
        assertEquals(false, map.getBoolean("reactNativeEnabled"));

        // The screen has to exist before showAchievementList, because the list is started from the
        // screen on top and getNextStartedActivity reads only this activity's starts.
        W3TutorialActivity onTop = Robolectric.buildActivity(W3TutorialActivity.class).setup().get();
        bridge.showAchievementList();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the started class is checked, not any extras the intent carries.
        assertEquals(AchievementsListActivity.class.getName(), shadowOf(onTop).getNextStartedActivity().getComponent().getClassName());
    }
}
