/*
 * Event that carries a list of badge sync entries and an account id. The list is wrapped in an
 * anonymous BadgesSyncResult whose badges() returns the very list passed in. The account id
 * defaults to -1 when the two-argument constructor is used.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.wwf3.base.eventbus.Event;

import java.util.List;

public class BadgeSyncResultEvent extends Event {
    private final long meldelixAccountId;
    private BadgesSyncResult badgeData;

    public BadgeSyncResultEvent(Type type, List<BadgesSyncResult.BadgeSyncResult> badgeSyncResults) {
        this(type, badgeSyncResults, -1);
    }

    public BadgeSyncResultEvent(Type type, final List<BadgesSyncResult.BadgeSyncResult> badges, long meldelixAccountId) {
        super(type);
        this.badgeData = new BadgesSyncResult() {
            @Override
            public List<BadgesSyncResult.BadgeSyncResult> badges() {
                return badges;
            }
        };
        this.meldelixAccountId = meldelixAccountId;
    }

    public long getMeldelixAccountId() {
        return this.meldelixAccountId;
    }

    public BadgesSyncResult getBadgeData() {
        return badgeData;
    }
}
