/*
 * Injectable factory that builds a new W3ProfileNavigator for an activity, which may be null.
 */
package com.meldelix.wwf3.navigators;

import androidx.annotation.Nullable;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class W3ProfileNavigatorFactory {

    @Inject
    public W3ProfileNavigatorFactory() {
    }

    public W3ProfileNavigator create(@Nullable Words2UXBaseActivity activity) {
        return new W3ProfileNavigator(activity);
    }
}
