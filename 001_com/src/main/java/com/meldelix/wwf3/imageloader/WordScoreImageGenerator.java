/*
 * Renders letter tiles, score bubbles and whole words as bitmaps and caches them in a MemoryCache
 * under keys built from their inputs. getWordBitmap builds its key and returns a cached bitmap
 * when one exists. Otherwise it asks drawLetter for each tile and getScoreBitmap for the bubble,
 * then lays the tiles in a row below half the bubble's height with the bubble near the top.
 * drawLetter stretches the theme tile to the base tile's size, centres the letter in a bold font,
 * and then scales and rotates the result. Faded (desaturated) renderings are never put into the
 * cache, and getWordBitmapFromCache rebuilds the same word key only to look it up.
 */
package com.meldelix.wwf3.imageloader;
import com.meldelix.words2.imageloader.TileOverrideProps;

import android.content.Context;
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

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.words2.common.utils.Utils;

import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

public class WordScoreImageGenerator {
    /**
     * Pixel offsets from Words2UXMetrics: the bubble's top and rightward shift, and extra width
     * added to every word bitmap.
     */
    public static final int scoreTopOffset = Words2UXMetrics.twoDp;
    public static final int scoreLeftOffset = Words2UXMetrics.fourDp;
    public static final int wordPadding = Words2UXMetrics.tenDp;

    public final MemoryCache memoryCache;
    /**
     * Set to saturation 0 in the constructor, so as a colour filter it turns tiles greyscale.
     */
    public final ColorMatrix desaturateMatrix = new ColorMatrix();
    public Bitmap baseTile;

    public WordScoreImageGenerator(MemoryCache memoryCache) {
        this.memoryCache = memoryCache;
        // The base tile's pixel size sets the size of every letter tile, whatever tile bitmap a
        // theme supplies.
        baseTile = BitmapFactory.decodeResource(Words2Application.getInstance().getResources(), R.drawable
                .tile_bg_orange_small);
        desaturateMatrix.setSaturation(0);
    }

    public final Bitmap drawLetter(Context context, String letter, boolean desaturate, int rotation, float scale,
            TileOverrideProps tileProps) {
        // Example: letter "A", rotation 0, scale 1.0f and theme "default" give
        // "letter_A_0_1.0_default".
        String key = "letter_" + letter
                + "_" + rotation
                + "_" + scale
                + "_" + tileProps.getThemeName();

        // Mutates the caller's props, so later calls with the same object reuse baseTile.
        if (tileProps.getTile() == null) {
            tileProps.setTile(baseTile);
        }

        if (desaturate) {
            key = CommonUtils.concatObject(key, "_faded");
        }

        Bitmap b = memoryCache.get(key);

        if (b != null) {
            return b;
        }

        Paint p = null;
        if (desaturate) {
            p = new Paint();
            p.setColorFilter(new ColorMatrixColorFilter(desaturateMatrix));
        }

        // The canvas always takes the base tile's size; the theme tile is stretched into it,
        // passing through the grey filter when desaturating.
        Bitmap result =
                Bitmap.createBitmap(baseTile.getWidth(), baseTile.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(result);

        c.drawBitmap(tileProps.getTile(), new Rect(0, 0, tileProps.getTile().getWidth(), tileProps.getTile().getHeight
                ()), new Rect(0, 0, baseTile.getWidth(), baseTile.getHeight()), p);

        // Integer arithmetic gives 26/32 of the tile width, e.g. 52 px for a 64 px tile.
        int textSize = (26 * baseTile.getWidth()) / 32;

        Paint pText = new Paint(Paint.ANTI_ALIAS_FLAG);
        pText.setTypeface(TypefaceCache.get(context, "fonts/Helvetica Neue Bold.ttf"));
        pText.setTextSize(textSize);
        pText.setTextAlign(Paint.Align.CENTER);
        int colorInt = Utils.safeParseColor(tileProps.getFontColor(), context.getResources().getColor(R.color
                .gl_section_avatar_letter));
        pText.setColor(colorInt);
        // ascent() is negative, so subtracting half of it moves the baseline below the centre by
        // half the ascent, which roughly centres capital letters.
        c.drawText(letter, baseTile.getWidth() / 2, baseTile.getHeight() / 2 - (pText.ascent() + 0) / 2, pText);

        Matrix m = new Matrix();
        // Scaling happens before rotation; createBitmap with this matrix sizes its output to the
        // transformed bounds.
        m.preScale(scale, scale);
        m.postRotate(rotation);

        Bitmap transformed = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), m, true);

