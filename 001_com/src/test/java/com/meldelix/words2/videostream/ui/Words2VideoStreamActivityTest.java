/*
 * Checks the video screen under Robolectric in two ways. It looks at the URL its web view loads
 * for the "videoId" extra. It also checks how the screen's WebChromeClient and Back handling swap
 * the web view's container for a fullscreen view and back again.
 */
package com.meldelix.words2.videostream.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import com.meldelix.wwf2.free.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The video screen plays the video it is given in its embedded player page (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.videostream.ui"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2VideoStreamActivityTest {

    // Runs once before the class's tests; stopServer below undoes it after the last one.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theVideoScreenOpensThePlayerForTheGivenVideo() {
        // The id travels in the "videoId" extra, and the assertion expects it verbatim inside the
        // loaded URL path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Words2VideoStreamActivity.class).putExtra("videoId", "abc123");
        Words2VideoStreamActivity activity = Robolectric.buildActivity(Words2VideoStreamActivity.class, intent).setup().get();

        WebView player = activity.findViewById(R.id.videostream_webview);
        // Robolectric's web view shadow records loadUrl calls instead of loading anything, so the
        // last URL is what the screen asked for.
        String loaded = shadowOf(player).getLastLoadedUrl();
        // The URL must put the id right after the embed path and carry autoplay=1 in its query;
        // the URL itself is the failure message.
        assertTrue(loaded, loaded.startsWith("http://www.youtube.com/embed/abc123?") && loaded.contains("autoplay=1"));
    }

    /**
     * Back while the player shows its video fullscreen leaves fullscreen and keeps the screen open. Its own sandbox
     * (one more instrumented package, holding only this one): the application starts once a sandbox.
     */
    @Test
    @Config(instrumentedPackages = "com.meldelix.words2.videostream")
    public void backDuringFullscreenVideoLeavesFullscreenAndKeepsTheScreenOpen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Words2VideoStreamActivity.class).putExtra("videoId", "abc123");
        Words2VideoStreamActivity activity = Robolectric.buildActivity(Words2VideoStreamActivity.class, intent).setup().get();

        // The page's fullscreen button hands the player's view to the chrome client.
        WebView player = activity.findViewById(R.id.videostream_webview);
        // The chrome client is the one the activity registered on its web view, so calling it
        // exercises the screen's own fullscreen handling.
        WebChromeClient chromeClient = shadowOf(player).getWebChromeClient();
        // Any plain View serves as the fullscreen video here; the check is only whether it gets
        // attached and detached.
        View fullscreenVideo = new View(activity);
        boolean[] hidden = {false};
        // The callback sets the flag when the screen tells the page that fullscreen has ended.
        chromeClient.onShowCustomView(fullscreenVideo, () -> hidden[0] = true);
        FrameLayout videoContainer = activity.findViewById(R.id.videostream_container);
        FrameLayout webViewContainer = activity.findViewById(R.id.videostream_webview_container);
        // While fullscreen, the web view's container is expected to be GONE.
        assertEquals(View.GONE, webViewContainer.getVisibility());

        activity.onBackPressed();

        // After Back, the fullscreen view must be detached, the video container empty, the web
        // view container visible again and the callback called, all without finishing the
        // activity.
        assertNull("fullscreen video still shown after Back", fullscreenVideo.getParent());
        assertEquals(0, videoContainer.getChildCount());
        assertEquals(View.VISIBLE, webViewContainer.getVisibility());
        assertTrue(hidden[0]);
        assertFalse(activity.isFinishing());
    }
}
