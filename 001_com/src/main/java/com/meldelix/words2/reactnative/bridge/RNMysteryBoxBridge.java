/*
 * Forwards two JavaScript calls, claiming one mystery box by id or claiming them all, to an
 * injected IDelegate, posting each to the UI thread. The bridge holds no state of its own, and
 * injection decides which delegate handles the claims.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.reactnative.RNHelper;

import javax.inject.Inject;

public class RNMysteryBoxBridge extends ReactContextBaseJavaModule {
    @Inject RNHelper mRNHelper;
    @Inject IDelegate mDelegate;

    public interface IDelegate {
        void claimMysteryBox(String id);

        void claimAllMysteryBoxes();
    }

    @Override
    public String getName() {
        // Uses the runtime simple class name, so renaming this class, or subclassing it, changes
        // the name JavaScript must call.
        return this.getClass().getSimpleName();
    }

    public RNMysteryBoxBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    @ReactMethod
    public void claimMysteryBox(final String id) {
        // The id is passed through unchecked, so a null or empty value reaches the delegate as is.
        UIUtils.runOnUIThread(() -> mDelegate.claimMysteryBox(id));
    }

    @ReactMethod
    public void claimAllMysteryBoxes() {
        UIUtils.runOnUIThread(() -> mDelegate.claimAllMysteryBoxes());
    }
}
