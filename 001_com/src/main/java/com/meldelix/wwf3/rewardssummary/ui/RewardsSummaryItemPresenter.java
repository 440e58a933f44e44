/*
 * Holds the rewards of one summary page and exposes them to RewardsSummaryItemViewHolder, the view
 * holder class it registers with its RecyclerViewPresenter base.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import com.google.auto.factory.AutoFactory;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;

import java.util.List;

@AutoFactory
public class RewardsSummaryItemPresenter extends RecyclerViewPresenter implements RewardsSummaryItemViewHolder.Presenter
{
  private List<MysteryBoxRewardViewModel> mysteryBoxRewards;

  /**
   * The list is stored without copying, so later changes to the caller's list show up here.
   */
  RewardsSummaryItemPresenter(List<MysteryBoxRewardViewModel> mysteryBoxRewards)
  {
    super(RewardsSummaryItemViewHolder.class);

    this.mysteryBoxRewards = mysteryBoxRewards;
  }

  @Override
  public List<MysteryBoxRewardViewModel> getMysteryBoxRewards()
  {
    return this.mysteryBoxRewards;
  }
}
