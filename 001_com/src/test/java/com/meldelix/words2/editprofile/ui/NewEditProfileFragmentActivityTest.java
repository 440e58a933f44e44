package com.meldelix.words2.editprofile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.meldelix.start.FirstScreen;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf3.R;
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
 * The profile editor, opened as the edit-profile navigator opens it for the signed-in user, hosts its
 * fragment, lists the profile's cells and takes its loading spinner away (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivityTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class NewEditProfileFragmentActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theEditorListsTheProfileCells() throws Exception {
        SignedInUser.signIn();
        ShadowLooper.idleMainLooper();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewEditProfileFragmentActivity.class)
                .putExtra("FROM_ACTIVITY", 1).putExtra("SNID", SocialUtil.SNID.GamesWithFriends.toString())
                .putExtra("FORCE_REFRESH", true);

        NewEditProfileFragmentActivity activity = Robolectric.buildActivity(NewEditProfileFragmentActivity.class, intent).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.zn_fragment_container) instanceof W2EditProfileFragment);
        RecyclerView list = activity.findViewById(R.id.recyclerview_profile_edit);
        View spinner = activity.findViewById(R.id.layout_editprofile_loading);
        long deadline = System.currentTimeMillis() + 30_000;
        while ((list.getAdapter() == null || spinner.getVisibility() != View.GONE) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(list.getAdapter().getItemCount() > 1);
        assertEquals(View.GONE, spinner.getVisibility());
    }
}
