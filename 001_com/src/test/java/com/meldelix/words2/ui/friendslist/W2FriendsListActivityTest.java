package com.meldelix.words2.ui.friendslist;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowLooper;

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
    public void theScreenShowsTheFriendsListFragment() throws Exception {
        SignedInUser.signIn();
        W2FriendsListActivity activity = Robolectric.buildActivity(W2FriendsListActivity.class).setup().get();

        W2FriendsListFragment fragment = (W2FriendsListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(fragment.mViewPager.getAdapter().getCount() >= 2);

        // A typed name shows the search result row (searching, then the server's answer) in the
        // friends list, laid out here row by row at a phone's size.
        fragment.mSearchButton.performClick();
        fragment.mSearchEditText.setText("zed");
        String searching = activity.getString(R.string.friends_item_searching);
        String noUser = activity.getString(R.string.friends_item_no_user_found);
        boolean shown = false;
        for (int wait = 0; wait < 300 && !shown; wait++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            for (int row = 0; row < fragment.friendsAdapter.getItemCount() && !shown; row++) {
                fragment.friendsRecyclerView.scrollToPosition(row);
                fragment.friendsRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                fragment.friendsRecyclerView.layout(0, 0, 480, 800);
                for (int i = 0; i < fragment.friendsRecyclerView.getChildCount() && !shown; i++) {
                    View name = fragment.friendsRecyclerView.getChildAt(i).findViewById(R.id.textview_name);
                    shown = name instanceof TextView && (searching.contentEquals(((TextView) name).getText())
                            || noUser.contentEquals(((TextView) name).getText()));
                }
            }
        }
        assertTrue(shown);
    }
}
