/*
 * Drives a first-run flow as a state machine. startFTUE takes the first step, and each callback
 * below advances one step only when the current state matches its event. advanceFTUE picks the
 * next state from user type, auth type and current state, then doAction launches that step through
 * the delegate. With a delegate, each step waits for a callback; with none, every launch advances
 * at once. Reaching Finish notifies the delegate and then marks the flow completed.
 */
package com.meldelix.words2.ftue;

public class Words2FTUEManager {

    /**
     * May be null, and every use is guarded. Without a delegate, the flow treats itself as never
     * finished and passes through every step without waiting.
     */
    private Words2FTUEDelegate delegate;
    private Words2FTUEManager$FTUEState ftueState;
    private Words2FTUEManager$UserType userType;
    private Words2FTUEManager$AuthType authType;

    /**
     * Starting at Start is what lets startFTUE begin the flow. User type and auth type have no
     * setters, so they stay fixed for the manager's lifetime.
     */
    public Words2FTUEManager(final Words2FTUEDelegate delegate, final Words2FTUEManager$UserType userType, final Words2FTUEManager$AuthType authtype) {
        this.delegate = delegate;
        this.userType = userType;
        this.authType = authtype;
        this.ftueState = Words2FTUEManager$FTUEState.Start;
    }

    public Words2FTUEManager$AuthType getAuthType() {
        return authType;
    }

    /**
     * Acts only once: the first advance moves the state off Start, and nothing here sets it back,
     * so later calls are ignored.
     */
    public void startFTUE() {
        // ensure we are at starting state
        if (this.getFTUEState() == Words2FTUEManager$FTUEState.Start) {
            // call next step to begin ftue set
            advanceFTUE();
        }
    }

    public Words2FTUEManager$FTUEState getFTUEState() {
        return ftueState;
    }

    public Words2FTUEManager$UserType getUserType() {
        return userType;
    }

    /**
     * Routes by user type, then by current state. EarlyAuth runs Start, BotGame, HumanMatch,
     * Finish. Migrator runs Start, BotGame, Finish. Other types run Start, BotGame, HumanMatch,
     * Finish; Guest adds GuestAuth after BotGame, and GooglePlus begins with
     * GooglePlusSecondaryAuth. Start jumps straight to Finish when the delegate reports the flow
     * already finished. A state with no case here stays unchanged, and doAction still runs for it.
     */
    private void advanceFTUE() {
        // transition to next state
        switch (getUserType()) {
            case EarlyAuth:
                switch (getFTUEState()) {
                    case Start:
                        if (wasFTUEFinished()) {
                            // EA user who finished FTUE
                            ftueState = Words2FTUEManager$FTUEState.Finish;
                        } else {
                            // EA FTUE state machine
                            ftueState = Words2FTUEManager$FTUEState.BotGame;
                        }
                        break;

                    case BotGame:
                        ftueState = Words2FTUEManager$FTUEState.HumanMatch;
                        break;

                    case GooglePlusSecondaryAuth:
                        ftueState = Words2FTUEManager$FTUEState.HumanMatch;
                        break;

                    case HumanMatch:
                        // finish
                        ftueState = Words2FTUEManager$FTUEState.Finish;
                        break;

                    case Finish:
                        finishFTUE();
                        break;
                }
                break;

            case Migrator:
                switch (getFTUEState()) {
                    case Start:
                        if (wasFTUEFinished()) {
                            // Migrator who finished FTUE
                            ftueState = Words2FTUEManager$FTUEState.Finish;
                        } else {
                            // Migrator FTUE state machine
                            ftueState = Words2FTUEManager$FTUEState.BotGame;
                        }
                        break;

                    case BotGame:
                        ftueState = Words2FTUEManager$FTUEState.Finish;
                        break;
                }
                break;

            default:
                switch (getFTUEState()) {
                    case Start:
                        if (wasFTUEFinished()) {
                            // FTUE already showed ignore
                            ftueState = Words2FTUEManager$FTUEState.Finish;
                        } else {
                            // setup Late/NO auth
                            switch (getAuthType()) {
                                case GooglePlus:
                                    // Google+ users go through the secondary auth first
                                    ftueState = Words2FTUEManager$FTUEState.GooglePlusSecondaryAuth;
                                    break;

                                default:
                                    // for late/no-auth queue up bot match first
                                    ftueState = Words2FTUEManager$FTUEState.BotGame;
                                    break;
                            }
                        }
                        break;

                    case BotGame:
                        switch (getAuthType()) {
                            case Guest:
                                ftueState = Words2FTUEManager$FTUEState.GuestAuth;
                                break;

                            default:
                                // once a bot match is completed for any other auth type, do a human game next
                                ftueState = Words2FTUEManager$FTUEState.HumanMatch;
                                break;
                        }
                        break;

                    case GuestAuth:
                        ftueState = Words2FTUEManager$FTUEState.HumanMatch;
                        break;

                    case GooglePlusSecondaryAuth:
                        // start bot match once we complete plus secondary auth
                        ftueState = Words2FTUEManager$FTUEState.BotGame;
                        break;

                    case HumanMatch:
                        // finish
                        ftueState = Words2FTUEManager$FTUEState.Finish;
                        break;
                }
                break;
        }

        // execute action for the transition
        doAction();

        // set that ftue was finished
        if (getFTUEState() == Words2FTUEManager$FTUEState.Finish) {
            markFTUECompleted();
        }
    }

