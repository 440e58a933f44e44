package com.meldelix.words2.editprofile.ui;

import static com.meldelix.start.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.meldelix.start.FirstScreen;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2CIApplication;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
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
 * fragment, lists the profile's cells and takes its loading spinner away; a changed name is kept by the
 * servers' stand-in (own sandbox: tests.md).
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

    /**
     * A signed-up user (whose client has its servers' session token, as the main screen asks for it)
     * opens the editor, which lists the profile's cells; a new user name is saved through the servers'
     * stand-in and is there when the editor is opened again.
     */
    @Test
    public void theEditorListsTheProfileCellsAndANewNameIsThereOnReopening() throws Exception {
        boolean[] signedUp = {false};
        Words2Application.getInstance().getUserCenter().registerUser("reader@example.org", "reader", "login-hash",
                new AppModelCallback<User>() {
                    @Override
                    public void onComplete(User user) {
                        signedUp[0] = true;
                    }

                    @Override
                    public void onError(AppModelErrorCode code, String message) {
                        throw new AssertionError(message);
                    }
                }, true);
        waitFor(() -> signedUp[0]);
        W3ComponentProvider.get().provideZLMCManager().checkAndUpdateToken(true, true, null);
        waitFor(() -> !TextUtils.isEmpty(com.meldelix.toybox.network.MeldelixApiBaseProvider.getAuthToken()));

        NewEditProfileFragmentActivity activity = open();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.zn_fragment_container) instanceof W2EditProfileFragment);
        RecyclerView list = activity.findViewById(R.id.recyclerview_profile_edit);
        assertTrue(list.getAdapter().getItemCount() > 1);
        assertEquals("reader", userName(activity).getText());
        userName(activity).setNewText("ReaderRita");
        activity.onBackPressed();
        waitFor(activity::isFinishing);

        assertEquals("ReaderRita", userName(open()).getText());
    }

    private static NewEditProfileFragmentActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewEditProfileFragmentActivity.class)
                .putExtra("FROM_ACTIVITY", 1).putExtra("SNID", SocialUtil.SNID.GamesWithFriends.toString())
                .putExtra("FORCE_REFRESH", true);
        NewEditProfileFragmentActivity activity = Robolectric.buildActivity(NewEditProfileFragmentActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview_profile_edit);
        View spinner = activity.findViewById(R.id.layout_editprofile_loading);
        waitFor(() -> list.getAdapter() != null && spinner.getVisibility() == View.GONE && userName(activity).getText() != null);
        return activity;
    }

    private static EditProfileUsernamePicturePresenter userName(NewEditProfileFragmentActivity activity) {
        RecyclerViewAdapter cells = (RecyclerViewAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerview_profile_edit)).getAdapter();
        for (int i = 0; cells != null && i < cells.getItemCount(); i++) {
            if (cells.getPresenter(i) instanceof EditProfileUsernamePicturePresenter) {
                return (EditProfileUsernamePicturePresenter) cells.getPresenter(i);
            }
        }
        return null;
    }
}
