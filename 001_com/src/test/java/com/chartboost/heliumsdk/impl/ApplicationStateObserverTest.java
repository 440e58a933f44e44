package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.collection.LongSparseArray;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.appbadging.domain.BadgingUtils;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridgeTest;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The app's game observer: a game refresh reaches it and it counts the app icon badge, and a solo game's resign passes it (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.chartboost.heliumsdk.impl.ApplicationStateObserver"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class ApplicationStateObserverTest {

    // Started once before any test and stopped after the last, so both phases of the test talk to
    // the same server.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aGameRefreshCountsTheGameOnTheUsersMoveIntoTheBadgeAndAResignReachesTheObservers() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Signs in user 42, who created the game handed over next and is one of its two players.
        new RNAuthBridge(context).handleUserLoginFromRN(42, "4242", "Ada", "token-1", 3600, null, null, "device-1",
                new RNAuthBridgeTest.AnyOutcome());
        // One game between users 42 and 77 with empty game data. It is the only game, so the badge
        // assert below expects 1.
        new RNGameListBridge(context).handleResyncGamesResponse(Arguments.fromList(List.of(Map.of("id", 7,
                "created_at", "2026-12-13T09:00:00Z", "created_by_user_id", 42,
                "users", List.of(Map.of("id", 42, "name", "Ada"), Map.of("id", 77, "name", "Bob")), "game_data", Map.of()))), true);
        // The Application's startup task registers its game observer on a background thread: refresh until it has heard one.
        Words2Application app = Words2Application.getInstance();
        // An exception on the refresh thread would not fail the test by itself, so it is captured
        // here and asserted after the loop.
        Throwable[] thrown = new Throwable[1];
        // Up to 300 rounds, each advancing the looper 100 ms and sleeping 100 ms of real time:
        // about 30 s. The loop stops early once the observer has set canInitMobileAds or a refresh
        // threw.
        for (int i = 0; i < 300 && !app.canInitMobileAds && thrown[0] == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            // Each round refreshes from a new background thread, and the join keeps rounds from
            // overlapping.
            Thread refresh = new Thread(() -> W2ComponentProvider.get().provideGameObservers()
                    .notifyObserversOnRefresh(new HashSet<>(), new HashSet<>(), new HashSet<>(), new HashSet<>(), new LongSparseArray<>(), new HashSet<>()));
            // Set before start so an exception thrown at once is still caught.
            refresh.setUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
            refresh.start();
            refresh.join();
        }

        // Checked before the thrown slot, so a timeout is reported as the observer never hearing
        // the refresh.
        assertTrue("the observer heard the refresh", app.canInitMobileAds);
        assertNull("the refresh reached every observer", thrown[0]);
        // Exactly the one game handed over above is counted.
        assertEquals(1, BadgingUtils.getBadgeCount(0));

        // A resign that ends a solo game reaches the observers (this one asks the engine to simulate the game), then
        // the move-submitted event.
        Game[] created = new Game[1];
        // On onError, created[0] stays null, the wait below runs its full 30 s, and the move that
        // follows throws.
        W2ComponentProvider.get().provideGameCreateManager().createBotGame(new AppModelCallback<Game>() {
            @Override
            public void onComplete(Game game) {
                created[0] = game;
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
            }
        }, 1, GameLanguage.ENGLISH);
        for (int i = 0; i < 300 && created[0] == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        // Copy-on-write, because the handler may add from another thread while the loop below
        // reads the list.
        List<Event> submitted = new CopyOnWriteArrayList<>();
        EventBus.IEventHandler handler = submitted::add;
        // Registered before the move is sent, so the event can't be missed.
        W2ComponentProvider.get().provideMoveManager().eventBus.registerEvent(Event.Type.GAME_MOVE_SUBMITTED, handler);

        // The board resigns with move type 99.
        Words2Bindings.sendMove(created[0].getGameId(), 42, 99, 0, 0, 0, "", 0, false, "", "", "", "", "", "", "");
        for (int i = 0; i < 300 && submitted.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }

        // Exactly one event: the resign is submitted once.
        assertEquals(1, submitted.size());
        // The first stored move of the new game is the resign.
        assertTrue(W2ComponentProvider.get().provideMoveRepository().getMoves(created[0].getGameId()).get(0).isResignMove());
    }
}
