/*
 * Immutable AutoValue description of one rewards summary request: the rewards to show, whether to
 * queue behind other popups, the window background resource, an optional result callback, an
 * optional watch-to-earn surfacing location and a watch-to-earn flag. Instances are made through
 * builder(), which presets queueing on and the black_80 color as background.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;

import java.util.List;

@AutoValue
public abstract class RewardsSummaryDialogNavigatorData extends DialogMvpModel.DialogMvpData
{
  public static RewardsSummaryDialogNavigatorData.Builder builder()
  {
    // Either preset can be overridden by calling its setter again; mysteryBoxRewards and
    // isShowingWatchToEarnRewards have no preset, so build() fails if either is left unset.
    return new AutoValue_RewardsSummaryDialogNavigatorData.Builder().usePopupManager(true).backgroundResourceId(R.color.black_80);
  }

  public abstract List<MysteryBoxRewardViewModel> mysteryBoxRewards();

  public abstract boolean usePopupManager();

  public abstract int backgroundResourceId();

  /**
   * May be null; the presenter's notifyResult checks its callback for null before reporting.
   */
  @Nullable
  public abstract DialogMvpPresenter.DialogResultCallback<Integer> callback();

  @Nullable
  public abstract WatchToEarnSurfacingLocation surfacingLocation();

  public abstract boolean isShowingWatchToEarnRewards();

  @AutoValue.Builder
  public static abstract class Builder
  {
    public abstract Builder mysteryBoxRewards(List<MysteryBoxRewardViewModel> rewards);

    public abstract Builder usePopupManager(boolean usePopupManager);

    public abstract Builder callback(DialogMvpPresenter.DialogResultCallback<Integer> callback);

    public abstract Builder backgroundResourceId(int backgroundResourceId);

    public abstract Builder surfacingLocation(WatchToEarnSurfacingLocation surfacingLocation);

    public abstract Builder isShowingWatchToEarnRewards(boolean isShowingWatchToEarnRewards);

    public abstract RewardsSummaryDialogNavigatorData build();
  }
}
