/*
 * Opens the match-of-the-day reward dialog for a given opponent user. Callers pass only the
 * activity to the @AutoFactory factory, and injection supplies the other nine dependencies. The
 * navigator holds those dependencies only to hand them to the dialog's constructor inside execute,
 * then shows the dialog. Nothing else in the class reads them, so the navigator keeps no state
 * beyond the activity held by the base class.
 */
package com.meldelix.wwf3.navigators;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.matchoftheday.ui.W3MatchOfTheDayRewardDialog;
import com.meldelix.wwf3.mysterybox.domain.GetMatchOfTheDayMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;

@AutoFactory
public class W3MatchOfTheDayRewardNavigator extends BaseNavigator<User> {
  /**
   * The dialog constructor takes these values in its own order, which differs from this
   * declaration order, so when adding or removing one, match the arguments by name and not by
   * position.
   */
  private final Words2Application application;
  private final MatchOfTheDayEOSConfig matchOfTheDayConfig;
  private final MatchOfTheDayTaxonomyHelper matchOfTheDayTaxonomyHelper;
  private final EconomyEOSConfig economyConfig;
  private final ReactNativeEOSConfig reactNativeConfig;
  private final GetMatchOfTheDayMysteryBoxRewardTypeUseCase rewardTypeUseCase;
  private final W3MatchOfTheDayManager matchOfTheDayManager;
  private final MysteryBoxManager mysteryBoxManager;
  private final ClaimableMysteryBoxNavigatorFactory claimableMysteryBoxNavigatorFactory;

  public W3MatchOfTheDayRewardNavigator(Words2UXBaseActivity activity,
                                        @Provided Words2Application application,
                                        @Provided MatchOfTheDayEOSConfig matchOfTheDayConfig,
                                        @Provided MatchOfTheDayTaxonomyHelper matchOfTheDayTaxonomyHelper,
                                        @Provided EconomyEOSConfig economyConfig,
                                        @Provided ReactNativeEOSConfig reactNativeConfig,
                                        @Provided GetMatchOfTheDayMysteryBoxRewardTypeUseCase rewardTypeUseCase,
                                        @Provided W3MatchOfTheDayManager matchOfTheDayManager,
                                        @Provided MysteryBoxManager mysteryBoxManager,
                                        @Provided ClaimableMysteryBoxNavigatorFactory claimableMysteryBoxNavigatorFactory) {
    // The base navigator keeps the activity. execute reads it back through getActivity, which can
    // return null, so execute checks it before use.
    super(activity);
    this.application = application;
    this.matchOfTheDayConfig = matchOfTheDayConfig;
    this.matchOfTheDayTaxonomyHelper = matchOfTheDayTaxonomyHelper;
    this.economyConfig = economyConfig;
    this.reactNativeConfig = reactNativeConfig;
    this.rewardTypeUseCase = rewardTypeUseCase;
    this.matchOfTheDayManager = matchOfTheDayManager;
    this.mysteryBoxManager = mysteryBoxManager;
    this.claimableMysteryBoxNavigatorFactory = claimableMysteryBoxNavigatorFactory;
  }

  @Override
  public void execute(User challenger) {
    // If the activity is gone, no dialog is built and the challenger is ignored, because the
    // dialog needs a live activity as its first argument.
    if (getActivity() == null) {
      return;
    }
    // A new dialog is built on each call, so two execute calls show two dialogs. The challenger is
    // passed last, unchecked, so a null from the caller reaches the dialog as is.
    new W3MatchOfTheDayRewardDialog(getActivity(), application, matchOfTheDayConfig, reactNativeConfig, matchOfTheDayTaxonomyHelper,
            economyConfig, rewardTypeUseCase, matchOfTheDayManager, claimableMysteryBoxNavigatorFactory, mysteryBoxManager, challenger).show();
  }

}
