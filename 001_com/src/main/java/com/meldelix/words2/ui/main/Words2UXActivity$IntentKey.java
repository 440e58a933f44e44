package com.meldelix.words2.ui.main;

/**
 * Marker interface grouping intent extra keys for this activity.
 */
public interface Words2UXActivity$IntentKey {
}
