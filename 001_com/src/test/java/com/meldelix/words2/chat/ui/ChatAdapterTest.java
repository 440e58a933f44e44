/*
 * Builds a chat message's game stamp in two ways and checks that both name the move made just
 * before the message. The test passes login data for user 42 to RNAuthBridge and a one-game list
 * to RNGameListBridge, then drains the main looper. It then stores two moves for game 7 in the
 * move repository, one on each side of the message's time. ChatAdapter's private buildGameStamp is
 * reached by reflection, and ChatFragmentPresenter.getGameStampStringForGameId is called directly,
 * with the same repository.
 */
package com.meldelix.words2.chat.ui;

import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridgeTest;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import java.lang.reflect.Method;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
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

/**
 * The game stamp under a chat message: it tells the game's move made before the message (its
 * mover, word and points), as the chat's rows show it, from the adapter and from the fragment's presenter.
 * Own sandbox, as the chat activity's test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.chat.ui.ChatAdapterTest.ownSandbox"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class ChatAdapterTest {

    // Runs once before any test in the class, so FirstScreen's server is up for the whole class.
    // The @AfterClass method below stops it.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aMessagesGameStampShowsTheMoveMadeBeforeIt() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // User id 42 matches the game's creator below and the mover of the second move.
        new RNAuthBridge(context).handleUserLoginFromRN(42, "4242", "Ada", "token-1", 3600, null, null, "device-1",
                new RNAuthBridgeTest.AnyOutcome());
        // A single game with id 7, created by user 42, whose users are 42 and 77. The id 7 is what
        // both stamp calls ask for later.
        new RNGameListBridge(context).handleResyncGamesResponse(Arguments.fromList(List.of(Map.of("id", 7,
                "created_at", "2026-12-13T09:00:00Z", "created_by_user_id", 42, "game_data", Map.of(),
                "users", List.of(Map.of("id", 42, "name", "Ada"), Map.of("id", 77, "name", "Bob"))))), true);
        // Runs whatever the bridges left queued on the main looper, so it has finished before any
        // moves are stored.
        ShadowLooper.idleMainLooper();
        // Bob plays CAT for 10 at 10:00 and Ada DOG for 12 at 12:00; the message is from 11:00.
        MoveRepository moves = W2ComponentProvider.get().provideMoveRepository();
        // Move 1 in game 7 is by user 77 at 10:00, CAT for 10. It is the latest move before the
        // 11:00 message, so it is the one the stamp must name.
        moves.createMove(new Move(1, 7, Date.from(Instant.parse("2026-12-13T10:00:00Z")), 77, 0, 0, 0, 0, 0, "", 0, false,
                Map.of("words", "CAT", "points", "10"), new ArrayList<>()));
        // Move 2, by user 42 at 12:00, falls after the message. A stamp that picked the newest
        // move overall would name DOG for 12 and fail the prefix check.
        moves.createMove(new Move(2, 7, Date.from(Instant.parse("2026-12-13T12:00:00Z")), 42, 1, 0, 0, 0, 0, "", 0, false,
                Map.of("words", "DOG", "points", "12"), new ArrayList<>()));

        // buildGameStamp is private and takes a primitive long and a Date, so it is looked up by
        // those exact parameter types.
        Method buildGameStamp = ChatAdapter.class.getDeclaredMethod("buildGameStamp", long.class, Date.class);
        buildGameStamp.setAccessible(true);
        // The adapter gets the application context, an empty message list and null. 7L is boxed by
        // invoke and unboxed into the long parameter.
        String stamp = (String) buildGameStamp.invoke(new ChatAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(), null),
                7L, Date.from(Instant.parse("2026-12-13T11:00:00Z")));

        // Passing stamp as the message prints the full text if the check fails. Only the prefix is
        // checked, so any text after the points may vary.
        assertTrue(stamp, stamp.startsWith("Chat game stamp message played: Bob, CAT, 10"));

        // The chat fragment's presenter builds the same stamp for its rows.
        String presenterStamp = new ChatFragmentPresenter(null, W2ComponentProvider.get().provideEventBus(), W2ComponentProvider.get().provideUserCenter(),
                Words2Application.getInstance(), null, null, null, null, W2ComponentProvider.get().provideGameCenter(),
                null, null, null, null, null, null, null, null, null, null, moves, null)
                .getGameStampStringForGameId(7L, Date.from(Instant.parse("2026-12-13T11:00:00Z")), RuntimeEnvironment.getApplication());
        // Expects the same prefix as the adapter, so both paths must pick the same move. The
        // presenter receives nulls for most dependencies but shares the moves repository.
        assertTrue(presenterStamp, presenterStamp.startsWith("Chat game stamp message played: Bob, CAT, 10"));
    }
}
