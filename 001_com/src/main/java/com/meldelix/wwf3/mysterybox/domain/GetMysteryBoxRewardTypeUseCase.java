/*
 * Resolves a mystery box reward identifier to a MysteryBoxType, delivered as an Observable. An
 * empty identifier yields NONE at once, and a recognized type is emitted directly. A NONE or
 * FALLBACK result first waits on a named-package fetch for that single identifier, is then mapped
 * again, and has FALLBACK turned into NONE. In every branch the emitted type is therefore never
 * FALLBACK.
 */
package com.meldelix.wwf3.mysterybox.domain;

import android.text.TextUtils;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetMysteryBoxRewardTypeUseCase extends UseCase<MysteryBoxType, String> {

    private GetNamedPackagesUseCase namedPackagesUseCase;

    @Inject
    public GetMysteryBoxRewardTypeUseCase(GetNamedPackagesUseCase namedPackagesUseCase, MemoryLeakMonitor monitor,
                                          @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                          @Named("scheduler_observer") Scheduler observerScheduler) {
        super(monitor, subscriberScheduler, observerScheduler);
        this.namedPackagesUseCase = namedPackagesUseCase;
    }

    @Override
    public Observable<MysteryBoxType> buildUseCaseObservable(String identifier) {
        // defer postpones the lookup until subscription, so each subscriber runs it anew rather
        // than sharing one result.
        return Observable.defer(() -> resolveRewardType(identifier));
    }

    private Observable resolveRewardType(String identifier) {
        // Null or empty identifiers short-circuit to NONE without starting any package fetch.
        if (TextUtils.isEmpty(identifier)) {
            return Observable.just(MysteryBoxType.NONE);
        }

        MysteryBoxType rewardType = MysteryBoxType.fromIdentifier(identifier);
        // unknown or fallback identifiers are resolved again after fetching the named packages
        if (rewardType == MysteryBoxType.NONE || rewardType == MysteryBoxType.FALLBACK) {
            // The fetch is given a one-element list holding just this identifier, and any error it
            // raises passes through both map steps to the subscriber.
            return namedPackagesUseCase.buildUseCaseObservable(Collections.singletonList(identifier))
                    .map(packages -> identifierToType(identifier, packages))
                    .map(GetMysteryBoxRewardTypeUseCase::replaceFallbackType);
        }
        // in other cases we will use the corresponding package reward
        return Observable.just(rewardType);
    }

    /**
     * Runs fromIdentifier again once the package list has been emitted, so the lookup happens
     * after the fetch completes; the result may still be NONE or FALLBACK.
     */
    private static MysteryBoxType identifierToType(String identifier, List packages) {
        return MysteryBoxType.fromIdentifier(identifier);
    }

    private static MysteryBoxType replaceFallbackType(MysteryBoxType mysteryBoxType) {
        // FALLBACK is reported as NONE
        return mysteryBoxType != MysteryBoxType.FALLBACK ? mysteryBoxType : MysteryBoxType.NONE;
    }

}
