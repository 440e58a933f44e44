/*
 * Wraps the profiles controller's fetch as a UseCase that takes a zid string and emits Profile
 * values. The memory leak monitor and the two named schedulers go straight to the UseCase base
 * class.
 */
package com.meldelix.words2.zlmc.usecase;

import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfilesController;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class FetchProfileUseCase extends UseCase<Profile, String>
{
    private ProfilesController profilesController;

    @Inject
    public FetchProfileUseCase(ProfilesController profilesController,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler threadScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler)
    {
        super(memoryLeakMonitor, threadScheduler, observerScheduler);
        this.profilesController = profilesController;
    }

    @Override
    public Observable<Profile> buildUseCaseObservable(String zid)
    {
        // Each item from the controller's observable is flat-mapped through a
        // FetchProfileFirstProfileFunc built with this use case.
        return this.profilesController.fetchProfileObservable(zid)
                .flatMap(new FetchProfileFirstProfileFunc(this));
    }
}
