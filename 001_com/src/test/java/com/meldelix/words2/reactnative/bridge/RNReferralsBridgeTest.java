package com.meldelix.words2.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf3.reactnative.bridge.RNAppLoadIdTest;
import com.meldelix.wwf3.tutorial.ui.W3TutorialActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The referrals' JavaScript gets the user's referral link and shares it through the system chooser (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.reactnative.bridge.RNReferralsBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNReferralsBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void javaScriptSharesTheReferralLink() {
        SignedInUser.signIn();
        W3TutorialActivity onTop = Robolectric.buildActivity(W3TutorialActivity.class).setup().get();
        RNReferralsBridge referrals = new RNReferralsBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        // The link is resolved first so the shared text can be checked against this exact value.
        RNAppLoadIdTest.ResolvedPromise link = new RNAppLoadIdTest.ResolvedPromise();
        referrals.createReferralsLink(link);

        referrals.launchNativeShareInvite();
        // Runs the queued main-thread work that starts the chooser.
        shadowOf(Looper.getMainLooper()).idle();

        // The chooser is started from the activity on top, so it is read from that activity's
        // started-activity queue.
        Intent chooser = shadowOf(onTop).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share itself travels inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Contains, not equals: the shared text may hold more around the link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains((String) link.value));
    }
}
