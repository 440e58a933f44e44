/*
 * Creates a RewardsSummaryItemPresenter for one page of rewards; it has no dependencies, so
 * create() just forwards the list.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;

import java.util.List;

import javax.inject.Inject;

public final class RewardsSummaryItemPresenterFactory
{
  @Inject
  public RewardsSummaryItemPresenterFactory() {}

  public final RewardsSummaryItemPresenter create(
      List<MysteryBoxRewardViewModel> mysteryBoxRewards)
  {
    return new RewardsSummaryItemPresenter(mysteryBoxRewards);
  }
}
