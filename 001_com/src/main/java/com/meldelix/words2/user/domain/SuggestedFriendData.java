/*
 * Gson record of one suggestion with gwf_id and fb_id as longs plus the ztrack and trait strings.
 * Unlike ReactNoTurnSuggestedFriend, it keeps gwfId numeric, so it is written as a JSON number.
 */
package com.meldelix.words2.user.domain;

import com.google.gson.annotations.SerializedName;

public class SuggestedFriendData {
  @SerializedName("gwf_id")
  private long gwfId;
  @SerializedName("fb_id")
  private long fbId;
  @SerializedName("ztrack")
  private String zTrack;
  @SerializedName("trait")
  private String trait;

  public SuggestedFriendData(final long gwfId, final long fbId, final String zTrack, final String trait) {
    this.gwfId = gwfId;
    this.fbId = fbId;
    this.zTrack = zTrack;
    this.trait = trait;
  }

  public long getGwfId() {
    return this.gwfId;
  }

  public long getFbId() {
    return this.fbId;
  }

  public String getZTrack() {
    return this.zTrack;
  }

  public String getTrait() {
    return this.trait;
  }
}
