/*
 * Lists currency sources, each with a string key and an integer gameboard key, and maps gameboard
 * keys back to sources. A static block builds that reverse map once at class load, leaving out
 * INVALID and every source whose gameboard key equals unsetGameboardKey, so only the seven sources
 * keyed 1 to 7 can be found.
 */
package com.meldelix.wfframework.economy;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum CurrencySource {
  INVALID("", -1),
  MOVE_BASIC("source_move_basic", 1),
  MOVE_30("source_move_30", 2),
  MOVE_50("source_move_50", 3),
  MOVE_100("source_move_100", 4),
  MOVE_BINGO("source_move_bingo", 5),
  END_OF_GAME_WIN("source_end_game_win", 6),
  END_OF_GAME_LOSE("source_end_game_lose", 7),
  WEEKLY_CHALLENGE_COMPLETED("source_wc_complete", -1),
  SOURCE_FTUE_COMPLETED("source_ftue_complete",-1),
  DAILY_DRIP_SOURCE("source_drip", -1);

  /**
   * Gameboard key value that means no gameboard key is set
   */
  public static int unsetGameboardKey = -1;
  /**
   * Built once in the static block, so later changes to unsetGameboardKey do not alter it.
   */
  private static Map<Integer, CurrencySource> gameboardKeyMap;
  static {
    Map<Integer, CurrencySource> integerCurrencySourceMap = new HashMap<>();
    for (CurrencySource currencySource : CurrencySource.values()) {
      // The three sources with -1 would otherwise share one map key, and the last of them would
      // overwrite the rest.
      if (currencySource != INVALID && currencySource.getGameboardKey() != unsetGameboardKey) {
        integerCurrencySourceMap.put(currencySource.getGameboardKey(), currencySource);
      }
    }
    gameboardKeyMap = Collections.synchronizedMap(integerCurrencySourceMap);
  }

  private String key;
  private int gameboardKey;

  CurrencySource(@NonNull String key, int gbAnalyticsKey){
    this.key = key;
    gameboardKey = gbAnalyticsKey;
  }

  public final String getKey(){
    return key;
  }

  public final int getGameboardKey(){
    return gameboardKey;
  }

  /**
   * A key not in the map, e.g. 0 or -1, returns INVALID rather than null.
   */
  public static CurrencySource fromGameboardKey(int gameboardKey){
    CurrencySource source = gameboardKeyMap.get(gameboardKey);
    return source == null ? INVALID : source;
  }
}
