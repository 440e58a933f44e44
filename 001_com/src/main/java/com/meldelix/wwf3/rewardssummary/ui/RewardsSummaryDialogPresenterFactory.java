/*
 * Creates RewardsSummaryDialogPresenter instances, taking the item presenter factory from an
 * injected provider and the rewards, callback and background resource from the caller, in the
 * order the presenter constructor expects.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RewardsSummaryDialogPresenterFactory
{
  private final Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactoryProvider;

  @Inject
  public RewardsSummaryDialogPresenterFactory(
      Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactoryProvider)
  {
    this.itemPresenterFactoryProvider = itemPresenterFactoryProvider;
  }

  public final RewardsSummaryDialogPresenter create(List<MysteryBoxRewardViewModel> mysteryBoxRewards,
                                                                                        DialogMvpPresenter.DialogResultCallback<Integer> callback,
                                                                                        int backgroundResourceId)
  {
    // The provider is read on each call, so every presenter gets whatever item presenter factory
    // the provider yields at that time.
    return new RewardsSummaryDialogPresenter(
        itemPresenterFactoryProvider.get(), mysteryBoxRewards, callback, backgroundResourceId);
  }
}
