package com.meldelix.wwf3.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import com.facebook.react.ReactRootView;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.Words3UXActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The subscriptions settings, opened over the game list (the React Native host), show the
 * fragment the app's fragment manager hands out, running the SubscriptionsSettings component
 * (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.meldelix.words2.dependency.ui.BaseDependencyProtocol",
                "com.facebook.soloader", "com.meldelix.wwf3.settings.ui.RNW3SubscriptionsSettingsActivityTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNW3SubscriptionsSettingsActivityTest {

    // The server starts once for the class and is shared by its test.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theScreenRunsTheSubscriptionsSettingsComponent() {
        SignedInUser.signIn();
        // The game list, the React Native host, is built first so the settings screen opens over
        // it.
        Robolectric.buildActivity(Words3UXActivity.class, new Intent(RuntimeEnvironment.getApplication(), Words3UXActivity.class)).setup();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RNW3SubscriptionsSettingsActivity.class);
        RNW3SubscriptionsSettingsActivity activity =
                Robolectric.buildActivity(RNW3SubscriptionsSettingsActivity.class, intent).setup().get();

        // The screen did not close itself during setup.
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof RNW3SubscriptionsSettingsFragment);
        ViewGroup root = activity.findViewById(R.id.fragment_react_native_root_layout);
        // The React root view is the last child added to the root layout, above any earlier
        // children. With no children the index is -1, getChildAt gives null, and the instanceof
        // check fails.
        View reactView = root.getChildAt(root.getChildCount() - 1);
        assertTrue(reactView instanceof ReactRootView);
        // The module name must match the component JavaScript registers, or the view runs nothing.
        assertEquals("SubscriptionsSettings", ((ReactRootView) reactView).getJSModuleName());
    }
}
