/*
 * Reports co-op analytics. Three methods each build a Words2ZTrackEvent under the "flows" counter,
 * with a timestamp, and pass it to TaxonomyUseCase. They differ in where the game type's taxonomy
 * string and the caller's labels go in the kingdom/phylum/class/family hierarchy.
 * trackMatchComplete instead sends a completion record to the application's install tracker and to
 * the ZTrack helper. The only state is the three injected collaborators.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.coop.data.CoopGameType;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CoopTaxonomyHelper implements Words2AnalyticsConstants {
  private TaxonomyUseCase mTaxonomyUseCase;
  private Words2Application mContext;
  private Words2ZTrackHelper mZTrackHelper;

  // Events
  public static final String VIEW_FULL_PROFILE = "view_profile";
  public static final String REJOIN_CLICK = "rejoin";
  public static final String REJOIN_DISMISS = "dismiss";
  public static final String REJOIN_ERROR = "error_rejoin_match";
  public static final String ERROR_DISMISS = "okay";
  public static final String FATAL_ERROR = "error_fatal";
  public static final String CONNECTION_ERROR = "error_no_connection";
  /**
   * Also used inside this class as the phylum of every profile-card click event.
   */
  public static final String RESULTS_SCREEN = "results_screen";

  // Game types
  public static final String TEAM_VS_TEAM = "team_vs_team";
  public static final String LIGHTNING_DUEL = "lightning_duel";
  public static final String INVALID_GAME_TYPE = "invalid";

  // Player types
  private static final String THEIR_TEAM_PLAYER = "opponent";
  private static final String MY_TEAM_PLAYER = "local";

  @Inject
  public CoopTaxonomyHelper(TaxonomyUseCase taxonomyUseCase, Words2Application context, Words2ZTrackHelper zTrackHelper) {
    mTaxonomyUseCase = taxonomyUseCase;
    mContext = context;
    mZTrackHelper = zTrackHelper;
  }

  /**
   * The caller's kingdom is the top level here, with the game type's taxonomy one level below it.
   */
  public void trackEntryPointInteractions(String kingdom, String clazz, CoopGameType coopType) {
    Words2ZTrackEvent taxonomyEvent = Words2ZTrackEvent.builder()
                                          .counter("flows")
                                          .kingdom(kingdom)
                                          .phylum(coopType.taxonomy)
                                          .clazz(clazz)
                                          .includeTimestamp(true)
                                          .build();

    mTaxonomyUseCase.execute(taxonomyEvent);
  }

  /**
   * Unlike entry-point events, the game type's taxonomy becomes the kingdom, and the caller's two
   * labels move down to phylum and class.
   */
  public void trackDialogInteraction(String clazz, String order, CoopGameType coopType) {
    Words2ZTrackEvent taxonomyEvent = Words2ZTrackEvent.builder()
                                          .counter("flows")
                                          .kingdom(coopType.taxonomy)
                                          .phylum(clazz)
                                          .clazz(order)
                                          .includeTimestamp(true)
                                          .build();

    mTaxonomyUseCase.execute(taxonomyEvent);
  }

  /**
   * Example: isMyTeam true with gb 12 records value "local" and milestone "12", under kingdom
   * coopType.taxonomy, phylum "results_screen", class "clicked".
   */
  public void trackProfileCardInteraction(String category, boolean isMyTeam, long gb, CoopGameType coopType) {
    String playerType = isMyTeam ? MY_TEAM_PLAYER : THEIR_TEAM_PLAYER;

    Words2ZTrackEvent taxonomyEvent = Words2ZTrackEvent.builder()
                                          .counter("flows")
                                          .kingdom(coopType.taxonomy)
                                          .phylum(RESULTS_SCREEN)
                                          .clazz("clicked")
                                          .family(category)
                                          .value(playerType)
                                          .milestone(String.valueOf(gb))
                                          .includeTimestamp(true)
                                          .build();

    mTaxonomyUseCase.execute(taxonomyEvent);
  }

  public void trackMatchComplete(long matchId, CoopGameType coopType) {
    String matchIdString = String.valueOf(matchId);

    // The game type string is the type's taxonomy with "_completed" appended; the same string goes
    // to both trackers.
    String gameType = coopType.taxonomy + "_completed";
    // The move type is sent as an empty string to both trackers.
    String moveType = "";
    // Whole seconds since the epoch, truncated. For example, 1,999 ms becomes "1".
    String timestamp = Long.toString(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));

    Map<String, String> data = new HashMap<>();
    data.put("move_type", moveType);
    data.put("game_type", gameType);
    data.put("match_id", matchIdString);
    data.put("client_device_ts", timestamp);
    mContext.getInstallTracker().trackWordPlayed(data);

    // The language is fixed to ENGLISH. The game type, match id and timestamp are the same values
    // placed in the install-tracker map above, so the two records match.
    mZTrackHelper.countMovePlayedForAdjust(gameType, moveType, GameLanguage.ENGLISH, matchIdString, timestamp);
  }
}
