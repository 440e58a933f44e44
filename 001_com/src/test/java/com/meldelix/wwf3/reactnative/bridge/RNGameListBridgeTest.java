/*
 * Checks that games handed over from the JavaScript side land in the native game center, calling
 * the bridges directly on a bare ReactApplicationContext. A login through RNAuthBridge first signs
 * in user 42, so the shared game can be read from that player's side. The test then makes an
 * unsynced game current and finally drives GameSyncManager's refresh to its failure path through
 * handleRNGameFetchResponse, watching the public refreshInProgress flag.
 */
package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.game.data.Game;
import java.util.List;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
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
import org.robolectric.annotation.Config;

/**
 * The game list's JavaScript fetches the player's games and hands them to the native side, which
 * keeps them for the board and the notifications (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.reactnative.bridge.RNGameListBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNGameListBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theGamesJavaScriptFetchedAreKeptNatively() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Signs in as user 42 so that the games below have a local player.
        new RNAuthBridge(context).handleUserLoginFromRN(42, "4242", "Ada", "token-1", 3600, null, null, "device-1",
                new RNAuthBridgeTest.AnyOutcome());
        // Ada (42) is both the creator and the signed-in user, and Bob (77) is the only other
        // entry in users; game_data is empty.
        Map<String, Object> game = Map.of("id", 7, "created_at", "2026-12-13T09:00:00Z", "created_by_user_id", 42,
                "users", List.of(Map.of("id", 42, "name", "Ada"), Map.of("id", 77, "name", "Bob")),
                "game_data", Map.of());

        new RNGameListBridge(context).handleResyncGamesResponse(Arguments.fromList(List.of(game)), true);
        ShadowLooper.idleMainLooper();

        Game kept = WFApplication.getInstance().getGameCenter().getGame(7);
        // With users 42 and 77 and user 42 signed in, the opponent is the other one: 77.
        assertEquals(77L, kept.getOpponentId());

        // Making current a game that this device has not synced (as the create-game answer does,
        // with no callback) leaves the main thread running.
        WFApplication.getInstance().getGameCenter().setCurrentGame(8, null);
        // The sleep lets background work from setCurrentGame begin before the looper is idled;
        // this step passes as long as nothing here blocks or throws.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();

        // The signed-in game list asks JavaScript for the games; when that fetch fails, the refresh
        // ends, so the next refresh asks the servers again.
        GameSyncManager sync = W2ComponentProvider.get().provideGameSyncManager();
        // Runs up to 300 rounds of idling and 100 ms sleeps, about 30 s, for the game list's
        // refresh to begin, and does not fail on timeout.
        for (int i = 0; i < 300 && !sync.refreshInProgress; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // A null list together with NoConnection is the answer of a failed fetch.
        sync.handleRNGameFetchResponse(null, RemoteServiceErrorCode.NoConnection);
        // This wait does not idle the main looper, and the assertion below fails if the flag is
        // still set after about 30 s.
        for (int i = 0; i < 300 && sync.refreshInProgress; i++) {
            Thread.sleep(100);
        }
        assertFalse(sync.refreshInProgress);
    }
}
