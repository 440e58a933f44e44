package com.meldelix.words2.syncservice.domain;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The manifest's sync service: a forced poll asks for a games fetch and stamps the sync time (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.syncservice.domain.SyncService"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class SyncServiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aForcedPollRequestsASyncAndStampsItsTime() throws Exception {
        // The user is signed in before the start time is taken, so any LastSync written during
        // sign-in can't meet the check below.
        SignedInUser.signIn();
        long before = System.currentTimeMillis();

        // No start flags and start id 1; the "Force" poll type goes in as an intent extra.
        Robolectric.buildService(SyncService.class, new Intent().putExtra("PollType", "Force")).create().startCommand(0, 1);

        // The stamp comes from the service's own thread, so the test polls every 50 ms for up to
        // 30 seconds instead of idling a looper.
        long deadline = System.currentTimeMillis() + 30_000;
        while (W2ComponentProvider.get().provideConfigManager().getLong("LastSync", 0L) < before && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        // Checked again after the loop, so a timeout fails here with the message rather than
        // passing.
        assertTrue("the sync thread stamped LastSync", W2ComponentProvider.get().provideConfigManager().getLong("LastSync", 0L) >= before);
    }
}
