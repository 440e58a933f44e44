/*
 * Runs SetPlaySomeoneNewNotifUseCase with true and checks that its callback receives exactly one
 * false. The use case gets the discover manager from the component provider, a new
 * MemoryLeakMonitor and two immediate schedulers, so its subscription work runs on the calling
 * thread. The test then drains the main looper before checking. The server is started once for the
 * class and stopped after it.
 */
package com.meldelix.words2.discover.domain;

import static org.junit.Assert.assertEquals;

import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2CIApplication;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import rx.schedulers.Schedulers;

/** Turning Play Someone New on reports whether the servers took the change (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.discover.domain.SetPlaySomeoneNewNotifUseCase"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class SetPlaySomeoneNewNotifUseCaseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void anUpdateThatFailsLaterIsReportedAsFailed() {
        // No one is signed in, so the update's error comes back later on the main looper.
        SetPlaySomeoneNewNotifUseCase useCase = new SetPlaySomeoneNewNotifUseCase(
                W2ComponentProvider.get().provideDiscoverManager(), new MemoryLeakMonitor(), Schedulers.immediate(), Schedulers.immediate());
        // Records every callback value, so both a missing call and an extra call break the
        // single-element check.
        List<Boolean> results = new ArrayList<>();
        useCase.execute(true, results::add);
        // Without this drain, the error would not have been delivered yet and results would still
        // be empty.
        ShadowLooper.idleMainLooper();

        // singletonList(false) means exactly one result, and that result is false.
        assertEquals(Collections.singletonList(false), results);
    }
}
