/*
 * Maps int IDs to entries in a SparseArray, refusing to bind an ID that already holds a non-null
 * entry.
 */
package com.meldelix.wwf3.base.audio;

import android.util.SparseArray;

public class Library<T> {
    // Fields -----------------------------------------------------------------
    public final SparseArray<T> entries;

    // Constructors -----------------------------------------------------------
    public Library() {
        this.entries = new SparseArray<>();
    }

    public Library(final int pCapacity) {
        this.entries = new SparseArray<>(pCapacity);
    }

    // Methods ----------------------------------------------------------------
    public void clear() {
        this.entries.clear();
    }

    public T get(final int pId) {
        return this.entries.get(pId);
    }

    public void put(final int pId, final T pEntry) {
        // SparseArray.get returns null for an unmapped ID, so put succeeds only on free IDs; for
        // example put(3, a) then put(3, b) throws, while a remove(3) in between lets the second
        // put through.
        final T existing = this.entries.get(pId);
        if (existing != null) {
            throw new IllegalArgumentException("ID: '" + pId + "' is already associated with item: '" + existing.toString() + "'.");
        }

        this.entries.put(pId, pEntry);
    }

    public void remove(final int pId) {
        this.entries.remove(pId);
    }
}
