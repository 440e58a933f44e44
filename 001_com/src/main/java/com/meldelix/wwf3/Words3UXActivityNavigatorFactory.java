/*
 * Creates Words3UXActivityNavigator instances for a given activity, throwing NullPointerException,
 * with a message naming argument index 1, when the activity is null.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.chartboost.heliumsdk.impl.CommonUtils;

import javax.inject.Inject;

public final class Words3UXActivityNavigatorFactory {

    @Inject
    public Words3UXActivityNavigatorFactory() {}

    public Words3UXActivityNavigator create(
            Words2UXBaseActivity activity) {
        if (activity == null) {
            throw new NullPointerException(
                CommonUtils.concatInt("@AutoFactory method argument is null but " +
                    "is not marked @Nullable. Argument index: ", 1));
        }
        return new Words3UXActivityNavigator(activity);
    }
}
