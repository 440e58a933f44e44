package com.meldelix.wwf3.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.SignedInUser;
import android.widget.TextView;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.reactnative.bridge.RNAppBridge;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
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
 * The login screen a first-run user reaches: it asks the servers for this device's last login and,
 * with none (the servers' stand-in knows no account), offers the ways to sign in. A login there (the
 * temporary user's, as SignedInUser signs in) finishes on the screen, which launches the main screen;
 * JavaScript's dismissSplashScreen then takes its splash away (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.meldelix.words2.dependency.ui.BaseDependencyProtocol",
                "com.facebook.soloader", "com.meldelix.wwf3.auth.ui"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class W3AuthActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theLoginScreenOffersTheWaysToSignInAndAFinishedLoginReachesTheMainScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), W3AuthActivity.class);
        W3AuthActivity activity = Robolectric.buildActivity(W3AuthActivity.class, intent).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("W3AuthActivity-RootFragment") instanceof W3AuthFragment);

        View account = activity.findViewById(R.id.auth_fragment_button_account);
        long deadline = System.currentTimeMillis() + 30_000;
        while (account.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertEquals(View.VISIBLE, account.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.auth_fragment_button_facebook).getVisibility());

        // Each way in takes its own space on the screen and shows a word.
        View facebook = activity.findViewById(R.id.auth_fragment_button_facebook);
        deadline = System.currentTimeMillis() + 30_000;
        while ((account.getHeight() == 0 || facebook.getHeight() == 0) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(account.getHeight() > 0 && facebook.getHeight() > 0);
        for (View way : new View[] {account, facebook}) {
            assertTrue(way instanceof TextView && ((TextView) way).getText().length() > 0);
        }

        SignedInUser.signIn();
        ((W3AuthFragment) activity.getSupportFragmentManager().findFragmentByTag("W3AuthActivity-RootFragment")).finishLogin();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Words3UXActivity.class.getName(), next.getComponent().getClassName());
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class, next).setup().get();
        assertTrue(main.isShowingSplashOverlay());
        AtomicBoolean dismissed = new AtomicBoolean();
        EventBus.getInstance().registerEvent(Event.Type.MAIN_ACTIVITY_SPLASH_DISMISSED, event -> dismissed.set(true));

        new RNAppBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication())).dismissSplashScreen();
        deadline = System.currentTimeMillis() + 30_000;
        while (!dismissed.get() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(dismissed.get());
        assertFalse(main.isShowingSplashOverlay());
        assertNull(main.findViewById(R.id.ux_activity_splash));
    }
}
