/*
 * Implements Dagger's Factory for the ads section. Each get pulls one value from each of the three
 * presenter providers and passes them to the package-private constructor, which code outside this
 * package cannot call directly. There are two static helpers: create wraps the providers in a new
 * factory, and newDebugAdsSection builds a section straight from presenters the caller already
 * has.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAdsSection_Factory implements Factory<DebugAdsSection> {
  private final Provider<DebugAdSlotNamePresenter> slotNamePresenterProvider;

  private final Provider<DebugShowHouseAdPresenter> houseAdPresenterProvider;

  private final Provider<DebugShowRewardedVideoPresenter> rewardedVideoPresenterProvider;

  public DebugAdsSection_Factory(
      Provider<DebugAdSlotNamePresenter> slotNamePresenterProvider,
      Provider<DebugShowHouseAdPresenter> houseAdPresenterProvider,
      Provider<DebugShowRewardedVideoPresenter> rewardedVideoPresenterProvider) {
    this.slotNamePresenterProvider = slotNamePresenterProvider;
    this.houseAdPresenterProvider = houseAdPresenterProvider;
    this.rewardedVideoPresenterProvider = rewardedVideoPresenterProvider;
  }

  @Override
  public DebugAdsSection get() {
    // The providers are asked in constructor order: slot name, house ad, rewarded video. Each get
    // asks them again, so whether sections share presenters depends on how those providers are
    // scoped.
    return new DebugAdsSection(
        slotNamePresenterProvider.get(),
        houseAdPresenterProvider.get(),
        rewardedVideoPresenterProvider.get());
  }

  public static Factory<DebugAdsSection> create(
      Provider<DebugAdSlotNamePresenter> slotNamePresenterProvider,
      Provider<DebugShowHouseAdPresenter> houseAdPresenterProvider,
      Provider<DebugShowRewardedVideoPresenter> rewardedVideoPresenterProvider) {
    return new DebugAdsSection_Factory(
        slotNamePresenterProvider, houseAdPresenterProvider, rewardedVideoPresenterProvider);
  }

  public static DebugAdsSection newDebugAdsSection(
      DebugAdSlotNamePresenter slotNamePresenter,
      DebugShowHouseAdPresenter houseAdPresenter,
      DebugShowRewardedVideoPresenter rewardedVideoPresenter) {
    return new DebugAdsSection(slotNamePresenter, houseAdPresenter, rewardedVideoPresenter);
  }
}
