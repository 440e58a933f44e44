/*
 * Turns one popup's JSON settings object into a read-only set of display rules: how often it may
 * reappear, a view cap, whether a following popup may show in the same pass, a cooldown and a
 * midnight-reset flag.
 */
package com.meldelix.wwf3.popups.domain;

import org.json.JSONObject;

public class PopupData
{
    public enum PopupFrequency
    {
        None,
        Session,
        Day,
        Week,
        Lifetime
    }

    public final String name;
    public final PopupFrequency frequency;
    public final int viewCap;
    public final boolean canShowNextPopUp;
    public final int cooldown;
    public boolean midnightReset;

    /**
     * Each key is read with an org.json opt call, so a missing or unconvertible value falls back
     * to its default (None, 0, false) instead of throwing.
     */
    public PopupData(String name, JSONObject specificContainer)
    {
        this.name = name;
        String frequencyString = specificContainer.optString("Frequency", "None");
        // Matching is exact and case-sensitive; only the spelling "LifeTime" selects Lifetime, and
        // any other string, including an absent key, ends in None.
        if ("Session".equals(frequencyString))
        {
            frequency = PopupFrequency.Session;
        }
        else if ("Day".equals(frequencyString))
        {
            frequency = PopupFrequency.Day;
        }
        else if ("Week".equals(frequencyString))
        {
            frequency = PopupFrequency.Week;
        }
        else if ("LifeTime".equals(frequencyString))
        {
            frequency = PopupFrequency.Lifetime;
        }
        else
        {
            frequency = PopupFrequency.None;
        }

        viewCap = specificContainer.optInt("ViewCap", 0);
        canShowNextPopUp = specificContainer.optBoolean("CanShowNextPopUp", false);
        cooldown = specificContainer.optInt("Cooldown", 0);
        midnightReset = specificContainer.optBoolean("MidnightReset", false);
    }

    public String getName()
    {
        return name;
    }

    public int getViewCap()
    {
        return viewCap;
    }

    public PopupFrequency getFrequency()
    {
        return frequency;
    }

    public boolean getCanShowNextPopUp()
    {
        return canShowNextPopUp;
    }

    public int getCooldown()
    {
        return cooldown;
    }

    public boolean resetAtMidnight()
    {
        return midnightReset;
    }
}
