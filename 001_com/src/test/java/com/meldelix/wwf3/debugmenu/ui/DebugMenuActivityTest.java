package com.meldelix.wwf3.debugmenu.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf3.R;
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

/**
 * The debug menu, opened as the game list's showDebugMenu opens it (the navigator's extras for the
 * table of contents), lists its sections (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.debugmenu.ui.DebugMenuActivityTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class DebugMenuActivityTest {

    // The server is started once for the whole class and stopped after its last test, so every
    // test here talks to the same running instance.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theTableOfContentsListsTheSections() {
        // Sign-in comes before the activity is built, so the screen sees a signed-in user from its
        // first creation.
        SignedInUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugMenuActivity.class)
                .putExtra("section", DebugMenuSection.SectionType.TABLE_OF_CONTENTS)
                .putExtra("page", (java.io.Serializable) null)
                .putExtra("page_data", (String) null);

        DebugMenuActivity activity = Robolectric.buildActivity(DebugMenuActivity.class, intent).setup().get();
        // Runs the work that setup posted to the main looper, so the list is filled before it is
        // counted.
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof DebugMenuFragment);
        RecyclerView list = activity.findViewById(R.id.debug_menu_recycler_view);
        // This only checks that at least one section is listed, not which sections they are.
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
