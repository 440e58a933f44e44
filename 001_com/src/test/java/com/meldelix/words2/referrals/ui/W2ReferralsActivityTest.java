package com.meldelix.words2.referrals.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words2CIApplication;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The words2 referrals screen (started with no extras, as the referrals manager opens it) hosts its fragment: the rewards list and the sender's invite controls (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.referrals.ui.W2ReferralsActivity"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class W2ReferralsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theScreenShowsTheReferralsFragment() {
        SignedInUser.signIn();
        // No extras, as the referrals manager starts it.
        W2ReferralsActivity activity = Robolectric.buildActivity(W2ReferralsActivity.class).setup().get();

        // get(0) relies on the referrals fragment being the first one added.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        assertSame(W2ReferralsFragment.class, fragment.getClass());
        RecyclerView rewards = fragment.getView().findViewById(R.id.recyclerview_referrals_rewards);
        assertNotNull(rewards.getAdapter());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.invite_buttons_container).getVisibility());

        // At the default screen (320x470) the rewards list gets the height left and shows its row.
        View decor = activity.getWindow().getDecorView();
        // Up to 50 rounds of 100 ms of looper time, 5 s, stopping once the list has a row.
        for (int i = 0; i < 50 && rewards.getChildCount() == 0; i++) {
            // Advances the clock so delayed posts run.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The window is not laid out by itself here; an exact 320x470 measure and layout make
            // the list create its rows.
            decor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 320, 470);
        }
        // A first row whose top lies above the list's height is inside the visible list.
        assertTrue(rewards.getHeight() > 0 && rewards.getChildCount() > 0 && rewards.getChildAt(0).getTop() < rewards.getHeight());
    }
}
