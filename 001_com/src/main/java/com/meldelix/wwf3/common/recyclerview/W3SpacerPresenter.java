/*
 * Carries a spacer row's position and background flag, which W3SpacerViewHolder reads through
 * getConfiguration and isBackgroundVisible; the offline-overlay flag goes into an inherited field.
 */
package com.meldelix.wwf3.common.recyclerview;

/**
 * A {@link androidx.recyclerview.widget.RecyclerView.Adapter} requires a set of presenter/view-holder
 * pairs.  This is the presenter of a "spacer" pair.
 */
public class W3SpacerPresenter extends RecyclerViewPresenter<Void> implements W3SpacerViewHolder.Presenter, BaseSpacerPresenter {
   public SpacerPosition position;
   public boolean backgroundVisible;
   /**
    * This constructor leaves backgroundVisible false, so the holder hides the spacer background.
    */
   public W3SpacerPresenter(SpacerPosition position, boolean showOverlayWhenOffline) {
       super(W3SpacerViewHolder.class);
       this.position = position;
       this.showOverlayWhenOffline = showOverlayWhenOffline;
   }
   /**
    * Works like the two-argument form, with the background flag set explicitly.
    */
   public W3SpacerPresenter(SpacerPosition position, boolean showOverlayWhenOffline, boolean backgroundVisible) {
       super(W3SpacerViewHolder.class);
       this.position = position;
       this.showOverlayWhenOffline = showOverlayWhenOffline;
       this.backgroundVisible = backgroundVisible;
   }
    @Override
    public SpacerPosition getConfiguration() {
       return position;
    }
    @Override
    public boolean isBackgroundVisible() {
        return backgroundVisible;
    }
}
