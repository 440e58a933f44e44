/*
 * Wraps a single ComponentRegistrar as a Firebase Provider, so code that expects a Provider can
 * get the registrar given at construction.
 */
package com.chartboost.heliumsdk.impl;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class ComponentRegistrarProvider implements Provider {

    public final ComponentRegistrar registrar;

    /**
     * Every call returns the same registrar instance and creates nothing new.
     */
    @Override
    public final Object get() {
        ComponentRegistrar registrar = this.registrar;
        int ignored = ComponentRuntime.a;
        return registrar;
    }


    public ComponentRegistrarProvider( ComponentRegistrar pRegistrar ) {
        this.registrar = pRegistrar;
    }
}
