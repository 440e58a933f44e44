package com.meldelix.words2.localization.domain;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Runs on the manifest's Application (as the start's tests do), whose component holds the bus. The
 * Application boots once per sandbox (its database opens once), so this class has one test and its
 * own sandbox (this package instrumented).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.localization"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class LocaleChangeReceiverTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aLocaleBroadcastTellsTheGameBusThatTheLocaleChanged() throws Exception {
        // One count is enough: any LOCALE_CHANGED event releases the wait, on whatever thread the
        // handler runs.
        CountDownLatch heard = new CountDownLatch(1);
        EventBus.IEventHandler handler = event -> heard.countDown();
        // Registered before the receiver is called, so an event posted at once is not missed.
        EventBus.getInstance().registerEvent(Event.Type.LOCALE_CHANGED, handler);

        // onReceive is called directly with the system's locale-changed action, so no broadcast
        // delivery or manifest registration is involved.
        new LocaleChangeReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_LOCALE_CHANGED));

        // Waits up to 30 seconds; false means the event never reached the handler.
        assertTrue(heard.await(30, TimeUnit.SECONDS));
    }
}
