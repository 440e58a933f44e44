package com.meldelix.wwf3.alarms.domain;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridgeTest;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A fast solo game's turn alarm that runs out passes the player's turn and counts it (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.alarms.domain.SoloModeAlarmReceiver"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class SoloModeAlarmReceiverTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void anExpiredTurnAlarmCountsAnAutomaticPass() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ReactApplicationContext context = new ReactApplicationContext(app);
        // Logs in user 42 through the React Native login bridge. The id 42 must match the game's
        // created_by_user_id and one of its users below.
        new RNAuthBridge(context).handleUserLoginFromRN(42, "4242", "Ada", "token-1", 3600, null, null, "device-1",
                new RNAuthBridgeTest.AnyOutcome());
        // The resync hands the app game 7 between 42 and 77, with empty game_data.
        new RNGameListBridge(context).handleResyncGamesResponse(Arguments.fromList(List.of(Map.of("id", 7,
                "created_at", "2026-12-13T09:00:00Z", "created_by_user_id", 42,
                "users", List.of(Map.of("id", 42, "name", "Ada"), Map.of("id", 77, "name", "Bob")), "game_data", Map.of()))), true);
        // Lets the login and the resync finish on the main looper before the repository is read
        // for game 7.
        ShadowLooper.idleMainLooper();
        GameRepository games = W2ComponentProvider.get().provideGameRepository();
        // A copy is edited and written back whole. The counter starts at 0, so the 1 asserted
        // below means exactly one automatic pass.
        Map<String, String> custom = new HashMap<>(games.getGame(7L).getCustomData());
        custom.put("solo_mode_fast_game_autopass_count", "0");
        games.updateGameCustomData(7L, custom);

        // The fast-mode expiry alarm, as the game alarm manager builds it.
        app.sendBroadcast(new Intent(app, SoloModeAlarmReceiver.class).putExtra("GameId", 7L).putExtra("offline_response_type", 3));
        // The broadcast is delivered and handled on the main looper. Without idling it, the
        // counter would still read 0.
        ShadowLooper.idleMainLooper();

        assertEquals("1", games.getGame(7L).getCustomData().get("solo_mode_fast_game_autopass_count"));
    }
}
