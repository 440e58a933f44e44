/*
 * Gives React Native access to Facebook account actions: running the attach button flow, logging
 * out, checking whether data access has expired, and asking the user to renew it. Results return
 * to JavaScript through promises. Success resolves true and cancel resolves false, while an error
 * in the reauthorization flow rejects. The login-related calls read the application's current
 * activity at call time, because the bridge keeps none.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.FacebookLogoutTask;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.auth.domain.SimpleFacebookButtonListener;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.wwf3.common.utils.UIUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;
import com.meldelix.wwf3.referrals.domain.W2ReferralsManager;

import javax.inject.Inject;

public class RNSocialBridge extends ReactContextBaseJavaModule {
    private static final String NO_ERROR = "";

    @Inject public Words2Application mApplication;
    @Inject public RNUtilityHelper mRNUtilityHelper;
    @Inject public W2ReferralsManager mReferralsManager;
    @Inject public ExceptionLogger mExceptionLogger;
    @Inject public FacebookManager mFacebookManager;

    public RNSocialBridge(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName() {
        return "RNSocialBridge";
    }

    @ReactMethod
    public void invokeFacebookConnect(final String viewController, final Promise promise) {
        final Activity activity = mApplication.getCurrentActivity();

        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The button is never placed in a layout. Its onClick is invoked directly with a null view
        // below, and the listener set here reports the outcome back.
        AuthWidgetFacebookAttachButton facebookButton = new AuthWidgetFacebookAttachButton(activity);
        facebookButton.setOnFinishListener(new SimpleFacebookButtonListener() {
            @Override
            public Activity getActivity() {
                return mApplication.getCurrentActivity();
            }

            @Override
            public void onFacebookAttached() {
                if (promise != null) {
                    promise.resolve(true);
                }
            }

            @Override
            public void onFacebookCancel() {
                if (promise != null) {
                    promise.resolve(false);
                }
            }
        });

        facebookButton.onClick(null);
    }

    @ReactMethod
    public void disconnectFromFacebook() {
        // Logout is wrapped in a FacebookLogoutTask built from this module and passed to
        // UIUtils.runOnUIThread. Nothing is reported back to JavaScript.
        UIUtils.runOnUIThread(new FacebookLogoutTask(this));
    }

    @ReactMethod
     public void isDataAccessExpired(Promise promise) {
        AccessToken token = AccessToken.getCurrentAccessToken();

        // With no current access token there is nothing to expire, so the answer is false rather
        // than an error.
        if (token == null) {
            promise.resolve(false);
        } else {
            promise.resolve(token.isDataAccessExpired());
        }
    }

    @ReactMethod
    public void reauthorizeDataAccess(final Promise promise) {
        LoginManager manager = LoginManager.getInstance();
        // The callback manager comes from the shared RN helper, so login results delivered to that
        // manager reach the callback registered below.
        CallbackManager callbackManager = W2ComponentProvider.get().provideRNHelper().getFBCallbackManager();

        // Registered before reauthorizeDataAccess starts the flow, so the listener is in place
        // when the result arrives.
        manager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (promise != null) {
                    promise.resolve(true);
                }
            }

            @Override
            public void onCancel() {
                if (promise != null) {
                    promise.resolve(false);
                }
            }

            @Override
            public void onError(FacebookException error) {
                if (promise != null) {
                    promise.reject(error);
                }
            }
        });

        Activity activity = mApplication.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        manager.reauthorizeDataAccess(activity);
    }
}
