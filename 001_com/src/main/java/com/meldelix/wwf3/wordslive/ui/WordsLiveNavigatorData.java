package com.meldelix.wwf3.wordslive.ui;

import com.google.auto.value.AutoValue;

/**
 * A request to open Words Live. It carries nothing yet; the rules dialog keeps it to resume the
 * opening once the rules are accepted.
 */
@AutoValue
public abstract class WordsLiveNavigatorData {

    /**
     * The builder is generated by AutoValue. With no properties, any two built instances compare
     * equal.
     */
    public static Builder builder() {
        return new AutoValue_WordsLiveNavigatorData.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract WordsLiveNavigatorData build();
    }
}
