package com.meldelix.sdk.mobileads;

import android.content.Context;

import com.meldelix.sdk.mobileads.config.ClientConfigOptions;

/**
 * Life cycle shared by the ads SDK's services: started once with the app's delegate and options,
 * paused and resumed with the app, destroyed at the end.
 */
public interface AdService {

    void start(Context context, AdsDelegate delegate, ClientConfigOptions clientConfigOptions);

    /**
     * Replaces the delegate given to start without starting again.
     */
    void setAdsDelegate(AdsDelegate delegate);

    void pause();

    void resume();

    void destroy();
}
