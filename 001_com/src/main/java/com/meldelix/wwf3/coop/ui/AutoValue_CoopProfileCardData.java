/*
 * Holds the data for a profile card as one immutable object: two long ids, a name, an optional
 * image URL, several int counts, an average, a list of CoopMedalType, four boolean flags and the
 * CoopGameType. The nested Builder keeps each property in a boxed or reference field so that null
 * means "not set yet". Primitive setters box their argument, and reference setters reject null.
 * Before unboxing into the private constructor, build lists every unset required property.
 * imageUrl is the only property allowed to stay null. equals and hashCode cover all fifteen fields
 * in declaration order.
 */
package com.meldelix.wwf3.coop.ui;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.domain.CoopMedalType;

import java.util.List;

final class AutoValue_CoopProfileCardData extends CoopProfileCardData {

  private final long userId;
  private final long partyId;
  private final String name;
  private final String imageUrl;
  private final int teamIndex;
  private final int totalPoints;
  private final int totalWordsPlayed;
  private final int highestScoringWord;
  /**
   * Stored as a double. In equals and hashCode it is compared by its bit pattern, not with ==.
   */
  private final double averageScore;
  /**
   * This is the same list reference the builder received. equals, hashCode and toString read its
   * contents at the moment they run.
   */
  private final List<CoopMedalType> badgesEarned;
  private final boolean isMyProfile;
  private final boolean isBot;
  private final boolean isPlayerOnMyTeam;
  private final boolean isPlayerReplacedByBot;
  private final CoopGameType coopGameType;

  private AutoValue_CoopProfileCardData(
      long userId,
      long partyId,
      String name,
      @Nullable String imageUrl,
      int teamIndex,
      int totalPoints,
      int totalWordsPlayed,
      int highestScoringWord,
      double averageScore,
      List<CoopMedalType> badgesEarned,
      boolean isMyProfile,
      boolean isBot,
      boolean isPlayerOnMyTeam,
      boolean isPlayerReplacedByBot,
      CoopGameType coopGameType) {
    // Stores the values exactly as build passes them. The constructor is private, so in this code
    // build, which has already checked the values, is its only caller.
    this.userId = userId;
    this.partyId = partyId;
    this.name = name;
    this.imageUrl = imageUrl;
    this.teamIndex = teamIndex;
    this.totalPoints = totalPoints;
    this.totalWordsPlayed = totalWordsPlayed;
    this.highestScoringWord = highestScoringWord;
    this.averageScore = averageScore;
    this.badgesEarned = badgesEarned;
    this.isMyProfile = isMyProfile;
    this.isBot = isBot;
    this.isPlayerOnMyTeam = isPlayerOnMyTeam;
    this.isPlayerReplacedByBot = isPlayerReplacedByBot;
    this.coopGameType = coopGameType;
  }

  @Override
  public final long userId() {
    return userId;
  }

  @Override
  public final long partyId() {
    return partyId;
  }

  @Override
  public final String name() {
    return name;
  }

  @Nullable
  @Override
  public final String imageUrl() {
    return imageUrl;
  }

  @Override
  public final int teamIndex() {
    return teamIndex;
  }

  @Override
  public final int totalPoints() {
    return totalPoints;
  }

  @Override
  public final int totalWordsPlayed() {
    return totalWordsPlayed;
  }

  @Override
  public final int highestScoringWord() {
    return highestScoringWord;
  }

  @Override
  public final double averageScore() {
    return averageScore;
  }

  @Override
  public final List<CoopMedalType> badgesEarned() {
    return badgesEarned;
  }

  @Override
  public final boolean isMyProfile() {
    return isMyProfile;
  }

  @Override
  public final boolean isBot() {
    return isBot;
  }

  @Override
  public final boolean isPlayerOnMyTeam() {
    return isPlayerOnMyTeam;
  }

  @Override
  public final boolean isPlayerReplacedByBot() {
    return isPlayerReplacedByBot;
  }

  @Override
  public final CoopGameType coopGameType() {
    return coopGameType;
  }

