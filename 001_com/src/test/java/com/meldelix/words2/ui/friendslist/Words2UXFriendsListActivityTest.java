package com.meldelix.words2.ui.friendslist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListFragment;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2CIApplication;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The create-game friends list hosts the friends list fragment, laid out with its two pages, and
 * fills the friends list once its contacts have loaded (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.ui.friendslist.Words2UXFriendsListActivityTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2UXFriendsListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theScreenShowsTheFriendsList() throws Exception {
        // The screen opens for a signed-in user.
        SignedInUser.signIn();

        Words2UXFriendsListActivity activity = Robolectric.buildActivity(Words2UXFriendsListActivity.class).setup().get();

        assertFalse(activity.isFinishing());
        // The hosting fragment is the FTUEV3 one, under R.id.fragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof FTUEV3FriendsListFragment);
        ListView friends = activity.findViewById(R.id.listview_creategame_friends_list);
        // The adapter is set only once the contacts have loaded: at most 300 rounds of a 100 ms
        // sleep plus 100 ms of main-looper time.
        for (int wait = 0; wait < 300 && friends.getAdapter() == null; wait++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // A null adapter here means the contacts never loaded within the wait.
        assertNotNull(friends.getAdapter());
        // At least one friend, so the layout check below has rows to test.
        assertTrue(friends.getAdapter().getCount() > 0);
        // At a phone's size (the decor laid out at 320x470) each of the list's rows starts inside the list.
        com.meldelix.words2.ui.settings.Words2UXSettingsActivityTest.assertRowsInsideAndButtonsApart(activity, R.id.listview_creategame_friends_list, friends.getAdapter().getCount());
    }
}
