package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.view.View;

/**
 * Where a creative adapter shows its ad: an interstitial screen or dialog, or a banner view.
 */
public interface AdContainer {

    Context getContext();

    /**
     * The ad view is shown apart from overlays, which are added and hidden separately.
     */
    void showAd(View adView);

    void showAdOverlay(View view);

    void showAdOverlayCentred(View view);

    void hideOverlay(View view);

    /**
     * The close button is shown and hidden on its own, so an adapter can hold it back.
     */
    void showCloseButton();

    void hideCloseButton();

    void closeAd();
}
