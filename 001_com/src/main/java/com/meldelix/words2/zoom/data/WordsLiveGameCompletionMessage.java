package com.meldelix.words2.zoom.data;
import com.meldelix.wwf3.zoom.data.ZoomMessage;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class WordsLiveGameCompletionMessage implements ZoomMessage {

    public abstract ZoomMessageType messageType();

    public abstract boolean isGameComplete();

    /**
     * Creates a {@code Builder} for a {@link com.meldelix.words2.zoom.data.WordsLiveGameCompletionMessage} instance.
     */
    public static Builder builder() {
        // The type is preset here. A caller only has to set isGameComplete, or build throws
        // IllegalStateException.
        return new AutoValue_WordsLiveGameCompletionMessage.Builder()
                .messageType(ZoomMessageType.WORDS_LIVE_GAME_COMPLETION);
    }

    /**
     * Builder class for {@link com.meldelix.words2.zoom.data.WordsLiveGameCompletionMessage}.  By default the {@link ZoomMessageType} is
     * already set to {@link ZoomMessageType#WORDS_LIVE_GAME_COMPLETION}.
     *
     */
    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * Defaults to {@link ZoomMessageType#WORDS_LIVE_GAME_COMPLETION}, so explicitly setting the value
         * on the builder is not needed.
         */
        public abstract Builder messageType(ZoomMessageType t);

        /**
         * True if the game is complete.  Otherwise, false.
         */
        public abstract Builder isGameComplete(boolean b);

        /**
         * Throws IllegalStateException if isGameComplete was never set.
         */
        public abstract WordsLiveGameCompletionMessage build();
    }
}
