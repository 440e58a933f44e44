package com.meldelix.words2.badge;

/**
 * Words2 specific Badge Constants.
 */

public interface W2BadgeConstants {
}
