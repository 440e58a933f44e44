package com.meldelix.words2.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.meldelix.start.FirstScreen;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import android.widget.TextView;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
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
 * The sign-in screen, started as the launch screen starts it for a user the servers signed out
 * (USER_DEAUTHORIZED), hosts the auth fragment and greets with the signed-out headline once the
 * servers' no-account answer has come (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.auth.ui.Words2AuthActivityTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2AuthActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aSignedOutUserIsToldSo() throws Exception {
        // USER_DEAUTHORIZED set to true selects the signed-out greeting.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Words2AuthActivity.class)
                .putExtra(Words2AuthActivity.IntentKey.USER_DEAUTHORIZED, true);

        // setup() takes the screen through resume, so the auth fragment is attached before it is
        // checked.
        Words2AuthActivity activity = Robolectric.buildActivity(Words2AuthActivity.class, intent).setup().get();

        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof Words2AuthFragment);
        TextView headline = activity.findViewById(R.id.auth_fragment_textview_headline);
        String signedOut = activity.getString(R.string.auth_message_deauthorized);
        // The headline changes only once the servers answer, so the loop polls for up to 30
        // seconds.
        long deadline = System.currentTimeMillis() + 30_000;
        // contentEquals compares with the view's CharSequence as it is; sleeping lets background
        // threads deliver between idles.
        while (!signedOut.contentEquals(headline.getText()) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        // If the deadline passed first, this reports what the headline said instead.
        assertEquals(signedOut, headline.getText().toString());
    }
}
