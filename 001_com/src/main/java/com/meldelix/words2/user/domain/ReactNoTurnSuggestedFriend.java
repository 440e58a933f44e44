/*
 * Gson-mapped suggested friend that implements FindMoreGamesFriend. Its JSON keys come from the
 * SerializedName values, and toString gives the name.
 */
package com.meldelix.words2.user.domain;

import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.reactdialog.domain.FindMoreGamesFriend;

public class ReactNoTurnSuggestedFriend implements FindMoreGamesFriend {
  @SerializedName("gwf_id")
  private String gwfId;
  @SerializedName("fb_id")
  private long fbId;
  @SerializedName("name")
  private String name;
  @SerializedName("trait")
  private String trait;
  @SerializedName("profile_pic")
  private String profilePic;
  @SerializedName("played_games")
  private int playedGames;

  public ReactNoTurnSuggestedFriend(final long gwfId, final long fbId, final String name, final String trait, final String profilePic) {
    // gwfId is kept as a string, so Gson writes it as a JSON string under gwf_id while getGwfId
    // parses it back. For example, 42 is stored as "42" and read as 42L.
    this.gwfId = Long.toString(gwfId);
    this.fbId = fbId;
    this.name = name;
    this.trait = trait;
    this.profilePic = profilePic;
    // -1 marks the played-games count as unset until setPlayedGames runs. Being an int, it is
    // still serialized under played_games.
    this.playedGames = -1;
  }

  public long getGwfId() {
    return Long.parseLong(this.gwfId);
  }

  public long getFbId() {
    return this.fbId;
  }

  public String getName() {
    return this.name;
  }

  public String getTrait() {
    return this.trait;
  }

  public String getProfilePicUrl() {
    return this.profilePic;
  }

  public void setPlayedGames(final int playedGames) {
    this.playedGames = playedGames;
  }

  public int getPlayedGames() {
    return playedGames;
  }

  @Override public String toString() {
    return this.getName();
  }
}
