package com.meldelix.sdk.zlmc.ui.profiles;

import static com.meldelix.start.SignedInUser.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf3.R;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The account editor, opened for a user as the profile screen opens it, hosts the account form
 * with its save button off until a field is changed; the servers' stand-in keeps what it saves (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.sdk.zlmc.ui.profiles.MeldelixAccountFragmentActivityTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class MeldelixAccountFragmentActivityTest {

    // Sign-up, the profile load and the save all go to the servers, so they must be listening
    // before the first call and stay up for the whole class.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    /** A signed-up user's form saves only after a change; the saved form is shown again when the editor is reopened. */
    @Test
    public void theAccountFormSavesOnlyAfterAChange() throws Exception {
        SignedInUser.signUp("reader@example.org", "reader_one");
        // The account id comes from the sign-up just made, and the editor reads it as a string
        // extra.
        long zid = Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeldelixAccountFragmentActivity.class)
                .putExtra("ZID", String.valueOf(zid)).putExtra("SNID", SocialUtil.SNID.GamesWithFriends.toString());

        MeldelixAccountFragmentActivity activity = Robolectric.buildActivity(MeldelixAccountFragmentActivity.class, intent).setup().get();
        // Lets the fragment transaction and other posted work run, so the fragment is in its
        // container when it is looked up.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.zn_fragment_container) instanceof MeldelixAccountFragment);
        EditText userName = activity.findViewById(R.id.zn_account_login_username);
        // The user name is filled in asynchronously from the account, so the test polls for it
        // before judging the save button.
        waitFor(() -> "reader_one".contentEquals(userName.getText()));
        Button save = activity.findViewById(R.id.zn_account_save_button);
        // Save stays off while the form matches what was loaded, and a single field edit turns it
        // on.
        assertFalse(save.isEnabled());
        ((EditText) activity.findViewById(R.id.zn_account_profile_first_name)).setText("Ada");
        assertTrue(save.isEnabled());
        save.performClick();
        String saved = activity.getString(R.string.zn_account_updating_account_success);
        waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast()));

        // A new activity with the same intent loads the account again, so seeing "Ada" shows that
        // the save was kept, beyond this screen's own fields.
        MeldelixAccountFragmentActivity again = Robolectric.buildActivity(MeldelixAccountFragmentActivity.class, intent).setup().get();
        EditText firstName = again.findViewById(R.id.zn_account_profile_first_name);
        waitFor(() -> "Ada".contentEquals(firstName.getText()));
    }
}
