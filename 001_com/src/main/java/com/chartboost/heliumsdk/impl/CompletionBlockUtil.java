/*
 * Reports false for every completion block, null included, without inspecting it.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.sdk.mobileads.execution.CompletionBlock;

public final class CompletionBlockUtil {
    public static boolean isBlocked(CompletionBlock completionBlock) {
        return false;
    }
}
