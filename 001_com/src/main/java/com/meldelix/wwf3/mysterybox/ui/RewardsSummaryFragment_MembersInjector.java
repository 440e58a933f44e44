/*
 * Dagger members injector for RewardsSummaryFragment. It holds one provider per injected field,
 * and in injectMembers it takes a value from each provider and writes it straight into the
 * fragment's package-visible field. The static inject methods each set a single field, so callers
 * can use them without building an injector.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorFactory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnRewardsDialogNavigatorFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardsSummaryFragment_MembersInjector implements MembersInjector<RewardsSummaryFragment> {
  private final Provider<RewardsSummaryDialogNavigatorFactory> summaryDialogNavigatorFactoryProvider;

  private final Provider<WatchToEarnRewardsDialogNavigatorFactory> watchToEarnDialogNavigatorFactoryProvider;

  private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;

  /**
   * Stores the providers without calling them. Values are fetched only when injectMembers runs.
   */
  public RewardsSummaryFragment_MembersInjector(
      Provider<RewardsSummaryDialogNavigatorFactory> summaryDialogNavigatorFactoryProvider,
      Provider<WatchToEarnRewardsDialogNavigatorFactory> watchToEarnDialogNavigatorFactoryProvider,
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider) {
    this.summaryDialogNavigatorFactoryProvider = summaryDialogNavigatorFactoryProvider;
    this.watchToEarnDialogNavigatorFactoryProvider = watchToEarnDialogNavigatorFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<RewardsSummaryFragment> create(
      Provider<RewardsSummaryDialogNavigatorFactory> summaryDialogNavigatorFactoryProvider,
      Provider<WatchToEarnRewardsDialogNavigatorFactory> watchToEarnDialogNavigatorFactoryProvider,
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider) {
    return new RewardsSummaryFragment_MembersInjector(summaryDialogNavigatorFactoryProvider, watchToEarnDialogNavigatorFactoryProvider, taxonomyHelperProvider, watchToEarnManagerProvider);
  }

  @Override
  public final void injectMembers(RewardsSummaryFragment instance) {
    injectMRewardsSummaryDialogNavigatorFactory(instance, summaryDialogNavigatorFactoryProvider.get());
    injectMWatchToEarnRewardsDialogNavigatorFactory(instance, watchToEarnDialogNavigatorFactoryProvider.get());
    injectMMysteryBoxTaxonomyHelper(instance, taxonomyHelperProvider.get());
    injectMWatchToEarnManager(instance, watchToEarnManagerProvider.get());
  }

  /**
   * Writes the field directly. This works because the field has package access and this class is
   * in the fragment's package.
   */
  public static void injectMRewardsSummaryDialogNavigatorFactory(RewardsSummaryFragment instance,
      RewardsSummaryDialogNavigatorFactory mRewardsSummaryDialogNavigatorFactory) {
    instance.summaryDialogNavigatorFactory = mRewardsSummaryDialogNavigatorFactory;
  }

  public static void injectMWatchToEarnRewardsDialogNavigatorFactory(
      RewardsSummaryFragment instance, WatchToEarnRewardsDialogNavigatorFactory mWatchToEarnRewardsDialogNavigatorFactory) {
    instance.watchToEarnDialogNavigatorFactory = mWatchToEarnRewardsDialogNavigatorFactory;
  }

  public static void injectMMysteryBoxTaxonomyHelper(RewardsSummaryFragment instance,
      MysteryBoxTaxonomyHelper mMysteryBoxTaxonomyHelper) {
    instance.taxonomyHelper = mMysteryBoxTaxonomyHelper;
  }

  public static void injectMWatchToEarnManager(RewardsSummaryFragment instance,
      WatchToEarnManager mWatchToEarnManager) {
    instance.watchToEarnManager = mWatchToEarnManager;
  }
}
