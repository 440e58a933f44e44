/*
 * Empty abstract class; it declares no fields, methods or constructors of its own.
 */
package com.meldelix.wwf3.base.appmodel;

public abstract class AppModelCenter {

}
