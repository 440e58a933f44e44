/*
 * Turns parsed badge sync responses into local model objects by appending to lists the caller
 * supplies. Every badge entry becomes a Badge, and entries that carry inventory data also yield a
 * BadgeUserData tied to the given user. The metadata variant does the same for its nested badge
 * list and then adds one BadgeMetaData with the reported badge count.
 */
package com.meldelix.words2.badge.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.words2.common.utils.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class BadgeSyncResultConverter {
    public static void convertBadgesSyncResultForUser(long userId, @NonNull BadgesSyncResult syncResult,
                                                      @NonNull List<Badge> badges, @NonNull List<BadgeUserData> badgeUserDatas) {
        appendBadges(userId, syncResult.badges(), badges, badgeUserDatas);
    }

    public static void convertBadgeMetaDataSyncResultForUser(long userId, @NonNull BadgeMetaDatasSyncResult syncResult,
                                                             @NonNull List<Badge> badges, @NonNull List<BadgeUserData> badgeUserDatas,
                                                             @NonNull List<BadgeMetaData> badgeMetaDatas) {
        appendBadges(userId, syncResult.badgeMetaData().badges(), badges, badgeUserDatas);
        badgeMetaDatas.add(new BadgeMetaData(userId, syncResult.badgeMetaData().badgeCount()));
    }

    @Nullable
    public static Badge convertBadgeSyncResult(@NonNull BadgesSyncResult.BadgeSyncResult syncResult) {
        long id = syncResult.badgeId();
        // Server type keys match case-insensitively, and an unknown key maps to BadgeType.INVALID
        // instead of failing; type() must not be null, because fromServerKey lowercases it.
        BadgeType type = BadgeType.fromServerKey(syncResult.type());
        String title = syncResult.title();
        String imageName = syncResult.imageName();
        Map<String, Object> clientConfigs;
        try {
            Map<String, Object> m1 = GsonProvider.getInstance().fromJson(syncResult.clientConfigs(), LinkedTreeMap.class);
            // A null parse result and malformed JSON both leave the badge with an empty config
            // map, so callers can read clientConfigs without null checks.
            if (m1 == null) {
                clientConfigs = new LinkedTreeMap<>();
            } else {
                clientConfigs = m1;
            }
        }
        catch (JsonSyntaxException e) {
            clientConfigs = new LinkedTreeMap<>();
        }

        return new Badge(id, type, title, imageName, clientConfigs);
    }

    private static void appendBadges(long userId, List<BadgesSyncResult.BadgeSyncResult> badgeSyncResults,
                                     List<Badge> badges, List<BadgeUserData> badgeUserDatas) {
        for (BadgesSyncResult.BadgeSyncResult badgeSyncResult : badgeSyncResults) {
            Badge badge = convertBadgeSyncResult(badgeSyncResult);
            badges.add(badge);

            BadgesSyncResult.BadgeUserDataSyncResult userDataSyncResult = badgeSyncResult.userData();
            if (userDataSyncResult != null) {
                // Only entries with an inventory_item get user data. Each new record starts unseen
                // and is keyed to the badge id and the userId argument, not to any id from the
                // entry.
                Date dateAwardedAt = DateUtils.dateFromISO8601(userDataSyncResult.awardedAt());
                BadgeUserData badgeUserData = new BadgeUserData(badge.getId(), userId, dateAwardedAt, true);
                badgeUserDatas.add(badgeUserData);
            }
        }
    }
}
