package com.meldelix.wwf3.coop.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class CoopUtils {
  public final ServerTimeProvider serverTimeProvider;
  public final ExceptionLogger exceptionLogger;

  @Inject
  public CoopUtils(ServerTimeProvider serverTimeProvider,
                   ExceptionLogger exceptionLogger) {
    this.serverTimeProvider = serverTimeProvider;
    this.exceptionLogger = exceptionLogger;
  }

  /**
   * Returns whole seconds left in the lobby, from 0 to 149. A null end time, or any result outside
   * that range, is logged and gives 150.
   */
  public int getLobbyCountdownTime(@Nullable String lobbyEndTime) {
    long remainingTime = -1;
    if (lobbyEndTime != null) {
      Date lobbyEndDate = DateUtils.dateFromISO8601(lobbyEndTime);
      // Uses server-adjusted time so that client clock skew does not shift the countdown. Integer
      // division truncates, so 2.9 s left reads as 2.
      remainingTime = (lobbyEndDate.getTime() - serverTimeProvider.getClientServerAdjustedTime()) / 1000;
      // A negative value means the lobby has ended. A value of 150 or more is also rejected, so
      // 150 is the largest value ever returned.
      if (remainingTime >= 0 && remainingTime < 150) {
        return (int) remainingTime;
      }
    }
    // Missing or out-of-range end time: report it and fall back to the full lobby time
    exceptionLogger.log("CoopUtils : Remaining lobby time is invalid , reported time :" + remainingTime);
    return 150;
  }

  /**
   * Seconds elapsed since the match start, as a float. The result is always at least 1.0, so
   * callers that divide by it never divide by zero.
   */
  public float getMatchDurationInSeconds(String matchStartTime) {
    float matchDuration = 1.0f;
    if (matchStartTime != null) {
      // Dividing by 1000f keeps milliseconds, so 2500 ms gives 2.5. A start time in the future
      // gives a negative value, which is clamped below.
      matchDuration = (serverTimeProvider.getClientServerAdjustedTime() - DateUtils.dateFromISO8601(matchStartTime).getTime()) / 1000f;
      if (matchDuration <= 0) {
        matchDuration = 1.0f;
      }
    }
    return matchDuration;
  }

  /**
   * The type of the party's game: the first of its game types that is a type's wire name, or
   * INVALID when there is no party or no such type.
   */
  public CoopGameType getCoopGameTypeForParty(@Nullable CoopParty party) {
    if (party != null && party.gameTypes() != null) {
      for (String gameType : party.gameTypes()) {
        for (CoopGameType type : CoopGameType.values()) {
          if (type.taxonomy.equals(gameType)) {
            return type;
          }
        }
      }
    }
    return CoopGameType.INVALID;
  }

  /**
   * Copies of the teams whose players are named by first and last name; a player with neither
   * keeps the name they have.
   */
  public List<CoopTeam> provideTeamsWithFullNames(List<CoopTeam> teams) {
    List<CoopTeam> teamsWithNames = new ArrayList<>();
    for (CoopTeam team : teams) {
      List<CoopPlayer> players = new ArrayList<>();
      for (CoopPlayer player : team.players()) {
        String fullName = ((player.firstName() == null ? "" : player.firstName()) + " "
            + (player.lastName() == null ? "" : player.lastName())).trim();
        players.add(TextUtils.isEmpty(fullName) ? player : player.withName(fullName));
      }
      teamsWithNames.add(team.withPlayers(players));
    }
    return teamsWithNames;
  }

  /**
   * The user ids of every player of the party's teams (the ids the stats service is asked for).
   */
  public List<Long> getGWFIdsFromParty(@Nullable CoopParty party) {
    List<Long> ids = new ArrayList<>();
    if (party != null && party.teams() != null) {
      for (CoopTeam team : party.teams()) {
        for (CoopPlayer player : team.players()) {
          ids.add(player.id());
        }
      }
    }
    return ids;
  }

  /**
   * True when the leading team is at most pointsRemaining points short of the party's points goal.
   * No goal or no scores: false.
   */
  public boolean isGameAlmostComplete(@Nullable CoopParty party, int pointsRemaining) {
    if (party == null || party.coopGoal() == null || party.teamScores() == null) {
      return false;
    }
    int goal = party.coopGoal().value();
    for (Integer score : party.teamScores().values()) {
      if (score != null && goal - score <= pointsRemaining) {
        return true;
      }
    }
    return false;
  }

  /**
   * The player with this user id in any of the teams, or null.
   */
  @Nullable
  public CoopPlayer getPlayerFromTeamsById(@Nullable List<CoopTeam> teams, long userId) {
    if (teams != null) {
      for (CoopTeam team : teams) {
        for (CoopPlayer player : team.players()) {
          if (player.id() == userId) {
            return player;
          }
        }
      }
    }
    return null;
  }

  /**
   * True when no team has scored yet (no scores at all counts as zero).
   */
  public boolean areTeamScoresZero(@Nullable CoopParty party) {
    if (party != null && party.teamScores() != null) {
      for (Integer score : party.teamScores().values()) {
        if (score != null && score != 0) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Each team's id mapped to its position in the party's team list.
   */
  public HashMap<Long, Integer> generateTeamIndices(CoopParty party) {
    HashMap<Long, Integer> indices = new HashMap<>();
    if (party.teams() != null) {
      for (int i = 0; i < party.teams().size(); i++) {
        indices.put(party.teams().get(i).id(), i);
      }
    }
    return indices;
  }
}
