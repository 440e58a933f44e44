/*
 * Dagger factory that builds MultiFriendSelectorManager from three providers, taking a value from
 * each provider on every get call.
 */
package com.meldelix.words2.multifriendselector.domain;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiFriendSelectorManager_Factory implements Factory<MultiFriendSelectorManager> {
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<FacebookManager> facebookManagerProvider;
    private final Provider<Words2UserCenter> userCenterProvider;

    /**
     * The parameter order is user center, exception logger, Facebook manager, matching the
     * manager's constructor rather than the field order.
     */
    public MultiFriendSelectorManager_Factory(Provider<Words2UserCenter> userCenterProvider2, Provider<ExceptionLogger> exceptionLoggerProvider2, Provider<FacebookManager> facebookManagerProvider2) {
        this.userCenterProvider = userCenterProvider2;
        this.exceptionLoggerProvider = exceptionLoggerProvider2;
        this.facebookManagerProvider = facebookManagerProvider2;
    }

    @Override
    public MultiFriendSelectorManager get() {
        // Creates a new instance per call; this factory itself does no caching.
        return new MultiFriendSelectorManager(this.userCenterProvider.get(), this.exceptionLoggerProvider.get(), this.facebookManagerProvider.get());
    }

    /**
     * Static helper taking its providers in the same order as the constructor.
     */
    public static Factory<MultiFriendSelectorManager> create(Provider<Words2UserCenter> provider, Provider<ExceptionLogger> provider2, Provider<FacebookManager> provider3) {
        return new MultiFriendSelectorManager_Factory(provider, provider2, provider3);
    }
}
