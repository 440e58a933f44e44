/*
 * Error raised when a successful package grant contains no products.
 */
package com.meldelix.wfframework.economy;

public class WFEmptyPackageProductsException extends Exception {
    public WFEmptyPackageProductsException() {
    }
}
