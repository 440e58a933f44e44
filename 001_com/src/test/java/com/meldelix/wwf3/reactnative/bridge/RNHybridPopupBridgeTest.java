package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.forceupdate.ForceUpdateManager;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** JavaScript's force-update popup lifts and sets the app's block on further screens (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.reactnative.bridge.RNHybridPopupBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNHybridPopupBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void javaScriptLiftsAndSetsTheForceUpdateBlock() {
        RNHybridPopupBridge bridge = new RNHybridPopupBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        // The cast holds only while the bridge's delegate is a W3RNHybridPopupBridgeDelegate; any
        // other delegate throws ClassCastException here.
        ForceUpdateManager forceUpdate = ((W3RNHybridPopupBridgeDelegate) bridge.mDelegate).mForceUpdateManager;

        // Lifting first and setting second checks both directions, and ends on a change away from
        // the lifted state.
        bridge.notifyBlockByForceUpdateChange(false);
        // The change takes effect only once the main looper has run what the bridge queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(forceUpdate.isBlockedForForcedUpdate());

        bridge.notifyBlockByForceUpdateChange(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(forceUpdate.isBlockedForForcedUpdate());
    }
}
