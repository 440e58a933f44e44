package com.meldelix.wwf3.tutorial.ui;

import static com.meldelix.words2.ui.settings.Words2UXSettingsActivityTest.assertRowsInsideAndButtonsApart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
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

/** The wwf3 tutorial: three pages over its scrolling gradient, "next" turns a page and the last page shows only "done", which closes it (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.tutorial.ui.W3TutorialActivity"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class W3TutorialActivityTest {

    // The server starts once for the class and is shared by its test.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theTutorialTurnsItsThreePagesAndClosesWhenDone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), W3TutorialActivity.class);
        W3TutorialActivity activity = Robolectric.buildActivity(W3TutorialActivity.class, intent).setup().get();

        ViewPager pages = activity.findViewById(R.id.tutorial_view_pager);
        // The two clicks below rely on exactly three pages, ending on index 2.
        assertEquals(3, pages.getAdapter().getCount());
        // At a phone's size the pager takes the room under the buttons and shows its first page.
        assertRowsInsideAndButtonsApart(activity, R.id.tutorial_view_pager, 1);
        View next = activity.findViewById(R.id.tutorial_button_next);
        View done = activity.findViewById(R.id.tutorial_button_done);
        // On the first of three pages only "next" is offered.
        assertEquals(View.GONE, done.getVisibility());
        // Two clicks move from page 0 to page 2, the last one.
        next.performClick();
        next.performClick();
        assertEquals(2, pages.getCurrentItem());
        // On the last page "next" hides and "done" shows together.
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, done.getVisibility());
        // "done" finishes the activity directly, and the click runs synchronously.
        done.performClick();
        assertTrue(activity.isFinishing());
    }
}
