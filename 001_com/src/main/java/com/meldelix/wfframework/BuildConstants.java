/*
 * Declares nothing: an empty interface that implementers gain no members from.
 */
package com.meldelix.wfframework;

public interface BuildConstants {
}
