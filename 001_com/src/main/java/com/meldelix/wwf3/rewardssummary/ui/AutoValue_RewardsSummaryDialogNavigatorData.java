package com.meldelix.wwf3.rewardssummary.ui;

import androidx.annotation.Nullable;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;
import java.util.List;

/**
 * Immutable value class for {@link RewardsSummaryDialogNavigatorData}, written as AutoValue generates it.
 */
final class AutoValue_RewardsSummaryDialogNavigatorData extends RewardsSummaryDialogNavigatorData {

  /**
   * The list is stored as passed, not copied; later changes to it show in equals, hashCode and
   * toString.
   */
  private final List<MysteryBoxRewardViewModel> mysteryBoxRewards;
  private final boolean usePopupManager;
  private final int backgroundResourceId;
  /**
   * callback and surfacingLocation may be null; every other field is required.
   */
  private final DialogMvpPresenter.DialogResultCallback<Integer> callback;
  private final WatchToEarnSurfacingLocation surfacingLocation;
  private final boolean isShowingWatchToEarnRewards;

  AutoValue_RewardsSummaryDialogNavigatorData(
      List<MysteryBoxRewardViewModel> mysteryBoxRewards,
      boolean usePopupManager,
      int backgroundResourceId,
      @Nullable DialogMvpPresenter.DialogResultCallback<Integer> callback,
      @Nullable WatchToEarnSurfacingLocation surfacingLocation,
      boolean isShowingWatchToEarnRewards) {
    // Checked here as well as in the builder, since the constructor can be called directly.
    if (mysteryBoxRewards == null) {
      throw new NullPointerException("Null mysteryBoxRewards");
    }
    this.mysteryBoxRewards = mysteryBoxRewards;
    this.usePopupManager = usePopupManager;
    this.backgroundResourceId = backgroundResourceId;
    this.callback = callback;
    this.surfacingLocation = surfacingLocation;
    this.isShowingWatchToEarnRewards = isShowingWatchToEarnRewards;
  }

  @Override
  public List<MysteryBoxRewardViewModel> mysteryBoxRewards() {
    return mysteryBoxRewards;
  }

  @Override
  public boolean usePopupManager() {
    return usePopupManager;
  }

  @Override
  public int backgroundResourceId() {
    return backgroundResourceId;
  }

  @Nullable
  @Override
  public DialogMvpPresenter.DialogResultCallback<Integer> callback() {
    return callback;
  }

  @Nullable
  @Override
  public WatchToEarnSurfacingLocation surfacingLocation() {
    return surfacingLocation;
  }

  @Override
  public boolean isShowingWatchToEarnRewards() {
    return isShowingWatchToEarnRewards;
  }

  @Override
  public String toString() {
    return "RewardsSummaryDialogNavigatorData{"
        + "mysteryBoxRewards=" + mysteryBoxRewards + ", "
        + "usePopupManager=" + usePopupManager + ", "
        + "backgroundResourceId=" + backgroundResourceId + ", "
        + "callback=" + callback + ", "
        + "surfacingLocation=" + surfacingLocation + ", "
        + "isShowingWatchToEarnRewards=" + isShowingWatchToEarnRewards
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the abstract type's accessors, so any implementation with equal values
    // matches, not only this class.
    if (o instanceof RewardsSummaryDialogNavigatorData) {
      RewardsSummaryDialogNavigatorData that = (RewardsSummaryDialogNavigatorData) o;
      return this.mysteryBoxRewards.equals(that.mysteryBoxRewards())
          && this.usePopupManager == that.usePopupManager()
          && this.backgroundResourceId == that.backgroundResourceId()
          && (this.callback == null ? that.callback() == null : this.callback.equals(that.callback()))
          && (this.surfacingLocation == null ? that.surfacingLocation() == null : this.surfacingLocation.equals(that.surfacingLocation()))
          && this.isShowingWatchToEarnRewards == that.isShowingWatchToEarnRewards();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in equals order using the 1000003 multiplier; int overflow wraps and does
    // no harm. Booleans add 1231 for true and 1237 for false, as Boolean.hashCode does, and null
    // fields add 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= mysteryBoxRewards.hashCode();
    h$ *= 1000003;
    h$ ^= usePopupManager ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= backgroundResourceId;
    h$ *= 1000003;
    h$ ^= (callback == null) ? 0 : callback.hashCode();
    h$ *= 1000003;
    h$ ^= (surfacingLocation == null) ? 0 : surfacingLocation.hashCode();
    h$ *= 1000003;
    h$ ^= isShowingWatchToEarnRewards ? 1231 : 1237;
    return h$;
  }

  static class Builder extends RewardsSummaryDialogNavigatorData.Builder {
    /**
     * Boxed types, so an unset property reads null and build can tell it apart from false or 0.
     */
    private List<MysteryBoxRewardViewModel> mysteryBoxRewards;
    private Boolean usePopupManager;
    private Integer backgroundResourceId;
    private DialogMvpPresenter.DialogResultCallback<Integer> callback;
    private WatchToEarnSurfacingLocation surfacingLocation;
    private Boolean isShowingWatchToEarnRewards;

    Builder() {
    }

    @Override
    public RewardsSummaryDialogNavigatorData.Builder mysteryBoxRewards(List<MysteryBoxRewardViewModel> mysteryBoxRewards) {
      // Rejects null at once rather than waiting for build.
      if (mysteryBoxRewards == null) {
        throw new NullPointerException("Null mysteryBoxRewards");
      }
      this.mysteryBoxRewards = mysteryBoxRewards;
      return this;
    }

    @Override
    public RewardsSummaryDialogNavigatorData.Builder usePopupManager(boolean usePopupManager) {
      this.usePopupManager = usePopupManager;
      return this;
    }

    @Override
    public RewardsSummaryDialogNavigatorData.Builder callback(DialogMvpPresenter.DialogResultCallback<Integer> callback) {
      this.callback = callback;
      return this;
    }

    @Override
    public RewardsSummaryDialogNavigatorData.Builder backgroundResourceId(int backgroundResourceId) {
      this.backgroundResourceId = backgroundResourceId;
      return this;
    }

    @Override
    public RewardsSummaryDialogNavigatorData.Builder surfacingLocation(WatchToEarnSurfacingLocation surfacingLocation) {
      this.surfacingLocation = surfacingLocation;
      return this;
    }

    @Override
    public RewardsSummaryDialogNavigatorData.Builder isShowingWatchToEarnRewards(boolean isShowingWatchToEarnRewards) {
      this.isShowingWatchToEarnRewards = isShowingWatchToEarnRewards;
      return this;
    }

    @Override
    public RewardsSummaryDialogNavigatorData build() {
      // Collects every unset required property before failing. For example, with only
      // mysteryBoxRewards set, the message is "Missing required properties: usePopupManager
      // backgroundResourceId isShowingWatchToEarnRewards".
      String missing = "";
      if (this.mysteryBoxRewards == null) {
        missing += " mysteryBoxRewards";
      }
      if (this.usePopupManager == null) {
        missing += " usePopupManager";
      }
      if (this.backgroundResourceId == null) {
        missing += " backgroundResourceId";
      }
      if (this.isShowingWatchToEarnRewards == null) {
        missing += " isShowingWatchToEarnRewards";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes the required values; callback and surfacingLocation pass through as null if they
      // were never set.
      return new AutoValue_RewardsSummaryDialogNavigatorData(this.mysteryBoxRewards,
          this.usePopupManager,
          this.backgroundResourceId,
          this.callback,
          this.surfacingLocation,
          this.isShowingWatchToEarnRewards);
    }
  }
}
