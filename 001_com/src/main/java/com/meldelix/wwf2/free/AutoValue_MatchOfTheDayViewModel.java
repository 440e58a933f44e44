package com.meldelix.wwf2.free;

import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.ui.main.gamelist.celldata.MatchOfTheDayViewModel;

/**
 * Immutable value class for {@link MatchOfTheDayViewModel}, written as AutoValue generates it.
 */
public final class AutoValue_MatchOfTheDayViewModel extends MatchOfTheDayViewModel {

  /**
   * The seven references are required and are checked in this order. The flags online and
   * showSettingsIcon are primitives and need no check.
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

  public AutoValue_MatchOfTheDayViewModel(
      DiscoverUser discoverUser,
      String name,
      String nameFirstLetter,
      String profilePicURL,
      String description,
      String rewardTime,
      String rewardCoins,
      boolean online,
      boolean showSettingsIcon) {
    if (discoverUser == null) {
      throw new NullPointerException("Null discoverUser");
    }
    this.discoverUser = discoverUser;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (nameFirstLetter == null) {
      throw new NullPointerException("Null nameFirstLetter");
    }
    this.nameFirstLetter = nameFirstLetter;
    if (profilePicURL == null) {
      throw new NullPointerException("Null profilePicURL");
    }
    this.profilePicURL = profilePicURL;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (rewardTime == null) {
      throw new NullPointerException("Null rewardTime");
    }
    this.rewardTime = rewardTime;
    if (rewardCoins == null) {
      throw new NullPointerException("Null rewardCoins");
    }
    this.rewardCoins = rewardCoins;
    this.online = online;
    this.showSettingsIcon = showSettingsIcon;
  }

  /**
   * Accessors use the get prefix, and equals reads the other object through these same names.
   */
  @Override
  public DiscoverUser getDiscoverUser() {
    return discoverUser;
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
  public String getRewardTime() {
    return rewardTime;
  }

  @Override
  public String getRewardCoins() {
    return rewardCoins;
  }

  @Override
  public boolean getOnline() {
    return online;
  }

  @Override
  public boolean getShowSettingsIcon() {
    return showSettingsIcon;
  }

  @Override
  public String toString() {
    return "MatchOfTheDayViewModel{"
        + "discoverUser=" + discoverUser + ", "
        + "name=" + name + ", "
        + "nameFirstLetter=" + nameFirstLetter + ", "
        + "profilePicURL=" + profilePicURL + ", "
        + "description=" + description + ", "
        + "rewardTime=" + rewardTime + ", "
        + "rewardCoins=" + rewardCoins + ", "
        + "online=" + online + ", "
        + "showSettingsIcon=" + showSettingsIcon
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MatchOfTheDayViewModel) {
      MatchOfTheDayViewModel that = (MatchOfTheDayViewModel) o;
      // Any MatchOfTheDayViewModel with equal values matches, whatever its class. Strings and
      // discoverUser compare with equals, and the two flags compare with ==.
      return this.discoverUser.equals(that.getDiscoverUser())
          && this.name.equals(that.getName())
          && this.nameFirstLetter.equals(that.getNameFirstLetter())
          && this.profilePicURL.equals(that.getProfilePicURL())
          && this.description.equals(that.getDescription())
          && this.rewardTime.equals(that.getRewardTime())
          && this.rewardCoins.equals(that.getRewardCoins())
          && this.online == that.getOnline()
          && this.showSettingsIcon == that.getShowSettingsIcon();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= discoverUser.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= nameFirstLetter.hashCode();
    h$ *= 1000003;
    h$ ^= profilePicURL.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= rewardTime.hashCode();
    h$ *= 1000003;
    h$ ^= rewardCoins.hashCode();
    h$ *= 1000003;
    // True adds 1231 and false adds 1237, as Boolean.hashCode does. Swapping the two flags' order
    // changes the hash.
    h$ ^= online ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= showSettingsIcon ? 1231 : 1237;
    return h$;
  }
}
