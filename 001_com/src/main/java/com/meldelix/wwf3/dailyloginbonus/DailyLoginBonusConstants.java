/*
 * Holds the Pacific Joda time zone, resolved once when this class loads.
 */
package com.meldelix.wwf3.dailyloginbonus;

import org.joda.time.DateTimeZone;

public class DailyLoginBonusConstants {

  // CALENDAR TIME ZONES
  public static final DateTimeZone PACIFIC_TIME_ZONE = DateTimeZone.forID("US/Pacific");

}
