/*
 * Opens a RateMeDialog, closes it with Back, opens a second one and checks that a different dialog
 * is now the latest and that it is showing. ShadowDialog.getLatestDialog returns the most recently
 * shown dialog, so an unchanged reference after the second show means no new prompt appeared.
 * FirstScreen's server runs for the lifetime of the class.
 */
package com.meldelix.words2.rateme.ui;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The rating prompt: closed with Back, it ends, so a later prompt shows. Own sandbox. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.rateme.ui.RateMeDialogTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RateMeDialogTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aPromptClosedWithBackLetsALaterPromptShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both calls pass the same activity and 4, so the Back press is the only difference
        // between them.
        new RateMeDialog().show(activity, 4);
        Dialog first = ShadowDialog.getLatestDialog();

        first.onBackPressed();
        // Lets any work queued by the Back press finish before the second prompt is requested.
        ShadowLooper.idleMainLooper();
        new RateMeDialog().show(activity, 4);

        // The same reference here would mean the second show put up no new dialog.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        // A new dialog that was created but is not showing still fails here.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
