package com.meldelix.sdk.mobileads;

/**
 * A banner slot or view, given the app's delegate.
 */
public interface BannerAdDelegateListener {

    /**
     * Lets a slot be given its delegate after it is created.
     */
    void setDelegate(BannerAdDelegate delegate);
}
