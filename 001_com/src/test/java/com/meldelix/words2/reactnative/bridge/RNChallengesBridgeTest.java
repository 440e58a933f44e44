package com.meldelix.words2.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.challenge.data.ChallengeStorageService;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.reactnative.bridge.RNAppLoadIdTest;
import com.meldelix.wwf3.reactnative.bridge.RNObservableBridge;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** JavaScript switches the challenges' status mode through its observable; the mode is stored (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.reactnative.bridge.RNChallengesBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNChallengesBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void javaScriptsStatusModeIsStored() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        RNChallengesBridge challenges = new RNChallengesBridge(context);
        RNObservableBridge observables = new RNObservableBridge(context);
        // Idles once after both bridges are built, so anything they posted to the main thread has
        // run before the first read of the observable.
        shadowOf(Looper.getMainLooper()).idle();
        RNAppLoadIdTest.ResolvedPromise initial = new RNAppLoadIdTest.ResolvedPromise();
        observables.get("challenges.activeStatusMode", initial);
        shadowOf(Looper.getMainLooper()).idle();
        // "Published" is the mode the observable holds before JavaScript writes one.
        assertEquals("Published", initial.value);

        // setString takes the value first and the observable's key second.
        observables.setString("Draft", "challenges.activeStatusMode");
        shadowOf(Looper.getMainLooper()).idle();

        // "Draft" is stored as the int 1 under challenge_status_mode. The getInt default of 0
        // differs from 1, so a missing write fails here.
        assertEquals(1, RuntimeEnvironment.getApplication()
                .getSharedPreferences(ChallengeStorageService.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getInt("challenge_status_mode", 0));
    }
}
