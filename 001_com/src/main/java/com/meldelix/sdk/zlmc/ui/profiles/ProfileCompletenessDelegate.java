package com.meldelix.sdk.zlmc.ui.profiles;

/**
 * Receives the completeness view's "edit profile" taps (as onProfileRequested).
 */
public interface ProfileCompletenessDelegate extends ProfileViewDelegate {
}
