/*
 * Contract for one navigation action, driven by the data passed to execute.
 */
package com.meldelix.words2.base.navigator;

public interface Navigator<NavigationData> {

    void execute(NavigationData data);

}
