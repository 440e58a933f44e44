/*
 * Static helper that returns the distinct-element set view of a sorted multiset by calling its
 * elementSet.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.SortedMultisetBridge;

import java.util.Set;

public final class MultisetElements
{
    public static Set elementSet(SortedMultisetBridge multiset)
    {
        return multiset.elementSet();
    }
}
