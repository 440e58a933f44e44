/*
 * Value pairing an int id with a long time. It is created through builder() or converted with Gson
 * through typeAdapter.
 */
package com.meldelix.wwf3.wordslive.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf2.free.AbstractWordsLiveNotificationData;

@AutoValue
public abstract class WordsLiveNotificationData {
    public abstract int id();

    public abstract long time();

    /**
     * Each call returns a new adapter tied to the given Gson instance.
     */
    public static TypeAdapter<WordsLiveNotificationData> typeAdapter(Gson gson) {
        return new AutoValue_WordsLiveNotificationData.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AbstractWordsLiveNotificationData.Builder();
    }

    public static abstract class Builder {
        public abstract Builder id(int id);

        public abstract Builder time(long time);

        public abstract WordsLiveNotificationData build();
    }
}
