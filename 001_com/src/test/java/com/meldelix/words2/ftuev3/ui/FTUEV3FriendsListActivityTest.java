package com.meldelix.words2.ftuev3.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.meldelix.start.FirstScreen;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import android.app.Activity;
import android.widget.ListView;
import static org.robolectric.Shadows.shadowOf;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2CIApplication;
import java.util.concurrent.TimeUnit;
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
 * The first-run friends list, started as the launch flow starts it, hosts the friends-list fragment
 * with its list of opponents; skipping it ends the screen with RESULT_CANCELED for the caller (own
 * sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListActivityTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class FTUEV3FriendsListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theFriendsListOffersOpponentsAndCanBeSkipped() throws Exception {
        SignedInUser.signIn();
        // Idling runs what sign-in posted to the main thread before the screen starts.
        ShadowLooper.idleMainLooper();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FTUEV3FriendsListActivity.class);

        FTUEV3FriendsListActivity activity = Robolectric.buildActivity(FTUEV3FriendsListActivity.class, intent).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof FTUEV3FriendsListFragment);
        // The list's adapter is set once the friends-list load (server calls on a background thread) is shown.
        ListView friends = activity.findViewById(R.id.listview_creategame_friends_list);
        // Polls for up to 30 seconds. Idling delivers results posted from the background load, and
        // the sleep gives that thread time to run.
        long deadline = System.currentTimeMillis() + 30_000;
        while ((friends.getAdapter() == null || friends.getAdapter().getCount() == 0) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        // Checked again after the loop, so a timeout fails on the condition that was not met.
        assertNotNull(friends.getAdapter());
        assertTrue(friends.getAdapter().getCount() > 0);
        // Skipping must finish the screen at once and hand the caller RESULT_CANCELED.
        activity.findViewById(R.id.textview_small_tablet_ftue_skip).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
