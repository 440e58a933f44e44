/*
 * Builds the navigation data for a claimable mystery box. It looks up the claim type of the
 * claimable item and, for solo series goals and challenges, sets the taxonomy class
 * fast_solo_series and a genus that the solo series manager gives for the last completed level
 * with a mystery box reward. The result is emitted once as a ClaimableMysteryBoxNavigatorData that
 * also carries the claimable id.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetMysteryBoxNavigatorDataUseCase extends UseCase<ClaimableMysteryBoxNavigatorData, Long> {
    private ClaimableManager claimableManager;
    private W3SoloSeriesManager soloSeriesManager;

    @Inject
    public GetMysteryBoxNavigatorDataUseCase(ClaimableManager claimableManager,
            W3SoloSeriesManager soloSeriesManager,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.claimableManager = claimableManager;
        this.soloSeriesManager = soloSeriesManager;
    }

    @Override
    public Observable<ClaimableMysteryBoxNavigatorData> buildUseCaseObservable(Long claimableId) {
        // The item lookup and the solo series call run when the observable is built, not when it
        // is subscribed, so they happen on the thread that calls this method.
        ClaimableItem.ClaimType claimType = claimableManager.getClaimableItem(claimableId).claimType();
        String taxonomyClass = "";
        String taxonomyGenus = "";

        // A null claim type, or any type other than the two solo series ones, leaves both taxonomy
        // values as the empty strings set above.
        if (claimType != null) {
            switch (claimType) {
                case SOLO_SERIES_GOAL:
                case SOLO_SERIES_CHALLENGE:
                    taxonomyClass = "fast_solo_series";
                    taxonomyGenus = soloSeriesManager.getMysteryBoxTaxonomyGenusForLastCompletedLevelWithMysteryBoxReward();
                    break;
            }
        }

        // just wraps the value that is already computed, so each subscriber gets the same single
        // item followed by completion.
        return Observable.just(
                ClaimableMysteryBoxNavigatorData.builder()
                        .claimableId(claimableId)
                        .taxonomyClass(taxonomyClass)
                        .taxonomyGenus(taxonomyGenus)
                        .build());
    }
}
