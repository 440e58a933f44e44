/*
 * Dagger factory for W2BadgeCaseWeeklyChallengeHeaderPresenter, holding one provider per
 * constructor argument. Each get reads every provider and builds a new presenter, so each
 * presenter snapshots the weekly challenge at the moment it is created.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BadgeCaseWeeklyChallengeHeaderPresenter_Factory implements Factory<W2BadgeCaseWeeklyChallengeHeaderPresenter> {
  private final Provider<WeeklyChallengeManager> challengeManagerProvider;

  private final Provider<ServerTimeProvider> timeProviderProvider;

  private final Provider<WeeklyChallengeDialogNavigator> dialogNavigatorProvider;

  private final Provider<ImageLoaderManager> imageLoaderProvider;

  private final Provider<Words2UXBaseActivity> activityProvider;

  /**
   * Supplies the value bound under the "should_show_ads" name; the Boolean is unboxed when passed
   * to the constructor, so a null value would throw there.
   */
  private final Provider<Boolean> showAdsProvider;

  public W2BadgeCaseWeeklyChallengeHeaderPresenter_Factory(
      Provider<WeeklyChallengeManager> challengeManagerProvider,
      Provider<ServerTimeProvider> timeProviderProvider,
      Provider<WeeklyChallengeDialogNavigator> dialogNavigatorProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Boolean> showAdsProvider) {
    this.challengeManagerProvider = challengeManagerProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.activityProvider = activityProvider;
    this.showAdsProvider = showAdsProvider;
  }

  @Override
  public final W2BadgeCaseWeeklyChallengeHeaderPresenter get() {
    return new W2BadgeCaseWeeklyChallengeHeaderPresenter(
        challengeManagerProvider.get(),
        timeProviderProvider.get(),
        dialogNavigatorProvider.get(),
        imageLoaderProvider.get(),
        activityProvider.get(),
        showAdsProvider.get());
  }

  /**
   * Builds a new factory on each call; unlike W2BadgeCaseNavigatorFactory_Factory, it cannot share
   * one instance because it holds providers.
   */
  public static Factory<W2BadgeCaseWeeklyChallengeHeaderPresenter> create(
      Provider<WeeklyChallengeManager> challengeManagerProvider,
      Provider<ServerTimeProvider> timeProviderProvider,
      Provider<WeeklyChallengeDialogNavigator> dialogNavigatorProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Boolean> showAdsProvider) {
    return new W2BadgeCaseWeeklyChallengeHeaderPresenter_Factory(
        challengeManagerProvider,
        timeProviderProvider,
        dialogNavigatorProvider,
        imageLoaderProvider,
        activityProvider,
        showAdsProvider);
  }
}
