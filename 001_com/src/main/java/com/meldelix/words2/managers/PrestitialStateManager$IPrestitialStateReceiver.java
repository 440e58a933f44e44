/*
 * Receiver contract: answer through the callback, then display when onShowPrestitial is called.
 */
package com.meldelix.words2.managers;

import android.content.Context;

public interface PrestitialStateManager$IPrestitialStateReceiver {
    void onQuery(PrestitialStateManager$PrestitialStateCallback<PrestitialStateManager$QueryState> callback);
    void onShowPrestitial(Context context);
}