  @Override
  public final String toString() {
    // Lists every field, including the whole badgesEarned list. imageUrl prints as "null" when it
    // is absent.
    return "CoopProfileCardData{"
        + "userId=" + userId + ", "
        + "partyId=" + partyId + ", "
        + "name=" + name + ", "
        + "imageUrl=" + imageUrl + ", "
        + "teamIndex=" + teamIndex + ", "
        + "totalPoints=" + totalPoints + ", "
        + "totalWordsPlayed=" + totalWordsPlayed + ", "
        + "highestScoringWord=" + highestScoringWord + ", "
        + "averageScore=" + averageScore + ", "
        + "badgesEarned=" + badgesEarned + ", "
        + "isMyProfile=" + isMyProfile + ", "
        + "isBot=" + isBot + ", "
        + "isPlayerOnMyTeam=" + isPlayerOnMyTeam + ", "
        + "isPlayerReplacedByBot=" + isPlayerReplacedByBot + ", "
        + "coopGameType=" + coopGameType
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopProfileCardData) {
      CoopProfileCardData that = (CoopProfileCardData) o;
      // Primitive fields are compared with ==, reference fields with equals, and imageUrl in a
      // null-aware way. averageScore compares Double.doubleToLongBits values, so NaN equals NaN.
      // However, 0.0 and -0.0 count as different here, even though 0.0 == -0.0 holds.
      return (this.userId == that.userId())
           && (this.partyId == that.partyId())
           && (this.name.equals(that.name()))
           && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
           && (this.teamIndex == that.teamIndex())
           && (this.totalPoints == that.totalPoints())
           && (this.totalWordsPlayed == that.totalWordsPlayed())
           && (this.highestScoringWord == that.highestScoringWord())
           && (Double.doubleToLongBits(this.averageScore) == Double.doubleToLongBits(that.averageScore()))
           && (this.badgesEarned.equals(that.badgesEarned()))
           && (this.isMyProfile == that.isMyProfile())
           && (this.isBot == that.isBot())
           && (this.isPlayerOnMyTeam == that.isPlayerOnMyTeam())
           && (this.isPlayerReplacedByBot == that.isPlayerReplacedByBot())
           && (this.coopGameType.equals(that.coopGameType()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field. A long folds its high half into its
    // low half. For example, userId 0x1_0000_0002 gives 1 ^ 0x1_0000_0002 = 0x1_0000_0003, which
    // casts to the int 3. Ints go in unchanged, and averageScore's bit pattern is folded the same
    // way as a long.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((userId >>> 32) ^ userId);
    h$ *= 1000003;
    h$ ^= (int) ((partyId >>> 32) ^ partyId);
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (imageUrl == null) ? 0 : this.imageUrl.hashCode();
    h$ *= 1000003;
    h$ ^= teamIndex;
    h$ *= 1000003;
    h$ ^= totalPoints;
    h$ *= 1000003;
    h$ ^= totalWordsPlayed;
    h$ *= 1000003;
    h$ ^= highestScoringWord;
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(averageScore) >>> 32) ^ Double.doubleToLongBits(averageScore));
    h$ *= 1000003;
    h$ ^= badgesEarned.hashCode();
    h$ *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values that Boolean.hashCode
    // uses.
    h$ ^= isMyProfile ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isBot ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isPlayerOnMyTeam ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isPlayerReplacedByBot ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= coopGameType.hashCode();
    return h$;
  }

