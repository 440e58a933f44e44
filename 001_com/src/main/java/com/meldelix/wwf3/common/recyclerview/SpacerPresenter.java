package com.meldelix.wwf3.common.recyclerview;
import com.meldelix.words2.common.recyclerview.HeaderPresenter;

// This does nothing.  It is for the spacer.  It allows the spacer to be shown as an overlay when the users is offline.
public class SpacerPresenter extends HeaderPresenter implements BaseSpacerPresenter {

    public SpacerPresenter() {
        this(false);
    }

    public SpacerPresenter(boolean showOverlayWhenOffline) {
        this.showOverlayWhenOffline = showOverlayWhenOffline;
    }
}
