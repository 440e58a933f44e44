/*
 * Fills one summary page by matching the page's rewards in order to nine OpenMysteryBoxRewardView
 * slots, each showing an image and a quantity, and hiding slots that get no reward. An image comes
 * from a bitmap Observable loaded off the main thread when one exists, otherwise from a drawable
 * resource id. With exactly four rewards the third slot is skipped, so the rewards land in slots
 * 0, 1, 3 and 4.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindViews;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxRewardView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

public class RewardsSummaryItemViewHolder extends ViewHolder<RewardsSummaryItemViewHolder.Presenter>
{
  public interface Presenter
  {
    List<MysteryBoxRewardViewModel> getMysteryBoxRewards();
  }

  @BindViews({R.id.mystery_box_reward_0,
    R.id.mystery_box_reward_1,
    R.id.mystery_box_reward_2,
    R.id.mystery_box_reward_3,
    R.id.mystery_box_reward_4,
    R.id.mystery_box_reward_5,
    R.id.mystery_box_reward_6,
    R.id.mystery_box_reward_7,
    R.id.mystery_box_reward_8})
  OpenMysteryBoxRewardView[] mRewardViews;

  private Presenter mPresenter;

  public RewardsSummaryItemViewHolder(ViewGroup viewGroup)
  {
    super(viewGroup, R.layout.rewards_summary_item_viewholder);
  }

  @Override
  public void bindPresenterData(Presenter presenter)
  {
    super.bindPresenterData(presenter);

    mPresenter = presenter;

    List<MysteryBoxRewardViewModel> mysteryBoxRewards = mPresenter.getMysteryBoxRewards();

    int viewIndex = 0;
    // i counts rewards placed and viewIndex counts slots used; they differ only in the four-reward
    // case, and the list must hold at most nine rewards since each needs its own slot.
    for (int i = 0; i < mysteryBoxRewards.size(); viewIndex++) {

      // With exactly four rewards the view at index 2 is left empty: hide it and
      // continue the loop without advancing to the next reward
      if (mysteryBoxRewards.size() == 4 && viewIndex == 2) {
        mRewardViews[viewIndex].setVisibility(View.GONE);
        continue;
      }

      // Get the reward viewModel for current index
      MysteryBoxRewardViewModel rewardModel = mysteryBoxRewards.get(i);

      if (rewardModel.bitmapObservable() != null) {
        // Copied to a final local because the lambda runs later, after viewIndex has moved on.
        final int rewardViewIndex = viewIndex;
        // Errors go to Actions.empty() and are ignored, so a failed load leaves the slot's image
        // unset.
        rewardModel.bitmapObservable()
            .subscribeOn(W2Schedulers.executorScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bitmap -> this.mRewardViews[rewardViewIndex].setRewardImage(bitmap), Actions.empty());
      } else {
        mRewardViews[viewIndex].setRewardImage(rewardModel.imageResId());
      }

      mRewardViews[viewIndex].setQuantityText(rewardModel.quantity());
      // Set on every bind because a recycled holder may have hidden this slot for an earlier,
      // shorter page.
      mRewardViews[viewIndex].setVisibility(View.VISIBLE);
      i++;
    }

    // Hide any remaining unused views
    for (; viewIndex < mRewardViews.length; viewIndex++) {
      mRewardViews[viewIndex].setVisibility(View.GONE);
    }
  }
}
