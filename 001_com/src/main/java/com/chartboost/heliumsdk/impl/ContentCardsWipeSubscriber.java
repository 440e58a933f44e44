/*
 * Listens for SDK data-wipe events and answers each one by passing an empty content-cards update
 * to its fragment. The fragment then handles the wipe as an update with no cards.
 */
package com.chartboost.heliumsdk.impl;

import com.appboy.events.IEventSubscriber;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.SdkDataWipeEvent;
import com.braze.ui.contentcards.ContentCardsFragment;

public final class ContentCardsWipeSubscriber implements IEventSubscriber<SdkDataWipeEvent> {
    public final ContentCardsFragment contentCardsFragment;

    public ContentCardsWipeSubscriber(final ContentCardsFragment contentCardsFragment) {
        super();

        this.contentCardsFragment = contentCardsFragment;
    }

    @Override
    public final void trigger(final SdkDataWipeEvent event) {
        // The wipe event's own data is not read.
        contentCardsFragment.handleContentCardsUpdatedEvent(ContentCardsUpdatedEvent.getEmptyUpdate());
    }
}
