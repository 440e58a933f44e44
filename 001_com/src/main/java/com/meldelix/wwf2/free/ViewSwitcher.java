package com.meldelix.wwf2.free;

import android.view.View;

/**
 * Holds the ad view a Torroza ad view shows, and changes it.
 */
public interface ViewSwitcher {
    void setView(View child);

    View takeView();

    boolean isAnimating();

    void setAnimationType(String animationType);

    View getCurrentView();
}
