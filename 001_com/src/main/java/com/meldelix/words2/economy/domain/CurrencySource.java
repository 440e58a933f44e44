/*
 * Names the ways currency is earned, each with a string key and an integer gameboard key, and maps
 * gameboard keys back to sources through a lookup table built once when the enum loads. Sources
 * with key -1 are left out of the table, so the lookup can resolve only the seven move and
 * end-of-game sources.
 */
package com.meldelix.words2.economy.domain;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum CurrencySource
{
    INVALID("", -1),

    MOVE_BASIC("source_move_basic", 1),
    MOVE_30("source_move_30", 2),
    MOVE_50("source_move_50", 3),
    MOVE_100("source_move_100", 4),
    MOVE_BINGO("source_move_bingo", 5),

    END_OF_GAME_WIN("source_end_game_win", 6),
    END_OF_GAME_LOSE("source_end_game_lose", 7),

    WEEKLY_CHALLENGE_COMPLETED("source_wc_complete", -1),
    SOURCE_FTUE_COMPLETED("source_ftue_complete", -1),

    DAILY_DRIP_SOURCE("source_drip", -1),

    REFERRAL_SENDER_COINS("source_referral_sender_coins", -1),
    REFERRAL_SENDER_NO_ADS("source_referral_sender_no_ads", -1),
    REFERRAL_RECIPIENT_COINS("source_referral_recipient_coins", -1),
    REFERRAL_RECIPIENT_NO_ADS("source_referral_recipient_no_ads", -1);

    private String mKey;
    private int mGameboardKey;

    public static int invalidGameboardKey = -1;

    // Create a lookup table.
    private static Map<Integer, CurrencySource> sourcesByGameboardKey;
    /**
     * Runs after all constants exist, so values() is complete. Entries with -1 are skipped, and a
     * repeated key would keep the last constant in declaration order.
     */
    static
    {
        Map<Integer, CurrencySource> sourceMap = new HashMap<>();
        for (CurrencySource source: CurrencySource.values())
        {
            if (source != CurrencySource.INVALID && source.getGameboardKey() != CurrencySource.invalidGameboardKey)
            {
                sourceMap.put(source.getGameboardKey(), source);
            }
        }
        sourcesByGameboardKey = Collections.synchronizedMap(sourceMap);
    }

    CurrencySource(@NonNull String key, int gameboardKey)
    {
        mKey = key;
        mGameboardKey = gameboardKey;
    }

    public final String getKey()
    {
        return mKey;
    }

    public final int getGameboardKey()
    {
        return mGameboardKey;
    }

    /**
     * Unknown keys return INVALID instead of null; for example, 5 gives MOVE_BINGO, while -1 or 8
     * gives INVALID.
     */
    public static CurrencySource fromGameboardKey(int gbkey)
    {
        CurrencySource source = sourcesByGameboardKey.get(gbkey);
        if (source == null)
        {
            return INVALID;
        }
        else
        {
            return source;
        }
    }
}
