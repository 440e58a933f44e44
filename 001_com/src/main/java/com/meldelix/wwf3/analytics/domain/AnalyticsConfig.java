/*
 * Empty class with no fields or methods.
 */
package com.meldelix.wwf3.analytics.domain;

public class AnalyticsConfig {
}
