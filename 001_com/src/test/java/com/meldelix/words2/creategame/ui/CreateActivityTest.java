package com.meldelix.words2.creategame.ui;

import static com.meldelix.start.CreateGameTaps.play;
import static com.meldelix.start.CreateGameTaps.playOnTheBoard;
import static com.meldelix.start.CreateGameTaps.tapRow;
import static com.meldelix.start.SignedInUser.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.ui.main.creategame.NewCreateFragment;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import java.time.Duration;

/**
 * The create game screen hosts its create game fragment, built through the component; its rows give a
 * signed-up user games (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.creategame.ui"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class CreateActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    /**
     * A signed-up user's solo row gives a game against the computer on the board; the smart-match row,
     * with no one waiting, a game that waits for an opponent (both through the language dialog's Play).
     */
    @Test
    public void aSignedUpUserGetsASoloGameAndASmartMatchFromTheRows() throws Exception {
        // Signs up a new user before the screen opens.
        SignedInUser.signUp("reader@example.org", "");
        // Once the connectivity state has been reported, a new listener (the screen's presenter,
        // built while the fragment injects) hears it at once.
        com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager connectivity =
                W2ComponentProvider.get().provideWords2ConnectivityManager();
        // At most 300 steps of 100 ms of looper time, about 30 seconds; idleFor moves the clock
        // on, so delayed posts run.
        for (int wait = 0; wait < 300 && !connectivity.dispatched; wait++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Fails here if the state was never reported, before the screen that needs it is opened.
        assertTrue(connectivity.dispatched);

        // Opened as the game list opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateActivity.class);
        // Same flags the game list uses to open this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        CreateActivity activity = Robolectric.buildActivity(CreateActivity.class, intent).setup().get();

        // The create game fragment must be what the component built into the screen's container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof NewCreateFragment);
        RecyclerView list = activity.findViewById(R.id.create_recycler_view);
        // The rows must be there before one can be tapped.
        assertTrue(list.getAdapter().getItemCount() > 0);

        // Rows are found by their titles.
        tapRow(activity, R.string.create_title_solo_mode);
        assertTrue(playOnTheBoard(activity).isSoloPlay());
        tapRow(activity, R.string.create_smart_match);
        // Taps Play in the language dialog the smart-match row opens.
        play();
        // Exactly one waiting game: none, or a duplicate, keeps the wait from passing.
        waitFor(() -> Words2Application.getInstance().getGameCenter().getGames(false, GameDisplayState.MATCHMAKING).size() == 1);
    }
}
