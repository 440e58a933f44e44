/*
 * Dagger factory for TopStreaksPresenter. It holds providers for the cell-presenter use case, the
 * info dialog navigator factory and the taxonomy helper. Each get() resolves all three and builds
 * a fresh presenter.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.wwf3.streaks.domain.GetTopStreaksCellPresentersUseCase;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory for {@link TopStreaksPresenter}.
 * @see TopStreaksPresenter
 */
public final class TopStreaksPresenter_Factory implements Factory<TopStreaksPresenter> {
  /**
   * Providers are stored unresolved; each is fetched only when get() runs.
   */
  private final Provider<GetTopStreaksCellPresentersUseCase> getTopStreaksCellPresentersUseCaseProvider;
  private final Provider<StreaksInfoDialogNavigatorFactory> infoDialogNavigatorFactoryProvider;
  private final Provider<StreaksTaxonomyHelper> taxonomyHelperProvider;

  public TopStreaksPresenter_Factory(Provider<GetTopStreaksCellPresentersUseCase> getTopStreaksCellPresentersUseCaseProvider,
                                     Provider<StreaksInfoDialogNavigatorFactory> infoDialogNavigatorFactoryProvider,
                                     Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    this.getTopStreaksCellPresentersUseCaseProvider = getTopStreaksCellPresentersUseCaseProvider;
    this.infoDialogNavigatorFactoryProvider = infoDialogNavigatorFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Caches nothing, so every call yields a new presenter with newly resolved dependencies. The
   * order matches the presenter constructor's parameters.
   */
  @Override
  public TopStreaksPresenter get() {
    return new TopStreaksPresenter(getTopStreaksCellPresentersUseCaseProvider.get(), infoDialogNavigatorFactoryProvider.get(), taxonomyHelperProvider.get());
  }

  /**
   * Static wrapper equivalent to the constructor, taking the same three providers in the same
   * order.
   */
  public static Factory<TopStreaksPresenter> create(
          Provider<GetTopStreaksCellPresentersUseCase> getTopStreaksCellPresentersUseCaseProvider,
          Provider<StreaksInfoDialogNavigatorFactory> infoDialogNavigatorFactoryProvider,
          Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    return new TopStreaksPresenter_Factory(
            getTopStreaksCellPresentersUseCaseProvider,
            infoDialogNavigatorFactoryProvider,
            taxonomyHelperProvider
    );
  }
}
