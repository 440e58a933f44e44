package com.meldelix.wwf3.reactnative;

import androidx.core.app.NotificationManagerCompat;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import javax.annotation.Nonnull;

/**
 * Native module that reports the notification authorization status to RN.
 */
public class RNNotificationBridge extends ReactContextBaseJavaModule {
    /**
     * The event that RN listens to for inline notifications
     */
    public static final String ShowRNInlineNotification = "showRNInlineNotif";

    /**
     * The event that RN listens to for handling local notification actions
     */
    public static final String HandleRNLocalNotificationAction = "handleRNLocalNotificationAction";

    /**
     * Native module reporting notification permission, exposed to JS under the name returned by
     * getName.
     */
    public RNNotificationBridge(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Resolves with exactly "Authorized" or "Denied" and never rejects; JS compares against these
     * strings.
     */
    @ReactMethod
    public void fetchAuthorizationStatus(Promise result) {
        result.resolve(NotificationManagerCompat.from(getReactApplicationContext()).areNotificationsEnabled() ? "Authorized" : "Denied");
    }

    /**
     * JS looks this module up by this string, so renaming it breaks every JS caller.
     */
    @Nonnull
    @Override
    public String getName() {
        return "RNNotificationBridge";
    }
}
