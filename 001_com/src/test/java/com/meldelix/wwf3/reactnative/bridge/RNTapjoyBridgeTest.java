package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.sdk.mobileads.PrivacyConsent;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJPrivacyPolicy;
import com.tapjoy.Tapjoy;
import java.util.Hashtable;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * JavaScript connects the signed-in player to Tapjoy. There is no Tapjoy service (its SDK is a stand-in that
 * refuses the connection), so this checks only what the program hands it: the app id, the player's id and,
 * for a player subject to GDPR, the consent as Tapjoy's "0"/"1" (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.reactnative.bridge.RNTapjoyBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class,
                RNTapjoyBridgeTest.HandedToTapjoy.class, RNTapjoyBridgeTest.HandedToTapjoyPolicy.class})
public class RNTapjoyBridgeTest {

    /** Keeps what the program hands to Tapjoy's connect, then refuses as the stand-in does. */
    @Implements(value = Tapjoy.class, isInAndroidSdk = false)
    public static class HandedToTapjoy {
        /**
         * These fields are static: they are null until connect runs, and they keep the last call's
         * values for the rest of the sandbox.
         */
        static String appId;
        static Hashtable<String, Object> flags;

        @Implementation
        protected static void connect(android.content.Context context, String sdkKey, Hashtable<String, Object> connectFlags,
                TJConnectListener listener) {
            appId = sdkKey;
            flags = connectFlags;
            // The failure is reported within connect itself, so the bridge sees the refusal before
            // connectToTapjoy returns.
            listener.onConnectFailure();
        }
    }

    /** Keeps the GDPR answers that the program sets on Tapjoy's privacy policy. */
    @Implements(value = TJPrivacyPolicy.class, isInAndroidSdk = false)
    public static class HandedToTapjoyPolicy {
        /**
         * This is a Boolean, not a boolean, so a setter that is never called leaves null and can
         * be told apart from false.
         */
        static Boolean subjectToGdpr;
        static String consent;

        @Implementation
        protected Object setSubjectToGDPR(boolean subject) {
            subjectToGdpr = subject;
            return null;
        }

        @Implementation
        protected Object setUserConsent(String userConsent) {
            consent = userConsent;
            return null;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void javaScriptConnectsThePlayerWithTheirIdAndGdprAnswer() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Logging in makes 42 the player's id, the value expected in TJC_OPTION_USER_ID.
        new RNAuthBridge(context).handleUserLoginFromRN(42, "4242", "Ada", "token-1", 3600, null, null, "device-1",
                new RNAuthBridgeTest.AnyOutcome());
        // The ads SDK has started, and the player is subject to GDPR and opted out (version 0, as an ad's
        // privacy report stores it).
        PrivacyConsent.getInstance().initialize(context);
        PrivacyConsent.getInstance().updateVersion(0L);

        // Connecting happens after login and the consent update, so connectToTapjoy can read both.
        new RNTapjoyBridge(context).connectToTapjoy("tapjoy-app-1", true);

        assertEquals("tapjoy-app-1", HandedToTapjoy.appId);
        // The flag must hold a Long: an Integer 42 is not equal to 42L, and the check would fail.
        assertEquals(42L, HandedToTapjoy.flags.get("TJC_OPTION_USER_ID"));
        assertEquals(Boolean.TRUE, HandedToTapjoyPolicy.subjectToGdpr);
        // The stored version 0 reaches Tapjoy as the string "0".
        assertEquals("0", HandedToTapjoyPolicy.consent);
    }
}
