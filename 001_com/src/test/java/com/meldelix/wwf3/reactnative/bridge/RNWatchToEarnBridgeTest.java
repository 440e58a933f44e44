package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Before the ads mediator has started, JavaScript's watch-to-earn ad is neither loaded nor shown (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNWatchToEarnBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void noWatchToEarnAdBeforeTheMediatorStarted() {
        RNWatchToEarnBridge bridge = new RNWatchToEarnBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        // The slot name comes from the Application, so the bridge is asked about the real rewarded
        // slot. The false results then cannot come from an unknown name.
        String slot = Words2Application.getInstance().getMobileAdsRewardedAdSlotName();

        RNAppLoadIdTest.ResolvedPromise load = new RNAppLoadIdTest.ResolvedPromise();
        bridge.requestLoadWatchToEarnAd(slot, load);
        RNAppLoadIdTest.ResolvedPromise show = new RNAppLoadIdTest.ResolvedPromise();
        bridge.requestShowWatchToEarnAd(slot, "unlocked", show);
        // A single idle lets both requests settle.
        ShadowLooper.idleMainLooper();

        // A promise that never settled keeps null, which is not equal to false, so an unanswered
        // request fails here too.
        assertEquals(false, load.value);
        assertEquals(false, show.value);
    }
}
