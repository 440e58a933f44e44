package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.reactnative.RNMainContainer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The board's JavaScript takes touches away from its React views on the game list screen and gives
 * them back (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.meldelix.words2.dependency.ui.BaseDependencyProtocol",
                "com.facebook.soloader", "com.meldelix.wwf3.reactnative.bridge.RNGameboardBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNGameboardBridgeTest {

    // Runs once before this class's only test; the server stays up until stopServer runs after it.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void javaScriptBlocksAndRestoresTouchesOfItsViews() {
        // Sign in before the game list is built, so that setup() runs for a signed-in player.
        SignedInUser.signIn();
        Words3UXActivity gameList = Robolectric.buildActivity(Words3UXActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Words3UXActivity.class)).setup().get();
        RNMainContainer container = gameList.findViewById(R.id.main_container);
        // The bridge gets its own context over the same Application, not the activity, yet it
        // reaches the activity's container.
        RNGameboardBridge gameboard = new RNGameboardBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

        gameboard.disableRNTouches();
        // Idling runs whatever the bridge posted to the main looper; the container is asked only
        // after that.
        shadowOf(Looper.getMainLooper()).idle();
        // True means the container keeps the touch, so its React views get none.
        assertTrue(container.onInterceptTouchEvent(null));

        gameboard.enableRNTouches();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(container.onInterceptTouchEvent(null));
    }
}
