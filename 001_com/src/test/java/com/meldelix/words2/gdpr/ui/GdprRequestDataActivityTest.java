package com.meldelix.words2.gdpr.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.meldelix.start.FirstScreen;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataFragment;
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
 * The player-data request screen, opened as the settings' navigator opens it for a signed-up user, hosts the
 * request fragment and lists its seven rows: spacers, description, Meldelix id, PIN and the request button; the
 * PIN row shows the PIN that the servers' stand-in gives, and the button opens the data request page with it
 * (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.gdpr.ui.GdprRequestDataActivityTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class GdprRequestDataActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theScreenListsTheRequestRowsWithThePlayersPinAndTheButtonOpensTheRequestPage() throws Exception {
        SignedInUser.signUp("reader@example.org", "wordsmith_reader");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GdprRequestDataActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        GdprRequestDataActivity activity = Robolectric.buildActivity(GdprRequestDataActivity.class, intent).setup().get();
        // A short idle lets work posted by the fragment run before its rows are counted.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("gdpr_request_data") instanceof GdprRequestDataFragment);
        assertNotNull(activity.findViewById(R.id.gdpr_header));
        RecyclerView list = activity.findViewById(R.id.gdpr_recycler_view);
        // Seven rows; the PIN row is at position 4 and the request button is last, at 6.
        assertEquals(7, list.getAdapter().getItemCount());

        // The user scrolls to the button, then back to the PIN row (the fifth).
        list.scrollToPosition(6);
        // scrollToPosition takes effect only in layout, so the list is measured and laid out at a
        // fixed size and the button's row is bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        list.findViewById(R.id.button_request_data).performClick();
        // The page is opened only after the PIN comes back, so the started activity is waited for.
        SignedInUser.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        // The page's URI carries the PIN in query parameter "a3", which must be six digits.
        String pin = page.getData().getQueryParameter("a3");
        assertTrue(pin, pin.matches("[0-9]{6}"));
        list.scrollToPosition(4);
        // Laying out again after scrolling back binds the PIN row. Its text must be that same PIN
        // formatted with gdpr_pin_display.
        list.layout(0, 0, 320, 470);
        assertEquals(activity.getString(R.string.gdpr_pin_display, pin), ((TextView) list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.text_description)).getText().toString());
    }
}
