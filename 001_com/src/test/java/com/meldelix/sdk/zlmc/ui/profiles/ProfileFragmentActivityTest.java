/*
 * Starts ProfileFragmentActivity for a signed-in user with a ZID extra and a GamesWithFriends
 * SNID, then rebuilds it once through recreate. It checks the activity holds exactly one
 * ProfileFragment, placed in zn_fragment_container and returned by getProfileFragment, and shows
 * the account header title. It then calls the fragment's onAccountRequested and expects the next
 * started activity to be MeldelixAccountFragmentActivity carrying the same ZID. The class runs
 * with Words2CIApplication and the shadows listed in its Config.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The account's profile screen for a user hosts the profile fragment under the account header, and
 * asking for the account opens the account editor for the same user (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.sdk.zlmc.ui.profiles.ProfileFragmentActivityTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class ProfileFragmentActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before the class's tests and stopped after all of them, so they share one
        // server.
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theProfileScreenShowsTheAccountAndOpensItsEditor() {
        SignedInUser.signIn();
        // Runs whatever the sign-in posted to the main looper before the activity is built.
        ShadowLooper.idleMainLooper();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileFragmentActivity.class)
                .putExtra("ZID", "4242").putExtra("SNID", SocialUtil.SNID.GamesWithFriends.toString());

        ActivityController<ProfileFragmentActivity> controller = Robolectric.buildActivity(ProfileFragmentActivity.class, intent).setup();
        // Turning the phone builds the screen again, on its saved state: it keeps one profile fragment.
        controller.recreate();
        ProfileFragmentActivity activity = controller.get();
        // Counting every ProfileFragment, not just looking one up, catches a second fragment added
        // on recreate next to the one restored from saved state.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ProfileFragment).count());
        assertSame(activity.getProfileFragment(), activity.getSupportFragmentManager().findFragmentById(R.id.zn_fragment_container));

        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.zn_fragment_container) instanceof ProfileFragment);
        TextView title = activity.findViewById(R.id.zn_activity_header_title);
        assertEquals(activity.getString(R.string.zn_meldelix_account_header_text), title.getText().toString());

        ((ProfileFragment) activity.getProfileFragment()).onAccountRequested();
        // getNextStartedActivity returns the intent the activity passed to startActivity without
        // starting it, so its component and extras can be checked.
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeldelixAccountFragmentActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("4242", editor.getStringExtra("ZID"));
    }
}
