/*
 * Declares an empty nested permission holder with no constants defined.
 */
package com.meldelix.wwf2.free.temp;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
    }
}
