/*
 * Injectable factory that builds a navigator for an activity given at call time, rather than one
 * taken from the injection graph.
 */
package com.meldelix.words2;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class Words2UXActivityNavigatorFactory {
    @Inject
    public Words2UXActivityNavigatorFactory() {
    }

    public final Words2UXActivityNavigator create(Words2UXBaseActivity words2UXBaseActivity) {
        return new Words2UXActivityNavigator(words2UXBaseActivity);
    }
}
