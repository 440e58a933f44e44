/*
 * Lists the states a challenge reward can be in, each with the int code stored in the reward_state
 * column. fromValue looks the code up in a map built once in the static block. For example,
 * fromValue(3) gives AWARDED, and an unknown code such as 9 gives INVALID.
 */
package com.meldelix.words2.challenge.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeRewardState {
  INVALID(0),
  CORRUPT(1),
  NOT_AWARDED(2),
  AWARDED(3),
  CLAIMED(4);

  static {
    Map<Integer, ChallengeRewardState> aMap = new HashMap<>();

    for (ChallengeRewardState challengeRewardState : values()) {
      aMap.put(challengeRewardState.getValue(), challengeRewardState);
    }

    stateByValue = Collections.unmodifiableMap(aMap);
  }

  private int mValue = 0;
  private static Map<Integer, ChallengeRewardState> stateByValue;

  private ChallengeRewardState(int value) {
    this.mValue = value;
  }

  public final int getValue() {
    return this.mValue;
  }

  public static ChallengeRewardState fromValue(int value) {
    ChallengeRewardState challengeRewardState = stateByValue.get(value);
    return challengeRewardState == null ? INVALID : challengeRewardState;
  }
}
