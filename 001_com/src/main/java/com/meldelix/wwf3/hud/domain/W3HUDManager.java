/*
 * Holds one relay that links the notify and listen use cases: onNavigateViaHUD pushes true to
 * current subscribers, and getNavigateViaHUDObservable hides the relay behind a read-only
 * Observable.
 */
package com.meldelix.wwf3.hud.domain;

import com.jakewharton.rxrelay.PublishRelay;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class W3HUDManager {

    @Inject
    public W3HUDManager() {
    }

    private PublishRelay<Boolean> navigateViaHUDRelay = PublishRelay.create();

    public Observable<Boolean> getNavigateViaHUDObservable() {
        return navigateViaHUDRelay.asObservable();
    }

    public void onNavigateViaHUD() {
        // The value is always true.
        navigateViaHUDRelay.call(true);
    }

}
