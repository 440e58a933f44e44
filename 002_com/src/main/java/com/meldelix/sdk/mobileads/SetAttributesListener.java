package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.economy.core.MeldelixError;

import java.util.Map;

/**
 * Callback for setting attributes; failure receives the attributes that were not set along with
 * the error.
 */
public interface SetAttributesListener {
    /*
     * Map represents all the attributes set
     */
    public void onSetAttributes(Map<String, Object> attrs);

    /*
     * Map represents all the attributes that failed to set
     */
    public void onFailedToSetAttributes(Map<String, Object> attrs, MeldelixError error);
}
