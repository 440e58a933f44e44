/*
 * Holds the outcome of one validation step: whether a value was updated, whether it succeeded, and
 * an optional error text, built through the nested Builder.
 */
package com.meldelix.words2.editprofile.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.ValidatorResultImpl;

/**
 * Immutable result of a validation step. The implementing class lives in another package,
 * com.meldelix.wwf2.free.ValidatorResultImpl.
 */
@AutoValue
public abstract class ValidatorResult {
    /**
     * Callers start from this method, so they never name the implementing builder.
     */
    public static Builder builder() {
        return new ValidatorResultImpl.Builder();
    }

    public abstract boolean updated();

    public abstract boolean success();

    /**
     * Null when the result carries no error text.
     */
    @Nullable
    public abstract String error();

    public abstract static class Builder {
        public abstract Builder updated(boolean updated);
        public abstract Builder success(boolean success);
        public abstract Builder error(String error);
        public abstract ValidatorResult build();
    }
}
