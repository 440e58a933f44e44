package com.meldelix.sdk.mobileads;

import android.content.Context;

import com.meldelix.sdk.mobileads.mraid.MRAIDDelegate;

import java.util.Map;

/**
 * The app's Facebook integration, used by MRAID ads to show a request dialog.
 */
public interface FacebookDelegate {

    /**
     * The result comes back through the callback, not a return value.
     */
    void showRequestDialog(Context context, Map<String, String> payload, MRAIDDelegate.FacebookRequestDialogCallback callback);
}
