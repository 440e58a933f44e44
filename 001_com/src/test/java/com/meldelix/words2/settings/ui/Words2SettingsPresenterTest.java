/*
 * Builds a Words2SettingsPresenter whose only real dependency is a Words2ConnectivityManager on a
 * new EventBus. It destroys the presenter and checks that none of the manager's weak listener
 * references still points at it.
 */
package com.meldelix.words2.settings.ui;

import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import java.lang.ref.WeakReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen's connectivity listener, which must end when the screen's presenter is destroyed. */
@RunWith(RobolectricTestRunner.class)
public class Words2SettingsPresenterTest {

    @Test
    public void aDestroyedPresenterIsNoLongerAConnectivityListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Words2ConnectivityManager connectivity = new Words2ConnectivityManager(activity.getApplicationContext(), new EventBus());
        // Only the twelfth argument, the connectivity manager, is real; the nulls and false are
        // enough for construction and onDestroy here.
        Words2SettingsPresenter presenter = new Words2SettingsPresenter(null, null, null, null, null, null, null, null,
                null, null, null, connectivity, false);

        // Destroyed without any other lifecycle call, so whatever registration this presenter
        // holds must be undone here.
        presenter.onDestroy();

        for (WeakReference<Words2ConnectivityManager.ConnectionChangedListener> listener : connectivity.listeners) {
            // A cleared reference returns null and passes, so only a live reference to this
            // presenter fails the test.
            assertNotSame("the destroyed settings presenter is still a connectivity listener", presenter, listener.get());
        }
    }
}
