/*
 * Checks that a tooltip which has been shown and then dismissed is not left in its connectivity
 * manager's weak listener list. Like the other sandboxed tests, it runs under the CI application
 * with the listed shadow classes, and a local server is started before the class and stopped after
 * it. The tooltip is anchored to a bare view that is the activity's content, shown below that
 * anchor, dismissed, and then compared with each stored listener reference.
 */
package com.meldelix.wwf3.tooltip.ui;

import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.view.View;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import java.lang.ref.WeakReference;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tooltip's connectivity listener, which must end when the tooltip is dismissed (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.tooltip.ui.Words3UXTooltipTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words3UXTooltipTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aDismissedTooltipIsNoLongerAConnectivityListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        // The anchor is made the activity's content so it is attached to a window when the tooltip
        // is placed below it.
        activity.setContentView(anchor);
        // The anonymous content view reports zero arrow and body heights and ignores the close
        // listener, so placement needs no real layout and no close button is wired.
        Words3UXTooltip.ContentView content = new Words3UXTooltip.ContentView(activity) {
            @Override public int getArrowHeight() { return 0; }
            @Override public int getBodyHeight() { return 0; }
            @Override public void setCloseButtonListener(OnClickListener listener) {}
        };
        Words3UXTooltip tooltip = new Words3UXTooltip(activity, content, anchor);

        // The tooltip is shown first so that dismiss runs on a displayed tooltip, not on one that
        // was never shown.
        tooltip.showTooltipBelowAnchor();
        tooltip.dismiss();

        // The list is read from the tooltip's own connectivityManager field, so the check covers
        // the same manager the tooltip uses; a cleared reference gives null and passes.
        for (WeakReference<Words2ConnectivityManager.ConnectionChangedListener> listener : tooltip.connectivityManager.listeners) {
            assertNotSame("the dismissed tooltip is still a connectivity listener", tooltip, listener.get());
        }
    }
}
