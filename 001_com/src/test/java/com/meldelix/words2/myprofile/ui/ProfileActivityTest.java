package com.meldelix.words2.myprofile.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.Words2Application;
import java.util.concurrent.TimeUnit;

import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The signed-in user's profile screen hosts the profile fragment, its list filled through the component (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.myprofile.ui.ProfileActivity"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class ProfileActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    /** A user who signed up sees the profile's rows once the servers' stats (none kept: zeros) come back. */
    @Test
    public void theProfileScreenShowsTheProfileFragmentWithItsSections() throws Exception {
        // An array element, so the anonymous callback can set it.
        boolean[] signedUp = new boolean[1];
        Words2Application.getInstance().getUserCenter().registerUser("reader@example.org", "reader", "login-hash",
                new AppModelCallback<User>() {
                    @Override
                    public void onComplete(User user) {
                        signedUp[0] = true;
                    }

                    @Override
                    public void onError(AppModelErrorCode code, String message) {
                        // A registration error fails the test with the code and message.
                        throw new AssertionError(code + ": " + message);
                    }
                }, true);
        // Registration answers asynchronously, so the flag is polled instead of read once.
        waitFor(() -> signedUp[0]);
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Idling lets the fragment's posted work run before its adapter is checked.
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        W2ProfileFragment fragment = (W2ProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_profile);
        // The loading row is there before the stats come back, so the count is above zero at once.
        assertTrue(fragment.adapter.getItemCount() > 0);
        // The loading row gives way to the profile's rows.
        waitFor(() -> fragment.adapter.getItemCount() > 1
                && !(fragment.adapter.getPresenter(0) instanceof FullScreenLoadingPresenter));
    }

    // Polls for up to 30 seconds, idling the main looper for 100 ms per step so that posted
    // callbacks run; the final assert fails if the condition never held.
    private static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
