/*
 * Declares an empty interface with no request codes or members.
 */
package com.meldelix.words2;

public interface ActivityRequestCodes {
}
