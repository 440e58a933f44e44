package com.meldelix.words2.weeklychallenge.ui;


import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import android.text.TextUtils;
import android.view.View;
import androidx.annotation.NonNull;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.economy.domain.CurrencySource;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.wwf3.WFApplication;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link WeeklyChallengeDialogPresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class WeeklyChallengeDialogPresenterFactory {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider;
  private final Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider;
  private final Provider<WeeklyChallengeManager> challengeManagerProvider;
  private final Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<W2BadgeEOSConfig> badgeEOSConfigProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<EconomyEOSConfig> economyConfigProvider;
  private final Provider<PopupManager> popupManagerProvider;

  @Inject
  public WeeklyChallengeDialogPresenterFactory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider,
      Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
      Provider<WeeklyChallengeManager> challengeManagerProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W2BadgeEOSConfig> badgeEOSConfigProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<PopupManager> popupManagerProvider) {
    // Indices 1 to 10 count this constructor's parameters. A null provider fails when the factory
    // is built, not at create.
    this.trackHelperProvider = checkNotNull(trackHelperProvider, 1);
    this.badgeCaseNavigatorFactoryProvider = checkNotNull(badgeCaseNavigatorFactoryProvider, 2);
    this.settingsNavigatorFactoryProvider = checkNotNull(settingsNavigatorFactoryProvider, 3);
    this.challengeManagerProvider = checkNotNull(challengeManagerProvider, 4);
    this.goalPresenterFactoryProvider = checkNotNull(goalPresenterFactoryProvider, 5);
    this.userCenterProvider = checkNotNull(userCenterProvider, 6);
    this.badgeEOSConfigProvider = checkNotNull(badgeEOSConfigProvider, 7);
    this.economyManagerProvider = checkNotNull(economyManagerProvider, 8);
    this.economyConfigProvider = checkNotNull(economyConfigProvider, 9);
    this.popupManagerProvider = checkNotNull(popupManagerProvider, 10);
  }

  /**
   * taxonomy is index 1. The two booleans, indices 2 and 3, are primitives and never checked.
   * Dependency indices run from 4 in constructor order, so index 9 means the user center provider
   * returned null.
   */
  public WeeklyChallengeDialogPresenter create(WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy, boolean completionDialog, boolean seeBadgesEnabled) {
    // All ten providers are asked on every create, so unscoped dependencies are new for each
    // presenter.
    return new WeeklyChallengeDialogPresenter(checkNotNull(taxonomy, 1), completionDialog, seeBadgesEnabled, checkNotNull(trackHelperProvider.get(), 4), checkNotNull(badgeCaseNavigatorFactoryProvider.get(), 5), checkNotNull(settingsNavigatorFactoryProvider.get(), 6), checkNotNull(challengeManagerProvider.get(), 7), checkNotNull(goalPresenterFactoryProvider.get(), 8), checkNotNull(userCenterProvider.get(), 9), checkNotNull(badgeEOSConfigProvider.get(), 10), checkNotNull(economyManagerProvider.get(), 11), checkNotNull(economyConfigProvider.get(), 12), checkNotNull(popupManagerProvider.get(), 13));
  }

  /**
   * The message holds only the index, so each index must match its argument's place in the call it
   * guards.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
