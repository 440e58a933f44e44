/*
 * Maps player levels onto a fixed set of genres, each with a numeric index and four color
 * resources: text, pill font, pill background and level emblem. A static map from index to genre
 * is built once when the enum loads, and it backs fromIndex. fromLevel turns a level into an index
 * in blocks of five. The background drawable is looked up by name from the index at run time,
 * through the application instance.
 */
package com.meldelix.words2.achievements.domain;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum AchievementGenre {

    CLASSICAL(1,
            R.color.achievement_genre_classical,
            R.color.achievement_genre_classical_pill_font,
            R.color.achievement_genre_classical_pill_color,
            R.color.achievement_genre_classical_level_emblem_text_color),

    ADVENTURE(2,
            R.color.achievement_genre_adventure,
            R.color.achievement_genre_adventure_pill_font,
            R.color.achievement_genre_adventure_pill_color,
            R.color.achievement_genre_adventure_level_emblem_text_color),

    ROMANCE(3,
            R.color.achievement_genre_romance,
            R.color.achievement_genre_romance_pill_font,
            R.color.achievement_genre_romance_pill_color,
            R.color.achievement_genre_romance_level_emblem_text_color),

    HORROR(4,
            R.color.achievement_genre_horror,
            R.color.achievement_genre_horror_pill_font,
            R.color.achievement_genre_horror_pill_color,
            R.color.achievement_genre_horror_level_emblem_text_color),

    DEFAULT(1,
            R.color.achievement_genre_classical,
            R.color.achievement_genre_classical_pill_font,
            R.color.achievement_genre_classical_pill_color,
            R.color.achievement_genre_classical_level_emblem_text_color);

    private final int mIndex;
    private final int mFontColorResId;
    private final int mPillFontColorResId;
    private final int mPillColorResId;
    private final int mEmblemTextColorResId;

    AchievementGenre(int index,
                     int fontColorResId,
                     int pillFontColorResId,
                     int pillColorResId,
                     int emblemTextColorResId) {
        this.mIndex = index;
        this.mFontColorResId = fontColorResId;
        this.mPillFontColorResId = pillFontColorResId;
        this.mPillColorResId = pillColorResId;
        this.mEmblemTextColorResId = emblemTextColorResId;
    }

    public final int getIndex() {
        return this.mIndex;
    }

    public final int getFontColorResId() {
        return this.mFontColorResId;
    }

    public final int getPillFontColorResId() {
        return this.mPillFontColorResId;
    }

    public final int getPillColorResId() {
        return this.mPillColorResId;
    }

    public final int getEmblemTextColorResId() {
        return this.mEmblemTextColorResId;
    }

    @DrawableRes
    public final int getBackgroundDrawableResId() {
        // Builds a resource name such as icon_level_genre_3_large and resolves it by name;
        // getBackgroundDrawable treats an id of 0 as not found.
        return UIUtils.getDrawableResourceId(Words2Application.getInstance(),String.format("icon_level_genre_%d_large", this.mIndex));
    }

    public final Drawable getBackgroundDrawable() {
        int backgroundResId = this.getBackgroundDrawableResId();
        Words2Application application = Words2Application.getInstance();
        // Returns null instead of calling getDrawable when the id is 0.
        return backgroundResId != 0 ? application.getDrawable(backgroundResId) : null;
    }

    /**
     * Filled by the static block below, which runs after all constants exist, and then wrapped as
     * read-only.
     */
    private static Map<Integer, AchievementGenre> genresByIndex;
    static {
        // CLASSICAL and DEFAULT both use index 1, and DEFAULT is put later. So the map ends with
        // four entries, and index 1 maps to DEFAULT.
        Map<Integer, AchievementGenre> genres = new HashMap<>();
        for (AchievementGenre genre : values()) {
            genres.put(genre.getIndex(), genre);
        }
        genresByIndex = Collections.unmodifiableMap(genres);
    }

    public static AchievementGenre fromIndex(int index) {
        AchievementGenre genre = genresByIndex.get(index);
        return genre != null ? genre : DEFAULT;
    }

    // Every five levels move on to the next genre, capped at the last one.
    public static AchievementGenre fromLevel(long level) {
        // Levels 1 to 5 give index 1 and levels 6 to 10 give index 2. Level 22 gives ceil(4.4)=5,
        // which the cap lowers to 4, so the result is HORROR. Level 0 or below gives index 0,
        // which is absent from the map, so the result is DEFAULT.
        int genreIndex = Math.min((int) Math.ceil(level / 5.0), getNumGenres());
        return fromIndex(genreIndex);
    }

    public static int getNumGenres() {
        // This counts distinct indices, not enum values: there are four, since two genres share
        // index 1.
        return genresByIndex.size();
    }
}
