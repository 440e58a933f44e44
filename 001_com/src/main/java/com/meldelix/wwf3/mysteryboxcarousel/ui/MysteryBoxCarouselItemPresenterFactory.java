package com.meldelix.wwf3.mysteryboxcarousel.ui;

import javax.inject.Inject;

/**
 * Handed to the collect screen's presenter, which keeps it but builds no carousel item with it.
 */
public final class MysteryBoxCarouselItemPresenterFactory {
    /**
     * Has no dependencies, so injection needs no bindings to build it.
     */
    @Inject
    public MysteryBoxCarouselItemPresenterFactory() {
    }
}
