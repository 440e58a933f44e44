/*
 * Runs one operation against the AdLifeCycleService it is given.
 */
package com.meldelix.sdk.mobileads;

public interface AdLifeCycleServiceAction {
    void perform(final AdLifeCycleService service);
}
