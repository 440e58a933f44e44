/*
 * Checks that a right margin given in dp through updateData, before the view has been laid out, is
 * taken off the width of the inner progress bar. The class runs under the CI application with the
 * listed shadow classes, and a local server is started once before its tests and stopped after
 * them. The test hands the view its data, attaches it at a fixed width and lets layout run before
 * any width is read.
 */
package com.meldelix.wwf3.soloseries.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2CIApplication;
import java.util.Collections;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The progress bar given a right margin before its first layout. Own sandbox. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarViewTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class W3SoloSeriesProgressBarViewTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // This runs in @BeforeClass, so every test in the class shares one server.
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Stopping it in @AfterClass keeps the server from running on into later test classes.
        FirstScreen.stopServer();
    }

    @Test
    public void aMarginGivenBeforeLayoutNarrowsTheBarByThatMargin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        W3SoloSeriesProgressBarView view = new W3SoloSeriesProgressBarView(activity);
        // The data, including the 50 dp margin, is applied while the view has no size yet; that
        // order is what the test is about.
        view.updateData(W3EventProgressBarViewData.builder().levels(Collections.emptyList()).progress(0.5f)
                .showMysteryBoxes(false).showSegments(true).numLevels(1).fillColor(0).backgroundColor(0)
                .progressBarRightMarginDp(50).build());

        // A fixed 1000 px width gives the view a known size to subtract the margin from; the
        // height wraps its content.
        activity.setContentView(view, new ViewGroup.LayoutParams(1000, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Idling the main looper runs the pending layout and posted work, so both widths read
        // below have been set.
        ShadowLooper.idleMainLooper();

        View bar = view.findViewById(R.id.progress_bar);
        // If the view lays out at 1000 px and 50 dp converts to 50 px, the bar must be 950 px
        // wide.
        assertEquals(view.getWidth() - UIUtils.convertDpToPixels(50), bar.getWidth());
    }
}
