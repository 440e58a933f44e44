package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf2.free.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The achievements list: one tab an achievement category, and the entries of the first (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.achievements.ui.oldachievementslist"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class OldAchievementsListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theAchievementsListShowsItsTabsAndAchievements() {
        SignedInUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OldAchievementsListActivity.class);
        OldAchievementsListActivity activity = Robolectric.buildActivity(OldAchievementsListActivity.class, intent).setup().get();
        // Runs what setup posted to the main looper. The tabs and the first tab's entries are read
        // only after that.
        ShadowLooper.idleMainLooper();

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        RecyclerView achievements = activity.findViewById(R.id.recycler_view_achievements);
        // Only that some tabs and some entries exist is checked; no particular count is expected.
        assertTrue(tabs.getTabCount() > 0);
        assertTrue(achievements.getAdapter().getItemCount() > 0);
    }
}
