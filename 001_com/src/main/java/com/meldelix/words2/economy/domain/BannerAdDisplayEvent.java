/*
 * Event that carries a reason string with its type; the reason is set at construction and only
 * read after that.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.eventbus.Event;

public class BannerAdDisplayEvent extends Event
{
    private String reason;

    public BannerAdDisplayEvent(Type type, String reason)
    {
        super(type);
        this.reason = reason;
    }

    public String getReason()
    {
        return reason;
    }
}
