/*
 * Rx flatMap step for after a badge sync: it ignores the sync result and re-reads the stored
 * user's badge data from the repository, using the user id captured at construction.
 */
package com.meldelix.wfframework.badge;

import com.meldelix.words2.badge.data.BadgesSyncResult;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Func1 that discards the sync result and re-reads the user's badge records from storage as a
 * single list.
 */
final class BadgeRepositoryReloadUserDataFunc implements Func1<BadgesSyncResult, Observable<List<BadgeUserDataController>>> {
    final BadgeRepository repository;
    final long userId;

    BadgeRepositoryReloadUserDataFunc(final BadgeRepository badgeRepository, final long id)
    {
        super();
        repository = badgeRepository;
        userId = id;
    }

    @Override
    public final Observable<List<BadgeUserDataController>> call(final BadgesSyncResult badgesSyncResult) {
        // toList gathers every controller the source emits and emits them as one list only after
        // the source completes.
        return repository.getBadgeUserDataControllersForUser(userId).toList();
    }
}
