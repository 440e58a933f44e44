/*
 * Value type for a validation outcome: whether a value was updated, whether it passed, and an
 * optional error message. It is assembled through the abstract Builder.
 */
package com.meldelix.words2.ui.editprofile;

import android.support.annotation.Nullable;

import com.meldelix.wwf2.free.ValidatorResultBuilderImpl;

public abstract class ValidatorResult {

    public abstract boolean updated();
    public abstract boolean success();
    @Nullable
    public abstract String error();

    /**
     * Hands out a fresh ValidatorResultBuilderImpl on every call; callers set the fields and then
     * call build().
     */
    public static Builder builder() {
        return new ValidatorResultBuilderImpl();
    }

    public static abstract class Builder {

        public abstract Builder updated(boolean updated);
        public abstract Builder success(boolean success);
        public abstract Builder error(String error);
        public abstract ValidatorResult build();

    }
}
