package com.meldelix.words2.tutorial.ui;

import static com.meldelix.words2.ui.settings.Words2UXSettingsActivityTest.assertRowsInsideAndButtonsApart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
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

/** The how-to-play tutorial: four pages, "skip" and "next" until the last, which shows only "done"; "next" turns a page, "done" closes it (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.tutorial.ui"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2UXTutorialActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theTutorialTurnsItsPagesAndClosesWhenDone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Words2UXTutorialActivity.class);
        Words2UXTutorialActivity activity = Robolectric.buildActivity(Words2UXTutorialActivity.class, intent).setup().get();

        ViewPager pages = activity.findViewById(R.id.tutorial_view_pager);
        // Four pages, indexed 0 to 3, so the 3 below is the last page.
        assertEquals(4, pages.getAdapter().getCount());
        // At a phone's size the pager takes the room under the buttons and shows its first page.
        assertRowsInsideAndButtonsApart(activity, R.id.tutorial_view_pager, 1);
        View skip = activity.findViewById(R.id.tutorial_button_skip);
        View next = activity.findViewById(R.id.tutorial_button_next);
        View done = activity.findViewById(R.id.tutorial_button_done);
        // On the first page "next" shows and "done" stays gone.
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.GONE, done.getVisibility());
        // A click on "next" moves from page 0 to page 1.
        next.performClick();
        assertEquals(1, pages.getCurrentItem());
        // Jumps straight to the last page without clicking: the buttons follow the current page,
        // whichever way it was reached.
        pages.setCurrentItem(3);
        // On the last page both "skip" and "next" are gone, leaving only "done".
        assertEquals(View.GONE, skip.getVisibility());
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, done.getVisibility());
        // "done" only finishes the screen; no next screen is checked.
        done.performClick();
        assertTrue(activity.isFinishing());
    }
}
