/*
 * Feeds the native zoom controller the way the JavaScript side would: it flips the zoom.connected
 * observable through RNObservableBridge and passes raw socket lines to
 * RNZoomBridge.processMessage. First, a signed-in user and a launched Words3UXActivity make the
 * controller open its session, and a subscriber collects every parsed ZoomMessage. A Words Live
 * line must come out as one technical-issues message, and a conversation line must land in the
 * ConversationCenter cache. After tearDown, init and a queued command, a session must exist again.
 */
package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.words2.zoom.domain.ZoomHeartBeatCommand;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.words2.zoom.data.WordsLiveTechnicalIssuesZoomMessage;
import com.meldelix.wwf3.zoom.data.ZoomMessage;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * JavaScript holds the zoom socket: it tells the native session that it is connected (the
 * zoom.connected observable) and hands it each line it reads (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.meldelix.words2.dependency.ui.BaseDependencyProtocol",
                "com.facebook.soloader", "com.meldelix.wwf3.reactnative.bridge.RNZoomBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNZoomBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    // Polls up to 300 times, idling the main looper and then sleeping 100 ms, so about 30 s in
    // all; it returns quietly on timeout, which is why each wait is followed by an assertion.
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }

    @Test
    public void javaScriptConnectsTheZoomSessionAndFeedsItsLines() throws Exception {
        SignedInUser.signIn();
        // The game list, once logged in, starts the zoom controller, which opens the native session.
        Robolectric.buildActivity(Words3UXActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Words3UXActivity.class)).setup();
        Words2ZoomController zoom = Words2ZoomController.getInstance();
        waitFor(() -> zoom.getZoomSession() != null);

        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        RNZoomBridge bridge = new RNZoomBridge(context);
        // A CopyOnWriteArrayList lets the subscriber add from whichever thread emits while the
        // test thread reads the list's size.
        List<ZoomMessage> received = new CopyOnWriteArrayList<>();
        // Subscribing before any line is fed means that no parsed message is missed.
        zoom.getZoomMessages().subscribe(received::add);

        new RNObservableBridge(context).setBoolean(true, "zoom.connected");
        // Lines are fed only after isAvailable is true.
        waitFor(zoom::isAvailable);
        assertTrue(zoom.isAvailable());

        bridge.processMessage("ipub type:wl|tech-issues msg:1");
        waitFor(() -> !received.isEmpty());
        // There must be exactly one message, and the cast below throws if the line was parsed into
        // any other ZoomMessage type.
        assertEquals(1, received.size());
        assertTrue(((WordsLiveTechnicalIssuesZoomMessage) received.get(0)).technicalIssues());

        // A chat line that names its sender only inside the message is kept in its conversation.
        String conversation = ConversationUtils.generateConversationIdFromMeldelixID(424242L);
        bridge.processMessage("idarwin from:conversation msg:{\"msg\":{\"actor\":\"424242\",\"messageID\":1,"
                + "\"conversationID\":\"" + conversation + "\",\"text\":\"Hello\",\"creationTime\":1700000000,"
                + "\"meta\":{\"type\":\"plaintext\"}}}");
        ConversationCenter conversations = W2ComponentProvider.get().provideConversationCenter();
        waitFor(() -> conversations.getLastCachedMessageId(conversation) == 1);
        assertEquals(1, conversations.getLastCachedMessageId(conversation));

        // Logging out tears the controller down and logging in starts it again: a command then
        // waits for the socket in its queue.
        zoom.tearDown();
        // No zoom.connected value is set after init, so the wait below checks only that a session
        // is opened again, not that the heartbeat was sent.
        zoom.init();
        zoom.issueCommand(new ZoomHeartBeatCommand());
        waitFor(() -> zoom.getZoomSession() != null);
        assertNotNull(zoom.getZoomSession());
    }
}
