/*
 * Lists three auto-pop frequencies, each carrying the EOS variable name string that
 * getEosVariableName returns.
 */
package com.meldelix.wwf3.dailydrip.domain;

public enum DailyDripAutoPopFrequency {
  DAILY("DailyDripDaily"),
  WEEKLY("DailyDripWeekly"),
  MONTHLY("DailyDripMonthly");

  private String mEosVariableName;

  DailyDripAutoPopFrequency(String eosVariableName) {
    mEosVariableName = eosVariableName;
  }

  public final String getEosVariableName() {
    return mEosVariableName;
  }


}
