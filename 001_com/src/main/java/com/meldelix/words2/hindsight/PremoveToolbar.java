/*
 * Maps each toolbar mode to a string key and an integer key, and resolves either key back to its
 * constant. Both lookups are synchronized maps filled once when the enum class loads. Any
 * unmatched key falls back to NONE.
 */
package com.meldelix.words2.hindsight;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum PremoveToolbar {
  NONE("no_hindsight", 0),
  HINDSIGHT_LARGE("large_hindsight", 1),
  HINDSIGHT_SMALL("small_hindsight", 2);

  private String eosKey;
  private int gameboardKey;

  PremoveToolbar(String eosKey, int gameboardKey) {
    this.eosKey = eosKey;
    this.gameboardKey = gameboardKey;
  }

  public final String getEosKey() { return eosKey; }
  public final int getGameboardKey() { return gameboardKey; }

  private static Map<String, PremoveToolbar> eosKeyLookup;
  static {
    Map<String, PremoveToolbar> lookup = new HashMap<>();

    for (PremoveToolbar e : PremoveToolbar.values()) {
      // Each constant's string key is distinct, so no put overwrites an earlier entry and all
      // three constants stay reachable.
      lookup.put(e.getEosKey(), e);
    }

    eosKeyLookup = Collections.synchronizedMap(lookup);
  }

  private static Map<Integer, PremoveToolbar> gameboardKeyLookup;
  static {
    gameboardKeyLookup = Collections.synchronizedMap(buildGameboardKeyLookup());
  }

  public static PremoveToolbar fromEosKey(String eosKey) {
    PremoveToolbar toolbar = eosKeyLookup.get(eosKey);

    // A key with no entry, null included, gives NONE instead of null, so this method never returns
    // null; for example "medium" yields NONE.
    return toolbar == null ? NONE : toolbar;
  }

  public static PremoveToolbar fromGameboardKey(Integer gameboardKey) {
    PremoveToolbar toolbar = gameboardKeyLookup.get(gameboardKey);

    return toolbar == null ? NONE : toolbar;
  }

  /**
   * Integer keys 0, 1 and 2 are distinct, so the map ends up with three entries, one per constant.
   */
  private static Map<Integer, PremoveToolbar> buildGameboardKeyLookup() {
    Map<Integer, PremoveToolbar> map = new HashMap<>();

    for (PremoveToolbar e : PremoveToolbar.values()) {
      map.put(e.getGameboardKey(), e);
    }

    return map;
  }
}
