/*
 * Builds FastPlayRemindersSettingsPresenter instances on demand from a members injector and one
 * provider per constructor argument. Each get call asks every provider for a value, constructs a
 * fresh presenter from those values, and runs the members injector on it before returning it.
 * create is the static entry point that wraps the same four arguments in a new factory.
 */
package com.meldelix.words2.ui.settings.presenter.Sounds;

import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.usecase.GetFastPlayRemindersUseCase;
import com.meldelix.words2.ui.settings.usecase.SetFastPlayRemindersUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FastPlayRemindersSettingsPresenter_Factory implements Factory<FastPlayRemindersSettingsPresenter> {
    private final MembersInjector<FastPlayRemindersSettingsPresenter> membersInjector;
    private final Provider<GetFastPlayRemindersUseCase> getUseCaseProvider;
    private final Provider<SetFastPlayRemindersUseCase> setUseCaseProvider;
    private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

    public FastPlayRemindersSettingsPresenter_Factory(MembersInjector<FastPlayRemindersSettingsPresenter> membersInjector, Provider<GetFastPlayRemindersUseCase> getUseCaseProvider, Provider<SetFastPlayRemindersUseCase> setUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null is stored
        // as is and surfaces as a NullPointerException only when get uses it.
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
    public final FastPlayRemindersSettingsPresenter get() {
        // No instance is cached: two get calls yield two distinct presenters, each holding
        // whatever objects the providers hand out at that moment.
        return MembersInjectors.injectMembers(this.membersInjector, new FastPlayRemindersSettingsPresenter(this.getUseCaseProvider.get(), this.setUseCaseProvider.get(), this.taxonomyHelperProvider.get()));
    }

    public static Factory<FastPlayRemindersSettingsPresenter> create(MembersInjector<FastPlayRemindersSettingsPresenter> membersInjector, Provider<GetFastPlayRemindersUseCase> getUseCaseProvider, Provider<SetFastPlayRemindersUseCase> setUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
        return new FastPlayRemindersSettingsPresenter_Factory(membersInjector, getUseCaseProvider, setUseCaseProvider, taxonomyHelperProvider);
    }
}
