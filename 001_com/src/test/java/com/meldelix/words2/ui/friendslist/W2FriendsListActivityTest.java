package com.meldelix.words2.ui.friendslist;

import static com.meldelix.start.SignedInUser.signUp;
import static com.meldelix.start.SignedInUser.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.meldelix.start.SignedInUser.Outcome;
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

    /**
     * A user who signed up after a second user and made a game against that user by name finds that recent opponent
     * (from the servers' user data) in the friends list; a typed name shows the search result row.
     */
    @Test
    public void theScreenShowsTheFriendsListFragment() throws Exception {
        // Ann signs up and logs out first, so a second user exists for the reader to find by name.
        signUp("ann@example.org", "wordsmith_ann");
        Outcome<Void> loggedOut = new Outcome<>();
        Words2Application.getInstance().getUserCenter().logout(loggedOut);
        waitFor(() -> loggedOut.done);
        // The reader stays the signed-in user for the rest of the test.
        signUp("reader@example.org", "");
        Outcome<User> found = new Outcome<>();
        // The search by Ann's name yields the user id the game is made against.
        Words2Application.getInstance().getUserCenter().searchUser("wordsmith_ann", found);
        waitFor(() -> found.done);
        Outcome<Game> created = new Outcome<>();
        // UsernameSearch matches the way the opponent was found.
        W3ComponentProvider.get().provideGameCreateManager().createGameAgainstUser(found.value.getUserId(),
                GameCreateType.UsernameSearch, created, GameLanguage.ENGLISH);
        waitFor(() -> created.done);
        // The user's data (recent opponents among it) is fetched again, as each login does.
        Outcome<UserData> data = new Outcome<>();
        // Fetched again because the data loaded at sign-up came before the game and would hold no
        // recent opponent.
        Words2Application.getInstance().getUserCenter().getCurrentUserData(data);
        waitFor(() -> data.done);

        // Built after the fetch, so the list can show Ann as a recent opponent.
        W2FriendsListActivity activity = Robolectric.buildActivity(W2FriendsListActivity.class).setup().get();

        W2FriendsListFragment fragment = (W2FriendsListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // At least two tabs; only the count is checked, not their order.
        assertTrue(fragment.mViewPager.getAdapter().getCount() >= 2);
        assertTrue(showsRow(fragment, "wordsmith_ann"));

        // A typed name shows the search result row (searching, then the server's answer) in the
        // friends list, laid out here row by row at a phone's size.
        fragment.mSearchButton.performClick();
        // "zed" names no signed-up user; either text counts, since the row may still read
        // "searching" when it is checked.
        fragment.mSearchEditText.setText("zed");
        assertTrue(showsRow(fragment, activity.getString(R.string.friends_item_searching),
                activity.getString(R.string.friends_item_no_user_found)));
    }

    /** Whether a row of the friends list, laid out row by row at a phone's size, shows one of the names (waits for it). */
    private static boolean showsRow(W2FriendsListFragment fragment, String... names) throws Exception {
        boolean shown = false;
        // Up to 300 rounds of a 100 ms sleep, about 30 seconds, before giving up and returning
        // false.
        for (int wait = 0; wait < 300 && !shown; wait++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            for (int row = 0; row < fragment.friendsAdapter.getItemCount() && !shown; row++) {
                // The recycler lays out only the rows that fit, so each row is scrolled to and the
                // list laid out again at 480x800 before its children are read.
                fragment.friendsRecyclerView.scrollToPosition(row);
                fragment.friendsRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                fragment.friendsRecyclerView.layout(0, 0, 480, 800);
                for (int i = 0; i < fragment.friendsRecyclerView.getChildCount() && !shown; i++) {
                    // A row without a name view, or one that isn't a TextView, doesn't count.
                    View name = fragment.friendsRecyclerView.getChildAt(i).findViewById(R.id.textview_name);
                    shown = name instanceof TextView && List.of(names).contains(((TextView) name).getText().toString());
                }
            }
        }
        // False after a timeout; the callers assert on it.
        return shown;
    }
}
