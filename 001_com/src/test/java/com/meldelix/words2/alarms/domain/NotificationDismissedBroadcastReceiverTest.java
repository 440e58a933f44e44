package com.meldelix.words2.alarms.domain;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.analytics.data.LegacyZTrackRemoteServiceCommandCallback;
import com.meldelix.wwf3.analytics.domain.LegacyZTrackManager;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Swiping a game push away is tracked, with the push's sender (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.alarms.domain.NotificationDismissedBroadcastReceiver"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class NotificationDismissedBroadcastReceiverTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void dismissingAGamePushSendsADismissedEventWithItsSender() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The test depends on the component handing out a LegacyZTrackManager; any other manager
        // fails this cast.
        LegacyZTrackManager tracker = (LegacyZTrackManager) W2ComponentProvider.get().provideZTrackManager();
        LegacyZTrackRemoteServiceCommandCallback upload = tracker.uploadCallback;
        CompletableFuture<Map<String, JSONArray>> taken = new CompletableFuture<>();
        // Keeps the original callback, so uploads are still handled as usual, and hands the sent
        // batch to the future.
        tracker.uploadCallback = new LegacyZTrackRemoteServiceCommandCallback() {
            @Override public void onJSONSuccess(Map<String, JSONArray> sent) { taken.complete(sent); upload.onJSONSuccess(sent); }
            @Override public void onJSONError(Map<String, JSONArray> sent) { upload.onJSONError(sent); }
        };
        // The sender goes in as a long and is expected back as the string "4242".
        Intent push = new Intent().putExtra("ztrack_key", "move_made").putExtra("sender_zid", 4242L);

        // The game notification manager builds the dismiss intent for notification 7, carrying the
        // push's extras.
        context.sendBroadcast(W2ComponentProvider.get().provideGameNotificationManager().onCreateIntentForDismissNotification(7L, push));
        // The servers' answer comes back on the main looper.
        for (int i = 0; i < 600 && !taken.isDone(); i++) {
            // At most 600 rounds of 50 ms, about 30 seconds; the loop stops as soon as a batch was
            // sent.
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        // The one-second timeout fails the test instead of hanging when nothing was sent; the
        // event checked is the first one of the first key.
        JSONObject event = taken.get(1, TimeUnit.SECONDS).values().iterator().next().getJSONObject(0);
        assertEquals("message_click", event.getString("type"));
        assertEquals("dismissed", event.getString("family"));
        assertEquals("move_made", event.getString("category"));
        assertEquals("4242", event.getString("from_uid"));
    }
}
