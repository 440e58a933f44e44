package com.meldelix.words2.ui.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf2.free.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The settings screen of a signed-in user: its settings fragment lists the settings, whose first rows show
 * inside the list at a phone's size, with no button over another (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.ui.settings"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2UXSettingsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after all tests in the class.
        FirstScreen.stopServer();
    }

    @Test
    public void theSettingsScreenListsTheSettings() {
        // The settings screen is for a signed-in user, so sign-in comes before the activity is
        // built.
        SignedInUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Words2UXSettingsActivity.class);
        Words2UXSettingsActivity activity = Robolectric.buildActivity(Words2UXSettingsActivity.class, intent).setup().get();
        // Runs the work still queued on the main looper after setup, so the fragment's list and
        // its rows exist before the checks read them.
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_settings) instanceof SettingsFragment);
        RecyclerView settings = activity.findViewById(R.id.recycler_settings);
        assertTrue("the settings list has entries", settings.getAdapter().getItemCount() > 0);
        // Three rows must start inside the list at the phone size laid out below.
        assertRowsInsideAndButtonsApart(activity, R.id.recycler_settings, 3);
    }

    /** Lays the screen out at 320x470: at least {@code rows} rows start inside the list, and no two shown buttons overlap. */
    public static void assertRowsInsideAndButtonsApart(Activity activity, int listId, int rows) {
        View decor = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor to 320x470 whatever size the window has. The layout call
        // then sets the positions that getTop and getGlobalVisibleRect read.
        decor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 320, 470);
        ViewGroup list = activity.findViewById(listId);
        int inside = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // getTop is relative to the list, so a row counts when its top is above the list's
            // bottom edge, even if it is cut off. Example: height 400 with tops 0, 150, 300, 450
            // gives 3.
            inside += list.getChildAt(i).getTop() < list.getHeight() ? 1 : 0;
        }
        assertTrue(inside + " rows start inside the list", inside >= rows);
        List<Rect> buttons = new ArrayList<>();
        // Push and pop on the deque make this a depth-first walk of the whole tree below the
        // decor.
        Deque<View> views = new ArrayDeque<>(List.of(decor));
        while (!views.isEmpty()) {
            View view = views.pop();
            Rect shown = new Rect();
            // Only buttons that are shown and have some area on screen are compared.
            // getGlobalVisibleRect is false when nothing of the view is visible.
            if (view instanceof Button && view.isShown() && view.getGlobalVisibleRect(shown)) {
                for (Rect other : buttons) {
                    // Each new button is checked against every earlier one, so each pair is
                    // checked once. Rect.intersects is false for rects that only share an edge.
                    assertFalse(shown + " overlaps " + other, Rect.intersects(shown, other));
                }
                buttons.add(shown);
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.push(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
