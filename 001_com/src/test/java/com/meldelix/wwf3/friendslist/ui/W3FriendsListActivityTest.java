/*
 * Checks the friends list screen under Robolectric with a signed-in user. One test only looks for
 * the hosted list fragment. The other edits the header's search field and checks that focus and
 * the cancel button stay.
 */
package com.meldelix.wwf3.friendslist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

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

/** The friends list screen hosts its list fragment, built through the component (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.friendslist.ui"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class W3FriendsListActivityTest {

    // Runs once before the class's tests; stopServer below runs once after the last one.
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
        // The user is signed in before the activity is built, so the screen is created with a
        // session in place.
        SignedInUser.signIn();
        W3FriendsListActivity activity = Robolectric.buildActivity(W3FriendsListActivity.class).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof W3FriendsListFragment);
    }

    /**
     * The user opens the search, types "abc" and deletes the first letter: "bc" is still searched for,
     * so the field keeps focus and the cancel button stays.
     */
    @Test
    @Config(instrumentedPackages = "com.meldelix.wwf3.friendslist.domain")
    public void theCancelButtonStaysWhileTheSearchHasText() {
        SignedInUser.signIn();
        W3FriendsListActivity activity = Robolectric.buildActivity(W3FriendsListActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.edittext_headerbar_search);
        View cancel = activity.findViewById(R.id.button_search_header_cancel);

        // Focus is requested before typing because the check below is that editing does not take
        // the focus away.
        search.requestFocus();
        // Each append is a separate edit, so any text watcher on the field sees "a", "ab" and
        // "abc" in turn.
        search.getText().append("a");
        search.getText().append("b");
        search.getText().append("c");
        // Deleting the range 0 to 1 removes the first letter, leaving "bc", which is not empty.
        search.getText().delete(0, 1);

        assertEquals("bc", search.getText().toString());
        assertTrue("the search field lost focus", search.hasFocus());
        // The messages describe the failure, so they read as the opposite of what is asserted.
        assertEquals("the cancel button is hidden", View.VISIBLE, cancel.getVisibility());
    }
}
