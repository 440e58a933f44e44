package com.meldelix.words2.events;

/**
 * Prestitial kinds; the constructor drops its int, so only ordinals distinguish them.
 */
public enum ForcePrestitialEvent$PRESITIAL_TYPE {
        WEEKLY_CHALLENGE(0);

        ForcePrestitialEvent$PRESITIAL_TYPE(int value) {}
    }
