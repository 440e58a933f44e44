package com.meldelix.wfframework.appmodel;

/**
 * Base class for all Center objects.
 *
 */
public abstract class AppModelCenter {

    /**
     * Protected so only subclasses can be created.
     */
    protected AppModelCenter() {
    }
}
