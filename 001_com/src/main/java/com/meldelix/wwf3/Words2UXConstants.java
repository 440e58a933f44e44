/*
 * Republishes Words2UXMetrics.fiveDp as the float constant metricValue.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.common.Words2UXMetrics;

public class Words2UXConstants {
    public static final float metricValue =  Words2UXMetrics.fiveDp;
}
