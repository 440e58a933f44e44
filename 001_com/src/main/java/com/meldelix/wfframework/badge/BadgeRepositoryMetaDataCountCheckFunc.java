/*
 * Rx combiner for a zip step that checks the badge user data against its metadata. The list passes
 * through only when the metadata reports exactly that many badges.
 */
package com.meldelix.wfframework.badge;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

/**
 * Returns an empty list when metadata is missing or its count differs from the list size;
 * otherwise returns the list unchanged.
 */
final class BadgeRepositoryMetaDataCountCheckFunc implements Func2<BadgeMetaDataController, List<BadgeUserDataController>, List<BadgeUserDataController>> {
    final BadgeRepository repository;

    BadgeRepositoryMetaDataCountCheckFunc(final BadgeRepository badgeRepository)
    {
        super();
        repository = badgeRepository;
    }

    @Override
    public final List<BadgeUserDataController> call(final BadgeMetaDataController badgeMetaDataController, final List<BadgeUserDataController> badgesUserDataControllers) {
        // For example, metadata with getNumBadges() 12 and a list of 12 returns that same list. A
        // list of 11, or null metadata, returns a new empty list instead of null.
        return badgeMetaDataController == null || badgeMetaDataController.getNumBadges() != badgesUserDataControllers.size() ? new ArrayList<BadgeUserDataController>() : badgesUserDataControllers;
    }
}
