/*
 * Lists the screens where a streak badge can appear, each paired with the label that
 * trackStreakClick sends as the event's phylum.
 */
package com.meldelix.wwf3.streaks.ui;

public enum StreakViewContext {
    GAMESLIST("gameslist"),
    EOG_SCREEN("eog_screen"),
    USER_PROFILE("profile"),
    THEIR_PROFILE("friend_profile"),
    INFO_DIALOG("info_dialog");

    private String mZTrackString;

    StreakViewContext(final String ztrackString) {
        mZTrackString = ztrackString;
    }

    public final String getZTrackString() {
        return mZTrackString;
    }
}
