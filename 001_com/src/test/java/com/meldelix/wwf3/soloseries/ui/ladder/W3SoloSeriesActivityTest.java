package com.meldelix.wwf3.soloseries.ui.ladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The solo series ladder screen hosts its ladder fragment and list, built through the component, and shows a stored event (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesActivity"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class W3SoloSeriesActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theScreenShowsAStoredThreeLevelEventOnItsLadder() throws Exception {
        SignedInUser.signIn();
        // The event is stored before the state manager is read, since the manager follows
        // challenge updates.
        storeThreeLevelEvent();
        // The series' own reward, read back from the goal-reward table with the columns it was written with.
        assertEquals(1, W3ComponentProvider.get().provideChallengeRepository()
                .getAllChallengesWithType(ChallengeType.SOLOSERIES).get(0).getRewards().size());
        SoloSeriesStateManager states = W3ComponentProvider.get().provideSoloSeriesStateManager();
        // The open event appears asynchronously. This polls up to 300 times at 100 ms, about 30
        // seconds, idling the main looper each round.
        for (int i = 0; i < 300 && states.getCurrentState().currentOpenEvent() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertNotNull(states.getCurrentState().currentOpenEvent());

        // The clear-top and single-top flags and the intent_should_auto_start extra set to false
        // go in with the intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), W3SoloSeriesActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("intent_should_auto_start", false);
        W3SoloSeriesActivity activity = Robolectric.buildActivity(W3SoloSeriesActivity.class, intent).setup().get();

        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment instanceof W3SoloSeriesFragment);
        RecyclerView ladder = fragment.getView().findViewById(R.id.solo_progression_recycler_view);
        assertNotNull(ladder.getAdapter());
        // The ladder's progress bar shows the event: none of its three levels beaten yet.
        assertEquals(activity.getString(R.string.solo_series_ladder_footer_defeated, 0, 3),
                ((TextView) activity.findViewById(R.id.header_footer_text_progress)).getText().toString());
        // The bar's maximum is 10000 even though the event has 3 levels.
        assertEquals(10000, ((ProgressBar) activity.findViewById(R.id.progress_bar)).getMax());

        // The ladder's counter counts the stars up, with its sound.
        AtomicBoolean counted = new AtomicBoolean();
        ((W3SoloSeriesStarsCounter) activity.findViewById(R.id.mastery_stars_counter)).animateCounter(0, 3, () -> counted.set(true));
        // Each round advances the main looper's clock by 100 ms, so the counter animation gets up
        // to 5 seconds of simulated time to call back.
        for (int i = 0; i < 50 && !counted.get(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(counted.get());

        // At the default screen (320x470) the ladder's list gets the height left and shows its first level cell.
        View decor = activity.getWindow().getDecorView();
        // The list creates cell holders only after a layout pass. So each round idles the looper,
        // then measures the decor at exactly 320x470 and lays it out, for up to 50 rounds.
        for (int i = 0; i < 50 && !(ladder.findViewHolderForAdapterPosition(0) instanceof W3SoloSeriesCellViewHolder); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            decor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 320, 470);
        }
        View firstCell = ladder.findViewHolderForAdapterPosition(0).itemView;
        // The first cell's top must fall in the range 0 up to, but not including, the list height,
        // so it is actually on screen.
        assertTrue(ladder.getHeight() > 0 && firstCell.getTop() >= 0 && firstCell.getTop() < ladder.getHeight());
    }

    /** A three-level solo series event as the zoom channel hands it in: a package for each level and one for the series. */
    private static void storeThreeLevelEvent() throws Exception {
        // The manager follows challenge updates once initialized, as the app does when its optimizations arrive.
        W3ComponentProvider.get().provideSoloSeriesManager().initialize();
        // Locale.US keeps the digits ASCII whatever the default locale, and UTC matches the
        // literal Z suffix.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        // One clock reading keeps the start, end and update times consistent with each other.
        long now = System.currentTimeMillis();
        // The challenge is for this client (the name the app gives the server) from version 0 on.
        Words2Application app = Words2Application.getInstance();
        // The minimum-version key is the game name followed by the SKU qualifier. Version "0"
        // admits every build.
        String client = app.getGameName() + app.getAppSku().getAppSkuQualifierString();
        JSONArray levels = new JSONArray();
        // Levels 0 to 2 each need one bot defeat and have progress 0, giving the "0 of 3 defeated"
        // footer.
        for (int i = 0; i < 3; i++) {
            levels.put(new JSONObject().put("index", i).put("progress", 0).put("goal_value", 1).put("type", "defeat_solo_series_bot")
                    .put("rewards", new JSONObject().put("packages", new JSONArray().put(new JSONObject().put("id", "level" + i)))));
        }
        // It starts 3,600,000 ms (one hour) ago and ends 3 × 86,400,000 = 259,200,000 ms (three
        // days) ahead, so the event is open now.
        JSONObject challenge = new JSONObject().put("id", 4242).put("type", "SoloSeriesChallenge").put("status", "Published")
                .put("name", "Series").put("started_at", iso.format(new Date(now - 3600000L)))
                .put("ended_at", iso.format(new Date(now + 3 * 86400000L))).put("updated_at", iso.format(new Date(now)))
                .put("min_versions", new JSONObject().put(client, "0"))
                .put("rewards", new JSONObject().put("packages", new JSONArray().put(new JSONObject().put("id", "series"))))
                .put("progress", levels);
        // The challenge is wrapped under "challenge", the shape a zoom event carries.
        W3ComponentProvider.get().provideChallengeRepository().handleZoomEvent(new JSONObject().put("challenge", challenge));
    }
}
