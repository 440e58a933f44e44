/*
 * Runs a profile update as a use case. The base UseCase receives the leak monitor and the two
 * schedulers. buildUseCaseObservable passes the fields and values from an UpdateProfileUseCaseData
 * to ProfilesController.updateProfile and returns that Observable unchanged.
 */
package com.meldelix.words2.editprofile.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.zlmc.domain.ProfilesController;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Update profile data.
 */
public class UpdateProfileUseCase
  extends UseCase<Void, UpdateProfileUseCaseData>
{
  private ProfilesController profilesController;

  @Inject
  public UpdateProfileUseCase(final ProfilesController profilesController,
      final MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") final Scheduler subscriberScheduler,
      @Named("scheduler_observer") final Scheduler observerScheduler
      )
  {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

    this.profilesController = profilesController;
  }

  @Override
  public Observable<Void> buildUseCaseObservable(final UpdateProfileUseCaseData updateProfileUseCaseData)
  {
    // Fields and values travel as two separate arrays, and nothing here checks that their lengths
    // match.
    return profilesController.updateProfile(updateProfileUseCaseData.getProfileFields(), updateProfileUseCaseData.getValues());
  }
}
