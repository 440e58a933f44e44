/*
 * Pairs each release target, Google Play and Amazon, with an Adjust setup: an app-token string
 * plus eight event-name-to-token pairs. Both constants list the same eight event names in the same
 * order and differ only in their tokens. Each constant builds its configuration once when the enum
 * initialises.
 */
package com.meldelix.words2;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustConfig;
import com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData;

/**
 * Enum with different adjust configurations and their event tokens.
 */
public enum Words2Constants$W2AdjustConfig
{
    // For google play release
    GooglePlay(new Words2InstallTracker.AdjustConfig(
            "ADJUST_APP_TOKEN_GOOGLE_PLAY", //app token
            new Words2InstallTracker.AdjustEventData("AppOpen", "rqy245"),
            new Words2InstallTracker.AdjustEventData("AnonID_created", "77tvu7"),
            new Words2InstallTracker.AdjustEventData("FTUEComplete", "z772cz"),
            new Words2InstallTracker.AdjustEventData("TutorialComplete", "g61461"),
            new Words2InstallTracker.AdjustEventData("MovesPlayed", "5if4y6"),
            new Words2InstallTracker.AdjustEventData("Purchase", "62q9nf"),
            new Words2InstallTracker.AdjustEventData("Registration", "z7nhef"),
            new Words2InstallTracker.AdjustEventData("adjust_device_tracking", "pob71a")
    )),

    // for amazon release
    Amazon(new Words2InstallTracker.AdjustConfig(
            "ADJUST_APP_TOKEN_AMAZON", //app token
            new Words2InstallTracker.AdjustEventData("AppOpen","36sc94"),
            new Words2InstallTracker.AdjustEventData("AnonID_created", "styz3z"),
            new Words2InstallTracker.AdjustEventData("FTUEComplete", "5lkut8"),
            new Words2InstallTracker.AdjustEventData("TutorialComplete", "e7msjm"),
            new Words2InstallTracker.AdjustEventData("MovesPlayed", "3f7st5"),
            new Words2InstallTracker.AdjustEventData("Purchase", "m9cc8t"),
            new Words2InstallTracker.AdjustEventData("Registration", "9pztkq"),
            new Words2InstallTracker.AdjustEventData("adjust_device_tracking", "pv8jej")
    ));

    /**
     * Enum constructors run once per constant during class initialisation. Each constant therefore
     * owns exactly one AdjustConfig for the life of the process.
     */
    Words2Constants$W2AdjustConfig(Words2InstallTracker.AdjustConfig adjustConfig) {
        this.adjustConfig = adjustConfig;
    }

    /**
     * This field is package-private and not final, so code in com.meldelix.words2 reads it
     * directly and could also reassign it.
     */
    Words2InstallTracker.AdjustConfig adjustConfig;
}
