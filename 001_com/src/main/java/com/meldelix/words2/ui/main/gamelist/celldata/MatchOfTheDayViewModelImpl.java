package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.discover.domain.DiscoverUser;

/**
 * The value that {@link MatchOfTheDayViewModel#create} builds for one match-of-the-day cell.
 */
final class MatchOfTheDayViewModelImpl extends MatchOfTheDayViewModel {
  /**
   * This is an immutable holder with no null checks, so nulls given to the constructor come back
   * unchanged from the getters.
   */
  private final DiscoverUser discoverUser;
  private final String name;
  private final String nameFirstLetter;
  private final String profilePicURL;
  private final String description;
  private final String rewardTime;
  private final String rewardCoins;
  private final boolean online;
  private final boolean showSettingsIcon;

  /**
   * nameFirstLetter is stored as given, not derived from name, so the two agree only if the caller
   * passes matching values.
   */
  MatchOfTheDayViewModelImpl(DiscoverUser discoverUser, String name, String nameFirstLetter, String profilePicURL,
      String description, String rewardTime, String rewardCoins, boolean online, boolean showSettingsIcon) {
    this.discoverUser = discoverUser;
    this.name = name;
    this.nameFirstLetter = nameFirstLetter;
    this.profilePicURL = profilePicURL;
    this.description = description;
    this.rewardTime = rewardTime;
    this.rewardCoins = rewardCoins;
    this.online = online;
    this.showSettingsIcon = showSettingsIcon;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getNameFirstLetter() {
    return nameFirstLetter;
  }

  @Override
  public String getProfilePicURL() {
    return profilePicURL;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public boolean getOnline() {
    return online;
  }

  @Override
  public String getRewardTime() {
    return rewardTime;
  }

  @Override
  public String getRewardCoins() {
    return rewardCoins;
  }

  @Override
  public boolean getShowSettingsIcon() {
    return showSettingsIcon;
  }

  @Override
  public DiscoverUser getDiscoverUser() {
    return discoverUser;
  }
}
