/*
 * Holds two enums, one naming how solo series is surfaced and one naming which entry point a click
 * came from.
 */
package com.meldelix.wwf3.soloseries;

public class W3SoloSeriesConstants {
    public enum SoloSeriesSurfacingBehavior {
        LADDER, LADDER_THEN_CREATE, CREATE, AUTOCREATE
    }

    public enum ClickFlow {
        FEATURE_CAROUSEL,
        FAB,
        CREATE_GAME,
        FTUE_FEATURE_CAROUSEL,
        FTUE_CREATE_GAME
    }
}
