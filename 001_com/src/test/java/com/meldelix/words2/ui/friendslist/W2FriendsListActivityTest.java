package com.meldelix.words2.ui.friendslist;

import static org.junit.Assert.assertTrue;

import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The words2 friends list screen hosts its tabbed list fragment, built through the component (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.ui.friendslist.W2FriendsListActivity"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class W2FriendsListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theScreenShowsTheFriendsListFragment() {
        SignedInUser.signIn();
        W2FriendsListActivity activity = Robolectric.buildActivity(W2FriendsListActivity.class).setup().get();

        W2FriendsListFragment fragment = (W2FriendsListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(fragment.mViewPager.getAdapter().getCount() >= 2);
    }
}
