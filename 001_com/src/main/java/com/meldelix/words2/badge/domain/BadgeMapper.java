/*
 * Builds a BadgeController from a stored Badge record, copying its five fields one to one.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.Badge;
import com.meldelix.wwf3.mapper.Mapper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BadgeMapper implements Mapper<Badge, BadgeController> {
    @Inject
    BadgeMapper() {
    }

    @Override
    public BadgeController map(Badge badge) {
        // Every builder default is overwritten. A value missing from the Badge is therefore not
        // filled in by the default, and AutoValue setters reject null for these properties.
        return BadgeController.builder()
                .id(badge.getId())
                .badgeType(badge.getType())
                .stringIdentifier(badge.getStringIdentifier())
                .imageName(badge.getImageName())
                .customAttributes(badge.getCustomAttributes())
                .build();
    }
}
