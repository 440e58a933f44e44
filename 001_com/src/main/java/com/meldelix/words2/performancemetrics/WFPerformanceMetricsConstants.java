/*
 * Declares no constants or methods; implementing it adds only the type.
 */
package com.meldelix.words2.performancemetrics;

public interface WFPerformanceMetricsConstants {
}
