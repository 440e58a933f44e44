/*
 * The kinds of Zoom message that a ZoomMessage can report through messageType.
 */
package com.meldelix.wwf3.zoom.data;

public enum ZoomMessageType {
    CHAT,
    CHALLENGE,
    GOAL_COMPLETION,
    END_OF_GAME_LOSE,
    END_OF_GAME_WIN,
    ACHIEVEMENT_COMPLETED,
    ACHIEVEMENT_BACKFILL,
    WORDS_LIVE_TECHNICAL_ISSUES,
    WORDS_LIVE_GAME_COMPLETION,
    WORDS_LIVE_GAME_START,
}
