/*
 * Rx function for a flatMap or concatMap step that leaves non-empty user-data lists unchanged and
 * replaces an empty list with a stream that completes without emitting.
 */
package com.meldelix.wfframework.badge;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns an empty list into an empty stream, so a following concat moves on to the next source.
 */
final class BadgeRepositoryEmptyListAsEmptyFunc implements Func1<List<BadgeUserDataController>, Observable<List<BadgeUserDataController>>> {
    final BadgeRepository repository;

    BadgeRepositoryEmptyListAsEmptyFunc(final BadgeRepository badgeRepository)
    {
        super();
        repository = badgeRepository;
    }

    @Override
    public final Observable<List<BadgeUserDataController>> call(final List<BadgeUserDataController> badgesUserDataControllers) {
        // For example, a list of three controllers is emitted once as that same list, while a list
        // of zero completes at once with no item.
        return badgesUserDataControllers.size() == 0 ? Observable.empty(): Observable.just(badgesUserDataControllers);
    }
}
