/*
 * Declares an empty interface that holds no constants or methods.
 */
package com.meldelix.wwf3.performancemetrics;

public interface WFPerformanceMetricsConstants {
}
