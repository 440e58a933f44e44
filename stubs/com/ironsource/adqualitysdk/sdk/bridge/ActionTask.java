package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal task handed to its AppController (not in the first commit): run
 * once when the controller is ready (execute), or on each update of its state (onUpdate); a task overrides the
 * one name its job uses.
 */
public abstract class ActionTask implements Runnable {
    public void execute() {
        onUpdate();
    }

    public void onUpdate() {
        execute();
    }

    @Override
    public final void run() {
        execute();
    }
}
