package com.meldelix.words2.badge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.meldelix.start.FirstScreen;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2CIApplication;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The signed-in user's badge case, opened the first time, plays its intro overlay and fills its
 * grid once the badge data is loaded (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.badge.ui.W2BadgeCaseActivityTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class W2BadgeCaseActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theOwnBadgeCaseShowsItsIntroAndFillsItsGrid() throws Exception {
        // Idling after sign-in lets the user center take the new user before its id is read.
        SignedInUser.signIn();
        ShadowLooper.idleMainLooper();
        long userId = Words2Application.getInstance().getUserCenter().getUserId();
        // Passing the signed-in user's own id opens their own case.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), W2BadgeCaseActivity.class).putExtra("user_id", userId);

        W2BadgeCaseActivity activity = Robolectric.buildActivity(W2BadgeCaseActivity.class, intent).setup().get();

        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof W2BadgeCaseFragment);
        // The grid and the intro live in the fragment's view.
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView grid = page.findViewById(R.id.badge_case_content);
        RecyclerViewAdapter adapter = (RecyclerViewAdapter) grid.getAdapter();
        View intro = page.findViewById(R.id.badge_case_ftue_layout);
        // Badge data comes in asynchronously, so the loop polls for up to 30 seconds.
        long deadline = System.currentTimeMillis() + 30_000;
        // Both must hold: the intro can show before the grid has its section title, and the
        // reverse.
        while ((intro.getVisibility() != View.VISIBLE || !(adapter.getPresenter(0) instanceof W2BadgeCaseSectionTitlePresenter))
                && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertEquals(View.VISIBLE, intro.getVisibility());
        assertTrue(adapter.getPresenter(0) instanceof W2BadgeCaseSectionTitlePresenter);
        // More than one item: the section title alone is not a filled grid.
        assertTrue(adapter.getItemCount() > 1);
    }
}
