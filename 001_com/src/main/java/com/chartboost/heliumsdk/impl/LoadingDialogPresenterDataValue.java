package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogPresenterData;

/**
 * The value class of LoadingDialogPresenterData, which has no properties: every instance equals every other.
 */
public final class LoadingDialogPresenterDataValue extends LoadingDialogPresenterData {

    @Override
    public boolean equals(Object o) {
        // Any LoadingDialogPresenterData is equal to this one, since there are no fields to
        // compare.
        return o == this || o instanceof LoadingDialogPresenterData;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with that equals.
        return 0;
    }

    @Override
    public String toString() {
        return "LoadingDialogPresenterData{}";
    }
}
