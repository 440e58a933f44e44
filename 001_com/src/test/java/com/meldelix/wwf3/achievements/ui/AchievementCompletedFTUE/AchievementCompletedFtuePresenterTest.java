/*
 * Checks that closing the achievement-complete presenter's dialog views leaves it out of the
 * connectivity manager's listeners. The presenter is built by hand with a fresh event bus and a
 * connectivity manager on the activity's application context. It also gets a view whose
 * buildObjectGraph does nothing, a logger that drops exceptions and a user center where getUser
 * always throws. After closeAllDialogViews, each weak listener entry is compared with the
 * presenter.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.achievements.data.AchievementCompleteDialogPresenterData;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The achievement-complete dialog's connectivity listener, which must end when the dialog closes. */
@RunWith(RobolectricTestRunner.class)
public class AchievementCompletedFtuePresenterTest {

    @Test
    public void aClosedDialogIsNoLongerAConnectivityListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus bus = new EventBus();
        Words2ConnectivityManager connectivity = new Words2ConnectivityManager(activity.getApplicationContext(), bus);
        AchievementCompleteDialogPresenterData data = AchievementCompleteDialogPresenterData.builder().build();
        // buildObjectGraph is overridden empty, so building the view runs none of its own graph
        // setup.
        AchievementCompletedFtueView view = new AchievementCompletedFtueView(activity, data) {
            @Override public void buildObjectGraph() {}
        };
        // Drops every reported exception, so anything logged during construction or close cannot
        // fail the test; only the listener check can.
        ExceptionLogger logger = new ExceptionLogger() {
            @Override public synchronized void caughtException(Throwable e) {}
        };
        AchievementCompletedFtuePresenter presenter = new AchievementCompletedFtuePresenter(view, null, null, bus,
                new SignedOutUserCenter(bus), new MemoryLeakMonitor(), logger, data, null, null, connectivity, null, null);

        // The step under test: any listener registration the presenter made while being built
        // should be gone after this.
        presenter.closeAllDialogViews();

        // Entries are weak references; a cleared one yields null, which also passes assertNotSame.
        for (WeakReference<Words2ConnectivityManager.ConnectionChangedListener> listener : connectivity.listeners) {
            assertNotSame("the closed dialog's presenter is still a connectivity listener", presenter, listener.get());
        }
    }

    /** A user center with nobody signed in. */
    private static class SignedOutUserCenter extends Words2UserCenter {
        SignedOutUserCenter(EventBus bus) {
            // The storage is a dynamic proxy whose every method returns null, so any storage call
            // the superclass constructor makes gets null. A method with a primitive return type
            // would throw NullPointerException when null is unboxed.
            super((ILocalStorage) Proxy.newProxyInstance(ILocalStorage.class.getClassLoader(),
                            new Class<?>[] {ILocalStorage.class}, (proxy, method, args) -> null),
                    null, null, null, null, null, bus, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null);
        }

        @Override
        public User getUser() throws UserNotFoundException {
            // Throwing here models a signed-out state for any code that asks this user center for
            // the user.
            throw new UserNotFoundException("nobody is signed in");
        }
    }
}
