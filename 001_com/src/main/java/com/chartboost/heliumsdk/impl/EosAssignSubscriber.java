/*
 * Receives the result of an EOS user assignment and applies it: named optimizations go to shared
 * preferences and optionally to the manager's cache, then success or failure is recorded.
 * Constructor flags choose whether events are dispatched, whether the cache is updated and whether
 * stored preferences are wiped first.
 */
package com.chartboost.heliumsdk.impl;

import android.content.SharedPreferences;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.words2.eos.data.EOSAssignUserResponse;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class EosAssignSubscriber extends Subscriber<EOSAssignUserResponse> {
    public final boolean clearPreferences;
    public final boolean dispatchEvents;
    public final EOSManager manager;
    public final boolean updateCache;

    public EosAssignSubscriber(EOSManager eOSManager, boolean z, boolean z2, boolean z3) {
        this.manager = eOSManager;
        this.dispatchEvents = z;
        this.updateCache = z2;
        this.clearPreferences = z3;
    }

    /**
     * All work is in onNext and onError, so completion needs no action.
     */
    @Override // rx.Observer
    public void onCompleted() {
    }

    /**
     * Errors change no stored data; the failure event is the only effect, and only when events are
     * enabled.
     */
    @Override // rx.Observer
    public void onError(Throwable th) {
        if (this.dispatchEvents) {
            this.manager.eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED));
        }
    }

    @Override // rx.Observer
    public void onNext(EOSAssignUserResponse eOSAssignUserResponse) {
        List<Optimization> optimizations = eOSAssignUserResponse.getOptimizations();
        EOSManager manager = this.manager;
        boolean updateCache = this.updateCache;
        boolean clearPreferences = this.clearPreferences;
        // Persist the named optimizations, optionally refreshing the in-memory cache too.
        HashMap<String, Optimization> optimizationsByName = new HashMap<>();
        // Optimizations without a name are skipped; if two share a name, the later one wins.
        for (Optimization optimization : optimizations) {
            if (optimization.getOptimizationName() != null) {
                optimizationsByName.put(optimization.getOptimizationName(), optimization);
            }
        }
        SharedPreferences.Editor editor = EOSManager.getPreferences().edit();
        // Clearing in the same editor before the writes leaves preferences holding only this
        // response's optimizations once applied.
        if (clearPreferences) {
            editor.clear();
        }
        for (String name : optimizationsByName.keySet()) {
            Optimization optimization = optimizationsByName.get(name);
            if (updateCache) {
                manager.cachedOptimizations.put(optimization.getOptimizationName(), optimization);
            }
            editor.putString(optimization.getOptimizationName(), optimization.getStorageData().toString());
        }
        // apply writes asynchronously, and it runs before the error check, so a response with an
        // error still replaces stored data.
        editor.apply();
        if (eOSAssignUserResponse.hasError()) {
            if (this.dispatchEvents) {
                this.manager.eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED));
                return;
            }
            return;
        }
        this.manager.hasUpdatedSuccessfully = true;
        if (this.dispatchEvents) {
            this.manager.eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_SUCCEEDED));
        }
        // The relay gets every optimization from the response in its original order, including
        // unnamed ones, but only when something observes it.
        if (this.manager.optimizationRelay.hasObservers()) {
            for (Optimization optimization : optimizations) {
                this.manager.optimizationRelay.call(optimization);
            }
        }
    }
}
