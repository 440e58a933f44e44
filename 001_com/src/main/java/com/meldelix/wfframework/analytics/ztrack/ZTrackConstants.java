/*
 * An empty interface with no constants, methods or nested types.
 */
package com.meldelix.wfframework.analytics.ztrack;

public interface ZTrackConstants {
}
