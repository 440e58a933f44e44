/*
 * Stores items under int ids in an Android SparseArray, refusing to overwrite an id that already
 * holds a non-null item.
 */
package com.meldelix.words2.base.audio;

import android.util.SparseArray;

public class Library<T> {

    // ===========================================================
    // Fields
    // ===========================================================

    private final SparseArray<T> values;

    // ===========================================================
    // Constructors
    // ===========================================================

    protected Library() {
        values = new SparseArray<T>();
    }

    /**
     * The size only presizes the array; ids may still be any int.
     */
    public Library(final int pInitialSize) {
        values = new SparseArray<T>(pInitialSize);
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public T get(final int pID) {
        // Returns null for an id with no item.
        return values.get(pID);
    }

    public void put(final int pID, final T pItem) {
        final T existingValue = values.get(pID);
        // A slot holding null counts as empty, so put can fill it; a taken id throws with the
        // existing item's toString() in the message.
        if (existingValue != null) {
            throw new IllegalArgumentException("ID: '" + pID + "' is already associated with item: '" + existingValue.toString() + "'.");
        }

        values.put(pID, pItem);
    }

    public void remove(final int pID){
        values.remove(pID);
    }

    public void clear(){
        values.clear();
    }
}
