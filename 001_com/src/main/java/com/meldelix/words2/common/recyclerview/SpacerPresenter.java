/*
 * HeaderPresenter used as a spacer; the no-argument constructor turns its offline overlay flag
 * off, and passing true keeps it on.
 */
package com.meldelix.words2.common.recyclerview;

public class SpacerPresenter extends HeaderPresenter implements BaseSpacerPresenter {

    public SpacerPresenter() {
        this(false);
    }

    public SpacerPresenter(boolean showOverlayWhenOffline) {
        mShowOverlayWhenOffline = showOverlayWhenOffline;
    }
}
