/*
 * Collects, for one Module, the accessors, values and object instances gathered for it, alongside
 * a FieldListStack of settings. Each set starts empty in the constructor, and the getters hand out
 * the live sets, so callers can fill or read them directly as well as through addBinding and
 * addValue. seal only sets the flag that isSealed reports and returns this same object for
 * chaining, and no method here checks that flag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

public final class BindingSet<T> {
    private boolean sealed;
    private Set<Accessor> bindings;
    private Set<T> values;
    private Set<Object> instances;
    private FieldListStack settings;
    private Module module;

    public BindingSet(final Module module) {
        this.module = module;
        this.settings = new FieldListStack();
        this.instances = new HashSet<>();
        this.values = new HashSet<>();
        this.bindings = new HashSet<>();
    }

    public final boolean isSealed() {
        return this.sealed;
    }

    public final Module getModule() {
        return this.module;
    }

    public final FieldListStack getSettings() {
        return this.settings;
    }

    public final Set<Object> getInstances() {
        return this.instances;
    }

    public final Set<Accessor> getBindings() {
        return this.bindings;
    }

    public final Set<T> getValues() {
        return this.values;
    }

    public final void addBinding(final Accessor binding) {
        (this.bindings).add(binding);
    }

    public final void addValue(final T value) {
        (this.values).add(value);
    }

    public final BindingSet seal() {
        this.sealed = true;
        return this;
    }
}
