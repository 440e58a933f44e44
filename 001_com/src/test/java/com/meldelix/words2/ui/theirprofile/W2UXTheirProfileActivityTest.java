/*
 * Drives one end-to-end run of another player's profile screen under Robolectric, with all network
 * calls going to the server that FirstScreen runs for this class. Two accounts are signed up in
 * turn, and a game between them is created through the game-create manager. The created game's
 * opponent id then feeds the screen's intent, the fragment check after recreation, the
 * blocked-list check and the rival-stats fetch. Each asynchronous step hands an Outcome to the app
 * and waits on its done flag before the next step reads its value, so the steps must run in the
 * order written.
 */
package com.meldelix.words2.ui.theirprofile;

import static com.meldelix.start.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.user.data.UserStats;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import com.meldelix.start.SignedInUser;
import com.meldelix.start.SignedInUser.Outcome;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.theirprofile.ui.TheirProfileTogglePresenter;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Another player's profile, opened for the opponent of a game: it shows that player's profile fragment. The user signs
 * up and creates the game through the servers' stand-in (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.ui.theirprofile"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class W2UXTheirProfileActivityTest {

    // Runs once before any test of the class, so the server is up before the first sign-up call;
    // stopServer below runs once after the last test.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    /**
     * A user signs up after a second user and creates a game against that user by name, then opens that player's profile,
     * which shows since when they play, and blocks that player from its menu: the block's follow-up shows and the
     * servers' blocked list holds the player. The stats that the profile compares come back for each pair.
     */
    @Test
    public void theirProfileShowsTheProfileOfThePlayerAskedFor() throws Exception {
        // The opponent account has to exist before the second user can find it by name, so it is
        // signed up first.
        SignedInUser.signUp("bob@example.org", "wordsmith_bob");
        Outcome<Void> loggedOut = new Outcome<>();
        // Logging out before the second sign-up makes the second account the signed-in user who
        // creates the game and opens the profile.
        Words2Application.getInstance().getUserCenter().logout(loggedOut);
        // Logout reports through the Outcome, so the test waits for done before signing up again.
        waitFor(() -> loggedOut.done);
        SignedInUser.signUp("ann@example.org", "wordsmith_ann");
        Outcome<User> found = new Outcome<>();
        // The found User is kept beyond the game creation: its display name is what the block
        // follow-up title is formatted with below.
        Words2Application.getInstance().getUserCenter().searchUser("wordsmith_bob", found);
        waitFor(() -> found.done);
        Outcome<Game> created = new Outcome<>();
        W3ComponentProvider.get().provideGameCreateManager().createGameAgainstUser(found.value.getUserId(),
                GameCreateType.UsernameSearch, created, GameLanguage.ENGLISH);
        waitFor(() -> created.done);
        // The id is read from the created game, not from the search result, so every later check
        // uses the opponent as the game records it.
        long opponentId = created.value.getOpponentId();

        // The screen is given the player through the "USER_ID" extra as a long.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), W2UXTheirProfileActivity.class).putExtra("USER_ID", opponentId);
        // setup() drives the activity through create, start and resume, so the fragment is
        // attached when the assertions run.
        ActivityController<W2UXTheirProfileActivity> screen = Robolectric.buildActivity(W2UXTheirProfileActivity.class, intent).setup();
        W2UXTheirProfileActivity activity = screen.get();

        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.their_profile_fragment_container) instanceof W2TheirProfileFragment);

        // Built again on its saved state, the screen keeps the player asked for.
        activity = screen.recreate().get();
        // Reads the fragment's opponentUserId field directly, so a recreated screen that fell back
        // to a default id would fail here.
        assertEquals(opponentId, ((W2TheirProfileFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.their_profile_fragment_container)).opponentUserId);

        // The header tells since when the player plays, from the profile's creation time.
        RecyclerView list = activity.findViewById(R.id.their_profile_recycler_view);
        // Formatting the resource with an empty argument leaves only the text around the
        // placeholder, so startsWith matches whatever date the header fills in.
        String since = activity.getString(R.string.profile_playing_since, "");
        waitFor(() -> {
            // The list is measured and laid out again on every poll because rows are only bound
            // during layout, and the header row can only appear once the profile data has arrived.
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 320, 470);
            TextView message = list.findViewById(R.id.textview_profile_section_yourprofile_message);
            return message != null && message.getText().toString().startsWith(since);
        });
        // At a phone's size (the decor laid out at 320x470) the list gets the room below the header and shows its first row.
        list.requestLayout();
        // Reuses the check that the settings screen test defines, here for this screen's list and
        // a count of 1.
        com.meldelix.words2.ui.settings.Words2UXSettingsActivityTest.assertRowsInsideAndButtonsApart(activity, R.id.their_profile_recycler_view, 1);

        // The head-to-head toggle row binds its fonts, named by string resources, from assets/fonts.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Finds the toggle row by its presenter, not by a fixed position; if several rows
            // matched, the last one scrolled to would win.
            if (((RecyclerViewAdapter) list.getAdapter()).getPresenter(i) instanceof TheirProfileTogglePresenter) {
                list.scrollToPosition(i);
            }
        }
        // Scrolling only records the position, so another measure and layout are needed before the
        // toggle's views exist in the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        TextView toggle = activity.findViewById(R.id.textview_stats_vs_toggle_left);
        assertNotNull("the toggle row is bound", toggle);
        // A typeface that is set shows the font named by the string resource was loaded from the
        // assets.
        assertNotNull(toggle.getTypeface());

        // The menu's block, confirmed, reaches its follow-up (not "Block error"); the blocked list then holds the player.
        activity.findViewById(R.id.button_headerwithback_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.security_menu_block).performClick();
        String confirm = activity.getString(R.string.dialog_confirm);
        Dialog confirmation = ShadowDialog.getLatestDialog();
        // The confirm label is looked up by text on both buttons, so the click lands on it
        // whichever side of the dialog it sits.
        for (int id : new int[] {R.id.dialog_widget_two_button_positive_button, R.id.dialog_widget_two_button_negative_button}) {
            if (confirm.contentEquals(((TextView) confirmation.findViewById(id)).getText())) {
                confirmation.findViewById(id).performClick();
            }
        }
        String followUp = String.format(activity.getString(R.string.block_confirm), found.value.getDisplayName());
        // Waits for a dialog other than the confirmation, so the check cannot pass on the
        // confirmation itself before the block call answers.
        waitFor(() -> ShadowDialog.getLatestDialog() != confirmation && ShadowDialog.getLatestDialog().findViewById(R.id.dw_textview_title) != null
                && followUp.contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dw_textview_title)).getText()));
        // The callback result goes into a list because a lambda or anonymous class can only
        // capture effectively final locals.
        List<List<Long>> blocked = new ArrayList<>();
        BlockUsersManager.getInstance().getBlockedUsers(activity, new BlockUsersManager.BlockedUsersCallback() {
            @Override
            public void onBlockedUsersFinished(List<Long> ids) {
                blocked.add(ids);
            }

            @Override
            public void onBlockedUsersError(String message) {
                throw new AssertionError(message);
            }
        }, true);
        waitFor(() -> !blocked.isEmpty());
        // Exactly one id is expected, so an opponent blocked twice or any other id in the list
        // fails the check.
        assertEquals(List.of(opponentId), blocked.get(0));

        // The stats that the profile compares (none kept: zeros) come back for each pair of the two players.
        Outcome<HashMap<String, UserStats>> stats = new Outcome<>();
        Words2Application.getInstance().getUserStatsManager().fetchBigDataRivalStats(opponentId, stats);
        waitFor(() -> stats.done);
        // Only the key set is compared: one entry each for user and opponent paired with
        // themselves and with each other.
        assertEquals(Set.of("user_user", "user_opponent", "opponent_user", "opponent_opponent"), stats.value.keySet());
    }
}
