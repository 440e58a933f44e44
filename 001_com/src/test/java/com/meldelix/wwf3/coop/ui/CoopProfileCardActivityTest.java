package com.meldelix.wwf3.coop.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.Fragment;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The co-op profile cards screen, opened with a team and user as its navigator does, hosts its card browser (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.coop.ui.CoopProfileCardActivity"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class CoopProfileCardActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theScreenShowsTheCardBrowser() {
        SignedInUser.signIn();
        // Team 5 and user 42 are passed under the activity's own key constants, as its navigator
        // opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoopProfileCardActivity.class)
                .putExtra(CoopProfileCardActivity.SELECTED_TEAM_ID_KEY, 5L)
                .putExtra(CoopProfileCardActivity.SELECTED_USER_ID_KEY, 42L);
        CoopProfileCardActivity activity = Robolectric.buildActivity(CoopProfileCardActivity.class, intent).setup().get();

        // The first fragment in the manager is taken as the browser. If another fragment were
        // added before it, the instanceof check would fail.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment instanceof CoopProfileBrowserFragment);
        // A set adapter shows the browser's list was wired up. Its item count is not checked.
        assertNotNull(((RecyclerView) fragment.getView().findViewById(R.id.recyclerview_coop_profile_browser)).getAdapter());
    }
}
