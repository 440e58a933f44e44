/*
 * Pairs a tip title with a subtitle for display. A default tip is built from app string resources.
 */
package com.meldelix.words2.datamodel;
import com.meldelix.wwf2.free.R;

import android.support.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.R;

public class StrategyTip {

    /**
     * Built when the class is first loaded, so the application instance must exist by then.
     */
    public static final StrategyTip DEFAULT = new StrategyTip(
            Words2Application.getInstance().getString(R.string.personality_picker_strategy_title_default),
            Words2Application.getInstance().getString(R.string.personality_picker_strategy_subtitle_default));

    public final String title;

    public final String subtitle;

    public StrategyTip(@NonNull String title, @NonNull String subtitle) {
        this.title = title;
        // A newline is appended, so "Play long words" is stored as "Play long words\n".
        this.subtitle = subtitle + "\n";
    }
}
