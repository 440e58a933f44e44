package com.meldelix.words2.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

/**
 * Generate Bitmaps of word (letters only) or score that has rotated letters.
 */
public class WordScoreImageGenerator {
    public static final int scoreOffsetY = Words2UXMetrics.wordScoreOffsetY;
    public static final int scoreOffsetX = Words2UXMetrics.wordScoreOffsetX;
    public static final int horizontalPadding = Words2UXMetrics.wordPaddingRight;

    private final MemoryCache cache;
    private final ColorMatrix grayscaleMatrix = new ColorMatrix();

    private Bitmap baseTileBitmap;

    public WordScoreImageGenerator(MemoryCache memoryCache) {
        this.cache = memoryCache;

        Resources res = Words2Application.getInstance().getResources();
        baseTileBitmap = BitmapFactory.decodeResource(res, R.drawable.tile_bg_orange_small);
        grayscaleMatrix.setSaturation(0.0f);
    }

    /**
     * Generates a word with a score attached to the end.
     *
     * @param context Context used to load resources
     * @param word    The word
     * @param score   The score
     * @param scale   Scale factor for the letters
     * @param variant Suffix for the cache keys
     * @param background Resource to use for score background
     * @return The word and score bitmap that has rotated letters
     */
    public Bitmap getWordBitmap(Context context, String word, int score, float scale, String variant, @DrawableRes int background) {

        return getWordBitmap(context, word, null, score, scale, variant, background, new TileOverrideProps());
    }

    public Bitmap getWordBitmap(Context context, String word, int score, float scale, String variant, @DrawableRes int background,
                                TileOverrideProps tileProps) {

        return getWordBitmap(context, word, null, score, scale, variant, background, tileProps);
    }

