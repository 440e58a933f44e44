/*
 * Turns an UpdateProfileUseCaseData into the profile update Observable from ProfilesController,
 * and leaves leak monitoring and the two schedulers to the UseCase base class.
 */
package com.meldelix.words2.ui.editprofile.usecases;

import com.meldelix.sdk.zlmc.profiles.ProfilesController;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class UpdateProfileUseCase extends UseCase<Void, UpdateProfileUseCaseData> {

    private ProfilesController profilesController;

    @Inject
    public UpdateProfileUseCase(ProfilesController profilesController,
                                MemoryLeakMonitor memoryLeakMonitor,
                                @Named("scheduler_subscriber") Scheduler backgroundScheduler,
                                @Named("scheduler_observer") Scheduler mainThreadScheduler){
        // The "scheduler_subscriber" scheduler fills the backgroundScheduler slot and
        // "scheduler_observer" fills mainThreadScheduler; both are Scheduler, so swapping the
        // qualifiers would still compile.
        super(memoryLeakMonitor, backgroundScheduler, mainThreadScheduler);
        this.profilesController = profilesController;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(UpdateProfileUseCaseData updateProfileUseCaseData) {
        // Fields and values are passed on unchanged, neither copied nor checked for equal length.
        return profilesController.updateProfile(
                updateProfileUseCaseData.getProfileFields(),
                updateProfileUseCaseData.getValues());
    }
}
