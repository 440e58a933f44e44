/*
 * Receives the header's Window once its swipe dismissal completes.
 */
package com.meldelix.words2.ui.common;

import android.view.Window;

public interface HeaderWithBack$HeaderWithBackSwipeDismissListener {
    void onHeaderWithBackDismissed(final Window mWindow);
}