  static final class Builder extends CoopProfileCardData.Builder {
    /**
     * Boxed types let null mark a property that was never set. With primitives, a default 0 or
     * false could not be told apart from a real value.
     */
    private Long userId;
    private Long partyId;
    private String name;
    private String imageUrl;
    private Integer teamIndex;
    private Integer totalPoints;
    private Integer totalWordsPlayed;
    private Integer highestScoringWord;
    private Double averageScore;
    private List<CoopMedalType> badgesEarned;
    private Boolean isMyProfile;
    private Boolean isBot;
    private Boolean isPlayerOnMyTeam;
    private Boolean isPlayerReplacedByBot;
    private CoopGameType coopGameType;
    Builder() {
    }
    @Override
    public final CoopProfileCardData.Builder userId(long userId) {
      // Autoboxes the argument. There is no range check, so any long, including 0 or a negative
      // value, is accepted.
      this.userId = userId;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder partyId(long partyId) {
      this.partyId = partyId;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder imageUrl(@Nullable String imageUrl) {
      // Null is allowed here and leaves imageUrl unset, and build does not check this property.
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder teamIndex(int teamIndex) {
      // Any int is accepted here. Nothing in this code ties teamIndex to a particular range.
      this.teamIndex = teamIndex;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder totalPoints(int totalPoints) {
      this.totalPoints = totalPoints;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder totalWordsPlayed(int totalWordsPlayed) {
      this.totalWordsPlayed = totalWordsPlayed;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder highestScoringWord(int highestScoringWord) {
      this.highestScoringWord = highestScoringWord;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder averageScore(double averageScore) {
      this.averageScore = averageScore;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder badgesEarned(List<CoopMedalType> badgesEarned) {
      // Null is refused here, but an empty list passes and later counts as set.
      if (badgesEarned == null) {
        throw new NullPointerException("Null badgesEarned");
      }
      this.badgesEarned = badgesEarned;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder isMyProfile(boolean isMyProfile) {
      this.isMyProfile = isMyProfile;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder isBot(boolean isBot) {
      this.isBot = isBot;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder isPlayerOnMyTeam(boolean isPlayerOnMyTeam) {
      this.isPlayerOnMyTeam = isPlayerOnMyTeam;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder isPlayerReplacedByBot(boolean isPlayerReplacedByBot) {
      this.isPlayerReplacedByBot = isPlayerReplacedByBot;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder coopGameType(CoopGameType coopGameType) {
      if (coopGameType == null) {
        throw new NullPointerException("Null coopGameType");
      }
      this.coopGameType = coopGameType;
      return this;
    }
    @Override
    public final CoopProfileCardData build() {
      // Checks every property except imageUrl, in declaration order. For example, a builder given
      // only name and coopGameType fails with "Missing required properties: userId partyId
      // teamIndex totalPoints totalWordsPlayed highestScoringWord averageScore badgesEarned
      // isMyProfile isBot isPlayerOnMyTeam isPlayerReplacedByBot".
      String missing = "";
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.partyId == null) {
        missing += " partyId";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.teamIndex == null) {
        missing += " teamIndex";
      }
      if (this.totalPoints == null) {
        missing += " totalPoints";
      }
      if (this.totalWordsPlayed == null) {
        missing += " totalWordsPlayed";
      }
      if (this.highestScoringWord == null) {
        missing += " highestScoringWord";
      }
      if (this.averageScore == null) {
        missing += " averageScore";
      }
      if (this.badgesEarned == null) {
        missing += " badgesEarned";
      }
      if (this.isMyProfile == null) {
        missing += " isMyProfile";
      }
      if (this.isBot == null) {
        missing += " isBot";
      }
      if (this.isPlayerOnMyTeam == null) {
        missing += " isPlayerOnMyTeam";
      }
      if (this.isPlayerReplacedByBot == null) {
        missing += " isPlayerReplacedByBot";
      }
      if (this.coopGameType == null) {
        missing += " coopGameType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reaching this point means every boxed field is non-null. Unboxing them into the primitive
      // constructor parameters therefore cannot throw.
      return new AutoValue_CoopProfileCardData(
          this.userId,
          this.partyId,
          this.name,
          this.imageUrl,
          this.teamIndex,
          this.totalPoints,
          this.totalWordsPlayed,
          this.highestScoringWord,
          this.averageScore,
          this.badgesEarned,
          this.isMyProfile,
          this.isBot,
          this.isPlayerOnMyTeam,
          this.isPlayerReplacedByBot,
          this.coopGameType);
    }
  }

}
