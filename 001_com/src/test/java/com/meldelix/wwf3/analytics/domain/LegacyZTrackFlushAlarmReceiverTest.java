package com.meldelix.wwf3.analytics.domain;

import static org.junit.Assert.assertEquals;

import android.app.PendingIntent;
import android.content.Context;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2CIApplication;
import java.util.Collections;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The tracker's flush alarm reaches the manifest's flush receiver, which sends the queued events (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.analytics.domain.LegacyZTrackFlushAlarmReceiver"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class LegacyZTrackFlushAlarmReceiverTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theFlushAlarmSendsTheQueuedEvents() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The cast reaches eventBuffer. If the provider hands back any other tracker, the test
        // fails here with ClassCastException.
        LegacyZTrackManager tracker = (LegacyZTrackManager) W2ComponentProvider.get().provideZTrackManager();
        tracker.bufferEvents(Collections.singletonMap("type", "count"), 1);
        // One event is queued first, so the 0 after the alarm shows a flush rather than an empty
        // buffer from the start.
        assertEquals(1, tracker.eventBuffer.length());

        // What the alarm that the tracker sets fires.
        PendingIntent.getBroadcast(context, 0, LegacyZTrackManager.flushIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).send();
        // The receiver runs on the main looper, so the buffer is read only after the looper is
        // idled.
        ShadowLooper.idleMainLooper();

        assertEquals(0, tracker.eventBuffer.length());
    }
}
