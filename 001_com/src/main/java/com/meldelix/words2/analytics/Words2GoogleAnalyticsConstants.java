/*
 * Declares no members and serves only as a named type.
 */
package com.meldelix.words2.analytics;

public class Words2GoogleAnalyticsConstants {
}
