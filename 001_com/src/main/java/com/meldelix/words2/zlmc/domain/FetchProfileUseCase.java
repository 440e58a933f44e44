/*
 * Turns a zid into a stream of a single Profile. The base UseCase receives the leak monitor and
 * the two named schedulers. buildUseCaseObservable asks ProfilesController for the profile list
 * and maps each emitted list to its own one-item observable.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class FetchProfileUseCase extends UseCase<Profile, String> {

    private ProfilesController profilesController;

    @Inject
    public FetchProfileUseCase(ProfilesController profilesController, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.profilesController = profilesController;
    }
    @Override
    public Observable<Profile> buildUseCaseObservable(String zid) {
        return profilesController.fetchProfileObservable(zid)
                .flatMap(new Func1<List<Profile>, Observable<Profile>>() {
                    // An empty list makes get(0) throw IndexOutOfBoundsException inside the
                    // flatMap function, which RxJava delivers to the subscriber as onError rather
                    // than as an emitted profile.
                    @Override
                    public final Observable<Profile> call(List<Profile> listOfProfiles) {
                        // if the profiles call returns - give the rx chain the first profile only.
                        return Observable.just(listOfProfiles.get(0));
                    }
                });
    }
}
