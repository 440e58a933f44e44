package com.meldelix.words2.ui.main.creategame;

import com.meldelix.words2.creategame.ui.CreateGameViewPresenter;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through the base fragment's injector first, then the application field, which
 * must stay non-private for this direct assignment.
 */
public final class NewCreateFragment_MembersInjector implements MembersInjector<NewCreateFragment>
{
    private final Provider<CreateGameViewPresenter> presenterProvider;
    private final Provider<Words2Application> applicationProvider;

    public NewCreateFragment_MembersInjector(Provider<CreateGameViewPresenter> presenterProvider, Provider<Words2Application> applicationProvider)
    {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<NewCreateFragment> create(Provider<CreateGameViewPresenter> presenterProvider, Provider<Words2Application> applicationProvider)
    {
        return new NewCreateFragment_MembersInjector(presenterProvider, applicationProvider);
    }

    @Override
    public final void injectMembers(NewCreateFragment instance)
    {
        // A null instance fails straight away, so no provider is asked for a value.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        instance.application = applicationProvider.get();
    }

    /**
     * Static helper for setting only the application field; unlike injectMembers it does no null
     * check and leaves the presenter alone.
     */
    public static void injectMApplication(NewCreateFragment instance, Provider<Words2Application> applicationProvider)
    {
        instance.application = applicationProvider.get();
    }
}