    /**
     * With no delegate, each launch step advances at once, so the whole flow runs through in one
     * call. Finish with no delegate ends the flow there.
     */
    protected void doAction() {
        // Maps the new state to a launch. Both regular bot-match steps pass "en" as the game
        // language, Migrators get their own bot-match launch, and states without a case launch
        // nothing.
        switch (getUserType()) {
            case EarlyAuth:
                switch (getFTUEState()) {
                    case BotGame:
                        launchBotMatch("en");
                        break;

                    case GooglePlusSecondaryAuth:
                        launchGoogleSecondaryAuth();
                        break;

                    case HumanMatch:
                        launchHumanMatch();
                        break;

                    case Finish:
                        finishFTUE();
                        break;
                }
                break;

            case Migrator:
                switch (getFTUEState()) {
                    case BotGame:
                        // Without a delegate, the Migrator flow advances from BotGame straight to
                        // Finish.
                        if(this.delegate != null) {
                            this.delegate.launchMigratorBotMatch();
                        } else {
                            advanceFTUE();
                        }
                        break;


                    case Finish:
                        finishFTUE();
                        break;
                }
                break;


            default:
                switch (getFTUEState()) {
                    case BotGame:
                        launchBotMatch("en");
                        break;

                    case GuestAuth:
                        if(this.delegate != null) {
                            this.delegate.launchGuestAuthFlow();
                        } else {
                            advanceFTUE();
                        }
                        break;

                    case GooglePlusSecondaryAuth:
                        launchGoogleSecondaryAuth();
                        break;

                    case HumanMatch:
                        launchHumanMatch();
                        break;

                    case Finish:
                        finishFTUE();
                        break;
                }
                break;
        }
    }

    /**
     * Each launch helper either hands the step to the delegate and leaves the state until a
     * callback advances it, or, with no delegate, advances at once.
     */
    private void launchHumanMatch() {
        if(this.delegate != null) {
            this.delegate.launchHumanMatch();
        } else {
            advanceFTUE();
        }
    }

    private void launchGoogleSecondaryAuth() {
        if(this.delegate != null) {
            this.delegate.launchGoogleSecondaryAuth();
        } else {
            advanceFTUE();
        }
    }

    private void launchBotMatch(final String gameLanguage) {
        if(this.delegate != null) {
            this.delegate.launchBotMatch(gameLanguage);
        } else {
            advanceFTUE();
        }
    }

    /**
     * Returns false with no delegate, so a Start step always enters the full flow instead of
     * jumping to Finish.
     */
    protected boolean wasFTUEFinished() {
        if (this.delegate != null) {
            return this.delegate.wasFTUEFinished();
        }
        return false;
    }

    /**
     * Delegate-only. It records completion without touching the state held here.
     */
    public void markFTUECompleted() {
        if (this.delegate != null) {
            this.delegate.markFTUECompleted();
        }
    }

    protected void finishFTUE() {
        // delegate that the ftue flow is finished
        if(this.delegate != null) {
            this.delegate.onFTUEFinished();
        }
    }

    /**
     * Ignored unless the bot match is the current step, so a late move event cannot skip ahead.
     * From BotGame, a Guest moves to GuestAuth, a Migrator to Finish and others to HumanMatch.
     */
    public void onBotMovePlayed() {
        // check if bot match was launched and we had played a move
        if (getFTUEState() == Words2FTUEManager$FTUEState.BotGame) {
            // advance to next state
            advanceFTUE();
        }
    }

    /**
     * Moves HumanMatch to Finish, which notifies the delegate and marks completion; moves in any
     * other state are ignored.
     */
    public void onHumanMatchMovePlayed() {
        // check if human match was launched and we had played a move
        if (getFTUEState() == Words2FTUEManager$FTUEState.HumanMatch) {
            // advance to finish FTUE
            advanceFTUE();
        }
    }

    /**
     * Advances to BotGame, and doAction then launches the bot match at once.
     */
    public void onGooglePlusSecondaryAuthComplete() {
        if (getFTUEState() == Words2FTUEManager$FTUEState.GooglePlusSecondaryAuth) {
            advanceFTUE();
        }
    }

    /**
     * Advances from GuestAuth to HumanMatch and launches the human match; in any other state the
     * call does nothing.
     */
    public void onGuestAuthFlowComplete() {
        if (getFTUEState() == Words2FTUEManager$FTUEState.GuestAuth) {
            advanceFTUE();
        }
    }
}
