/*
 * Creates LeaderboardVisibleSettingsPresenter objects on demand for Dagger. On every get() it
 * pulls the two use cases, the taxonomy helper and the navigator from their providers. It passes
 * them to a new presenter and hands that presenter to the members injector, whose return value is
 * the result. Apart from the five final references, nothing is stored between calls.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.words2.navigators.MakeMeVisibleLeaderboardSettingsNavigator;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.usecase.GetLeaderboardVisibleNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetLeaderboardVisibleNotifUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LeaderboardVisibleSettingsPresenter_Factory
        implements Factory<LeaderboardVisibleSettingsPresenter> {
    /**
     * Applied after construction to every presenter this factory builds.
     */
    private final MembersInjector<LeaderboardVisibleSettingsPresenter> membersInjector;
    private final Provider<GetLeaderboardVisibleNotifUseCase> getUseCaseProvider;
    private final Provider<SetLeaderboardVisibleNotifUseCase> setUseCaseProvider;
    private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<MakeMeVisibleLeaderboardSettingsNavigator> navigatorProvider;

    public LeaderboardVisibleSettingsPresenter_Factory(
            MembersInjector<LeaderboardVisibleSettingsPresenter> membersInjector,
            Provider<GetLeaderboardVisibleNotifUseCase> getUseCaseProvider,
            Provider<SetLeaderboardVisibleNotifUseCase> setUseCaseProvider,
            Provider<SettingsTaxonomyHelper> taxonomyHelperProvider,
            Provider<MakeMeVisibleLeaderboardSettingsNavigator> navigatorProvider) {
        // Only enforced with JVM assertions on. Without them, a null provider surfaces as a
        // NullPointerException inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert getUseCaseProvider != null;
        this.getUseCaseProvider = getUseCaseProvider;
        assert setUseCaseProvider != null;
        this.setUseCaseProvider = setUseCaseProvider;
        assert taxonomyHelperProvider != null;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final LeaderboardVisibleSettingsPresenter get() {
        // A fresh presenter is built on each call. Provider order follows the constructor: get use
        // case, set use case, taxonomy helper, navigator.
        return MembersInjectors.injectMembers(
                membersInjector,
                new LeaderboardVisibleSettingsPresenter(
                        getUseCaseProvider.get(),
                        setUseCaseProvider.get(),
                        taxonomyHelperProvider.get(),
                        navigatorProvider.get()));
    }

    /**
     * Static equivalent of the constructor, returned as the Factory interface.
     */
    public static Factory<LeaderboardVisibleSettingsPresenter> create(
            MembersInjector<LeaderboardVisibleSettingsPresenter> membersInjector,
            Provider<GetLeaderboardVisibleNotifUseCase> getUseCaseProvider,
            Provider<SetLeaderboardVisibleNotifUseCase> setUseCaseProvider,
            Provider<SettingsTaxonomyHelper> taxonomyHelperProvider,
            Provider<MakeMeVisibleLeaderboardSettingsNavigator> navigatorProvider) {
        return new LeaderboardVisibleSettingsPresenter_Factory(
                membersInjector,
                getUseCaseProvider,
                setUseCaseProvider,
                taxonomyHelperProvider,
                navigatorProvider);
    }
}
