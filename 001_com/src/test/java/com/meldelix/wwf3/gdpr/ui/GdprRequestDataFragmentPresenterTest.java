/*
 * Checks that destroying the GDPR request-data presenter removes it from the connectivity
 * manager's listeners. The presenter gets a connectivity manager on the test application with its
 * own bus, and a spacer factory that makes no spacers. onDestroy runs, and then each weak listener
 * entry is compared with the presenter.
 */
package com.meldelix.wwf3.gdpr.ui;

import static org.junit.Assert.assertNotSame;

import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import java.lang.ref.WeakReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The request-data screen's connectivity listener, which must end when the screen is destroyed. */
@RunWith(RobolectricTestRunner.class)
public class GdprRequestDataFragmentPresenterTest {

    @Test
    public void aDestroyedScreenIsNoLongerAConnectivityListener() {
        Words2ConnectivityManager connectivity = new Words2ConnectivityManager(RuntimeEnvironment.getApplication(), new EventBus());
        // Returns null for every position, so the presenter gets no spacer rows.
        W2SpacerPresenterFactory noSpacers = new W2SpacerPresenterFactory() {
            @Override public RecyclerViewPresenter create(SpacerPosition position) { return null; }
        };
        GdprRequestDataFragmentPresenter presenter = new GdprRequestDataFragmentPresenter(null, noSpacers, null, null,
                null, null, null, connectivity);

        // The only lifecycle call made; the listener check below depends on it alone.
        presenter.onDestroy();

        // Reads the manager's listeners field directly; an empty list passes trivially.
        for (WeakReference<Words2ConnectivityManager.ConnectionChangedListener> listener : connectivity.listeners) {
            assertNotSame("the destroyed screen's presenter is still a connectivity listener", presenter, listener.get());
        }
    }
}
