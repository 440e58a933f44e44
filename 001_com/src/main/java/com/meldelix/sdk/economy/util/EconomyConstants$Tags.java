/*
 * Declares a public interface that has no members for implementers to inherit.
 */
package com.meldelix.sdk.economy.util;

public interface EconomyConstants$Tags {};
