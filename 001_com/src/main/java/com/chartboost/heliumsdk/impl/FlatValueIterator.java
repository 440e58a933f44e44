/*
 * Read-only iterator that yields every value of an immutable multimap by walking the collections
 * of its backing map in turn, draining each before moving on.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.collect.$ImmutableCollection;
import autovalue.shaded.com.google$.common.collect.$ImmutableMultimap;
import autovalue.shaded.com.google$.common.collect.$Iterators;
import autovalue.shaded.com.google$.common.collect.$UnmodifiableIterator;

import java.util.Iterator;

public class FlatValueIterator extends $UnmodifiableIterator {
    public final $ImmutableMultimap multimap;
    public Iterator outerIterator;
    public Iterator innerIterator;

    public FlatValueIterator($ImmutableMultimap multimap) {
        super();
        this.multimap = multimap;
        this.outerIterator = multimap.map.values().iterator();
        // Starts from $Iterators.j.a and is replaced by the next collection's iterator whenever it
        // runs out.
        this.innerIterator = $Iterators.j.a;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.innerIterator.hasNext() || this.outerIterator.hasNext();
    }

    @Override // java.util.Iterator
    public Object next() {
        // Takes only one outer step per call, so next assumes each collection from the map holds
        // at least one element; once both are exhausted the outer next throws.
        if (!this.innerIterator.hasNext()) {
            this.innerIterator = (($ImmutableCollection) this.outerIterator.next()).iterator();
        }
        return this.innerIterator.next();
    }
}
