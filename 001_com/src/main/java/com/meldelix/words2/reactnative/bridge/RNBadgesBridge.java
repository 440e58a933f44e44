/*
 * Forwards three badge-case actions from JavaScript to an injected delegate, posting each call to
 * the UI thread.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;

import javax.inject.Inject;

public class RNBadgesBridge extends ReactContextBaseJavaModule {

    /**
     * Supplied by injection; this bridge calls its methods only from runnables posted to the UI
     * thread.
     */
    public interface IDelegate {
        void showCurrentChallengeInfo();

        void showWeeklyChallengeDialogFromBadgeCase();

        void showSoloSeriesLadder();
    }

    /**
     * Null until the constructor's inject call runs; each bridge method dereferences it inside its
     * posted runnable.
     */
    @Inject
    IDelegate mDelegate;

    public RNBadgesBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName() {
        return "RNBadgesBridge";
    }


    @ReactMethod
    public void showCurrentChallengeInfo() {
        // The bridge method returns before the delegate runs, because the call is only queued on
        // the UI thread.
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                mDelegate.showCurrentChallengeInfo();
            }
        });
    }

    @ReactMethod
    public void showWeeklyChallengeDialogFromBadgeCase() {
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                mDelegate.showWeeklyChallengeDialogFromBadgeCase();
            }
        });
    }

    @ReactMethod
    public void showSoloSeriesLadder() {
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                mDelegate.showSoloSeriesLadder();
            }
        });
    }
}
