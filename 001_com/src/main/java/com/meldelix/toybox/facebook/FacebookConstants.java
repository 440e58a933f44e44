/*
 * Declares nothing: an interface with no constants and no methods.
 */
package com.meldelix.toybox.facebook;

public interface FacebookConstants {
}
