package com.meldelix.wwf3.base.navigator;

/**
 * Interface for the Navigator pattern. Uses generics, so when you implement it, you should pass in
 * a POJO type that represents your navigation data.
 */
public interface Navigator<NavigationData> {
    /**
     * Performs the navigation described by the given data object.
     */
    void execute(NavigationData navigationData);
}
