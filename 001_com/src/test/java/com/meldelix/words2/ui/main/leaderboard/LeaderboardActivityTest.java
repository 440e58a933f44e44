package com.meldelix.words2.ui.main.leaderboard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf2.free.R;
import android.os.Looper;
import com.meldelix.wwf3.Words2CIApplication;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The leaderboard screen hosts its fragment, whose presenter fills the board list (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.ui.main.leaderboard.LeaderboardActivity"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class LeaderboardActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theScreenShowsTheLeaderboardFragment() throws InterruptedException {
        SignedInUser.signIn();
        LeaderboardActivity activity = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        // The connectivity state reaches the presenter a second after start; it then fetches the board
        // (a use case on a background thread): waits for the rows.
        LeaderboardFragment fragment = (LeaderboardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        long deadline = System.currentTimeMillis() + 30_000;
        while (fragment.mRecyclerView.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(fragment.mRecyclerView.getAdapter().getItemCount() > 0);
    }
}
