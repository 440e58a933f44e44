/*
 * Overrides every inherited create overload to return a W3SpacerPresenter instead, always with
 * showOverlayWhenOffline false. The class is marked @Singleton and built through its @Inject
 * constructor.
 */
package com.meldelix.wwf3.common.recyclerview;


import com.meldelix.words2.ui.main.gamelist.RecyclerViewPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * W3SpacerFactory is a singleton injectable class used for creating instances of {@link W3SpacerPresenter}.
 */
@Singleton
public class W3SpacerFactory extends W2SpacerPresenterFactory {

    @Inject
    public W3SpacerFactory() {
    }

    /////////////////////////////////////////////
    // RecyclerViewPresenterFactory overrides //
    /////////////////////////////////////////////

    @Override
    public RecyclerViewPresenter create() {
        // Without a position the spacer is BETWEEN, which shows both glows in W3SpacerViewHolder.
        return new W3SpacerPresenter(SpacerPosition.BETWEEN, false);
    }

    @Override
    public RecyclerViewPresenter create(SpacerPosition position) {
        return new W3SpacerPresenter(position, false);
    }

    @Override
    public RecyclerViewPresenter create(SpacerPosition position, int spanSize) {
        RecyclerViewPresenter<Void> spacerPresenter = new W3SpacerPresenter(position, false);
        // The span size is set after construction, since the constructor takes none.
        spacerPresenter.setSpanSize(spanSize);
        return spacerPresenter;
    }
}
