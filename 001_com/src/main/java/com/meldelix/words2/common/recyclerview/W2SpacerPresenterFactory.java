/*
 * Builds SpacerPresenter instances for the recycler view; the overload taking a pixel value passes
 * it to setSpanSize on the new presenter before returning it.
 */
package com.meldelix.words2.common.recyclerview;

public class W2SpacerPresenterFactory implements RecyclerViewPresenterFactory {
    @Override
    public RecyclerViewPresenter create() {
        return new SpacerPresenter();
    }

    public RecyclerViewPresenter create(SpacerPosition position) {
        return new SpacerPresenter();
    }

    public RecyclerViewPresenter create(SpacerPosition position, int heightPx) {
        SpacerPresenter spacerPresenter = new SpacerPresenter();
        spacerPresenter.setSpanSize(heightPx);
        return spacerPresenter;
    }
}
