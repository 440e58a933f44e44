/*
 * Stores per-permission request history in the SharedPreferences inside a PreferencesHolder. Keys
 * are the permission name followed by "_last_requested_timestamp" or "_number_of_requests". Every
 * method returns a deferred Observable, so the read or write happens on subscribe, and again on
 * each subscription.
 */
package com.meldelix.wwf3.permissions.data;

import com.chartboost.heliumsdk.impl.PreferencesHolder;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

public class PermissionsRepository {
    public PreferencesHolder storage;

    @Inject
    public PermissionsRepository(PreferencesHolder storage) {
        this.storage = storage;
    }

    public Observable<Long> getLastRequestedTimestampForPermission(final String permissionName) {
        return Observable.defer(new Func0<Observable<Long>>() {
            @Override
            public Observable<Long> call() {
                // Emits 0 for a permission never recorded; for example, "CAMERA" reads key
                // "CAMERA_last_requested_timestamp".
                return Observable.just(storage.preferences.getLong(permissionName + "_last_requested_timestamp", 0));
            }
        });
    }

    public Observable<Integer> getNumberOfRequestsForPermission(final String permissionName) {
        return Observable.defer(new Func0<Observable<Integer>>() {
            @Override
            public Observable<Integer> call() {
                // Emits 0 when no count has been stored.
                return Observable.just(storage.preferences.getInt(permissionName + "_number_of_requests", 0));
            }
        });
    }

    public Observable<Long> setLastRequestedTimestampForPermission(final String permissionName, final long timestamp) {
        return Observable.defer(new Func0<Observable<Long>>() {
            @Override
            public Observable<Long> call() {
                // apply() updates memory at once and persists asynchronously, so a following read
                // sees the value; the emitted item is the argument passed in.
                storage.preferences.edit().putLong(permissionName + "_last_requested_timestamp", timestamp).apply();
                return Observable.just(timestamp);
            }
        });
    }

    public Observable<Integer> setNumberOfRequestsForPermission(final String permissionName, final int numberOfRequests) {
        return Observable.defer(new Func0<Observable<Integer>>() {
            @Override
            public Observable<Integer> call() {
                // Overwrites the count; callers must read, increment and write it themselves.
                storage.preferences.edit().putInt(permissionName + "_number_of_requests", numberOfRequests).apply();
                return Observable.just(numberOfRequests);
            }
        });
    }
}
