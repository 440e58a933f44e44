package com.meldelix.words2.managers;
import com.meldelix.wwf2.free.R;

import android.support.annotation.StringRes;

import com.meldelix.wwf2.free.R;

/**
 * Keys looked up in the remote optimization, each with a bundled string used when the remote value
 * is missing.
 */
public enum PersonalityManager$EOS_VARIABLE {
    DIALOG_TITLE("dialog_title", R.string.dialog_personality_picker_title),
    DIALOG_SUBTITLE("dialog_message", R.string.dialog_personality_picker_subtitle),
    SOCIAL_TITLE_PLAY_NOW("social_title_play_now", R.string.pesonality_tooltip_social_title),
    SOCIAL_MESSAGE_PLAY_NOW("social_message_play_now", R.string.pesonality_tooltip_social_message),
    /**
     * The community and play-now social entries share the same fallback strings.
     */
    SOCIAL_TITLE_COMMUNITY("social_title_community", R.string.pesonality_tooltip_social_title),
    SOCIAL_MESSAGE_COMMUNITY("social_message_community", R.string.pesonality_tooltip_social_message),
    MENTAL_CHALLENGE_TITLE("mental_challenge_title", R.string.pesonality_tooltip_mental_challenge_title),
    MENTAL_CHALLENGE_MESSAGE("mental_challenge_message", R.string.pesonality_tooltip_mental_challenge_message),
    COMPETITIVE_TITLE("competitive_title", R.string.pesonality_tooltip_competitive_title),
    COMPETITIVE_MESSAGE("competitive_message", R.string.pesonality_tooltip_competitive_message);

    private String key;
    private int fallbackResId;

    PersonalityManager$EOS_VARIABLE(String key, @StringRes int fallbackResId) {
        this.key = key;
        this.fallbackResId = fallbackResId;
    }

    public final int getFallbackResId() {
        return fallbackResId;
    }

    @Override
    public final String toString() {
        // toString returns the remote variable key, which getString uses for the lookup.
        return key;
    }
}
