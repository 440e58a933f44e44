/*
 * Supplies GameSoundsSettingsPresenter objects to the injection graph. The constructor stores a
 * members injector and one provider for each of the presenter's three constructor parameters. get
 * pulls a value from each provider, creates the presenter and lets the members injector finish it
 * before returning it. create just forwards its arguments to the constructor.
 */
package com.meldelix.words2.ui.settings.presenter.Sounds;

import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.usecase.GetGameSoundsSettingsUseCase;
import com.meldelix.words2.ui.settings.usecase.SetGameSoundsSettingsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GameSoundsSettingsPresenter_Factory implements Factory<GameSoundsSettingsPresenter> {
    private final MembersInjector<GameSoundsSettingsPresenter> membersInjector;
    private final Provider<GetGameSoundsSettingsUseCase> getUseCaseProvider;
    private final Provider<SetGameSoundsSettingsUseCase> setUseCaseProvider;
    private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

    public GameSoundsSettingsPresenter_Factory(MembersInjector<GameSoundsSettingsPresenter> membersInjector, Provider<GetGameSoundsSettingsUseCase> getUseCaseProvider, Provider<SetGameSoundsSettingsUseCase> setUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
        // The assert lines only check anything when assertions are switched on at run time; with
        // them off, null arguments pass through unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert getUseCaseProvider != null;
        this.getUseCaseProvider = getUseCaseProvider;
        assert setUseCaseProvider != null;
        this.setUseCaseProvider = setUseCaseProvider;
        assert taxonomyHelperProvider != null;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
    }

    @Override
    public final GameSoundsSettingsPresenter get() {
        // Arguments are fetched in constructor order (getter use case, setter use case, then
        // taxonomy helper), and a new presenter is made on every call.
        return MembersInjectors.injectMembers(this.membersInjector, new GameSoundsSettingsPresenter(this.getUseCaseProvider.get(), this.setUseCaseProvider.get(), this.taxonomyHelperProvider.get()));
    }

    public static Factory<GameSoundsSettingsPresenter> create(MembersInjector<GameSoundsSettingsPresenter> membersInjector, Provider<GetGameSoundsSettingsUseCase> getUseCaseProvider, Provider<SetGameSoundsSettingsUseCase> setUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
        return new GameSoundsSettingsPresenter_Factory(membersInjector, getUseCaseProvider, setUseCaseProvider, taxonomyHelperProvider);
    }
}
