package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.words2.navigators.PlaySomeoneNewSettingsNavigator;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.usecase.GetPlaySomeoneNewNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetPlaySomeoneNewNotifUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for PlaySomeoneNewSettingsPresenter. Each get() draws the get and set use cases,
 * the taxonomy helper and the navigator from their providers and constructs a new presenter. It
 * then passes that presenter through the members injector and returns what that yields. The static
 * create method is an alternative to the constructor.
 */
public final class PlaySomeoneNewSettingsPresenter_Factory implements Factory<PlaySomeoneNewSettingsPresenter> {
  /**
   * Applied to every presenter after it is constructed.
   */
  private final MembersInjector<PlaySomeoneNewSettingsPresenter> membersInjector;
  private final Provider<GetPlaySomeoneNewNotifUseCase> getUseCaseProvider;
  private final Provider<SetPlaySomeoneNewNotifUseCase> setUseCaseProvider;
  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<PlaySomeoneNewSettingsNavigator> navigatorProvider;

  public PlaySomeoneNewSettingsPresenter_Factory(
      MembersInjector<PlaySomeoneNewSettingsPresenter> membersInjector,
      Provider<GetPlaySomeoneNewNotifUseCase> getUseCaseProvider,
      Provider<SetPlaySomeoneNewNotifUseCase> setUseCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider,
      Provider<PlaySomeoneNewSettingsNavigator> navigatorProvider) {
    // These checks run only with JVM assertions enabled. Otherwise a null provider throws a
    // NullPointerException once get() uses it.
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
  public final PlaySomeoneNewSettingsPresenter get() {
    // Arguments follow constructor order: get use case, set use case, taxonomy helper, navigator.
    // Each call creates a distinct presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PlaySomeoneNewSettingsPresenter(
            getUseCaseProvider.get(),
            setUseCaseProvider.get(),
            taxonomyHelperProvider.get(),
            navigatorProvider.get()));
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<PlaySomeoneNewSettingsPresenter> create(
      MembersInjector<PlaySomeoneNewSettingsPresenter> membersInjector,
      Provider<GetPlaySomeoneNewNotifUseCase> getUseCaseProvider,
      Provider<SetPlaySomeoneNewNotifUseCase> setUseCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider,
      Provider<PlaySomeoneNewSettingsNavigator> navigatorProvider) {
    return new PlaySomeoneNewSettingsPresenter_Factory(
        membersInjector,
        getUseCaseProvider,
        setUseCaseProvider,
        taxonomyHelperProvider,
        navigatorProvider);
  }
}
