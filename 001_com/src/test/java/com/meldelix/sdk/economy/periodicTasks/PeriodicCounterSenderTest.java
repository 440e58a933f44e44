/*
 * Drives PeriodicCounterSender against a local HttpServer to check that counters added while an
 * earlier send still waits for its answer are kept when that answer succeeds. The server holds the
 * first request until the test releases it and then answers 200, and answers every later request
 * with 500. The test queues one counter, ticks, adds a second, ticks again and waits for the
 * rejected second send to show up in player_counters.json. It then releases the first send and
 * expects only words_played to remain in memory.
 */
package com.meldelix.sdk.economy.periodicTasks;

import static org.junit.Assert.assertEquals;

import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.model.Counter;
import com.meldelix.sdk.economy.remoteservice.HttpRemoteService;
import com.meldelix.sdk.economy.util.EconomyConfiguration;
import com.meldelix.sdk.economy.util.FileUtils;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sending the player's counters to the server: a successful send removes only what it sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PeriodicCounterSenderTest {

    private HttpServer server;
    private final PeriodicCounterSender sender = new PeriodicCounterSender();

    /**
     * Undoes the shared singleton state the test changed (stored counters, API URL override and
     * network mode) so later tests see DAPI mode with no override.
     */
    @After
    public void tearDown() {
        sender.stop();
        if (server != null) server.stop(0);
        LocalStorage.getInstance().clearCounters();
        EconomyConfiguration.sharedConfiguration().setOverrideApiUrl(null);
        EconomyConfiguration.sharedConfiguration().setNetworkMode(EconomyConfiguration.NetworkMode.DAPI);
    }

    @Test
    public void countersQueuedWhileASendIsInFlightSurviveItsSuccess() throws Exception {
        final CountDownLatch firstReceived = new CountDownLatch(1);
        final CountDownLatch releaseFirst = new CountDownLatch(1);
        final AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port; the real port is read back below to build the
        // override URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            int number = requests.incrementAndGet();
            exchange.getRequestBody().readAllBytes();
            // Only request number 1 waits on releaseFirst, for up to ten seconds, and gets 200;
            // request 2 and later get 500 at once.
            if (number == 1) {
                firstReceived.countDown();
                try {
                    releaseFirst.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            byte[] body = "{}".getBytes();
            exchange.sendResponseHeaders(number == 1 ? 200 : 500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // With no executor, HttpServer runs handlers on its single dispatcher thread, so the
        // second request would wait behind the parked first one; a cached pool serves both at
        // once.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        // HTTP mode together with the override URL sends counter requests to this local server.
        EconomyConfiguration.sharedConfiguration().setNetworkMode(EconomyConfiguration.NetworkMode.HTTP);
        EconomyConfiguration.sharedConfiguration().setOverrideApiUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        HttpRemoteService.getInstance().initialize(RuntimeEnvironment.getApplication());
        LocalStorage storage = LocalStorage.getInstance();
        storage.initialize(RuntimeEnvironment.getApplication());
        sender.start();

        Date today = new Date();
        storage.getInMemoryCache().addCounter(new Counter("games_won", 3, today));
        // First tick: only games_won is queued, so that is all the held request carries.
        sender.taskToRun();
        firstReceived.await(10, TimeUnit.SECONDS);
        // A second tick sends both counters; the server turns that one down, so it goes to disk.
        storage.getInMemoryCache().addCounter(new Counter("words_played", 4, today));
        sender.taskToRun();
        // waitFor returns quietly after five seconds, so a condition that never holds surfaces as
        // the final assertEquals failing rather than here.
        waitFor(() -> FileUtils.fileExists("player_counters.json", RuntimeEnvironment.getApplication()));
        // Then the first send, which held only games_won, succeeds.
        releaseFirst.countDown();
        // Waits until the file no longer exists and the in-memory cache holds counters again.
        waitFor(() -> !FileUtils.fileExists("player_counters.json", RuntimeEnvironment.getApplication())
                && !storage.getInMemoryCache().getCountersCollection().isEmpty());

        Map<String, Map<String, Integer>> expected = new HashMap<>();
        // Keys are the day formatted as yyyy-MM-dd in the US locale, each mapping counter name to
        // value; games_won, carried by the successful send, must be absent.
        expected.put(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(today), Collections.singletonMap("words_played", 4));
        assertEquals(expected, storage.getInMemoryCache().getCountersCollectionMap());
    }

    private interface Condition {
        boolean holds();
    }

    /**
     * Polls every 20 ms for at most 5000 ms and does not throw on timeout; the caller's later
     * assertion reports any failure.
     */
    private static void waitFor(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }
}
