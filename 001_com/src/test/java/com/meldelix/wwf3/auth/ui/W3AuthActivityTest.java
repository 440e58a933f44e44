package com.meldelix.wwf3.auth.ui;

import static com.meldelix.start.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.reactnative.bridge.RNAppBridge;
import java.lang.ref.Reference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The login screen a first-run user reaches: it asks the servers for this device's last login and,
 * with none, offers the ways to sign in, each taking its own space and showing a word; the account
 * option signs up and logs in through the servers' stand-in, and the main screen that a login
 * launches has its splash taken away by JavaScript's dismissSplashScreen (own sandbox: tests.md).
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

    /**
     * A new user signs up with an e-mail on this device (its id is the account's password), is handed
     * to the game list, whose splash JavaScript dismisses, logs out and back in by e-mail; on another device the e-mail alone gets
     * IncorrectPassword, a wrong password gets the code's message and the account's password signs in.
     */
    @Test
    public void aNewUserSignsUpReachesTheMainScreenLogsOutAndBackInAndAWrongPasswordGetsItsMessage() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-one");
        W3AuthActivity signUp = enterEmail("reader@example.org");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.string.dialog_yes).performClick();
        Intent next = assertHandedToTheGameList(signUp);
        assertEquals("reader@example.org", Words2Application.getInstance().getUserCenter().getUser().getEmailAddress());

        assertEquals(Words3UXActivity.class.getName(), next.getComponent().getClassName());
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class, next).setup().get();
        assertTrue(main.isShowingSplashOverlay());
        AtomicBoolean dismissed = new AtomicBoolean();
        // The bus holds its handlers weakly: this one is kept reachable until the event has come.
        EventBus.IEventHandler onDismissed = event -> dismissed.set(true);
        EventBus.getInstance().registerEvent(Event.Type.MAIN_ACTIVITY_SPLASH_DISMISSED, onDismissed);
        new RNAppBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication())).dismissSplashScreen();
        waitFor(dismissed::get);
        Reference.reachabilityFence(onDismissed);
        assertFalse(main.isShowingSplashOverlay());
        assertNull(main.findViewById(R.id.ux_activity_splash));

        logOut();
        assertHandedToTheGameList(enterEmail("reader@example.org"));

        logOut();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-two");
        W3AuthActivity login = enterEmail("reader@example.org");
        View password = login.findViewById(R.id.auth_widget_login_form_input_password);
        waitFor(() -> password.getVisibility() == View.VISIBLE);
        ((EditText) password).setText("wrong-password");
        login.findViewById(R.id.auth_widget_login_form_button_next).performClick();
        TextView message = login.findViewById(R.id.auth_widget_login_messaging);
        String incorrect = login.getString(R.string.auth_error_incorrect_password);
        waitFor(() -> incorrect.contentEquals(message.getText()));
        ((EditText) password).setText("device-one");
        login.findViewById(R.id.auth_widget_login_form_button_next).performClick();
        assertHandedToTheGameList(login);

        // A player who signed up with a name logs in by e-mail on this device: the login keeps its sign-on token
        // (GET users/gwf_token; the code keeps none for an account without a name).
        logOut();
        SignedInUser.signUp("ada@example.org", "wordsmith_ada");
        logOut();
        assertHandedToTheGameList(enterEmail("ada@example.org"));
        waitFor(() -> !TextUtils.isEmpty(Words2Application.getInstance().getUserCenter().getDeviceZLiveSSOToken()));
    }

    private static W3AuthActivity enterEmail(String email) throws Exception {
        ShadowDialog.reset();
        W3AuthActivity activity = Robolectric.buildActivity(W3AuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), W3AuthActivity.class)).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("W3AuthActivity-RootFragment") instanceof W3AuthFragment);
        View account = activity.findViewById(R.id.auth_fragment_button_account);
        waitFor(() -> account.getVisibility() == View.VISIBLE);
        View facebook = activity.findViewById(R.id.auth_fragment_button_facebook);
        assertEquals(View.VISIBLE, facebook.getVisibility());
        // Each way in takes its own space on the screen and shows a word.
        waitFor(() -> account.getHeight() > 0 && facebook.getHeight() > 0);
        for (View way : new View[] {account, facebook}) {
            assertTrue(way instanceof TextView && ((TextView) way).getText().length() > 0);
        }
        account.performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.auth_widget_login_form_input_email)).setText(email);
        activity.findViewById(R.id.auth_widget_login_form_button_next).performClick();
        return activity;
    }

    private static void logOut() throws Exception {
        boolean[] done = {false};
        Words2Application.getInstance().getUserCenter().logout(new AppModelCallback<Void>() {
            @Override
            public void onComplete(Void result) {
                done[0] = true;
            }

            @Override
            public void onError(AppModelErrorCode code, String message) {
                throw new AssertionError(message);
            }
        });
        waitFor(() -> done[0]);
    }

    private static Intent assertHandedToTheGameList(W3AuthActivity activity) throws Exception {
        Intent[] next = {null};
        waitFor(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Words2Application.getInstance().getActivityManager()
                .getActivityClass(com.meldelix.words2.ActivityManager.ActivityIdentifier.GameList).getName(),
                next[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return next[0];
    }

    private static View find(View view, int text) {
        if (view instanceof TextView && view.getContext().getString(text).contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
