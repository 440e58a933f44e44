package com.meldelix.words2.remoteservice;

import static org.junit.Assert.assertEquals;

import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.datamodel.WordOfTheDay;
import com.meldelix.words2.ui.wotd.WordOfTheDayController;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's remote service fetches the word of the day's definition from the game server's dictionary
 * (the stand-in server gets this test's own /dictionary answer) and the game list's word-of-the-day
 * cell gets its first example (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.remoteservice.Words2HttpRemoteService"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2HttpRemoteServiceTest {

    // Written on the HTTP server's handler thread and read on the test thread.
    private static volatile String askedWord;

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
        // Reaches the private static SERVER and its "server" field by name; renaming either breaks
        // this lookup.
        Field standIn = FirstScreen.class.getDeclaredField("SERVER");
        standIn.setAccessible(true);
        Field http = standIn.getType().getDeclaredField("server");
        http.setAccessible(true);
        ((HttpServer) http.get(standIn.get(null))).createContext("/dictionary", exchange -> {
            // The raw query, e.g. "word=WHIM" for the word below.
            askedWord = exchange.getRequestURI().getQuery();
            byte[] body = "{\"definitions\":{\"noun\":[\"a sudden idea\"]}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The exact body length; 0 here would mean a chunked body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // Closing ends the exchange so the client gets the full response.
            exchange.close();
        });
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theWordOfTheDaysDefinitionComesFromTheDictionaryServer() throws Exception {
        // A one-element array so the anonymous callback can write to it.
        String[] definition = {null};
        WordOfTheDayController.getDefinitionForWOTD(RuntimeEnvironment.getApplication(), new WordOfTheDay("1", "WHIM", ""),
                new AppModelCallback<String>() {
                    @Override public void onComplete(String result) { definition[0] = result; }
                    // An error also sets a non-null value, ending the wait and showing the message
                    // in the failed assert.
                    @Override public void onError(AppModelErrorCode code, String message) { definition[0] = "error " + message; }
                });

        // Up to 30 s; each round gives the main looper 100 ms so callbacks posted there run.
        long deadline = System.currentTimeMillis() + 30_000;
        while (definition[0] == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        // Exactly one query parameter, the word as passed.
        assertEquals("word=WHIM", askedWord);
        assertEquals("a sudden idea", definition[0]);
    }
}
