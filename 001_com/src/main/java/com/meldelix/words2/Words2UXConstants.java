/*
 * Holds one spacing value, set from Words2UXMetrics.size5dp when the class initializes.
 */
package com.meldelix.words2;

import com.meldelix.words2.ui.common.Words2UXMetrics;

public class Words2UXConstants
{
    // Spacings.
    public static final float spacingMetric = Words2UXMetrics.size5dp;
}
