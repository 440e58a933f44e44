package com.meldelix.wwf3.pushnotification.domain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Amazon's push handler: a game push it is handed starts a sync carrying the push (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.pushnotification.domain.ADMService"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class ADMServiceTest {

    // The server is started once for the whole class and stopped after its last test.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aGamePushStartsASyncWithThePush() {
        Application application = RuntimeEnvironment.getApplication();
        // Services started before the test are cleared, so the next started service is the one
        // this push causes.
        shadowOf(application).clearStartedServices();

        // The push is handed straight to onMessage with a game id and a tracking key.
        new ADMService().onMessage(new Intent().putExtra("game_id", "7").putExtra("ztrack_key", "move_made"));

        Intent sync = shadowOf(application).getNextStartedService();
        assertEquals(SyncService.class.getName(), sync.getComponent().getClassName());
        // This handler also starts its sync with the poll type "C2dm".
        assertEquals("C2dm", sync.getStringExtra("PollType"));
        // Both of the push's extras must reach the sync intent unchanged.
        assertEquals("7", sync.getStringExtra("game_id"));
        assertEquals("move_made", sync.getStringExtra("ztrack_key"));
    }
}
