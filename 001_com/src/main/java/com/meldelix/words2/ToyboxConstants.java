/*
 * Holds no members; the private constructor blocks creating any instances.
 */
package com.meldelix.words2;

public final class ToyboxConstants {

    private ToyboxConstants() {

    }
}
