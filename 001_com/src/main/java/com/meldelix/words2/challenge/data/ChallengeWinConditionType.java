/*
 * Lists win condition kinds, each with an integer value and a server key, and resolves server keys
 * back to constants regardless of case. A static block builds an integer lookup map and a
 * lowercased server key map after the constants are created.
 */
package com.meldelix.words2.challenge.data;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeWinConditionType {
  INVALID(0, "Invalid"),
  SCORE(1, "score");

  private static Map<Integer, ChallengeWinConditionType> valueMap;
  private static Map<String, ChallengeWinConditionType> serverKeyMap;

  static {
    final Map<Integer, ChallengeWinConditionType> newValueMap = new HashMap<>();
    for (ChallengeWinConditionType winCondition : ChallengeWinConditionType.values()) {
      newValueMap.put(winCondition.getValue(), winCondition);
    }
    valueMap = Collections.unmodifiableMap(newValueMap);
    serverKeyMap = Collections.unmodifiableMap(buildServerKeyMap());
  }

  private final int mValue;
  private final String mServerKey;

  ChallengeWinConditionType(final int value, @NonNull final String serverKey) {
    mValue = value;
    mServerKey = serverKey;
  }

  public final int getValue() {
    return mValue;
  }

  public final String getServerKey() {
    return mServerKey;
  }

  public static ChallengeWinConditionType fromServerKey(@NonNull String serverKey) {
    // Lowercases the input, so score, Score and SCORE all give SCORE; an unmatched key such as
    // bonus gives INVALID, and null throws.
    ChallengeWinConditionType challengeWinConditionType = serverKeyMap.get(serverKey.toLowerCase());
    if (challengeWinConditionType == null) {
      challengeWinConditionType = INVALID;
    }

    return challengeWinConditionType;
  }

  /**
   * Keys are lowercased here to pair with the lowercasing in fromServerKey; if two keys differed
   * only in case, the later constant would replace the earlier one.
   */
  private static HashMap<String, ChallengeWinConditionType> buildServerKeyMap() {
    final HashMap<String, ChallengeWinConditionType> serverKeyMap = new HashMap<>();
    for (ChallengeWinConditionType type : ChallengeWinConditionType.values()) {
      serverKeyMap.put(type.getServerKey().toLowerCase(), type);
    }

    return serverKeyMap;
  }
}
