/*
 * Single-constant enum naming the prestitial kind that a forced-prestitial event carries.
 */
package com.meldelix.words2.event;

public enum ForcePrestitialEvent$PRESITIAL_TYPE {
        WEEKLY_CHALLENGE(0);

        ForcePrestitialEvent$PRESITIAL_TYPE(int value) {
        }
    }
