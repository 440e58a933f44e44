package com.meldelix.sdk.mobileads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf3.Words2CIApplication;
import androidx.collection.LongSparseArray;
import com.meldelix.wwf3.W2ComponentProvider;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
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
 * A banner's screen receiver: the ads start after the signed-in user's first game refresh, a banner
 * on screen rotates once the user is present, asks the ad server, which has no ad (the banner's
 * delegate is told), and stops rotating when the screen locks (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.sdk.mobileads.BaseBannerView"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class BaseBannerViewTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aShownBannerStopsRotatingWhileTheScreenIsLocked() throws Exception {
        // Signs in first, because the ads wait for the signed-in user's first game refresh.
        SignedInUser.signIn();
        // A finished game refresh, told to the app's game observers on a background thread as the
        // sync manager tells it on the game server's sync answer (the stand-in server has no sync
        // answer); the Application's observer then starts the ads. Its startup task registers that
        // observer on a background thread: refresh until the ads have started.
        for (int i = 0; i < 300 && !MeldelixAdsManager.wasStarted(); i++) {
            idle(100);
            // Each round refreshes from a new background thread and joins it, so rounds never
            // overlap. There are up to 300 rounds of about 100 ms real time each.
            Thread refresh = new Thread(() -> W2ComponentProvider.get().provideGameObservers()
                    .notifyObserversOnRefresh(new HashSet<>(), new HashSet<>(), new HashSet<>(), new HashSet<>(), new LongSparseArray<>(), new HashSet<>()));
            refresh.start();
            refresh.join();
        }
        assertTrue("the ads started after the game refresh", MeldelixAdsManager.wasStarted());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A 320 by 50 banner for the slot "banner", put on screen before its controller is read.
        BannerView banner = MeldelixAdsManager.createBannerView(activity, "banner", 320, 50);
        activity.setContentView(banner);
        ShadowLooper.idleMainLooper();
        BaseBannerController controller = banner.mController;
        // Atomic, because the delegate may be told on a thread other than the test's.
        AtomicBoolean noAd = new AtomicBoolean();
        banner.setDelegate(new BannerAdDelegate() {
            @Override public void onLoadedAd(String adSlotName) { }
            @Override public void onFailedAd(String adSlotName) { noAd.set(true); }
            @Override public void onDisplayedAd(String adSlotName) { }
            @Override public void onClickedAd(String adSlotName) { }
            @Override public void onFailedMemoryThreshold(String adSlotName, String reason) { }
            @Override public float getVolumeForExpandedBannerAd(String adSlotName) { return 0f; }
        });

        // Rotation waits for the user to be present, and the screen receiver acts on this
        // broadcast.
        activity.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        assertNotEquals("rotating once the user is present", BaseBannerController.Banner.DisplayState.HIDDEN, controller.mDisplayState);
        // Waits up to 300 rounds, about 30 s of real time, for the ad server's no-ad answer.
        for (int i = 0; i < 300 && !noAd.get(); i++) {
            idle(100);
        }
        assertTrue("the ad server answered that it has no ad", noAd.get());

        // Screen off must hide the banner, which stops rotation.
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertEquals("hidden while the screen is locked", BaseBannerController.Banner.DisplayState.HIDDEN, controller.mDisplayState);
    }

    // Advances the looper's clock and also sleeps in real time, so work on other threads can
    // finish. An interrupt fails the test.
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
