package com.meldelix.wwf3.welcomeftue.ui;

import static com.meldelix.words2.ui.settings.Words2UXSettingsActivityTest.assertRowsInsideAndButtonsApart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ActivityManager;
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

/** The first-run welcome pages: "done" shows on the last page only, and closing them goes on to the game list (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.welcomeftue.ui"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class W3WelcomeFtueActivityTest {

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
    public void theWelcomePagesLeadOnToTheGameList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), W3WelcomeFtueActivity.class);
        W3WelcomeFtueActivity activity = Robolectric.buildActivity(W3WelcomeFtueActivity.class, intent).setup().get();

        ViewPager pages = activity.findViewById(R.id.tutorial_view_pager);
        View done = activity.findViewById(R.id.tutorial_button_done);
        // The last index comes from the adapter, so the test holds for any page count. With 4
        // pages it is 3.
        int last = pages.getAdapter().getCount() - 1;
        // At a phone's size the pager takes the room under the buttons and shows its first page.
        assertRowsInsideAndButtonsApart(activity, R.id.tutorial_view_pager, 1);
        // With a single page the first page is also the last, so "done" shows at once.
        assertEquals(last == 0 ? View.VISIBLE : View.GONE, done.getVisibility());
        // This jumps straight to the last page, without the skip or next controls.
        pages.setCurrentItem(last);
        // "skip" is hidden once the last page is reached.
        assertEquals(View.GONE, activity.findViewById(R.id.tutorial_button_skip).getVisibility());
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();

        assertTrue(activity.isFinishing());
        // This is the intent "done" started. If nothing was started it is null, and the next line
        // throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The expected class is looked up from the activity manager's GameList entry rather than
        // named, so it follows whatever that entry maps to.
        assertEquals(Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList).getName(),
                next.getComponent().getClassName());
    }
}
