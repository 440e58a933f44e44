/*
 * Value reporting, for an int id, whether an operation succeeded. It is built with builder() or
 * read and written by Gson through typeAdapter.
 */
package com.meldelix.wwf3.wordslive.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf2.free.AbstractWordsLiveNotificationResponseData;

@AutoValue
public abstract class WordsLiveNotificationResponseData {
    public abstract int id();

    /**
     * A primitive boolean, so an unset value is false rather than null.
     */
    public abstract boolean success();

    public static TypeAdapter<WordsLiveNotificationResponseData> typeAdapter(Gson gson) {
        return new AutoValue_WordsLiveNotificationResponseData.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AbstractWordsLiveNotificationResponseData.Builder();
    }

    public static abstract class Builder {
        public abstract Builder id(int id);

        public abstract Builder success(boolean success);

        public abstract WordsLiveNotificationResponseData build();
    }
}
