/*
 * Dagger factory for ManageBlockListSettingsPresenter. get() builds a fresh presenter from the
 * navigator and taxonomy helper providers, then applies the members injector and returns its
 * result.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.words2.navigators.BlockListViewNavigator;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ManageBlockListSettingsPresenter_Factory
        implements Factory<ManageBlockListSettingsPresenter> {
    /**
     * Runs after construction on each new presenter.
     */
    private final MembersInjector<ManageBlockListSettingsPresenter> membersInjector;
    private final Provider<BlockListViewNavigator> navigatorProvider;
    private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

    public ManageBlockListSettingsPresenter_Factory(
            MembersInjector<ManageBlockListSettingsPresenter> membersInjector,
            Provider<BlockListViewNavigator> navigatorProvider,
            Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
        // Checked only with JVM assertions on. Otherwise a null provider fails with a
        // NullPointerException when get() runs.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert taxonomyHelperProvider != null;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
    }

    @Override
    public final ManageBlockListSettingsPresenter get() {
        // Argument order matches the presenter constructor, navigator first and taxonomy helper
        // second. A new instance is made on every call.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ManageBlockListSettingsPresenter(
                        navigatorProvider.get(), taxonomyHelperProvider.get()));
    }

    /**
     * Static equivalent of the constructor, returned as the Factory interface.
     */
    public static Factory<ManageBlockListSettingsPresenter> create(
            MembersInjector<ManageBlockListSettingsPresenter> membersInjector,
            Provider<BlockListViewNavigator> navigatorProvider,
            Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
        return new ManageBlockListSettingsPresenter_Factory(
                membersInjector, navigatorProvider, taxonomyHelperProvider);
    }
}
