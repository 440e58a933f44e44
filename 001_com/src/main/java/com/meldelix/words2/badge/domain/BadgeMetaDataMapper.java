/*
 * Converts a BadgeMetaData record into a BadgeMetaDataController by copying its user id and badge
 * count.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeMetaData;
import com.meldelix.wwf3.mapper.Mapper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BadgeMetaDataMapper implements Mapper<BadgeMetaData, BadgeMetaDataController> {
    @Inject
    BadgeMetaDataMapper() {
    }

    @Override
    public BadgeMetaDataController map(BadgeMetaData data) {
        // Both setters are needed: the builder has no defaults, so build() throws if either is
        // missing.
        return BadgeMetaDataController.builder()
                .userId(data.getUserId())
                .numBadges(data.getNumBadges())
                .build();
    }
}
