/*
 * Turns daily login bonus calendar moments into analytics events. Each public method builds one
 * Words2ZTrackEvent under the shared counter, names the moment in kingdom, fills the remaining
 * fields from its arguments, and passes it straight to TaxonomyUseCase.execute. The methods share
 * no state besides the use case and can be called in any order. Numbers become decimal strings and
 * booleans become "1" or "0".
 */
package com.meldelix.wwf3.dailyloginbonus;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

public class DailyLoginBonusTaxonomyHelper implements Words2AnalyticsConstants {

  /**
   * Counter value put on every event this helper builds.
   */
  private final static String COUNTER = "daily_calendar";

  private TaxonomyUseCase taxonomyUseCase;

  @Inject
  public DailyLoginBonusTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    this.taxonomyUseCase = taxonomyUseCase;
  }

  /**
   * Records whether a local reset was needed (phylum "1" or "0") beside the client and server
   * last-day and claimed-week values, under kingdom "user_data". serverLastDay and
   * serverBonusClaimedWeek go in as given, so a null stays null. The int index and week become
   * strings; for example, index 3 gives family "3".
   */
  public void trackLocalReset(boolean resetRequired, String clientLastDate,
                              int index, String serverLastDay, int clientBonusClaimedWeek, String serverBonusClaimedWeek) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter(COUNTER)
        .kingdom("user_data")
        .phylum(resetRequired ? "1" : "0")
        .clazz(clientLastDate)
        .family(String.valueOf(index))
        .genus(serverLastDay)
        .value(String.valueOf(clientBonusClaimedWeek))
        .milestone(serverBonusClaimedWeek)
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * trackCreatedNewCalendar, trackViewed and trackScrolled differ only in kingdom; each puts the
   * calendar version in phylum and the client version as a string in clazz.
   */
  public void trackCreatedNewCalendar(String calendarVersion, int clientVersion) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter(COUNTER)
        .kingdom("created_new_calendar")
        .phylum(calendarVersion)
        .clazz(String.valueOf(clientVersion))
        .build();

    taxonomyUseCase.execute(event);
  }

  public void trackViewed(String calendarVersion, int clientVersion) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter(COUNTER)
        .kingdom("viewed")
        .phylum(calendarVersion)
        .clazz(String.valueOf(clientVersion))
        .build();

    taxonomyUseCase.execute(event);
  }

  public void trackScrolled(String calendarVersion, int clientVersion) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter(COUNTER)
        .kingdom("scrolled")
        .phylum(calendarVersion)
        .clazz(String.valueOf(clientVersion))
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Puts the tapped index in family and the display index in value, so the two can differ; for
   * example, index 5 shown at display position 2 yields family "5" and value "2". Status goes in
   * genus unchanged.
   */
  public void trackTappedNonCollectable(String calendarVersion, int clientVersion, int index,
                                        int displayIndex, String status) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter(COUNTER)
        .kingdom("tapped_on_non_collectible")
        .phylum(calendarVersion)
        .clazz(String.valueOf(clientVersion))
        .family(String.valueOf(index))
        .genus(status)
        .value(String.valueOf(displayIndex))
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * serverLastDay is already a String, so String.valueOf only changes a null into the text "null";
   * isExtra is sent in value as "1" or "0".
   */
  public void trackCollectedClient(String calendarVersion, int clientVersion, int index,
                                   String serverLastDay, boolean isExtra) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter(COUNTER)
        .kingdom("collected_client")
        .phylum(calendarVersion)
        .clazz(String.valueOf(clientVersion))
        .family(String.valueOf(index))
        .genus(String.valueOf(serverLastDay))
        .value(isExtra ? "1" : "0")
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Same field layout as trackCompletedAllBonus: the client week goes in family and the server
   * week in genus, with a null server week sent as "null".
   */
  public void trackCompletedFinalMilestone(String calendarVersion, int clientVersion, int clientBonusClaimedWeek,
                                           String serverBonusClaimedWeek) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter(COUNTER)
        .kingdom("completed_final_milestone")
        .phylum(calendarVersion)
        .clazz(String.valueOf(clientVersion))
        .family(String.valueOf(clientBonusClaimedWeek))
        .genus(String.valueOf(serverBonusClaimedWeek))
        .build();

    taxonomyUseCase.execute(event);
  }

  public void trackCompletedAllBonus(String calendarVersion, int clientVersion, int clientBonusClaimedWeek,
                                     String serverBonusClaimedWeek) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter(COUNTER)
        .kingdom("completed_all_bonus")
        .phylum(calendarVersion)
        .clazz(String.valueOf(clientVersion))
        .family(String.valueOf(clientBonusClaimedWeek))
        .genus(String.valueOf(serverBonusClaimedWeek))
        .build();

    taxonomyUseCase.execute(event);
  }

}
