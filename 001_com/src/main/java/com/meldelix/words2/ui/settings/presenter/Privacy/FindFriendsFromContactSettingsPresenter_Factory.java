/*
 * Builds FindFriendsFromContactSettingsPresenter instances for Dagger. Each get() call takes one
 * value from every stored provider and constructs a new presenter from them. It then runs the
 * members injector on that presenter before returning it. The providers are fixed at construction,
 * and create is a static shortcut for the constructor, so the factory keeps no other state.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.words2.navigators.FindFriendsFromContactSettingsNavigator;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.usecase.GetFindFriendsFromContactNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetFindFriendsFromContactNotifUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindFriendsFromContactSettingsPresenter_Factory
        implements Factory<FindFriendsFromContactSettingsPresenter> {
    /**
     * Applied to each newly constructed presenter, after its constructor has run.
     */
    private final MembersInjector<FindFriendsFromContactSettingsPresenter> membersInjector;
    private final Provider<GetFindFriendsFromContactNotifUseCase> getUseCaseProvider;
    private final Provider<SetFindFriendsFromContactNotifUseCase> setUseCaseProvider;
    private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<FindFriendsFromContactSettingsNavigator> navigatorProvider;

    public FindFriendsFromContactSettingsPresenter_Factory(
            MembersInjector<FindFriendsFromContactSettingsPresenter> membersInjector,
            Provider<GetFindFriendsFromContactNotifUseCase> getUseCaseProvider,
            Provider<SetFindFriendsFromContactNotifUseCase> setUseCaseProvider,
            Provider<SettingsTaxonomyHelper> taxonomyHelperProvider,
            Provider<FindFriendsFromContactSettingsNavigator> navigatorProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider
        // fails with a NullPointerException once get() calls it.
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
    public final FindFriendsFromContactSettingsPresenter get() {
        // Providers are queried in constructor order: get use case, set use case, taxonomy helper,
        // navigator. The instance returned by injectMembers is what callers receive.
        return MembersInjectors.injectMembers(
                membersInjector,
                new FindFriendsFromContactSettingsPresenter(
                        getUseCaseProvider.get(),
                        setUseCaseProvider.get(),
                        taxonomyHelperProvider.get(),
                        navigatorProvider.get()));
    }

    /**
     * Gives the same result as calling the constructor directly, typed as the Factory interface.
     */
    public static Factory<FindFriendsFromContactSettingsPresenter> create(
            MembersInjector<FindFriendsFromContactSettingsPresenter> membersInjector,
            Provider<GetFindFriendsFromContactNotifUseCase> getUseCaseProvider,
            Provider<SetFindFriendsFromContactNotifUseCase> setUseCaseProvider,
            Provider<SettingsTaxonomyHelper> taxonomyHelperProvider,
            Provider<FindFriendsFromContactSettingsNavigator> navigatorProvider) {
        return new FindFriendsFromContactSettingsPresenter_Factory(
                membersInjector,
                getUseCaseProvider,
                setUseCaseProvider,
                taxonomyHelperProvider,
                navigatorProvider);
    }
}
