/*
 * Enumerates challenge kinds, each with a stored integer value and a server key string, and maps
 * both back to a constant. The static block runs after all constants exist and builds two
 * read-only lookup maps. fromValue and fromServerKey consult those maps and return INVALID when
 * nothing matches.
 */
package com.meldelix.words2.challenge.data;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeType {
  INVALID(0, "Invalid"),
  WEEKLY(1, "WeeklyChallenge"),
  SOLOSERIES(2, "SoloSeriesChallenge"),
  EVENT(3, "EventChallenge"),
  SCORE(4, "DooberEventChallenge"),
  DAILY_GOALS(5, "DailyGoalChallenge"),
  LIVE_REWARD_MULTIPLIER(6, "MultiplierEventChallenge"),
  FLASH_EVENT(7, "FlashEventChallenge"),
  DAILY_BOARD(8, "DailyBoardChallenge");

  private static Map<Integer, ChallengeType> valueMap;
  private static Map<String, ChallengeType> serverKeyMap;

  static {
    final Map<Integer, ChallengeType> newValueMap = new HashMap<>();
    for (ChallengeType challengeType : ChallengeType.values()) {
      newValueMap.put(challengeType.getValue(), challengeType);
    }
    valueMap = Collections.unmodifiableMap(newValueMap);
    // Server keys are stored lowercased so fromServerKey matches regardless of case.
    serverKeyMap = Collections.unmodifiableMap(buildServerKeyMap());
  }

  private int mValue;
  private final String mServerKey;

  ChallengeType(final int value, @NonNull final String serverKey) {
    mValue = value;
    mServerKey = serverKey;
  }

  public final int getValue() {
    return mValue;
  }

  @NonNull
  public final String getServerKey() {
    return mServerKey;
  }

  public static ChallengeType fromValue(int value) {
    // An unknown value such as 42 yields INVALID rather than null.
    ChallengeType challengeType = valueMap.get(value);
    if (challengeType == null) {
      challengeType = INVALID;
    }
    return challengeType;
  }

  public static ChallengeType fromServerKey(@NonNull String serverKey) {
    // The input is lowercased too, so WeeklyChallenge, weeklychallenge and WEEKLYCHALLENGE all
    // give WEEKLY; a null argument throws.
    ChallengeType challengeType = serverKeyMap.get(serverKey.toLowerCase());
    if (challengeType == null) {
      challengeType = INVALID;
    }
    return challengeType;
  }

  private static HashMap<String, ChallengeType> buildServerKeyMap() {
    HashMap<String, ChallengeType> serverKeyMap = new HashMap<>();
    for (ChallengeType type : ChallengeType.values()) {
      serverKeyMap.put(type.getServerKey().toLowerCase(), type);
    }
    return serverKeyMap;
  }
}
