/*
 * Immutable row data built by AutoValue from a discover user and the event config. create reads
 * both reward strings from the config. When both are empty it puts a hand-picked label in the
 * reward time and leaves the description empty; otherwise it keeps the rewards and fills the
 * description with the user's subtitle. Online state is looked up once, at creation time, so each
 * model is a snapshot.
 */
package com.meldelix.words2.matchoftheday.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.discover.ui.DiscoverUserUtilities;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.wwf2.free.AutoValue_MatchOfTheDayViewModel;
import com.meldelix.wwf2.free.R;

@AutoValue
public abstract class MatchOfTheDayViewModel {
    public static MatchOfTheDayViewModel create(
            @NonNull final Words2Application words2Application,
            @NonNull final MatchOfTheDayEOSConfig eosConfig,
            @NonNull final DiscoverUser discoverUser,
            final boolean showSettingsIcon) {
        final String name = discoverUser.getDisplayName();

        // Get reward time and coins.
        String rewardTime = eosConfig.getRewardTimeString();
        String rewardCoins = eosConfig.getRewardCoinString();
        // Starts as an empty string rather than null, so the hand-picked branch still passes a
        // non-null description.
        String description = "";

        // If there is no reward, this user was hand-picked.
        // Show the hand-picked text in place of the reward and leave the subtitle empty.
        if (TextUtils.isEmpty(rewardTime) && TextUtils.isEmpty(rewardCoins)) {
            // Example: time "" and coins null both count as empty, so time becomes the hand-picked
            // label and coins stays null. With coins "50" and no time, no label is set and the row
            // shows coins only.
            rewardTime = words2Application.getString(R.string.matchoftheday_cell_reward_handpicked);
        }

        else {
            // Subtitle text
            description = DiscoverUserUtilities.getSubtitle(words2Application, discoverUser);
        }

        // Read once here; later presence changes do not appear until a new model is created.
        boolean online = words2Application.getUserCenter().isCurrentlyOnline(discoverUser.getUser().getUserId());

        // AutoValue orders the constructor arguments like the abstract getters below; the first
        // letter is derived from the display name.
        return new AutoValue_MatchOfTheDayViewModel(discoverUser, name, StringUtils.firstLetterUpper(name), discoverUser.getImageUrl(), description, rewardTime, rewardCoins, online, showSettingsIcon);
    }

    public abstract DiscoverUser getDiscoverUser();
    public abstract String getName();
    public abstract String getNameFirstLetter();
    public abstract String getProfilePicURL();
    public abstract String getDescription();
    public abstract String getRewardTime();
    public abstract String getRewardCoins();
    public abstract boolean getOnline();
    public abstract boolean getShowSettingsIcon();
}
