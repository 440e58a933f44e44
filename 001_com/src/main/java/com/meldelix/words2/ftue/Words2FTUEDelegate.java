package com.meldelix.words2.ftue;

/**
 * Marker interface with no methods.
 */
public interface Words2FTUEDelegate {
}
