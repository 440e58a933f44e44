package com.meldelix.words2.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.TypedValue;

import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.utils.MemoryCache;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.wwf2.free.R;

import java.util.Locale;

public class WordScoreImageGenerator {
    private static final int NOTIF_Y_OFFSET;
    private static final int NOTIF_X_OFFSET;
    private static final int WORD_EXTRA_WIDTH;
    private final MemoryCache memoryCache;

    public WordScoreImageGenerator(MemoryCache memoryCache) {
        this.memoryCache = memoryCache;
    }

    public Bitmap getWordBitmap(Context context, String word, int score, float scale) {
        Bitmap result = null;
        if(!TextUtils.isEmpty(word)) {
            boolean longWord = false;
            // Words are cut to 11 characters; the last shown tile then becomes "...".
            if(word.length() > 11) {
                longWord = true;
                word = word.substring(0, 11);
            }

            String wordUpper = word.toUpperCase(Locale.ENGLISH);
            // The key uses the cut, upper-cased word, so long words sharing their first 11
            // characters share one bitmap.
            String cacheKey = "word_" + wordUpper + "_" + score;
            result = this.memoryCache.get(cacheKey);
            if(result == null) {
                Bitmap letterBitmap1 = this.getLetterBitmap(context, String.valueOf(wordUpper.charAt(0)), 0, scale);
                Bitmap notifBitmap = this.getScoreNotifBitmap(context, score);
                int notifW = 0;
                int letterH = 0;
                // The score badge and its extra height appear only for a positive score.
                if(score > 0) {
                    notifW = notifBitmap.getWidth();
                    letterH = notifBitmap.getHeight() / 2;
                }

                // Tiles overlap by 5%: 10 letters of width 40 give 0.05*80 + 0.95*40*10 = 384 px,
                // plus half the badge width.
                float targetWidth = 0.050000012F * (float)(letterBitmap1.getWidth() * 2) + 0.95F * (float)letterBitmap1.getWidth() * (float)word.length() + (float)(notifW / 2);
                int targetHeight = letterBitmap1.getHeight() + letterH;
                result = Bitmap.createBitmap((int)targetWidth + WORD_EXTRA_WIDTH, targetHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);

                for(int l = 0; l < word.length(); ++l) {
                    String letter = String.valueOf(wordUpper.charAt(l));
                    if(longWord && l == word.length() - 1) {
                        letter = "...";
                    }

                    if(!letter.equals(" ")) {
                        int offsetY = 0;
                        // This branch does nothing, so offsetY, used as the rotation angle, is
                        // always 0.
                        if(l % 2 == 0) {
                            ;
                        }

                        Bitmap bitmap = this.getLetterBitmap(context, letter, offsetY, scale);
                        // Each tile starts 95% of a tile width after the previous one and is moved
                        // down by half the badge height, leaving room for the badge above.
                        canvas.drawBitmap(bitmap, 0.95F * (float)bitmap.getWidth() * (float)l, (float)letterH, (Paint)null);
                    }
                }

                if(score > 0) {
                    // The badge is placed near the right edge, offset right by NOTIF_X_OFFSET and
                    // down by NOTIF_Y_OFFSET.
                    canvas.drawBitmap(notifBitmap, targetWidth - WORD_EXTRA_WIDTH - notifW / 2 + NOTIF_X_OFFSET, (float)NOTIF_Y_OFFSET, (Paint)null);
                }

                this.memoryCache.put(cacheKey, result);
            }
        }

        return result;
    }

    /**
     * Builds the same key as getWordBitmap but never draws; it returns null on a cache miss.
     */
    public Bitmap getWordBitmapFromCache(String word, int score) {
        Bitmap result = null;
        if(!TextUtils.isEmpty(word)) {
            if(word.length() > 11) {
                word = word.substring(0, 11);
            }

            String wordUpper = word.toUpperCase(Locale.ENGLISH);
            String cacheKey = "word_" + wordUpper + "_" + score;
            Bitmap cachedResult = this.memoryCache.get(cacheKey);
            if(cachedResult != null) {
                result = cachedResult;
            }
        }

        return result;
    }

    private Bitmap getLetterBitmap(Context context, String letter, int angle, float scale) {
        // The scale is part of the key, so each scale gets its own cached bitmap.
        String cacheKey = "letter_" + letter + "_" + angle + "_" + scale;
        Bitmap bitmap = this.memoryCache.get(cacheKey);
        if(bitmap == null) {
            Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.tile_bg_orange_small);
            bitmap = Bitmap.createBitmap(defaultBitmap.getWidth(), defaultBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(defaultBitmap, 0.0F, 0.0F, (Paint)null);
            int letterSize = (int)(0.8125F * (float)defaultBitmap.getWidth());
            Paint letterPaint = new Paint(1);
            letterPaint.setTypeface(TypefaceCache.get(context, "Fonts/Helvetica Neue Bold.ttf"));
            letterPaint.setTextSize((float)letterSize);
            letterPaint.setTextAlign(Paint.Align.CENTER);
            letterPaint.setColor(context.getResources().getColor(R.color.gl_section_avatar_letter));
            float offset = !"Fonts/Helvetica Neue Bold.ttf".contains("Helvetica Neue Bold")?letterPaint.descent():0.0F;
            canvas.drawText(letter, (float)(defaultBitmap.getWidth() / 2), (float)(defaultBitmap.getHeight() / 2) - (letterPaint.ascent() + offset) / 2.0F, letterPaint);
            Matrix matrix = new Matrix();
            // Scaling comes before rotation, so the rotation uses the already scaled coordinates.
            matrix.preScale(scale, scale);
            matrix.postRotate((float)angle);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            this.memoryCache.put(cacheKey, bitmap);
        }

        return bitmap;
    }

    public Bitmap getScoreNotifBitmap(Context context, int score) {
        String cacheKey = "score_" + score;
        Bitmap bitmap = this.memoryCache.get(cacheKey);
        if(bitmap == null) {
            Paint textPaint = new Paint(1);
            textPaint.setTypeface(TypefaceCache.get(context, "Fonts/Helvetica.ttf"));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(-1);
            textPaint.setTextSize((float)((int)TypedValue.applyDimension(1, 10.0F, context.getResources().getDisplayMetrics())));
            Rect textBounds = new Rect();
            textPaint.getTextBounds(String.valueOf(score), 0, String.valueOf(score).length(), textBounds);
            // Width is the text width plus 8dp of padding, rounded to the nearest pixel.
            int width = (int)(textPaint.measureText(String.valueOf(score)) + (float)Words2UXMetrics.size8dp + 0.5F);
            int height = textBounds.height() + Words2UXMetrics.size6dp;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            NinePatchDrawable bgDrawable = (NinePatchDrawable)context.getResources().getDrawable(R.drawable.icon_notification_points);
            if(bgDrawable != null) {
                bgDrawable.setBounds(0, 0, width, height);
                bgDrawable.draw(canvas);
            }

            // Places the baseline so the glyph's visible bounds sit 3dp below the top.
            canvas.drawText(String.valueOf(score), (float)width / 2.0F - 0.5F, (float)textBounds.height() - (float)textBounds.bottom + (float)Words2UXMetrics.size3dp, textPaint);
            this.memoryCache.put(cacheKey, bitmap);
        }

        return bitmap;
    }

    static {
        NOTIF_Y_OFFSET = Words2UXMetrics.size2dp;
        NOTIF_X_OFFSET = Words2UXMetrics.size4dp;
        WORD_EXTRA_WIDTH = Words2UXMetrics.size10dp;
    }
}
