/*
 * Sets the fragment's exceptionLogger field from a provider during member injection; it is the
 * only dependency the fragment receives this way.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialRewardFragment_MembersInjector implements MembersInjector<SpecialRewardFragment> {
    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    public SpecialRewardFragment_MembersInjector(Provider<ExceptionLogger> exceptionLoggerProvider) {
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    public static MembersInjector<SpecialRewardFragment> create(Provider<ExceptionLogger> exceptionLoggerProvider) {
        return new SpecialRewardFragment_MembersInjector(exceptionLoggerProvider);
    }

    @Override
    public final void injectMembers(SpecialRewardFragment instance) {
        // Asks the provider for a logger on each call, so every injected fragment gets whatever
        // the provider returns at that moment.
        injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    }

    /**
     * Static, so the field can be assigned without an injector instance; it writes the
     * package-private field directly.
     */
    public static void injectMExceptionLogger(SpecialRewardFragment instance,
            ExceptionLogger mExceptionLogger) {
        instance.exceptionLogger = mExceptionLogger;
    }
}
