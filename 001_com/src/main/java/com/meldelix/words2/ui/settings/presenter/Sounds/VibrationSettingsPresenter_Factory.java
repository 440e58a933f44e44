/*
 * Hands out VibrationSettingsPresenter objects from a members injector and providers for the
 * getter use case, setter use case and taxonomy helper. On each get, it resolves the three
 * providers, constructs a new presenter and passes it through the members injector. The static
 * create method wraps the same arguments in a new factory.
 */
package com.meldelix.words2.ui.settings.presenter.Sounds;

import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.usecase.GetVibrationSettingsUseCase;
import com.meldelix.words2.ui.settings.usecase.SetVibrationSettingsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VibrationSettingsPresenter_Factory implements Factory<VibrationSettingsPresenter> {
    private final MembersInjector<VibrationSettingsPresenter> membersInjector;
    private final Provider<GetVibrationSettingsUseCase> getUseCaseProvider;
    private final Provider<SetVibrationSettingsUseCase> setUseCaseProvider;
    private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

    public VibrationSettingsPresenter_Factory(MembersInjector<VibrationSettingsPresenter> membersInjector, Provider<GetVibrationSettingsUseCase> getUseCaseProvider, Provider<SetVibrationSettingsUseCase> setUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
        // Each assert guards one constructor argument, but only when assertions are enabled; a
        // null let through here shows up as a NullPointerException in get.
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
    public final VibrationSettingsPresenter get() {
        // Nothing is cached, so each call returns a distinct presenter with its own checked state.
        return MembersInjectors.injectMembers(this.membersInjector, new VibrationSettingsPresenter(this.getUseCaseProvider.get(), this.setUseCaseProvider.get(), this.taxonomyHelperProvider.get()));
    }

    public static Factory<VibrationSettingsPresenter> create(MembersInjector<VibrationSettingsPresenter> membersInjector, Provider<GetVibrationSettingsUseCase> getUseCaseProvider, Provider<SetVibrationSettingsUseCase> setUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
        return new VibrationSettingsPresenter_Factory(membersInjector, getUseCaseProvider, setUseCaseProvider, taxonomyHelperProvider);
    }
}
