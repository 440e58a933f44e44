/*
 * Checks that closing a level-up dialog's presenter removes it from the connectivity manager's
 * listeners. The presenter is built with a fresh bus and connectivity manager, a view for level 5
 * whose buildObjectGraph does nothing, and an XP-goal use case. It then closes its dialog views,
 * and each weak listener entry is compared with it.
 */
package com.meldelix.wwf3.achievements.ui;

import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import com.meldelix.words2.achievements.domain.GetLevelXpGoalUseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.achievements.data.AchievementLevelupDialogPresenterData;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import java.lang.ref.WeakReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import rx.Observable;
import rx.schedulers.Schedulers;

/** The level-up dialog's connectivity listener, which must end when the dialog closes. */
@RunWith(RobolectricTestRunner.class)
public class AchievementLevelupDialogPresenterTest {

    @Test
    public void aClosedDialogIsNoLongerAConnectivityListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus bus = new EventBus();
        Words2ConnectivityManager connectivity = new Words2ConnectivityManager(activity.getApplicationContext(), bus);
        AchievementLevelupDialogView view = new AchievementLevelupDialogView(activity,
                AchievementLevelupDialogPresenterData.builder().newLevel(5L).build()) {
            @Override public void buildObjectGraph() {}
        };
        // Immediate schedulers run the use case on the calling thread, and the empty observable
        // completes with no goal, so nothing is left running after the close.
        GetLevelXpGoalUseCase xpGoals = new GetLevelXpGoalUseCase(new MemoryLeakMonitor(),
                Schedulers.immediate(), Schedulers.immediate(), null) {
            @Override public Observable<Long> buildUseCaseObservable(Long level) { return Observable.empty(); }
        };
        // The level passed here, 5, matches the one in the view's data.
        AchievementLevelupDialogPresenter presenter = new AchievementLevelupDialogPresenter(view, null, null, null, null,
                null, connectivity, null, bus, new MemoryLeakMonitor(), 5L, xpGoals);

        presenter.closeAllDialogViews();

        // A listener whose referent was collected gives null and passes; only an entry still
        // pointing at this presenter fails.
        for (WeakReference<Words2ConnectivityManager.ConnectionChangedListener> listener : connectivity.listeners) {
            assertNotSame("the closed dialog's presenter is still a connectivity listener", presenter, listener.get());
        }
    }
}
