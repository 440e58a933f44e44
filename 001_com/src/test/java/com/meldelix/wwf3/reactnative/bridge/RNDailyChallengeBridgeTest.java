package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.jni.Words3Bindings;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The daily challenge game JavaScript sets next is the one the game engine fetches again (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNDailyChallengeBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theEngineFetchesTheGameJavaScriptSetNext() {
        // First, "{}" before anything is set. The later match then shows that the bridge's set
        // took effect, not an earlier value.
        assertEquals("{}", Words3Bindings.retryFetchDailyChallengeGame());
        RNDailyChallengeBridge bridge = new RNDailyChallengeBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

        bridge.setNextDailyChallengeGame("{\"id\":\"dc-42\"}");
        // The set is applied through the main looper, so it is idled before the engine fetches
        // again.
        shadowOf(Looper.getMainLooper()).idle();

        // The JSON string comes back unchanged.
        assertEquals("{\"id\":\"dc-42\"}", Words3Bindings.retryFetchDailyChallengeGame());
    }
}
