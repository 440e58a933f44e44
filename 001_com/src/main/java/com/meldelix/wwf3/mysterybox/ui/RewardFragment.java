/*
 * Immutable value that pairs a Fragment with the data it should display, built through builders
 * whose implementations come from generated classes in another package. FragmentData carries an
 * optional reward list, an optional special reward and a daily-login flag. The reward fragments in
 * this package read that data from the host's queue manager in onStart.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.RewardFragmentValue;
import com.meldelix.wwf2.free.RewardFragmentDataValue;

import java.util.List;

@AutoValue
public abstract class RewardFragment {
    public static Builder builder() {
        return new RewardFragmentValue.Builder();
    }

    public abstract Fragment fragment();

    public abstract FragmentData fragmentData();

    public abstract static class Builder {
        public abstract Builder fragment(Fragment fragment);

        public abstract Builder fragmentData(FragmentData fragmentData);

        public abstract RewardFragment build();
    }

    @AutoValue
    public abstract static class FragmentData {
        public static Builder builder() {
            return new RewardFragmentDataValue.Builder();
        }

        /**
         * May be null. RewardsAnimationFragment and RewardsSummaryFragment each skip their reward
         * display and move straight on when it is.
         */
        @Nullable
        public abstract List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModelList();

        @Nullable
        public abstract SpecialRewardViewModel specialRewardViewModel();

        public abstract boolean isDailyLoginBonus();

        public abstract static class Builder {
            public abstract Builder mysteryBoxRewardViewModelList(List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModelList);

            public abstract Builder specialRewardViewModel(SpecialRewardViewModel specialRewardViewModel);

            public abstract Builder isDailyLoginBonus(boolean isDailyLoginBonus);

            public abstract FragmentData build();
        }
    }
}
