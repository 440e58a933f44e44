package com.meldelix.words2.base.appmodel;

/**
 * A Abstract class from which all AppModelCenters are supposed to extend. Right now, it provides no methods that need
 * to be implemented.
 */
public abstract class AppModelCenter {
    /**
     * Protected, so only subclasses can construct one; there is nothing abstract to implement.
     */
    protected AppModelCenter(){
    }
}
