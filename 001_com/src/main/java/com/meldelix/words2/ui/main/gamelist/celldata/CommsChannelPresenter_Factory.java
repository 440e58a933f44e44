/*
 * Dagger factory for CommsChannelPresenter. get() asks the CommsChannelManager and
 * CommsChannelNavigator providers for instances, passes them to the constructor in that order, and
 * runs the members injector on the result before returning it. create builds the factory from the
 * same three inputs.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.managers.CommsChannelManager;
import com.meldelix.words2.navigators.CommsChannelNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommsChannelPresenter_Factory implements Factory<CommsChannelPresenter> {
    private final MembersInjector<CommsChannelPresenter> membersInjector;
    private final Provider<CommsChannelManager> commsChannelManagerProvider;
    private final Provider<CommsChannelNavigator> commsChannelNavigatorProvider;

    /**
     * The null checks are Java asserts, so they take effect only when assertions are enabled; with
     * assertions off, a null provider is stored and fails on the first get().
     */
    public CommsChannelPresenter_Factory(MembersInjector<CommsChannelPresenter> membersInjector, Provider<CommsChannelManager> commsChannelManagerProvider, Provider<CommsChannelNavigator> commsChannelNavigatorProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert commsChannelManagerProvider != null;
        this.commsChannelManagerProvider = commsChannelManagerProvider;
        assert commsChannelNavigatorProvider != null;
        this.commsChannelNavigatorProvider = commsChannelNavigatorProvider;
    }

    @Override
    public final CommsChannelPresenter get() {
        // Each call yields a separate presenter whose channel data is still unset, so updateData
        // has to be called on it before use.
        return MembersInjectors.injectMembers(membersInjector, new CommsChannelPresenter(commsChannelManagerProvider.get(), commsChannelNavigatorProvider.get()));
    }

    /**
     * Static entry point that takes its arguments in the same order as the constructor.
     */
    public static Factory<CommsChannelPresenter> create(MembersInjector<CommsChannelPresenter> membersInjector, Provider<CommsChannelManager> commsChannelManagerProvider, Provider<CommsChannelNavigator> commsChannelNavigatorProvider) {
        return new CommsChannelPresenter_Factory(membersInjector, commsChannelManagerProvider, commsChannelNavigatorProvider);
    }

}
