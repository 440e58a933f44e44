/*
 * Co-op game kinds, each with a taxonomy string; LIGHTNING_ROUND's string is "team_vs_team", not
 * its constant name.
 */
package com.meldelix.wwf3.coop.data;

public enum CoopGameType
{
    LIGHTNING_ROUND("team_vs_team"),
    LIGHTNING_DUEL("lightning_duel"),
    INVALID("invalid");

    public final String taxonomy;

    CoopGameType(String taxonomyValue)
    {
        taxonomy = taxonomyValue;
    }
}
