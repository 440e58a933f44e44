/*
 * Common contract for navigation actions that take one typed data argument.
 */
package com.meldelix.words2.navigators;

public interface Navigator<NavigationData> {
    void execute(NavigationData data);
}
