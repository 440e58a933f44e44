/*
 * Creates NotificationSoundsSettingsPresenter instances from a members injector and two providers,
 * one for the getter and one for the setter use case. Each get call builds a new presenter from
 * fresh provider values and returns it after the members injector has run. create is a static
 * shortcut to the constructor.
 */
package com.meldelix.words2.ui.settings.presenter.Sounds;

import com.meldelix.words2.ui.settings.usecase.GetNotificationsSoundsSettingsUseCase;
import com.meldelix.words2.ui.settings.usecase.SetNotificationsSoundsSettingsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationSoundsSettingsPresenter_Factory implements Factory<NotificationSoundsSettingsPresenter> {
    private final MembersInjector<NotificationSoundsSettingsPresenter> membersInjector;
    private final Provider<GetNotificationsSoundsSettingsUseCase> getUseCaseProvider;
    private final Provider<SetNotificationsSoundsSettingsUseCase> setUseCaseProvider;

    public NotificationSoundsSettingsPresenter_Factory(MembersInjector<NotificationSoundsSettingsPresenter> membersInjector, Provider<GetNotificationsSoundsSettingsUseCase> getUseCaseProvider, Provider<SetNotificationsSoundsSettingsUseCase> setUseCaseProvider) {
        // Checked only with assertions enabled; when they are off, a null provider is accepted
        // here and throws a NullPointerException on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert getUseCaseProvider != null;
        this.getUseCaseProvider = getUseCaseProvider;
        assert setUseCaseProvider != null;
        this.setUseCaseProvider = setUseCaseProvider;
    }

    @Override
    public final NotificationSoundsSettingsPresenter get() {
        // Because this presenter takes no taxonomy helper, only two providers are consulted.
        return MembersInjectors.injectMembers(this.membersInjector, new NotificationSoundsSettingsPresenter(this.getUseCaseProvider.get(), this.setUseCaseProvider.get()));
    }

    public static Factory<NotificationSoundsSettingsPresenter> create(MembersInjector<NotificationSoundsSettingsPresenter> membersInjector, Provider<GetNotificationsSoundsSettingsUseCase> getUseCaseProvider, Provider<SetNotificationsSoundsSettingsUseCase> setUseCaseProvider) {
        return new NotificationSoundsSettingsPresenter_Factory(membersInjector, getUseCaseProvider, setUseCaseProvider);
    }
}
