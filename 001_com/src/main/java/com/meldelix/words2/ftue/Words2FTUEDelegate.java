package com.meldelix.words2.ftue;

/**
 * What Words2FTUEManager hands each step of the flow to (launching matches and sign-in, completion).
 */
public interface Words2FTUEDelegate {
    void launchMigratorBotMatch();
    void launchGuestAuthFlow();
    void launchHumanMatch();
    void launchGoogleSecondaryAuth();
    void launchBotMatch(String gameLanguage);
    boolean wasFTUEFinished();
    void markFTUECompleted();
    void onFTUEFinished();
}
