package com.meldelix.wwf3.analytics;

/**
 * Holds no members, so implementing it adds no constants or methods.
 */
public interface Words2AnalyticsConstants {
}
