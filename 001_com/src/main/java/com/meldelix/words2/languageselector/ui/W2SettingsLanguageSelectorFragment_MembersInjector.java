/*
 * Dagger members injector for the language selector fragment. It holds three providers, and
 * injectMembers takes one value from each and passes it to MvpFragment_MembersInjector's static
 * setters for the presenter, view lifecycle relay and exception logger. create is a static factory
 * that is the same as calling the constructor.
 */
package com.meldelix.words2.languageselector.ui;


import com.meldelix.words2.languageselector.ui.SettingsLanguageFragmentPresenter;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2SettingsLanguageSelectorFragment_MembersInjector implements MembersInjector<W2SettingsLanguageSelectorFragment> {
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<SettingsLanguageFragmentPresenter> presenterProvider;
    private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    /**
     * The parameter order is presenter, relay, logger, which differs from the field declaration
     * order; callers must pass providers in this order.
     */
    public W2SettingsLanguageSelectorFragment_MembersInjector(Provider<SettingsLanguageFragmentPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        this.presenterProvider = presenterProvider;
        this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    public static MembersInjector<W2SettingsLanguageSelectorFragment> create(Provider<SettingsLanguageFragmentPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        return new W2SettingsLanguageSelectorFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider);
    }

    /**
     * Calls get once on each provider per injection, in the order presenter, relay, logger.
     * Whether this yields fresh or shared objects depends on the providers.
     */
    public final void injectMembers(W2SettingsLanguageSelectorFragment instance) {
        MvpFragment_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
        MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
        MvpFragment_MembersInjector.injectMExceptionLogger(instance, this.exceptionLoggerProvider.get());
    }
}
