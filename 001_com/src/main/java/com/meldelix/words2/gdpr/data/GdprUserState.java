/*
 * Enumerates the three GDPR states a user can be in.
 */
package com.meldelix.words2.gdpr.data;

public enum GdprUserState {
    NONE,
    SUSPENDED,
    BLOCKED
}
