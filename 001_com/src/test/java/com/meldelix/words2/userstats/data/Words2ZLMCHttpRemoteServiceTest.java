package com.meldelix.words2.userstats.data;

import static org.junit.Assert.assertEquals;

import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.user.data.UserStats;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The discover and featured-user screens' stats lookup: the app's ZLMC remote service asks the stats
 * server for several users at once (the stand-in server gets this test's own /buzz answer) and hands
 * back each user's stats by id (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2ZLMCHttpRemoteServiceTest {

    // Volatile because the HttpServer's handler thread writes it and the test thread reads it.
    private static volatile String asked;

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
        Field standIn = FirstScreen.class.getDeclaredField("SERVER");
        standIn.setAccessible(true);
        Field http = standIn.getType().getDeclaredField("server");
        http.setAccessible(true);
        ((HttpServer) http.get(standIn.get(null))).createContext("/buzz/", exchange -> {
            // Records the path and the query. A request with no query would record "?null".
            asked = exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery();
            // The asserts below expect 42_42's gamesPlayed to come back as user 42's numGames, and
            // 43_43's as user 43's.
            byte[] body = "{\"42_42\":{\"gamesPlayed\":12},\"43_43\":{\"gamesPlayed\":3}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // A fixed length of body.length bytes; closing the exchange ends the response.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void discoverStatsForSeveralUsersComeBackByUserId() throws Exception {
        // Holds the result map, or a string on an error or a cancel, so that a failure shows in
        // the cast below.
        Object[] answer = {null};
        W2ComponentProvider.get().provideWords2ZLMCRemoteService().getBigDataDiscoverStats(Arrays.asList(42L, 43L),
                new PBRRemoteServiceCallback<HashMap<Long, UserStats>>() {
                    @Override public void onPostExecute(HashMap<Long, UserStats> result) { }
                    @Override public void onComplete(HashMap<Long, UserStats> result) { answer[0] = result; }
                    @Override public void onError(int code, String message) { answer[0] = "error " + code + " " + message; }
                    @Override public void onCancelled() { answer[0] = "cancelled"; }
                });

        // Polls for up to 30 s, running main-looper work in 100 ms steps so that callbacks posted
        // there can run.
        long deadline = System.currentTimeMillis() + 30_000;
        while (answer[0] == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        // The ids go comma-joined into the path.
        assertEquals("/buzz/p13n/v1.1/42,43/WordGame?fields=moveScoreGraph,averageGameScore,winLossCount,gamesPlayed", asked);
        @SuppressWarnings("unchecked")
        HashMap<Long, UserStats> stats = (HashMap<Long, UserStats>) answer[0];
        assertEquals(12, stats.get(42L).numGames);
        assertEquals(3, stats.get(43L).numGames);
    }
}
