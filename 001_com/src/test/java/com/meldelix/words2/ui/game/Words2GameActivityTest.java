package com.meldelix.words2.ui.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The board screen, started from the manifest on the manifest's Application (own sandbox: see tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.ui.game"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2GameActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theBoardScreenShowsTheGameFragmentWithItsBoardSurface() {
        // An intent with no extras: no game is named, and the screen is still expected to open.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Words2GameActivity.class);
        Words2GameActivity activity = Robolectric.buildActivity(Words2GameActivity.class, intent).setup().get();

        // The game fragment is added to android.R.id.content, the activity's root content view,
        // not to a container of its own layout.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof Words2GameFragment);
        // The board surface exists once setup has run through resume.
        assertNotNull(activity.findViewById(R.id.words2glsurfaceview_game));
        // The screen stays open without any extras.
        assertFalse(activity.isFinishing());
    }
}
