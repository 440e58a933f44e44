/*
 * Supplies NetworkRequiredPresenter instances for Dagger: each get call builds a fresh presenter
 * with its no-argument constructor, then runs the stored members injector on it, so member
 * injection finishes before the instance is returned.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger 2 generated factory for NetworkRequiredPresenter.
 */
public final class NetworkRequiredPresenter_Factory implements Factory<NetworkRequiredPresenter> {

    private final MembersInjector<NetworkRequiredPresenter> membersInjector;

    public NetworkRequiredPresenter_Factory(MembersInjector<NetworkRequiredPresenter> theInjector) {
        // Checked only when the JVM runs with assertions enabled.
        assert theInjector != null;
        this.membersInjector = theInjector;
    }

    @Override
    public final NetworkRequiredPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new NetworkRequiredPresenter());
    }

    public static Factory<NetworkRequiredPresenter> create(MembersInjector<NetworkRequiredPresenter> membersInjector) {
        return new NetworkRequiredPresenter_Factory(membersInjector);
    }
}
