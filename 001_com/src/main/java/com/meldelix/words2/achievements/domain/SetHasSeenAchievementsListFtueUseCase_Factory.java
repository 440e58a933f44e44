/*
 * Builds SetHasSeenAchievementsListFtueUseCase instances for dependency injection. The constructor
 * stores four providers. Each get() call pulls a fresh value from every provider and passes them,
 * in a fixed order, to the use case constructor. create() is a static shorthand for that
 * constructor.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetHasSeenAchievementsListFtueUseCase_Factory implements Factory<SetHasSeenAchievementsListFtueUseCase> {
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    private final Provider<Scheduler> subscribeSchedulerProvider;
    private final Provider<Scheduler> observeSchedulerProvider;
    private final Provider<AchievementsRepository> achievementsRepositoryProvider;

    public SetHasSeenAchievementsListFtueUseCase_Factory(Provider<MemoryLeakMonitor> provider, Provider<Scheduler> provider2, Provider<Scheduler> provider3, Provider<AchievementsRepository> provider4) {
        this.memoryLeakMonitorProvider = provider;
        this.subscribeSchedulerProvider = provider2;
        this.observeSchedulerProvider = provider3;
        this.achievementsRepositoryProvider = provider4;
    }

    @Override
    public final SetHasSeenAchievementsListFtueUseCase get() {
        // The argument order must match the use case constructor. Both schedulers have the same
        // type, so swapping the subscribe and observe providers would still compile but would hand
        // each scheduler the other's role.
        return new SetHasSeenAchievementsListFtueUseCase(this.memoryLeakMonitorProvider.get(), this.subscribeSchedulerProvider.get(), this.observeSchedulerProvider.get(), this.achievementsRepositoryProvider.get());
    }

    public static Factory<SetHasSeenAchievementsListFtueUseCase> create(Provider<MemoryLeakMonitor> provider, Provider<Scheduler> provider2, Provider<Scheduler> provider3, Provider<AchievementsRepository> provider4) {
        return new SetHasSeenAchievementsListFtueUseCase_Factory(provider, provider2, provider3, provider4);
    }
}
