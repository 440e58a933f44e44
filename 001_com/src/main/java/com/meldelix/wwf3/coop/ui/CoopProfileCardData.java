package com.meldelix.wwf3.coop.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.data.CoopPlayer;
import com.meldelix.wwf3.coop.data.CoopTeamStats;
import com.meldelix.wwf3.coop.domain.CoopMedalType;

import java.util.ArrayList;
import java.util.List;

/**
 * One player's card in the co-op results: who they are, their team and what they scored.
 */
@AutoValue
public abstract class CoopProfileCardData {
  public abstract long userId();

  public abstract long partyId();

  public abstract String name();

  /**
   * imageUrl is the only optional property. Every other reference property must be non-null, or
   * build() fails.
   */
  @Nullable
  public abstract String imageUrl();

  public abstract int teamIndex();

  public abstract int totalPoints();

  public abstract int totalWordsPlayed();

  public abstract int highestScoringWord();

  /**
   * The average is taken from the caller as given and is not worked out from the stats.
   */
  public abstract double averageScore();

  public abstract List<CoopMedalType> badgesEarned();

  public abstract boolean isMyProfile();

  public abstract boolean isBot();

  public abstract boolean isPlayerOnMyTeam();

  public abstract boolean isPlayerReplacedByBot();

  public abstract CoopGameType coopGameType();

  public static Builder builder() {
    return new AutoValue_CoopProfileCardData.Builder();
  }

  public abstract static class Builder {
    public abstract Builder userId(long userId);
    public abstract Builder partyId(long partyId);
    public abstract Builder name(String name);
    public abstract Builder imageUrl(@Nullable String imageUrl);
    public abstract Builder teamIndex(int teamIndex);
    public abstract Builder totalPoints(int totalPoints);
    public abstract Builder totalWordsPlayed(int totalWordsPlayed);
    public abstract Builder highestScoringWord(int highestScoringWord);
    public abstract Builder averageScore(double averageScore);
    public abstract Builder badgesEarned(List<CoopMedalType> badgesEarned);
    public abstract Builder isMyProfile(boolean isMyProfile);
    public abstract Builder isBot(boolean isBot);
    public abstract Builder isPlayerOnMyTeam(boolean isPlayerOnMyTeam);
    public abstract Builder isPlayerReplacedByBot(boolean isPlayerReplacedByBot);
    public abstract Builder coopGameType(CoopGameType coopGameType);
    public abstract CoopProfileCardData build();
  }

  /**
   * The card of a party player, from their stats in the party (none yet: zeros and no medals).
   */
  public static CoopProfileCardData create(long partyId, CoopPlayer myPlayer, CoopPlayer player,
                                           @Nullable CoopTeamStats.CoopStats stats, double averageScore,
                                           int teamIndex, CoopGameType coopGameType) {
    return builder()
        .userId(player.id())
        .partyId(partyId)
        .name(player.name())
        .imageUrl(player.imageUrl())
        .teamIndex(teamIndex)
        .totalPoints(stats == null ? 0 : stats.points())
        .totalWordsPlayed(stats == null || stats.words() == null ? 0 : stats.words())
        .highestScoringWord(stats == null || stats.topScoringWord() == null ? 0 : stats.topScoringWord())
        .averageScore(averageScore)
        .badgesEarned(stats == null || stats.medalsEarned() == null ? new ArrayList<>() : stats.medalsEarned())
        .isMyProfile(myPlayer != null && player.id() == myPlayer.id())
        .isBot(player.isBot())
        .isPlayerOnMyTeam(myPlayer != null && player.teamId() == myPlayer.teamId())
        .isPlayerReplacedByBot(player.isPlayerReplacedByBot())
        .coopGameType(coopGameType)
        .build();
  }
}
