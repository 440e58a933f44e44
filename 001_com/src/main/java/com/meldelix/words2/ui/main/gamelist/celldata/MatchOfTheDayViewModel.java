package com.meldelix.words2.ui.main.gamelist.celldata;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.discover.ui.DiscoverUserUtilities;
import com.meldelix.wwf2.free.R;

/**
 * Immutable cell data; instances come from create, which builds the generated implementation.
 */
public abstract class MatchOfTheDayViewModel {
    public abstract String getName();
    public abstract String getNameFirstLetter();
    public abstract String getProfilePicURL();
    public abstract String getDescription();
    public abstract boolean getOnline();
    public abstract String getRewardTime();
    public abstract String getRewardCoins();
    public abstract boolean getShowSettingsIcon();
    public abstract DiscoverUser getDiscoverUser();

    public static MatchOfTheDayViewModel create(@NonNull Words2Application application,
                                                @NonNull MatchOfTheDayEOSConfig config,
                                                @NonNull DiscoverUser discoverUser,
                                                boolean showSettingsIcon) {
        final String name = discoverUser.getDisplayName();
        String rewardTime = config.getRewardTimeString();
        final String rewardCoins = config.getRewardCoinString();
        final String description;
        // When both reward strings are empty the cell shows the handpicked text as the reward and
        // no description.
        if (TextUtils.isEmpty(rewardTime) && TextUtils.isEmpty(rewardCoins)) {
            // handpicked
            rewardTime = application.getString(R.string.matchoftheday_cell_reward_handpicked);
            description = "";
        } else {
            description = DiscoverUserUtilities.getSubtitle(application, discoverUser);
        }
        // Requires discoverUser.getUser() to be non-null, or this throws.
        final boolean online = application.getUserCenter().isCurrentlyOnline(discoverUser.getUser().getUserId());
        return new MatchOfTheDayViewModelImpl(
                discoverUser,
                name,
                StringUtils.firstLetterUpper(name),
                discoverUser.getImageUrl(),
                description,
                rewardTime,
                rewardCoins,
                online,
                showSettingsIcon);
    }
}
