/*
 * Static helper that returns the RNDataSyncHelper supplied by the given Words3DxComponent.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.reactnative.RNHelper;

public final class RNDataSyncHelperProvider {
    public static RNHelper.RNDataSyncHelper getRNDataSyncHelper(final Words3DxComponent words3DxComponent) {
        return words3DxComponent.provideRNDataSyncHelper();
    }
}
