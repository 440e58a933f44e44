package com.meldelix.wwf3.creategame.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;

/** The W3 create game screen hosts its create game fragment, built through the component (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.creategame.ui"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class W3CreateGameActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theScreenShowsTheCreateGameFragment() throws Exception {
        SignedInUser.signIn();
        W3CreateGameActivity activity = Robolectric.buildActivity(W3CreateGameActivity.class).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof W3CreateFragment);

        // The list of ways to start a game gets the screen's height that the placeholders above it leave.
        View list = activity.findViewById(R.id.create_recycler_view);
        long deadline = System.currentTimeMillis() + 30_000;
        while (list.getHeight() == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(list.getHeight() > 0);

        // The friends row (an icon and a title) shows its title once the list lays it out (laid
        // out here at a phone's size, whatever height the layout leaves it, row by row).
        String friends = activity.getString(R.string.gamelist_friends_button_friends);
        RecyclerView list = activity.findViewById(R.id.create_recycler_view);
        boolean shown = false;
        for (int wait = 0; wait < 300 && !shown; wait++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            for (int row = 0; row < list.getAdapter().getItemCount() && !shown; row++) {
                list.scrollToPosition(row);
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 800);
                for (int i = 0; i < list.getChildCount() && !shown; i++) {
                    View title = list.getChildAt(i).findViewById(R.id.cell_title_text);
                    shown = title instanceof TextView && friends.contentEquals(((TextView) title).getText());
                }
            }
        }
        assertTrue(shown);
    }
}