        // Faded letters are redrawn on every call because they are never cached.
        if (!desaturate) {
            memoryCache.put(key, transformed);
        }

        return transformed;
    }

    public Bitmap getScoreBitmap(Context context, int score, String suffix, @DrawableRes int
            bubbleBasesRes) {
        String key = CommonUtils.concatIntBetween("score_", score, suffix);

        Bitmap b = memoryCache.get(key);

        if (b != null) {
            return b;
        }

        Paint pText = new Paint(Paint.ANTI_ALIAS_FLAG);
        pText.setTypeface(TypefaceCache.get(context, "fonts/Helvetica.ttf"));
        pText.setTextAlign(Paint.Align.CENTER);
        pText.setColor(Color.WHITE);
        // Converts 10 dp to pixels for the display density, e.g. 20 px at density 2.0.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources()
                .getDisplayMetrics());
        pText.setTextSize(textSize);
        Rect bounds = new Rect();
        pText.getTextBounds(String.valueOf(score), 0, String.valueOf(score).length(), bounds);

        // Width is the text's advance plus eight dp, rounded to nearest by the +0.5; height is the
        // glyph bounds' height plus six dp.
        int bubbleWidth =
                (int) (pText.measureText(String.valueOf(score)) + Words2UXMetrics.eightDp + 0.5f);
        int bubbleHeight = bounds.height() + Words2UXMetrics.sixDp;

        Bitmap result = Bitmap.createBitmap(bubbleWidth, bubbleHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(result);

        // The resource must be a nine-patch, otherwise the cast throws ClassCastException.
        NinePatchDrawable patchy = ((NinePatchDrawable) context.getResources().getDrawable(bubbleBasesRes));

        if (patchy != null) {
            patchy.setBounds(0, 0, bubbleWidth, bubbleHeight);
            patchy.draw(c);
        }

        // bounds.height() minus bounds.bottom equals -bounds.top, which puts the glyph's top at
        // the canvas top; three dp then moves it down.
        c.drawText(String.valueOf(score), bubbleWidth / 2f - 0.5f, bounds.height() - bounds.bottom + Words2UXMetrics
                .threeDp, pText);

        memoryCache.put(key, result);
        return result;
    }

    /**
     * Cache-only lookup under the key getWordBitmap stores the word under; null when it has not
     * been built yet.
     */
    public Bitmap getWordBitmapFromCache(String word, int score, Set<Integer> desaturatedLetterPositions,
            TileOverrideProps tileProps, String suffix) {
        if (TextUtils.isEmpty(word)) {
            return null;
        }
        if (word.length() > 11) {
            word = word.substring(0, 11);
        }
        String fadeKey = "";
        if (desaturatedLetterPositions != null && !desaturatedLetterPositions.isEmpty()) {
            // The fade suffix is "_" plus a hash of the positions, so the key depends on which
            // letters are faded.
            fadeKey = CommonUtils.newBuilderWith("_")
                    .append(Arrays.hashCode(desaturatedLetterPositions.toArray())).toString();
        }
        // Uses the same clamping and key rules as getWordBitmap, so identical inputs produce
        // identical keys.
        String key = CommonUtils.appendFourStringsToString(CommonUtils.newBuilderWith("word_").append(word
                .toUpperCase(Locale.ENGLISH))
                .append("_")
                .append(score),
                fadeKey,
                "_",
                tileProps.getThemeName(),
                suffix);
        return memoryCache.get(key);
    }

    public Bitmap getWordBitmap(Context context,
            String word,
            int score,
            float scale,
            String suffix,
            @DrawableRes int bubbleBasesRes) {
        return getWordBitmap(context,
                word,
                null,
                score,
                scale,
                suffix,
                bubbleBasesRes,
                new TileOverrideProps());
    }

    public Bitmap getWordBitmap(Context context,
            String word,
            Set<Integer> desaturatedLetterPositions,
            int score,
            float scale,
            String suffix,
            @DrawableRes int bubbleBasesRes,
            TileOverrideProps tileProps) {
        // tileProps is read before the empty-word check, so it must be non-null even when the word
        // is empty.
        String tileThemeName = tileProps.getThemeName();
        if (TextUtils.isEmpty(word)) {
            return null;
        }

        String fadeKey = "";
        boolean clampedWord = false;

        // Example: "EXTRAORDINARY" (13 chars) becomes "EXTRAORDINA"; tiles 0 to 9 draw
        // "EXTRAORDIN" and the last tile draws "..." in place of its letter.
        if (word.length() > 11) {
            word = word.substring(0, 11);
            clampedWord = true;
        }

        if (desaturatedLetterPositions != null && !desaturatedLetterPositions.isEmpty()) {
            StringBuilder sb = CommonUtils.newBuilderWith("_")
                    .append(Arrays.hashCode(desaturatedLetterPositions.toArray()));
            fadeKey = sb.toString();
        }

        String key = CommonUtils.appendFourStringsToString(CommonUtils.newBuilderWith("word_").append(word
                .toUpperCase(Locale.ENGLISH))
                .append("_")
                .append(score),
                fadeKey, // this can be empty string
                "_",
                tileThemeName,
                suffix //this can be empty string
        );

        Bitmap b = memoryCache.get(key);

        if (b != null) {
            return b;
        }

        String upperCaseWord = word.toUpperCase(Locale.ENGLISH);
        int oneUserSelectedLetterFaded =
                desaturatedLetterPositions != null && !desaturatedLetterPositions.isEmpty() ? 1 : 0;
        // use the first letter tile to determine the size of the word bitmap
        Bitmap letter = drawLetter(context, String.valueOf(upperCaseWord.charAt(0)), false, 0, scale, tileProps);
        // The bubble is built and cached even when score is 0, but only a positive score affects
        // the layout or gets drawn.
        Bitmap scoreBubble = getScoreBitmap(context, score, suffix, bubbleBasesRes);
        int scoreBubbleWidth = 0;
        int scoreBubbleHeight = 0;
        if (score > 0) {
            scoreBubbleWidth = scoreBubble.getWidth();
            scoreBubbleHeight = scoreBubble.getHeight() / 2;
        }

        // Example with a 40x40 tile, 5 letters and a 30x20 bubble: padding 40*2*0.05 = 4, plus
        // 40*0.95*5 = 190, plus 30/2 = 15 gives width 209 before wordPadding, and height is 40 +
        // 20/2 = 50.
        float minPadPx = letter.getWidth() * 2 * 0.050000012f;
        float minPadWidth = minPadPx + letter.getWidth() * 0.95f * word.length();
        float totalCanvasWidth = minPadWidth + scoreBubbleWidth / 2;
        float totalCanvasHeight = letter.getHeight() + scoreBubbleHeight;

        Bitmap result = Bitmap.createBitmap((int) (totalCanvasWidth) + wordPadding, (int) (totalCanvasHeight),
                Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(result);

        int r = 1;

        for (int i = 0; i < word.length(); i++) {
            String drawMe = String.valueOf(upperCaseWord.charAt(i));

            if (clampedWord && i == word.length() - 1) {
                drawMe = "...";
            }

            // A space draws nothing, but i still advances, so the letters after it keep their
            // positions and a gap remains.
            if (drawMe.equals(" ")) {
                continue;
            }
            // Positions are character indices in the clamped word, spaces included.
            boolean desaturateLetter =
                    oneUserSelectedLetterFaded != 0 && desaturatedLetterPositions.contains(i);

            r = -1 * r;
            int rotation = r * 0;

            letter = drawLetter(context, drawMe, desaturateLetter, rotation, scale, tileProps);

            // Each tile starts at 0.95 of a tile width times its index, so neighbours overlap by
            // 5%, and all tiles sit below the bubble's top half.
            c.drawBitmap(letter, letter.getWidth() * 0.95f * i, scoreBubbleHeight, null);
        }

        if (score > 0) {
            // Because totalCanvasWidth minus half the bubble width equals minPadWidth, the bubble
            // starts at minPadWidth less wordPadding, shifted right by scoreLeftOffset.
            c.drawBitmap(scoreBubble, totalCanvasWidth - wordPadding - (float) (scoreBubbleWidth / 2) + scoreLeftOffset,
                    scoreTopOffset, null);
        }

        // Only words built without a positions set are cached; a non-null empty set also yields an
        // uncached bitmap.
        if (desaturatedLetterPositions == null) {
            memoryCache.put(key, result);
        }

        return result;
    }
}
