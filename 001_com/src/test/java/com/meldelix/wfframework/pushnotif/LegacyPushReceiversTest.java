package com.meldelix.wfframework.pushnotif;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wfframework.pushnotif.gcm.GcmBroadcastReceiver;
import com.meldelix.wwf3.Words2CIApplication;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The manifest's C2dm and GCM receivers, reached by a push while the app's push manager is FCM's: each
 * reports the manager mismatch (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wfframework.pushnotif.c2dm.C2dmReceiver"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class LegacyPushReceiversTest {

    // The launch screen's server is started once for the whole class and stopped after its last
    // test.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void pushesToTheLegacyReceiversReportTheManagerMismatch() {
        Context context = RuntimeEnvironment.getApplication();
        // Clears entries logged while the application started, so the list below holds only what
        // these two broadcasts report.
        ShadowLog.clear();

        context.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName())
                .putExtra("ztrack_key", "move_made"));
        context.sendBroadcast(new Intent(context, GcmBroadcastReceiver.class).putExtra("collapse_key", "move_made"));
        // Runs the queued broadcasts, so both receivers have run before the log is read.
        ShadowLooper.idleMainLooper();

        List<String> reported = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Caught Exception")) {
            reported.add(item.throwable.getMessage());
        }
        // The comparison is of whole lists: the C2dm report must come first, as sent, and no other
        // report may be logged.
        assertEquals(List.of("Trying to use C2dm Receiver without using a C2dm Manager",
                "Trying to use GCM Receiver without using a Gcm Manager"), reported);
    }
}
