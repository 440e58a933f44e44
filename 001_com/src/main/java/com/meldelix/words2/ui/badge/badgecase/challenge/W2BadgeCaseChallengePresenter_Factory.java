/*
 * Dagger factory for the challenge presenter. It keeps one provider per constructor argument plus
 * a members injector. Each get() call asks every provider for a value, builds a new presenter from
 * those values and runs member injection on it before returning it. Instances are not cached, so
 * each call yields a separate presenter with its own snapshot of the weekly challenge.
 */
package com.meldelix.words2.ui.badge.badgecase.challenge;

import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.words2.ui.badge.W2BadgePresenterFactory;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W2BadgeCaseChallengePresenter_Factory implements Factory<W2BadgeCaseChallengePresenter> {
  private final MembersInjector<W2BadgeCaseChallengePresenter> membersInjector;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<W2BadgePresenterFactory> badgePresenterFactoryProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  /**
   * Supplies the activity that the presenter casts to Activity and wraps in a weak reference.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  public W2BadgeCaseChallengePresenter_Factory(
      MembersInjector<W2BadgeCaseChallengePresenter> membersInjector,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<W2BadgePresenterFactory> badgePresenterFactoryProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider shows
    // up later as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert weeklyChallengeManagerProvider != null;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    assert serverTimeProviderProvider != null;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    assert badgePresenterFactoryProvider != null;
    this.badgePresenterFactoryProvider = badgePresenterFactoryProvider;
    assert imageLoaderManagerProvider != null;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public W2BadgeCaseChallengePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new W2BadgeCaseChallengePresenter(
            weeklyChallengeManagerProvider.get(),
            serverTimeProviderProvider.get(),
            badgePresenterFactoryProvider.get(),
            imageLoaderManagerProvider.get(),
            activityProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor, taking the same arguments in the same
   * order.
   */
  public static Factory<W2BadgeCaseChallengePresenter> create(
      MembersInjector<W2BadgeCaseChallengePresenter> membersInjector,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<W2BadgePresenterFactory> badgePresenterFactoryProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new W2BadgeCaseChallengePresenter_Factory(
        membersInjector,
        weeklyChallengeManagerProvider,
        serverTimeProviderProvider,
        badgePresenterFactoryProvider,
        imageLoaderManagerProvider,
        activityProvider);
  }
}
