/*
 * Produces the GDPR PIN for the current user by feeding the current-user Meldelix id observable
 * into the repository's PIN lookup. It builds on the UseCase base with the injected schedulers and
 * leak monitor.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetGdprPinUseCase extends UseCase<String, Void> {

    private final GetCurrentUserMeldelixIdUseCase getCurrentUserMeldelixIdUseCase;
    private final GdprRepository gdprRepository;

    @Inject
    public GetGdprPinUseCase(MemoryLeakMonitor memoryLeakMonitor,
                             @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                             @Named("scheduler_observer") Scheduler observeScheduler,
                             GetCurrentUserMeldelixIdUseCase getCurrentUserMeldelixIdUseCase,
                             GdprRepository gdprRepository) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.getCurrentUserMeldelixIdUseCase = getCurrentUserMeldelixIdUseCase;
        this.gdprRepository = gdprRepository;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Void d) {
        // flatMap runs getGdprPin once per emitted id and merges the results, so an empty id
        // stream gives no PIN. The Void argument is not used.
        return getCurrentUserMeldelixIdUseCase.buildUseCaseObservable(null).flatMap(gdprRepository::getGdprPin);
    }
}
