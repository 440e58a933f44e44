/*
 * Stores, for each permission name, how many times it has been requested and when it was last
 * requested. Both live in the SharedPreferences held by PreferencesHolder, under the permission
 * name plus a fixed suffix. Each method returns an Observable that does its read or write only on
 * subscription, through defer, and emits one value; setters emit the value they wrote.
 */
package com.meldelix.words2.permissions.data;

import com.chartboost.heliumsdk.impl.PreferencesHolder;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

public class PermissionsRepository {
    private PreferencesHolder storage;

    /**
     * Package-private, so outside code obtains instances through PermissionsRepository_Factory.
     */
    @Inject
    PermissionsRepository(PreferencesHolder storage) {
        this.storage = storage;
    }

    public Observable<Integer> setNumberOfRequestsForPermission(final String permission, final int numberOfRequests) {
        return Observable.defer(new Func0<Observable<Integer>>() {
            @Override
            public final Observable<Integer> call() {
                // apply() persists asynchronously but updates the in-memory preferences at once,
                // so a later get in the same process sees the new count.
                PermissionsRepository.this.storage.preferences.edit()
                        .putInt(permission + "_number_of_requests", numberOfRequests).apply();
                return Observable.just(Integer.valueOf(numberOfRequests));
            }
        });
    }

    public Observable<Integer> getNumberOfRequestsForPermission(final String permission) {
        return Observable.defer(new Func0<Observable<Integer>>() {
            @Override
            public final Observable<Integer> call() {
                // Yields 0 for a permission that has never been recorded.
                return Observable.just(Integer.valueOf(PermissionsRepository.this.storage.preferences
                        .getInt(permission + "_number_of_requests", 0)));
            }
        });
    }

    public Observable<Long> setLastRequestedTimestampForPermission(final String permission, final long timestamp) {
        return Observable.defer(new Func0<Observable<Long>>() {
            @Override
            public final Observable<Long> call() {
                PermissionsRepository.this.storage.preferences.edit()
                        .putLong(permission + "_last_requested_timestamp", timestamp).apply();
                return Observable.just(Long.valueOf(timestamp));
            }
        });
    }

    public Observable<Long> getLastRequestedTimestampForPermission(final String permission) {
        return Observable.defer(new Func0<Observable<Long>>() {
            @Override
            public final Observable<Long> call() {
                // Yields 0 if no timestamp has been stored for the permission.
                return Observable.just(Long.valueOf(PermissionsRepository.this.storage.preferences
                        .getLong(permission + "_last_requested_timestamp", 0L)));
            }
        });
    }
}
