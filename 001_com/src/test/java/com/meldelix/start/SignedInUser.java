package com.meldelix.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/**
 * Signs a user in through the app's own temporary-user login, or signs a new account up as the
 * create-account dialog does, for screens that need a user.
 */
public final class SignedInUser {

    private SignedInUser() {
    }

    /**
     * This returns without waiting for the login; callers idle the main looper so that it
     * completes.
     */
    public static void signIn() {
        Words2Application.getInstance().getUserCenter().loginTempUser(new AppModelCallback<User>() {
            @Override
            public void onComplete(User user) {
            }

            @Override
            public void onError(AppModelErrorCode code, String message) {
                // A failed login fails the test from inside the callback.
                throw new AssertionError("the temporary user's login failed: " + message);
            }
        });
    }

    /**
     * Signs up as the create-account dialog does, then, as the login screen does on success before it launches the
     * game list (preAppLaunch), sends the device's language and refreshes the servers' session token, which the
     * network account calls (profiles, blocks) carry.
     */
    public static void signUp(String email, String name) throws Exception {
        Outcome<User> user = new Outcome<>();
        // Completion is reported through the Outcome, which is polled below.
        Words2Application.getInstance().getUserCenter().registerUser(email, name, "login-hash", user, true);
        waitFor(() -> user.done);
        LocalizationManager.setDefaultLanguage(Words2Application.getInstance());
        Outcome<Void> token = new Outcome<>();
        W3ComponentProvider.get().provideZLMCManager().checkAndUpdateToken(true, false, token);
        waitFor(() -> token.done);
        // The login's events are handled on the event bus's own thread, which reads the current user (the old
        // economy's start); as with a user, the next step (a logout) comes after that, not while it reads.
        shadowOf(EventBus.getInstance().handlerThread.getLooper()).idle();
    }

    /** Runs the main looper until the condition holds, 30 s at most, and asserts it. */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        // A 30 s real-time deadline. Each round advances the main looper by 100 ms and sleeps 100
        // ms so that background threads move on too.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        // The condition is checked once more, so one that became true at the deadline still
        // passes; otherwise the assertion fails without a message.
        assertTrue(condition.getAsBoolean());
    }

    /** A callback that keeps its result; an error fails the test. */
    public static final class Outcome<T> implements AppModelCallback<T> {
        public T value;
        public boolean done;

        @Override
        public void onComplete(T result) {
            value = result;
            // On an error, done stays false, so a waitFor on it does not pass.
            done = true;
        }

        @Override
        public void onError(AppModelErrorCode code, String message) {
            throw new AssertionError(code + ": " + message);
        }
    }
}
