package com.meldelix.words2.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.facebook.react.bridge.Arguments;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridgeTest;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import java.util.List;
import java.util.Map;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.tutorial.ui.W3TutorialActivity;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The store's JavaScript opens a game of the signed-in user: the game list opens on it, from the screen on top (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.reactnative.bridge.RNEconomyBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNEconomyBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void javaScriptOpensTheGame() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Logs user 42 in, so the game synced next belongs to the signed-in user.
        new RNAuthBridge(context).handleUserLoginFromRN(42, "4242", "Ada", "token-1", 3600, null, null, "device-1",
                new RNAuthBridgeTest.AnyOutcome());
        // One game, id 7, created by user 42 against user 77. It must be known before showGame
        // asks for it.
        new RNGameListBridge(context).handleResyncGamesResponse(Arguments.fromList(List.of(Map.of("id", 7,
                "created_at", "2026-12-13T09:00:00Z", "created_by_user_id", 42, "game_data", Map.of(),
                "users", List.of(Map.of("id", 42, "name", "Ada"), Map.of("id", 77, "name", "Bob"))))), true);
        // The sync's main-thread work has to finish before the screen is built.
        shadowOf(Looper.getMainLooper()).idle();
        // The game list is started from this screen, so it must be on top before showGame.
        W3TutorialActivity onTop = Robolectric.buildActivity(W3TutorialActivity.class).setup().get();

        // The id is passed as a double, as it comes from JavaScript. The intent below must carry
        // the long 7.
        new RNEconomyBridge(context).showGame(7.0);
        Intent next = null;
        // Sleeps before each idle: up to 300 rounds of 100 ms, about 30 seconds. On timeout next
        // stays null and the assertion throws.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(onTop).getNextStartedActivity();
        }
        // Words3UXActivity is named directly here, unlike the chat bridge's test, which looks the
        // class up.
        assertEquals(Words3UXActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7L, next.getLongExtra("GAME_ID", 0));
    }
}
