/*
 * Stores, for each permission name, how many times it was requested and when it was last
 * requested, in the SharedPreferences held by PermissionsStorage. Keys are the permission string
 * plus a fixed suffix, so the two values for one permission never share a key. Every method
 * returns a deferred Observable: nothing is read or written until subscription, and each
 * subscription repeats the access.
 */
package com.meldelix.wfframework.permissions;


import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

public class PermissionsRepository {

    PermissionsStorage storage;

    @Inject
    PermissionsRepository(PermissionsStorage storage) {
        this.storage = storage;
    }

    public Observable<Integer> setNumberOfRequestsForPermission(final String permission, final int count) {
        return Observable.defer(new Func0<Observable<Integer>>() {
            @Override
            public Observable<Integer> call() {
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously, so a later get already sees the new count; the emitted value is
                // the argument, not a reread.
                storage.preferences.edit().putInt(permission + "_number_of_requests", count).apply();
                return Observable.just(count);
            }
        });
    }

    public Observable<Integer> getNumberOfRequestsForPermission(final String permission) {
        return Observable.defer(new Func0<Observable<Integer>>() {
            @Override
            public Observable<Integer> call() {
                // A permission never recorded yields 0, the same as one stored with count 0, so
                // callers cannot tell the two apart.
                int numRequests = storage.preferences.getInt(permission + "_number_of_requests", 0);
                return Observable.just(numRequests);
            }
        });
    }

    public Observable<Long> setLastRequestedTimestampForPermission(final String permission, final long timestamp) {
        return Observable.defer(new Func0<Observable<Long>>() {
            @Override
            public Observable<Long> call() {
                storage.preferences.edit().putLong(permission + "_last_requested_timestamp", timestamp).apply();
                return Observable.just(timestamp);
            }
        });
    }

    public Observable<Long> getLastRequestedTimestampForPermission(final String permission) {
        return Observable.defer(new Func0<Observable<Long>>() {
            @Override
            public Observable<Long> call() {
                // 0 means nothing was stored; the unit is whatever the setter was given.
                long lastRequestedTimestamp = storage.preferences.getLong(permission + "_last_requested_timestamp", 0);
                return Observable.just(lastRequestedTimestamp);
            }
        });
    }

}
