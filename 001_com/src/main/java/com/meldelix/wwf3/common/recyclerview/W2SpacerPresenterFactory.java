/*
 * Creates SpacerPresenter rows for recycler lists through three create overloads; only the
 * overload taking a span size changes the new presenter, calling setSpanSize on it before
 * returning.
 */
package com.meldelix.wwf3.common.recyclerview;

public class W2SpacerPresenterFactory implements RecyclerViewPresenterFactory {

    /////////////////////////////////////////////
    // RecyclerViewPresenterFactory overrides //
    /////////////////////////////////////////////
    @Override
    public RecyclerViewPresenter create() {
        return new SpacerPresenter();
    }

    public RecyclerViewPresenter create(SpacerPosition position) {
        return new SpacerPresenter();
    }

    public RecyclerViewPresenter create(SpacerPosition position, int spanSize) {
        RecyclerViewPresenter spacerPresenter = new SpacerPresenter();
        // The span size is applied after construction, since the constructor takes none.
        spacerPresenter.setSpanSize(spanSize);
        return spacerPresenter;
    }
}
