package com.meldelix.words2.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;
import com.meldelix.wwf2.free.R;
import com.facebook.react.bridge.Arguments;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridgeTest;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import java.util.List;
import java.util.Map;
import com.meldelix.wwf3.tutorial.ui.W3TutorialActivity;
import org.robolectric.shadows.ShadowDialog;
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

/**
 * The streaks' JavaScript opens the create-game dialog against a known opponent; for an opponent
 * with no supported language (the game list's user data carries none) it is the language upgrade
 * suggestion (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.reactnative.bridge.RNStreaksBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNStreaksBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void javaScriptOpensTheCreateGameDialog() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Signs in as user 42, the creator and first user of the game below.
        new RNAuthBridge(context).handleUserLoginFromRN(42, "4242", "Ada", "token-1", 3600, null, null, "device-1",
                new RNAuthBridgeTest.AnyOutcome());
        // One game (id 7) with user 77 as opponent; its user maps carry no language, so 77 has no
        // supported language.
        new RNGameListBridge(context).handleResyncGamesResponse(Arguments.fromList(List.of(Map.of("id", 7,
                "created_at", "2026-12-13T09:00:00Z", "created_by_user_id", 42, "game_data", Map.of(),
                "users", List.of(Map.of("id", 42, "name", "Ada"), Map.of("id", 77, "name", "Bob"))))), true);
        // Applies the game list's main-thread work before the activity is built on top.
        shadowOf(Looper.getMainLooper()).idle();
        // Built after the data so the dialog has a screen on top to show over.
        W3TutorialActivity onTop = Robolectric.buildActivity(W3TutorialActivity.class).setup().get();

        // JavaScript numbers arrive as doubles; 77.0 must name the opponent 77 set above.
        new RNStreaksBridge(context).showCreateGameDialog(77.0);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button reading the upgrade text shows it is the language-upgrade
        // suggestion, not a plain create-game dialog.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.common_dialog_upgrade),
                ((TextView) dialog.findViewById(R.id.button_confirmation_dialog_positive)).getText().toString());
    }
}
