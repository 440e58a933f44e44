package com.meldelix.sdk.mobileads.mraid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A full-screen MRAID ad launched with its HTML opens the MRAID screen, which waits for the ad to
 * load; an ad that has not loaded when the 12 s load timeout runs out closes the screen and is
 * reported to the launching delegate as failed to display (Robolectric's web view loads no page).
 * (Own sandbox: tests.md.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.sdk.mobileads.mraid.MRAIDActivityTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class MRAIDActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void anAdThatDoesNotLoadInTimeIsReportedAsFailed() throws Exception {
        // Delegate callbacks recorded by name, in the order they arrive.
        List<String> reported = new ArrayList<>();
        MRAIDActivity.MRAIDActivityDelegate delegate = new MRAIDActivity.MRAIDActivityDelegate() {
            @Override public void credit(String currency, String amount) { reported.add("credit"); }
            @Override public void onDismissed() { reported.add("dismissed"); }
            @Override public void onDisplayed() { reported.add("displayed"); }
            @Override public void onFailedToDisplay() { reported.add("failed"); }
            @Override public void onWillOpenExternalURL() { reported.add("external"); }
        };
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();

        // 12 is the load timeout in seconds. launchActivity returns true when it has sent the
        // intent for the MRAID screen.
        assertTrue(MRAIDActivity.launchActivity(game, null, "<html><body>ad</body></html>", "https://ads.example/", 12, 0,
                false, false, true, new MRAIDActivity.MRAIDReportParameters(null, "{}", "{}", 1),
                false, delegate));
        // Robolectric records the started intent instead of creating the activity, so the test
        // builds the screen from that intent.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(MRAIDActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MRAIDActivity> screen = Robolectric.buildActivity(MRAIDActivity.class, intent).setup();
        MRAIDActivity ad = screen.get();
        // Runs posted work without advancing the clock, so the timeout is not reached.
        ShadowLooper.idleMainLooper();

        // Right after setup nothing has been reported: the ad is still waiting to load.
        assertFalse(ad.isFinishing());
        assertTrue(reported.isEmpty());

        // 13 s passes the 12 s timeout by one second.
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
        assertTrue(ad.isFinishing());
        screen.pause().stop().destroy();
        // Tearing down adds no report after the timeout: failed is the only call, with no
        // dismissed.
        assertEquals(List.of("failed"), reported);
    }
}
