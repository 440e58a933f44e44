/*
 * Drives the leaderboard screen with real sign-ups against the server FirstScreen starts. Each
 * test signs up an opponent, logs out, signs up the user under test, finds the opponent by
 * username and creates an English game against them. The activity is then built, and the test
 * waits for the first row to be a LeaderboardEntryPresenter. The first test checks that row is the
 * signed-in user's, that the share button opens a chooser titled social_share_share_with, and that
 * the language list appears only after its image is tapped. The second test picks the chooser's
 * first entry and checks the shared text.
 */
package com.meldelix.words2.ui.main.leaderboard;

import static com.meldelix.start.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.start.SignedInUser.Outcome;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2CIApplication;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The leaderboard screen hosts its fragment, whose presenter fills the board list from the servers' answer; its share
 * button opens the share chooser with the board's picture; its language list shows only once the language image is
 * tapped (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.ui.main.leaderboard.LeaderboardActivity"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class LeaderboardActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Shared by both tests, which each sign up their own pair of usernames.
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    /**
     * Ann, who has a game against Bob (both signed up), sees her own row: the code shows the user's zero score only on a
     * board of more than one player, which the answer makes of Ann and Bob (whose zero score the code leaves out).
     */
    @Test
    public void theBoardShowsTheUsersRowFromTheAnswerAndTheShareButtonOpensTheChooser() throws Exception {
        // The opponent is signed up first and then logged out, so the user signed in for the rest
        // of the test is the second one signed up.
        SignedInUser.signUp("bob@example.org", "wordsmith_bob");
        Outcome<Void> loggedOut = new Outcome<>();
        Words2Application.getInstance().getUserCenter().logout(loggedOut);
        // waitFor polls until the logout's callback has marked the Outcome done, since the logout
        // finishes asynchronously.
        waitFor(() -> loggedOut.done);
        SignedInUser.signUp("ann@example.org", "wordsmith_ann");
        Outcome<User> bob = new Outcome<>();
        // The search gives the opponent's user id, which the game creation needs.
        Words2Application.getInstance().getUserCenter().searchUser("wordsmith_bob", bob);
        waitFor(() -> bob.done);
        Outcome<Game> created = new Outcome<>();
        W3ComponentProvider.get().provideGameCreateManager().createGameAgainstUser(bob.value.getUserId(),
                GameCreateType.UsernameSearch, created, GameLanguage.ENGLISH);
        waitFor(() -> created.done);

        // setup takes the activity through create, start and resume, so its fragment and presenter
        // are running before the wait begins.
        LeaderboardActivity activity = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        // The connectivity state reaches the presenter a second after start; it then fetches the board
        // (a use case on a background thread): waits for the rows.
        RecyclerViewAdapter rows = (RecyclerViewAdapter) ((RecyclerView) activity.findViewById(R.id.leaderboard_recycler_view)).getAdapter();
        waitFor(() -> rows.getItemCount() > 0 && rows.getPresenter(0) instanceof LeaderboardEntryPresenter);
        // Compared by user id against the user signed in at this point.
        assertEquals(Words2Application.getInstance().getUserCenter().getUserId(), ((LeaderboardEntryPresenter) rows.getPresenter(0)).getUserId());

        // A messaging app on the device takes shared pictures; the share button saves the board's picture for it.
        ComponentName messages = new ComponentName("org.example.messages", "org.example.messages.ShareActivity");
        IntentFilter pictures = new IntentFilter(Intent.ACTION_SEND, "image/jpeg");
        // Registers an activity that accepts ACTION_SEND with image/jpeg, so the chooser has at
        // least one entry to list.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(messages);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(messages, pictures);
        View decor = activity.getWindow().getDecorView();
        // Measures and lays out the window at a fixed 320 by 470 pixels, so the views have
        // non-zero sizes before the share button is clicked.
        decor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 320, 470);
        activity.findViewById(R.id.button_leaderboard_share).performClick();
        // Waits rather than checking at once, until the latest dialog is a showing AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.social_share_share_with), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());

        ListView languages = activity.findViewById(R.id.leaderboard_locale_listview);
        // isShown is false while the list or any of its ancestors is not visible.
        assertFalse(languages.isShown());
        activity.findViewById(R.id.imageview_leaderboard_scores_locale).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // the fragment sizes the list at the next layout
        // A second measure and layout after the tap gives the now visible list its height and
        // rows, which the assertion needs to be non-zero.
        decor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 320, 470);
        assertTrue(languages.isShown() && languages.getHeight() > 0 && languages.getChildCount() > 0);
    }

    /**
     * Cy, who has a game against Dee (both at zero, so they share rank 1), shares the board: the messaging app picked in
     * the chooser gets the leaderboard text with her rank, 1. (Its own sandbox: the app starts once per sandbox.)
     */
    @Test
    @Config(instrumentedPackages = "com.meldelix.words2.socialsharing")
    public void theSharedTextTellsTheUsersRank() throws Exception {
        // Same setup as the first test, with its own pair of usernames.
        SignedInUser.signUp("dee@example.org", "wordsmith_dee");
        Outcome<Void> loggedOut = new Outcome<>();
        Words2Application.getInstance().getUserCenter().logout(loggedOut);
        waitFor(() -> loggedOut.done);
        SignedInUser.signUp("cy@example.org", "wordsmith_cy");
        Outcome<User> dee = new Outcome<>();
        Words2Application.getInstance().getUserCenter().searchUser("wordsmith_dee", dee);
        waitFor(() -> dee.done);
        Outcome<Game> created = new Outcome<>();
        W3ComponentProvider.get().provideGameCreateManager().createGameAgainstUser(dee.value.getUserId(),
                GameCreateType.UsernameSearch, created, GameLanguage.ENGLISH);
        waitFor(() -> created.done);

        LeaderboardActivity activity = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        RecyclerViewAdapter rows = (RecyclerViewAdapter) ((RecyclerView) activity.findViewById(R.id.leaderboard_recycler_view)).getAdapter();
        waitFor(() -> rows.getItemCount() > 0 && rows.getPresenter(0) instanceof LeaderboardEntryPresenter);

        // The same ACTION_SEND image/jpeg registration as in the first test, so the chooser lists
        // the messaging activity.
        ComponentName messages = new ComponentName("org.example.messages", "org.example.messages.ShareActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(messages);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(messages, new IntentFilter(Intent.ACTION_SEND, "image/jpeg"));
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        // Lays the window out at the same fixed size as the first test before clicking share.
        decor.layout(0, 0, 320, 470);
        activity.findViewById(R.id.button_leaderboard_share).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // Clicks the chooser's first item; the next assertion expects it to be the registered
        // messaging activity.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);

        // The intent sent to the chosen app is only recorded, so its component and text can be
        // read back.
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(messages, shared.getComponent());
        // The expected text is the string resource filled with rank "1", the user's username and
        // Words2Config.getSocialShareUrl() in that order, so a change to the resource's arguments
        // breaks the match.
        assertEquals(activity.getString(R.string.social_share_leaderboard, "1", "wordsmith_cy", Words2Config.getSocialShareUrl()),
                shared.getStringExtra(Intent.EXTRA_TEXT));
    }
}
