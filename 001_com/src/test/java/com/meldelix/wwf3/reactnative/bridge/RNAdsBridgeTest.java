package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.facebook.react.bridge.ReactApplicationContext;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * JavaScript leaves room for the banner ad of a user without no-ads, and its request for an
 * interstitial ad resolves false when none can be shown (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.reactnative.bridge.RNAdsBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNAdsBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void javaScriptGetsTheBannerHeightAndNoInterstitial() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        RNAdsBridge ads = new RNAdsBridge(context);
        RNAppLoadIdTest.ResolvedPromise height = new RNAppLoadIdTest.ResolvedPromise();
        // Read through the generic observable bridge under the key "ads.bannerHeight", as
        // JavaScript reads it.
        new RNObservableBridge(context).get("ads.bannerHeight", height);
        // Runs anything posted to the main thread before the value is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Above 0 means room is left for the banner. The user here has no no-ads.
        assertTrue("banner height " + height.value, (Integer) height.value > 0);

        RNAppLoadIdTest.ResolvedPromise interstitial = new RNAppLoadIdTest.ResolvedPromise();
        ads.showInterstitialAd(interstitial);
        shadowOf(Looper.getMainLooper()).idle();
        // Compared as Boolean.FALSE, so a promise that was never resolved (value null) fails too.
        assertEquals(false, interstitial.value);
    }
}
