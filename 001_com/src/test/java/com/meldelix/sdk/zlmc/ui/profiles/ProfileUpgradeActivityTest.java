package com.meldelix.sdk.zlmc.ui.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.TabHost;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * The account upgrade screen, opened for a user, hosts the upgrade fragment on its first step (user
 * name and password) with the "next" button (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.sdk.zlmc.ui.profiles.ProfileUpgradeActivityTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class ProfileUpgradeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theUpgradeStartsOnItsFirstStep() {
        // The upgrade screen needs a signed-in user, and the login's posted work must finish
        // before the activity is built.
        SignedInUser.signIn();
        ShadowLooper.idleMainLooper();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileUpgradeActivity.class)
                .putExtra("ZID", "4242").putExtra("SNID", SocialUtil.SNID.GamesWithFriends.toString());

        ProfileUpgradeActivity activity = Robolectric.buildActivity(ProfileUpgradeActivity.class, intent).setup().get();
        // Idling again lets the fragment commit and its tab setup run before they are read.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.zn_fragment_container) instanceof ProfileUpgradeFragment);
        // Tab 0 is the first step, user name and password.
        assertEquals(0, ((TabHost) activity.findViewById(android.R.id.tabhost)).getCurrentTab());
        Button next = activity.findViewById(R.id.zn_upgrade_btn_next);
        // Compared against the string resource, so the check does not depend on the label's
        // wording.
        assertEquals(activity.getString(R.string.zn_upgrade_next), next.getText().toString());
    }
}
