/*
 * Exposes the Play Core in-app review flow to React Native as two calls that must be made in
 * order. prepareForReviewPrompt creates a ReviewManager and fetches a ReviewInfo asynchronously
 * into a field. requestReview later uses both, plus the application's current activity, to launch
 * the review flow, and resolves its promise with false when any of the three is missing.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.chartboost.heliumsdk.impl.PromiseResolveOnCompleteListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class RNRateMeBridge extends ReactContextBaseJavaModule {
    @Inject public Words2Application mApplication;

    /**
     * Both fields stay null until prepareForReviewPrompt runs. Each call replaces the manager,
     * while a failed request leaves any earlier ReviewInfo in place.
     */
    private ReviewManager mReviewManager;
    private ReviewInfo mReviewInfo;

    public RNRateMeBridge(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);

        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName() {
        return "RNRateMeBridge";
    }

    @ReactMethod
    public void prepareForReviewPrompt() {
        mReviewManager = ReviewManagerFactory.create(getReactApplicationContext());

        Task<ReviewInfo> request = mReviewManager.requestReviewFlow();

        request.addOnCompleteListener(
                task -> {
                    // Only a successful task stores the ReviewInfo. Nothing reports a failure to
                    // JavaScript, which sees it only when requestReview resolves false.
                    if (task.isSuccessful()) {
                        // We can get the ReviewInfo object
                        mReviewInfo = task.getResult();
                    }
                });
    }

    @ReactMethod
    public void requestReview(Promise promise) {
        Words2UXBaseActivity activity = mApplication.getCurrentActivity();

        if (mReviewManager == null || mReviewInfo == null || activity == null) {
            promise.resolve(false);
            return;
        }

        Task<Void> flow = mReviewManager.launchReviewFlow(activity, mReviewInfo);

        flow.addOnCompleteListener(new PromiseResolveOnCompleteListener(promise));
    }
}
