/*
 * Fills the presenter field of an MvpFragment from a provider. create() builds the injector, and
 * injectMembers performs the assignment.
 */
package com.meldelix.words2.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvpFragment_MembersInjector<Presenter extends FragmentPresenter> implements MembersInjector<MvpFragment<Presenter>> {
    private final Provider<Presenter> presenterProvider;

    public MvpFragment_MembersInjector(Provider<Presenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static <Presenter extends FragmentPresenter> MembersInjector<MvpFragment<Presenter>> create(Provider<Presenter> presenterProvider) {
        return new MvpFragment_MembersInjector<>(presenterProvider);
    }

    @Override
    public final void injectMembers(MvpFragment<Presenter> instance) {
        // A null instance is rejected with an explicit message. The static injectMPresenter has no
        // such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every injection, so each fragment gets whatever that
        // binding yields.
        instance.presenter = this.presenterProvider.get();
    }

    public static <Presenter extends FragmentPresenter> void injectMPresenter(MvpFragment<Presenter> instance, Provider<Presenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
