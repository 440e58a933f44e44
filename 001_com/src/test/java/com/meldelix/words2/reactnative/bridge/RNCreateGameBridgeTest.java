package com.meldelix.words2.reactnative.bridge;

import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** JavaScript asks for the scripted onboarding game of the signed-in user: it is made offline and its id resolved (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.reactnative.bridge.RNCreateGameBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNCreateGameBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void javaScriptGetsTheOnboardingGamesId() throws Exception {
        SignedInUser.signIn();
        RNCreateGameBridge bridge = new RNCreateGameBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        // A one-element array lets the anonymous Promise hand its outcome out, since a local
        // variable can't be assigned from inside it.
        Object[] settled = new Object[1];
        bridge.createOnboardingScriptedGame(new Promise() {
            @Override public void resolve(Object value) { settled[0] = value; }
            // Every reject overload stores a "rejected:" string instead of throwing. A rejection
            // then ends the wait and shows in the assertion message.
            @Override public void reject(String code, String message) { settled[0] = "rejected:" + code + " " + message; }
            @Override public void reject(String code, Throwable t) { settled[0] = "rejected:" + code; }
            @Override public void reject(String code, String message, Throwable t) { settled[0] = "rejected:" + code; }
            @Override public void reject(Throwable t) { settled[0] = "rejected:" + t; }
        });

        // Up to 600 rounds of 50 ms, about 30 seconds, idling the main looper each round so work
        // posted there can settle the promise.
        for (int i = 0; i < 600 && settled[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The id must resolve as a Double, the shape JavaScript numbers take across the bridge; a
        // rejection string fails here.
        assertTrue("the promise held " + settled[0], settled[0] instanceof Double);
    }
}
