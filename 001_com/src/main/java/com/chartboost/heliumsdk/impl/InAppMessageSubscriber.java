/*
 * An event subscriber that takes the in-app message out of each incoming event and passes it to
 * addInAppMessage on the stored Braze manager.
 */
package com.chartboost.heliumsdk.impl;

import com.appboy.events.IEventSubscriber;
import com.braze.events.InAppMessageEvent;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import java.util.Objects;

public final class InAppMessageSubscriber implements IEventSubscriber {
    public final BrazeInAppMessageManager manager;

    public InAppMessageSubscriber(BrazeInAppMessageManager brazeInAppMessageManager) {
        this.manager = brazeInAppMessageManager;
    }

    @Override
    public final void trigger(Object event) {
        BrazeInAppMessageManager brazeInAppMessageManager = this.manager;
        // A null manager throws here, before anything is added. Any event that is not an
        // InAppMessageEvent throws ClassCastException on the cast below.
        Objects.requireNonNull(brazeInAppMessageManager);
        brazeInAppMessageManager.addInAppMessage(((InAppMessageEvent) event).getInAppMessage());
    }
}
