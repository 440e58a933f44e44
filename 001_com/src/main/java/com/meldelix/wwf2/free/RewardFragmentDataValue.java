package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import java.util.List;
import com.meldelix.wwf3.mysterybox.ui.RewardFragment;
import com.meldelix.wwf3.mysterybox.ui.RewardFragment.FragmentData;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;
import com.meldelix.wwf3.mysterybox.ui.SpecialRewardViewModel;

/**
 * Immutable value class for {@link RewardFragment.FragmentData}, written as AutoValue generates it.
 */
public final class RewardFragmentDataValue extends RewardFragment.FragmentData {

  /**
   * The list and the special reward may both be null, separately or together. Only
   * isDailyLoginBonus must be given.
   */
  private final List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModelList;
  private final SpecialRewardViewModel specialRewardViewModel;
  private final boolean isDailyLoginBonus;

  public RewardFragmentDataValue(
      @Nullable List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModelList,
      @Nullable SpecialRewardViewModel specialRewardViewModel,
      boolean isDailyLoginBonus) {
    this.mysteryBoxRewardViewModelList = mysteryBoxRewardViewModelList;
    this.specialRewardViewModel = specialRewardViewModel;
    this.isDailyLoginBonus = isDailyLoginBonus;
  }

  @Nullable
  @Override
  public List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModelList() {
    return mysteryBoxRewardViewModelList;
  }

  @Nullable
  @Override
  public SpecialRewardViewModel specialRewardViewModel() {
    return specialRewardViewModel;
  }

  @Override
  public boolean isDailyLoginBonus() {
    return isDailyLoginBonus;
  }

  @Override
  public String toString() {
    return "FragmentData{"
        + "mysteryBoxRewardViewModelList=" + mysteryBoxRewardViewModelList + ", "
        + "specialRewardViewModel=" + specialRewardViewModel + ", "
        + "isDailyLoginBonus=" + isDailyLoginBonus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any FragmentData and compares through its accessors, so any other implementation
    // must follow the same rule for symmetry.
    if (o instanceof RewardFragment.FragmentData) {
      RewardFragment.FragmentData that = (RewardFragment.FragmentData) o;
      // List equality follows List.equals: the same elements in the same order. A null list equals
      // only another null list, never an empty one.
      return (this.mysteryBoxRewardViewModelList == null ? that.mysteryBoxRewardViewModelList() == null : this.mysteryBoxRewardViewModelList.equals(that.mysteryBoxRewardViewModelList()))
          && (this.specialRewardViewModel == null ? that.specialRewardViewModel() == null : this.specialRewardViewModel.equals(that.specialRewardViewModel()))
          && this.isDailyLoginBonus == that.isDailyLoginBonus();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in declaration order. A field added to equals has to be added here too.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (mysteryBoxRewardViewModelList == null) ? 0 : mysteryBoxRewardViewModelList.hashCode();
    h$ *= 1000003;
    h$ ^= (specialRewardViewModel == null) ? 0 : specialRewardViewModel.hashCode();
    h$ *= 1000003;
    h$ ^= isDailyLoginBonus ? 1231 : 1237;
    return h$;
  }

  public static class Builder extends RewardFragment.FragmentData.Builder {
    private List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModelList;
    private SpecialRewardViewModel specialRewardViewModel;
    /**
     * Boxed so that build() can tell "never set" from false.
     */
    private Boolean isDailyLoginBonus;

    public Builder() {
    }

    @Override
    public RewardFragment.FragmentData.Builder mysteryBoxRewardViewModelList(List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModelList) {
      this.mysteryBoxRewardViewModelList = mysteryBoxRewardViewModelList;
      return this;
    }

    @Override
    public RewardFragment.FragmentData.Builder specialRewardViewModel(SpecialRewardViewModel specialRewardViewModel) {
      this.specialRewardViewModel = specialRewardViewModel;
      return this;
    }

    @Override
    public RewardFragment.FragmentData.Builder isDailyLoginBonus(boolean isDailyLoginBonus) {
      this.isDailyLoginBonus = isDailyLoginBonus;
      return this;
    }

    @Override
    public RewardFragment.FragmentData build() {
      // build() fails only when isDailyLoginBonus was never set. The two nullable properties may
      // stay unset.
      String missing = "";
      if (this.isDailyLoginBonus == null) {
        missing += " isDailyLoginBonus";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new RewardFragmentDataValue(this.mysteryBoxRewardViewModelList,
          this.specialRewardViewModel,
          this.isDailyLoginBonus);
    }
  }
}
