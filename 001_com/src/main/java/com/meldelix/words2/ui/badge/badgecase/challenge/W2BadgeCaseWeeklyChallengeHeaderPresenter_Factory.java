/*
 * Dagger factory for the weekly challenge header presenter. It keeps one provider per constructor
 * argument and, on each get, pulls a value from every provider, builds a new presenter and then
 * runs members injection on it. The static create method only forwards to the constructor.
 */
package com.meldelix.words2.ui.badge.badgecase.challenge;

import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.words2.navigators.WeeklyChallengeDialogNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W2BadgeCaseWeeklyChallengeHeaderPresenter_Factory implements Factory<W2BadgeCaseWeeklyChallengeHeaderPresenter> {
  /**
   * Applies any field or method injection the presenter declares, after its constructor has run.
   */
  private final MembersInjector<W2BadgeCaseWeeklyChallengeHeaderPresenter> membersInjector;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<WeeklyChallengeDialogNavigator> navigatorProvider;

  private final Provider<ImageLoaderManager> imageLoaderProvider;

  private final Provider<Words2UXBaseActivity> activityProvider;

  /**
   * Supplies the value bound under the should_show_ads name for the presenter's last constructor
   * argument.
   */
  private final Provider<Boolean> shouldShowAdsProvider;

  public W2BadgeCaseWeeklyChallengeHeaderPresenter_Factory(
      MembersInjector<W2BadgeCaseWeeklyChallengeHeaderPresenter> membersInjector, 
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider, 
      Provider<ServerTimeProvider> serverTimeProviderProvider, 
      Provider<WeeklyChallengeDialogNavigator> navigatorProvider, 
      Provider<ImageLoaderManager> imageLoaderProvider, 
      Provider<Words2UXBaseActivity> activityProvider, 
      Provider<Boolean> shouldShowAdsProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert weeklyChallengeManagerProvider != null;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    assert serverTimeProviderProvider != null;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert imageLoaderProvider != null;

    this.imageLoaderProvider = imageLoaderProvider;
    assert activityProvider != null;

    this.activityProvider = activityProvider;
    assert shouldShowAdsProvider != null;

    this.shouldShowAdsProvider = shouldShowAdsProvider;
  }

  @Override
  public W2BadgeCaseWeeklyChallengeHeaderPresenter get() {
    // Each call builds a separate presenter, which reads the weekly challenge and server time at
    // that moment; the Boolean from shouldShowAdsProvider is unboxed here, so a null value would
    // throw NullPointerException.
    return MembersInjectors.injectMembers(membersInjector, new W2BadgeCaseWeeklyChallengeHeaderPresenter(weeklyChallengeManagerProvider.get(), serverTimeProviderProvider.get(), navigatorProvider.get(), imageLoaderProvider.get(), activityProvider.get(), shouldShowAdsProvider.get()));
  }

  public static Factory<W2BadgeCaseWeeklyChallengeHeaderPresenter> create(
      MembersInjector<W2BadgeCaseWeeklyChallengeHeaderPresenter> membersInjector, 
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider, 
      Provider<ServerTimeProvider> serverTimeProviderProvider, 
      Provider<WeeklyChallengeDialogNavigator> navigatorProvider, 
      Provider<ImageLoaderManager> imageLoaderProvider, 
      Provider<Words2UXBaseActivity> activityProvider, 
      Provider<Boolean> shouldShowAdsProvider) {  
    return new W2BadgeCaseWeeklyChallengeHeaderPresenter_Factory(membersInjector, weeklyChallengeManagerProvider, serverTimeProviderProvider, navigatorProvider, imageLoaderProvider, activityProvider, shouldShowAdsProvider);
  }
}
