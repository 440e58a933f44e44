package com.meldelix.wwf3;

/**
 * Empty base with no members of its own.
 */
public class W2FragmentDxHelper {
}
