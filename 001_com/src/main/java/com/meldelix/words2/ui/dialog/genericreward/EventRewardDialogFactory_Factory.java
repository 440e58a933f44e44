/*
 * Dagger factory that hands out EventRewardDialogFactory instances. It passes its three providers
 * through unchanged, so each created factory resolves its dependencies lazily, at the time a
 * dialog is created.
 */
package com.meldelix.words2.ui.dialog.genericreward;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventRewardDialogFactory_Factory implements Factory<EventRewardDialogFactory> {
    private final Provider<Words2Application> applicationProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<Words2UserCenter> userCenterProvider;

    public EventRewardDialogFactory_Factory(Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        // These are Java asserts, so they fire only when assertions are enabled. Otherwise a null
        // provider is stored as is.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert userCenterProvider != null;
        this.userCenterProvider = userCenterProvider;
        assert exceptionLoggerProvider != null;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    @Override
    public final EventRewardDialogFactory get() {
        // Returns a new EventRewardDialogFactory on every get(). The providers are shared with it,
        // and none of them is resolved here.
        return new EventRewardDialogFactory(this.applicationProvider, this.userCenterProvider, this.exceptionLoggerProvider);
    }

    /**
     * Static entry point equivalent to the constructor, typed as the Factory interface.
     */
    public static Factory<EventRewardDialogFactory> create(Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        return new EventRewardDialogFactory_Factory(applicationProvider, userCenterProvider, exceptionLoggerProvider);
    }
}
