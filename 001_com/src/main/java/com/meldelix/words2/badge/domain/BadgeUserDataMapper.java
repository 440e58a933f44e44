/*
 * Converts stored BadgeUserData award records into BadgeUserDataController values, either alone or
 * joined with the badge definition they refer to.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeUserData;
import com.meldelix.wwf3.mapper.Mapper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BadgeUserDataMapper implements Mapper<BadgeUserData, BadgeUserDataController> {
    @Inject
    BadgeUserDataMapper() {
    }

    @Override
    public BadgeUserDataController map(BadgeUserData data) {
        return BadgeUserDataController.builder()
                .userId(data.getUserId())
                .dateAwardedAt(data.getDateAwardedAt())
                .isUnseen(data.isUnseen())
                .build();
    }

    public BadgeUserDataController map(BadgeUserData data, BadgeController badgeController) {
        // Copies the user id, award date and unseen flag from the record and attaches the given
        // BadgeController, which must be non-null because that property is not nullable.
        return BadgeUserDataController.builder()
                .badgeController(badgeController)
                .userId(data.getUserId())
                .dateAwardedAt(data.getDateAwardedAt())
                .isUnseen(data.isUnseen())
                .build();
    }
}
