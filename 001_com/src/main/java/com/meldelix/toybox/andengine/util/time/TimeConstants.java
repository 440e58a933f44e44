/*
 * Empty interface; it declares no constants or methods for implementers.
 */
package com.meldelix.toybox.andengine.util.time;

public interface TimeConstants {
}
