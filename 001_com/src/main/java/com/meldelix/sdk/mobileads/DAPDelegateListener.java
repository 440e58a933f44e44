package com.meldelix.sdk.mobileads;

/**
 * A DAP slot or view, given the app's delegate.
 */
public interface DAPDelegateListener {

    /**
     * Lets a DAP slot be given its delegate after it is created.
     */
    void setDelegate(DAPDelegate delegate);
}
