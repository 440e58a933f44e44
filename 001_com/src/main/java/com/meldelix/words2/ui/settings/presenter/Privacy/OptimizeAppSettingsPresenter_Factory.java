package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.AppTrackingInformationNavigator;
import com.meldelix.words2.ui.settings.usecase.GetOptimizeAppNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetOptimizeAppNofiUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies OptimizeAppSettingsPresenter to Dagger. get() reads the get and set use cases, the
 * tracking information navigator and the track helper from their providers. It builds a new
 * presenter with them, runs the members injector on it and returns the injected result. create
 * wraps the constructor statically.
 */
public final class OptimizeAppSettingsPresenter_Factory implements Factory<OptimizeAppSettingsPresenter> {
  /**
   * Invoked on each presenter right after its constructor.
   */
  private final MembersInjector<OptimizeAppSettingsPresenter> membersInjector;
  private final Provider<GetOptimizeAppNotifUseCase> getUseCaseProvider;
  private final Provider<SetOptimizeAppNofiUseCase> setUseCaseProvider;
  private final Provider<AppTrackingInformationNavigator> navigatorProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public OptimizeAppSettingsPresenter_Factory(
      MembersInjector<OptimizeAppSettingsPresenter> membersInjector,
      Provider<GetOptimizeAppNotifUseCase> getUseCaseProvider,
      Provider<SetOptimizeAppNofiUseCase> setUseCaseProvider,
      Provider<AppTrackingInformationNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    // Enforced only when the JVM runs with assertions enabled. Otherwise a null provider throws a
    // NullPointerException at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getUseCaseProvider != null;
    this.getUseCaseProvider = getUseCaseProvider;
    assert setUseCaseProvider != null;
    this.setUseCaseProvider = setUseCaseProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public final OptimizeAppSettingsPresenter get() {
    // Order mirrors the constructor: get use case, set use case, navigator, track helper. Every
    // call yields a separate presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OptimizeAppSettingsPresenter(
            getUseCaseProvider.get(),
            setUseCaseProvider.get(),
            navigatorProvider.get(),
            trackHelperProvider.get()));
  }

  /**
   * Static shortcut for the constructor, returned as the Factory interface.
   */
  public static Factory<OptimizeAppSettingsPresenter> create(
      MembersInjector<OptimizeAppSettingsPresenter> membersInjector,
      Provider<GetOptimizeAppNotifUseCase> getUseCaseProvider,
      Provider<SetOptimizeAppNofiUseCase> setUseCaseProvider,
      Provider<AppTrackingInformationNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new OptimizeAppSettingsPresenter_Factory(
        membersInjector,
        getUseCaseProvider,
        setUseCaseProvider,
        navigatorProvider,
        trackHelperProvider);
  }
}
