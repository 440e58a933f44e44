/*
 * Fills the three base-fragment fields of an introduction fragment (presenter, lifecycle relay and
 * exception logger) from the providers it was built with. create and the constructor only store
 * the providers, and each injectMembers call asks every provider for a value once.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesFTUEFragment_MembersInjector implements MembersInjector<W3SoloSeriesFTUEFragment> {
    private final Provider<W3SoloSeriesFTUEPresenter> presenterProvider;
    private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    public W3SoloSeriesFTUEFragment_MembersInjector(Provider<W3SoloSeriesFTUEPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        this.presenterProvider = presenterProvider;
        this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    public static MembersInjector<W3SoloSeriesFTUEFragment> create(Provider<W3SoloSeriesFTUEPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        return new W3SoloSeriesFTUEFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider);
    }

    /**
     * The fields are written in this order: presenter, then relay, then logger. A provider that
     * builds a new object on each get, such as the presenter factory, runs again for every
     * injection.
     */
    public void injectMembers(W3SoloSeriesFTUEFragment instance) {
        MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
        MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    }
}
