/*
 * Produces the number shown on the HUD badge: the custom tile repository's badge count, plus the
 * achievements UI's HUD badge count when the achievements UI is enabled. Each count the repository
 * emits is mapped through addUiBadgeCount, so the flag and the achievement count are read again
 * for every emission rather than once when the observable is built. The leak monitor and the two
 * schedulers go to the UseCase base class.
 */
package com.meldelix.wwf3.hud.domain;

import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetHudBadgeUseCase extends UseCase<Integer, Void> {

    private final CustomTileRepository customTileRepository;
    private final CustomTileEOSConfig customTileEOSConfig;
    private final AchievementsUIManager achievementsUIManager;
    private final AchievementsEOSConfig achievementsEOSConfig;

    @Inject
    public GetHudBadgeUseCase(MemoryLeakMonitor memoryLeakMonitor,
                              @Named("scheduler_subscriber") Scheduler subscribeOn,
                              @Named("scheduler_observer") Scheduler observeOn,
                              CustomTileRepository customTileRepository,
                              CustomTileEOSConfig customTileEOSConfig,
                              AchievementsUIManager achievementsUIManager,
                              AchievementsEOSConfig achievementsEOSConfig) {
        super(memoryLeakMonitor, subscribeOn, observeOn);
        this.customTileRepository = customTileRepository;
        this.customTileEOSConfig = customTileEOSConfig;
        this.achievementsUIManager = achievementsUIManager;
        this.achievementsEOSConfig = achievementsEOSConfig;
    }

    @Override
    public Observable<Integer> buildUseCaseObservable(Void aVoid) {
        // The result emits once for each repository emission, in the same order, with only the
        // value changed.
        return this.customTileRepository.getBadgeCount()
                .map(this::addUiBadgeCount);
    }

    /**
     * Example: a base of 3 with the UI enabled and 2 achievement badges gives 5; with the UI
     * disabled it gives 3, and the achievement count is not read.
     */
    private Integer addUiBadgeCount(Integer baseBadge) {
        int amountToAdd = this.achievementsEOSConfig.isUiEnabled()
                ? achievementsUIManager.getHudBadgeCount()
                : 0;
        int newBadgeCount = baseBadge + amountToAdd;
        return newBadgeCount;
    }
}
