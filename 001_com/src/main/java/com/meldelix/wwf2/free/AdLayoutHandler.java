package com.meldelix.wwf2.free;

/**
 * What an ad layout tells about its ad.
 */
public interface AdLayoutHandler {
    /**
     * Takes no arguments, so the implementer must already know which ad is meant.
     */
    void notifyClick();
}
