/*
 * Takes a low-memory flag and a trim level and stores both on the client's a object. It adds a
 * "Trim Memory" breadcrumb of type STATE only when updateMemoryTrimLevel returns true. It then
 * emits an observable event either way.
 */
package com.chartboost.heliumsdk.impl;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Client;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class MemoryTrimCallback implements Function2<Boolean, Integer, Unit> {
    public final Client client;

    public MemoryTrimCallback(Client client) {
        this.client = client;
    }

    @Override
    public Unit invoke(Boolean lowMemory, Integer trimLevel) {
        // Boolean.TRUE.equals turns a null flag into false.
        this.client.a.setLowMemory(Boolean.TRUE.equals(lowMemory));
        if (this.client.a.updateMemoryTrimLevel(trimLevel)) {
            Client client = this.client;
            client.b("Trim Memory", BreadcrumbType.STATE, Collections.singletonMap("trimLevel", client.a.getTrimLevelDescription()));
        }
        this.client.a.emitObservableEvent();
        return null;
    }
}
