/*
 * Checks that a DapiAnonAuthHandler on its own HandlerThread looper keeps handling messages after
 * its session callback throws. The anonymous subclass answers authentication from a separate
 * thread with a successful session, and the callback then throws. The test posts a latch countdown
 * behind refreshNow. If that runnable has not run within five seconds, the worker looper counts as
 * stuck, as the assertion message puts it.
 */
package com.meldelix.sdk;

import static org.junit.Assert.assertTrue;

import android.os.HandlerThread;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DapiAnonAuthHandlerTest {

    private final HandlerThread workerThread = new HandlerThread("DapiAuthWorkerThread");

    @After
    public void tearDown() {
        // Stops the worker's looper after each test; the thread is a per-instance field, and JUnit
        // builds a new test object for each test method.
        workerThread.quit();
    }

    @Test(timeout = 20000)
    public void aSessionCallbackThatThrowsAfterASuccessfulAuthDoesNotBlockTheWorkerThread() throws Exception {
        workerThread.start();
        // Built like DefaultAdRemoteService.start does, on its own worker looper; the session
        // callback throws after the anonymous authentication has succeeded.
        DapiAnonAuthHandler handler = new DapiAnonAuthHandler(RuntimeEnvironment.getApplication(),
                workerThread.getLooper(), new DapiAnonAuthHandler.SessionCallback() {
                    @Override
                    public void onComplete() {
                        throw new IllegalStateException("report service failed");
                    }
                }) {
            @Override
            protected void authenticateAnonUser(final AnonymousAuthListenerImpl listener) {
                // The authentication answers on another thread, as Authorization does on its pool.
                Session session = new Session(Session.SOCIAL_NETWORK_ID_ANONYMOUS, "zid", "user", "token", 0L);
                new Thread(() -> {
                    try {
                        // The catch keeps the callback's exception from ending this helper thread
                        // uncaught, so only the worker looper's progress decides the result.
                        listener.onComplete(new TaskResult<>(session, null));
                    } catch (IllegalStateException expected) {
                        // thrown by the session callback
                    }
                }).start();
            }
        };

        handler.refreshNow();
        CountDownLatch nextMessageHandled = new CountDownLatch(1);
        // post queues the countdown behind whatever refreshNow left on the worker looper, so the
        // latch opens only once that looper is free to take its next message.
        handler.post(nextMessageHandled::countDown);

        assertTrue("the worker thread stays blocked in waitForResult", nextMessageHandled.await(5, TimeUnit.SECONDS));
    }
}
