package com.meldelix.words2.zoom.data;
import com.meldelix.wwf3.zoom.data.ZoomMessage;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class WordsLiveTechnicalIssuesZoomMessage implements ZoomMessage {

    public abstract ZoomMessageType messageType();

    public abstract boolean technicalIssues();

    /**
     * Creates a {@code Builder} for a {@link WordsLiveTechnicalIssuesZoomMessage} instance.
     */
    public static Builder builder() {
        // The type is preset here. A caller only has to set technicalIssues, or build throws
        // IllegalStateException.
        return new AutoValue_WordsLiveTechnicalIssuesZoomMessage.Builder()
                .messageType(ZoomMessageType.WORDS_LIVE_TECHNICAL_ISSUES);
    }

    /**
     * Builder class for {@link WordsLiveTechnicalIssuesZoomMessage}.  By default the {@link ZoomMessageType} is
     * already set to {@link ZoomMessageType#WORDS_LIVE_TECHNICAL_ISSUES}.  The only other value needed in order
     * to build a message is a boolean indicating whether technical issues exist.
     *
     */
    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * Defaults to {@link ZoomMessageType#WORDS_LIVE_TECHNICAL_ISSUES}, so explicitly setting the value
         * on the builder is not needed.
         */
        public abstract Builder messageType(ZoomMessageType t);

        /**
         * True if technical issues exist.  Otherwise, false.
         */
        public abstract Builder technicalIssues(boolean b);

        /**
         * Throws IllegalStateException if technicalIssues was never set.
         */
        public abstract WordsLiveTechnicalIssuesZoomMessage build();
    }
}
