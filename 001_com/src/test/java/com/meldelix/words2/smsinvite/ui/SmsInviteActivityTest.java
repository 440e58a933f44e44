package com.meldelix.words2.smsinvite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SMS invite screen (referrals' SMS button) hosts its injected fragment, whose presenter loads the contacts (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.smsinvite.ui"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class SmsInviteActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theScreenShowsTheNoContactsViewOnceItsPresenterLoadedTheContacts() throws Exception {
        SignedInUser.signIn();
        // inviteTypeKey carries the enum's ordinal, so reordering SEND_TYPE changes what this
        // sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsInviteActivity.class)
                .putExtra("trackingPhylum", "referrals")
                .putExtra("inviteTypeKey", SmsInviteActivity.SEND_TYPE.SMS_REFERRAL.ordinal());
        SmsInviteActivity activity = Robolectric.buildActivity(SmsInviteActivity.class, intent).setup().get();

        // get(0) relies on the injected fragment being the first one added.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment instanceof SmsInviteFragment);
        // The loading spinner stays visible until the presenter's result arrives.
        View spinner = fragment.getView().findViewById(R.id.sms_list_loading);
        // The presenter loads the contacts on the task manager's pool and posts the result to the main thread.
        long deadline = System.currentTimeMillis() + 30_000;
        // Up to 30 s: the sleep lets the pool thread work, the idle runs the result it posted.
        while (spinner.getVisibility() != View.GONE && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserted apart from the loop so a timeout fails here instead of passing silently.
        assertEquals(View.GONE, spinner.getVisibility());
        // An empty contact list shows the no-contacts view.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.sms_invite_no_contacts).getVisibility());
        // At a phone's size the message shows where the list would be, on the screen.
        View decor = activity.getWindow().getDecorView();
        // An exact 320x470 measure and layout give the views real bounds on screen.
        decor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 320, 470);
        // getGlobalVisibleRect is false when the view has no visible part within the window.
        assertTrue(fragment.getView().findViewById(R.id.sms_invite_no_contacts).getGlobalVisibleRect(new Rect()));
    }
}
