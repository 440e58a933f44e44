/*
 * Turns a co-op party's raw JSON stats into result profile cards, grouped by team id. The stats
 * string has its whitespace stripped and is parsed into one object whose keys are team ids. The
 * injected Gson maps each team's entry to CoopRankedStatsGB. Each player on each team is then
 * matched to their member stats, their average move score from the supplied map, and their team
 * index. Each team's cards are sorted by total points, highest first.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.wwf3.coop.data.CoopPlayer;
import com.meldelix.wwf3.coop.data.CoopTeam;
import com.meldelix.wwf3.coop.data.CoopTeamStats;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.ui.CoopProfileCardData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class CoopResultsGenerator {
  /**
   * Gson bound under the name "w3_autovalue_gson"; it converts each team's JSON object into
   * CoopRankedStatsGB.
   */
  private final Gson mGson;
  private final CoopUtils mCoopUtils;

  @Inject
  public CoopResultsGenerator(@Named("w3_autovalue_gson") Gson gson, CoopUtils coopUtils) {
    mGson = gson;
    mCoopUtils = coopUtils;
  }

  /**
   * Preconditions: the JSON needs a key for every team id in the party, written as a decimal
   * string, and playerIdToStats needs an entry for every player. If a team key is missing, the
   * stats lookup below dereferences null. If a player entry is missing, reading averageMoveScore
   * does the same.
   */
  public HashMap<Long, List<CoopProfileCardData>> generateResults(String statsData, CoopParty party, HashMap<Long, UserStats> playerIdToStats, CoopPlayer myCoopPlayerData) {
    HashMap<Long, List<CoopProfileCardData>> teamResults = new HashMap<>();
    HashMap<Long, CoopRankedStatsGB> teamStats = new HashMap<>();
    // Strips all whitespace, including any inside string values, before the text is parsed.
    statsData = statsData.replaceAll("\\s+", "");

    JsonObject json = new JsonParser().parse(statsData).getAsJsonObject();

    for (CoopTeam team : party.teams()) {
      teamStats.put(team.id(), mGson.fromJson(json.getAsJsonObject(String.valueOf(team.id())), CoopRankedStatsGB.class));
    }

    HashMap<Long, Integer> coopTeamIndices = mCoopUtils.generateTeamIndices(party);

    // These teams must have the same ids as party.teams(), because their stats were stored under
    // those ids in the loop above.
    for (CoopTeam team : mCoopUtils.provideTeamsWithFullNames(party.teams())) {
      List<CoopProfileCardData> profileCardDataList = new ArrayList<>();

      HashMap<Long, CoopTeamStats.CoopStats> statsMap = teamStats.get(team.id()).rankedTeamStats().members();

      for (CoopPlayer coopPlayer : team.players()) {
        // Null when the member map has no entry for this player; the null is passed on to the card
        // unchanged.
        CoopTeamStats.CoopStats coopStats = statsMap.get(coopPlayer.id());

        profileCardDataList.add(CoopProfileCardData.create(party.id(), myCoopPlayerData, coopPlayer, coopStats,
                playerIdToStats.get(coopPlayer.id()).averageMoveScore,
                coopTeamIndices.get(coopPlayer.teamId()),
                mCoopUtils.getCoopGameTypeForParty(party)));
      }

      // sort player cards by totalPoints in descending order
      Collections.sort(profileCardDataList, (t, t1) -> {
        // Example: totals 30 and 50 compare as 30 < 50, which returns 1, so the card with 50 is
        // placed before the card with 30.
        if (t.totalPoints() < t1.totalPoints()) {
          return 1;
        } else {
          return -1;
        }
      });

      teamResults.put(team.id(), profileCardDataList);
    }

    return teamResults;
  }
}
