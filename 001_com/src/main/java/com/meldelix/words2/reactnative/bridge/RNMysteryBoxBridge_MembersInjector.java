/*
 * Sets RNMysteryBoxBridge's two injected fields, the RNHelper and the IDelegate, from providers.
 * injectMembers gets one value from each provider per call and assigns it through a static setter
 * that writes the field directly.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.wwf3.reactnative.RNHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNMysteryBoxBridge_MembersInjector implements MembersInjector<RNMysteryBoxBridge> {
    private final Provider<RNHelper> rnHelper;

    /**
     * This provider decides which IDelegate implementation receives the claims; the bridge sees
     * only the interface.
     */
    private final Provider<RNMysteryBoxBridge.IDelegate> delegate;

    public RNMysteryBoxBridge_MembersInjector(Provider<RNHelper> rnHelper, Provider<RNMysteryBoxBridge.IDelegate> delegate) {
        this.rnHelper = rnHelper;
        this.delegate = delegate;
    }

    public static MembersInjector<RNMysteryBoxBridge> create(Provider<RNHelper> rnHelper, Provider<RNMysteryBoxBridge.IDelegate> delegate) {
        return new RNMysteryBoxBridge_MembersInjector(rnHelper, delegate);
    }

    @Override
    public void injectMembers(RNMysteryBoxBridge instance) {
        injectMRNHelper(instance, rnHelper.get());
        // Both fields must be set before JavaScript calls in; the bridge ensures this by injecting
        // in its constructor.
        injectMDelegate(instance, delegate.get());
    }

    public static void injectMRNHelper(
            RNMysteryBoxBridge instance, RNHelper mRNHelper) {
        instance.mRNHelper = mRNHelper;
    }

    public static void injectMDelegate(
            RNMysteryBoxBridge instance, RNMysteryBoxBridge.IDelegate mDelegate) {
        instance.mDelegate = mDelegate;
    }
}
