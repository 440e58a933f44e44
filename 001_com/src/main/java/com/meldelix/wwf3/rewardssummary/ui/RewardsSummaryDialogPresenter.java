/*
 * Drives the rewards summary dialog: it builds the RewardsSummaryDialogView, splits the reward
 * list into pages of up to nine rewards with one RewardsSummaryItemPresenter per page, and reports
 * which page is in view when the dialog closes. buildDialogView must run before onShow and
 * notifyResult, since both read the dialogView field it sets. The view calls notifyResult as it
 * closes, passing true for its button and false for back.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.common.recyclerview.PaginationDotsDecoration;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;

import java.util.ArrayList;
import java.util.List;

@AutoFactory
public class RewardsSummaryDialogPresenter extends DialogMvpPresenter<DialogMvpModel, RewardsSummaryDialogView, DialogMvpModel.DialogMvpData, Integer>
{
  private List<MysteryBoxRewardViewModel> mysteryBoxRewards;
  private RewardsSummaryItemPresenterFactory itemPresenterFactory;
  private RewardsSummaryDialogView dialogView;
  private int backgroundResourceId;

  public RewardsSummaryDialogPresenter(@Provided RewardsSummaryItemPresenterFactory itemPresenterFactory,
                                List<MysteryBoxRewardViewModel> mysteryBoxRewards,
                                DialogMvpPresenter.DialogResultCallback<Integer> callback,
                                int backgroundResourceId)
  {
    super(callback);

    this.itemPresenterFactory = itemPresenterFactory;

    this.mysteryBoxRewards = mysteryBoxRewards;

    this.backgroundResourceId = backgroundResourceId;
  }

  @NonNull
  @Override
  protected RewardsSummaryDialogView buildDialogView()
  {
    // The view needs a live activity from mActivity, so an empty reference stops here with a
    // NullPointerException.
    if (mActivity.get() == null) {
      throw new NullPointerException("Current Activity is null");
    }

    dialogView = getDialogView();
    dialogView.init();
    return dialogView;
  }

  /**
   * Protected hook so a subclass can supply a different view; buildDialogView still calls init()
   * on whatever it returns.
   */
  protected RewardsSummaryDialogView getDialogView() {
    return new RewardsSummaryDialogView(this, mActivity.get(), this.backgroundResourceId);
  }

  @Override
  public void onShow()
  {
    super.onShow();

    // Create a presenter for each item view
    List<RewardsSummaryItemPresenter> presenters = new ArrayList<>();

    List<MysteryBoxRewardViewModel> currentRewards = new ArrayList<>();

    // Must not exceed the nine reward views that RewardsSummaryItemViewHolder binds; for example
    // 20 rewards give pages of 9, 9 and 2.
    int maxRewardsPerItem = 9;

    for (MysteryBoxRewardViewModel viewModel : mysteryBoxRewards) {

      currentRewards.add(viewModel);

      // If we have 9 items for this item view create a new presenter, and clear the list
      if (currentRewards.size() == maxRewardsPerItem) {

        // A copy is handed over because currentRewards is cleared next and reused for the
        // following page.
        presenters.add(this.itemPresenterFactory.create(new ArrayList<>(currentRewards)));

        currentRewards.clear();
      }
    }

    /// Create one last item with the rest of the rewards
    if (currentRewards.size() > 0) {
      // No copy is needed here since currentRewards is not touched after this point.
      presenters.add(this.itemPresenterFactory.create(currentRewards));
    }

    // Dots appear only with two or more pages; a single page of up to nine rewards shows none.
    if (presenters.size() > 1) {
      this.dialogView.mRecyclerView.addItemDecoration(new PaginationDotsDecoration(this.dialogView.getContext()));
    }

    // Add presenters to the adapter
    this.dialogView.adapter.setPresenters(presenters);
  }

  /**
   * With success true the callback gets the index of the first fully visible page, or
   * RecyclerView.NO_POSITION (-1) when no page is fully shown; with false it gets null.
   */
  final void notifyResult(boolean success) {
    if (mCallback != null) {
      Integer currentSection = null;
      if (success) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.dialogView.mRecyclerView.getLayoutManager();
        currentSection = layoutManager.findFirstCompletelyVisibleItemPosition();
      }
      mCallback.onComplete(currentSection);
    }
  }
}