    /**
     * Generates a word with a score attached to the end.
     *
     * @param context    Context used to load resources
     * @param word       The word
     * @param highLights A set with the index of the letter that should highlighted
     * @param score      The score, can be negative
     * @param scale      Scale factor for the letters
     * @param variant    Suffix for the cache keys
     * @param background Resource to use for score background
     * @param tileProps  to use for all letters in bitmap
     * @return The word and score bitmap that has rotated letters
     */
    public Bitmap getWordBitmap(Context context, String word, Set<Integer> highLights, int score, float scale, String variant,
                                @DrawableRes int background, TileOverrideProps tileProps) {
        // A null tileProps fails here, before the empty-word check.
        String tileThemeName = tileProps.getThemeName();

        if (TextUtils.isEmpty(word)) {
            return null;
        }

        // Add trailing ellipsis to long words (truncation maximum of 11 chars)
        boolean trimmedWord = false;
        // Keeps 11 characters; the last one is later drawn as "...".
        if (word.length() > 11) {
            word = word.substring(0, 11);
            trimmedWord = true;
        }

        // Try to fetch the word bitmap in case we have it prebuild
        String wordBitmapKey = buildWordKey(word, score, highLights, tileThemeName, variant);
        Bitmap savedWordPlateau = cache.get(wordBitmapKey);

        if (savedWordPlateau != null) {
            // Have a cached version of this bitmap, return it
            return savedWordPlateau;
        }

        // No saved plateau, need to create and save it
        String upperWord = word.toUpperCase(Locale.ENGLISH);
        // An empty highlight set is treated like no highlights for drawing, but only null enables
        // caching below.
        boolean usingHighLights = highLights != null && !highLights.isEmpty();

        // Fetch the first letter to get the width
        String firstLetter = String.valueOf(upperWord.charAt(0));

        // Temp bitmaps to help with width + height calculations
        Bitmap firstLetterBmp = renderLetterBitmap(context, firstLetter, false, 0, scale, tileProps);
        // Built even when score is not positive (and cached), though then neither drawn nor
        // measured.
        Bitmap scoreBmp = getScoreBitmap(context, score, variant, background);

        // The width is all letters * width of one letter + some padding.
        // The height is the letter height + 1/2 the height of the score
        int scoreBmpWidth = 0;
        int scoreBmpHalfHeight = 0;
        if (score > 0) {
            scoreBmpWidth = scoreBmp.getWidth();
            scoreBmpHalfHeight = scoreBmp.getHeight() / 2;
        }
        // Letters overlap by 5% of their width: e.g. with 40px letters and 3 letters, 40*2*0.05 +
        // 40*0.95*3 = 4 + 114 = 118, plus half the score width.
        float width = (firstLetterBmp.getWidth() * 2 * 0.050000012f + (firstLetterBmp.getWidth() * 0.95f * word.length())) + scoreBmpWidth / 2;
        float height = firstLetterBmp.getHeight() + scoreBmpHalfHeight;

        // Create the FULL word bitmap
        Bitmap finalBitmap = Bitmap.createBitmap((int)width + horizontalPadding, (int)height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(finalBitmap);

        // Loop through each letter and add them to the word bitmap
        for (int i = 0; i < word.length(); i++) {
            String letter = String.valueOf(upperWord.charAt(i));

            // If we added any "..." to the word, add them to the bitmap
            if (trimmedWord && i == word.length() - 1) {
                letter = "...";
            }

            // Create the letter bitmaps and add them to the full word bitmap
            if (!letter.equals(" ")) {

                // "Highlighted" indexes are drawn with the grayscale filter.
                boolean grayscaleLetter = usingHighLights && highLights.contains(i);

                int displacement = 0;

                Bitmap letterBmp = renderLetterBitmap(context, letter, grayscaleLetter, displacement, scale, tileProps);
                // Letters are offset down by half the score height so the score badge overlaps the
                // top edge.
                canvas.drawBitmap(letterBmp, letterBmp.getWidth() * 0.95f * i, scoreBmpHalfHeight, null);
            }
        }

        // Add the score to the plateau
        if (score > 0) {
            canvas.drawBitmap(scoreBmp,
                    width - horizontalPadding - (float) (scoreBmpWidth / 2) + scoreOffsetX, scoreOffsetY, null);
        }

        // Only unhighlighted words are cached; an empty highlight set is still cached, under a key
        // without a suffix.
        if (highLights == null) {
            cache.put(wordBitmapKey, finalBitmap);
        }

        return finalBitmap;
    }

    /**
     * Cache-only lookup: never renders. Must receive the same score, highlights, theme and suffix
     * used when the bitmap was built, or it misses.
     */
    public Bitmap getWordBitmapFromCache(String word, int score, Set<Integer> highLights, TileOverrideProps tileProps, String cacheSuffix) {
        Bitmap cachedWordBitmap = null;
        if (TextUtils.isEmpty(word)) {
            return null;
        }

        // Truncate long words to 11 chars, as done when the bitmap was built
        if (word.length() > 11) {
            word = word.substring(0, 11);
        }

        // Try to fetch the word bitmap in case we have it prebuild
        String wordBitmapKey = buildWordKey(word, score, highLights,  tileProps.getThemeName(),cacheSuffix);
        cachedWordBitmap = cache.get(wordBitmapKey);

        if (cachedWordBitmap != null) {
            // Have a cached version of this bitmap, return it
            return cachedWordBitmap;
        }

        return null;
    }

    //region Internal functions
    private static String buildWordKey(String word, int score, Set<Integer> highLights, String tileTheme, String cacheSuffix) {
        boolean usingHighLights = highLights != null && !highLights.isEmpty();
        // Hash of the highlight indexes in set iteration order; distinct sets can collide on the
        // same key.
        String keySuffix = usingHighLights ? "_" + Arrays.hashCode(highLights.toArray()) : "";
        return "word_" + word.toUpperCase(Locale.ENGLISH) + "_" + score + keySuffix + "_" + tileTheme + cacheSuffix;
    }

    private Bitmap renderLetterBitmap(Context context, String letter, boolean grayscaleLetter, int rotate, float scale, TileOverrideProps tileProps) {
        // Key ignores font colour and the actual tile bitmap, so two props sharing a theme name
        // share cached letters.
        String key = "letter_" + letter + "_" + rotate + "_" + scale + "_" + tileProps.getThemeName();
        // Mutates the caller's props so later draws reuse the base tile.
        if (tileProps.getTile() == null) {
            tileProps.setTile(baseTileBitmap);
        }

        if (grayscaleLetter) {
            key += "_faded";
        }

        // Grayscale letters are never stored, so the "_faded" key always misses and they are
        // rendered each time.
        Bitmap savedLetterPlateau = cache.get(key);
        if (savedLetterPlateau != null) {
            // Have a cached version of this bitmap, return it
            return savedLetterPlateau;
        }

        Paint mPaint = null;
        if (grayscaleLetter) {
            mPaint = new Paint();
            mPaint.setColorFilter(new ColorMatrixColorFilter(grayscaleMatrix));
        }

        // Draw the tile bitmap and letter into a new bitmap
        Bitmap bmOverlay = Bitmap.createBitmap(baseTileBitmap.getWidth(), baseTileBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);

        // Draw the tile (or override tile)
        canvas.drawBitmap(tileProps.getTile(),
                new Rect(0, 0, tileProps.getTile().getWidth(), tileProps.getTile().getHeight()),
                new Rect(0, 0, baseTileBitmap.getWidth(), baseTileBitmap.getHeight()),
                mPaint);

        // Text size is proportionally based on tile size
        int fontSize = baseTileBitmap.getWidth() * 26 / 32;

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(TypefaceCache.get(context, "fonts/Helvetica Neue Bold.ttf"));
        textPaint.setTextSize(fontSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Utils.safeParseColor(tileProps.getFontColor(), context.getResources().getColor(R.color.gl_section_avatar_letter)));

        float ascent = textPaint.ascent();
        // The condition is always true here, so descent is always zero and only the ascent centres
        // the text.
        float descent = "fonts/Helvetica Neue Bold.ttf".contains("Helvetica Neue Bold") ? 0 : textPaint.descent();   // Descent is ignored for Helvetica Neue Bold

        // Draw the letter on top of the tile (centered)
        canvas.drawText(letter, baseTileBitmap.getWidth() / 2, baseTileBitmap.getHeight() / 2 - (ascent + descent) / 2, textPaint);

        Matrix matrix = new Matrix();
        matrix.preScale(scale, scale);
        matrix.postRotate(rotate);
        // Scale is applied before rotation; the filter flag smooths the resized pixels.
        Bitmap rotatedBMOverlay = Bitmap.createBitmap(bmOverlay, 0, 0, bmOverlay.getWidth(), bmOverlay.getHeight(), matrix, true);

        if (!grayscaleLetter) {
            cache.put(key, rotatedBMOverlay);
        }

        return rotatedBMOverlay;
    }

    /**
     * Render a bitmap of a score that has a background and a white text inside of it.
     */
    public Bitmap getScoreBitmap(Context context, int score, String variant, @DrawableRes int background) {
        String key = "score_" + score + variant;

        Bitmap savedScorePlateau = cache.get(key);
        if (savedScorePlateau != null) {
            // Have a cached version of this plateau, return it
            return savedScorePlateau;
        }

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(TypefaceCache.get(context, "fonts/Helvetica.ttf"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        // 10dp converted to pixels for the current display density.
        paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()));

        Rect bounds = new Rect();
        String score_string = String.valueOf(score);
        paint.getTextBounds(score_string, 0, score_string.length(), bounds);
        // Adds 0.5 before truncation to round the measured width to the nearest pixel.
        int width = (int)(paint.measureText(String.valueOf(score)) + Words2UXMetrics.scoreHorizontalPadding + 0.5f);
        int height = bounds.height() + Words2UXMetrics.scoreVerticalPadding;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // The resource must be a nine-patch or this cast throws.
        NinePatchDrawable ninePatch = (NinePatchDrawable) context.getResources().getDrawable(background);
        if (ninePatch != null) {
            ninePatch.setBounds(0, 0, width, height);
            ninePatch.draw(canvas);
        }

        // Vertically centered in baseline
        canvas.drawText(String.valueOf(score), ((float) width) / 2 - 0.5f,
                bounds.height() - bounds.bottom + Words2UXMetrics.scoreTextBaselineOffset, paint);

        cache.put(key, bitmap);
        return bitmap;
    }
    //endregion
}
