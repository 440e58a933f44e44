/*
 * Event that carries a free-form reason string alongside its type; the reason is public, is not
 * checked and may be null.
 */
package com.meldelix.wwf3.economy.domain;

import com.meldelix.wwf3.base.eventbus.Event;

public class BannerAdDisplayEvent extends Event {
    public String reason;

    public BannerAdDisplayEvent(Type eventType, String reason) {
        super(eventType);
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
