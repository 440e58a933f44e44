/*
 * Steps of the first-run flow, from Start through the match and auth steps to Finish.
 */
package com.meldelix.words2.ftue;

public enum Words2FTUEManager$FTUEState {
        NotStarted,
        Start,
        BotGame,
        GuestAuth,
        GooglePlusSecondaryAuth,
        HumanMatch,
        Finish
}
