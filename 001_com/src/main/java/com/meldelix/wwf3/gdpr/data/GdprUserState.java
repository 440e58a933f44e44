/*
 * Three user states; GdprRepository starts at NONE and logout restores it.
 */
package com.meldelix.wwf3.gdpr.data;

public enum GdprUserState {
    NONE,
    SUSPENDED,
    BLOCKED
}
