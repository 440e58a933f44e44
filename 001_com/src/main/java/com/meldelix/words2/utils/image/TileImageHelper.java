/*
 * Builds placeholder profile images: it draws the first letter of a person's name over a default
 * avatar bitmap, caches the result per letter, and passes it as PNG bytes to Words2Callbacks. The
 * constructor decodes the avatar and prepares one shared Paint, which each call then reuses.
 */
package com.meldelix.words2.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.utils.MemoryCache;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.wwf2.free.R;

import java.io.ByteArrayOutputStream;

public class TileImageHelper {
    private final MemoryCache memoryCache;
    private final Bitmap defaultBitmap;
    private final Paint letterPaint;

    public TileImageHelper(MemoryCache memoryCache) {
        this.memoryCache = memoryCache;
        this.defaultBitmap = BitmapFactory.decodeResource(Words2Application.getInstance().getResources(), R.drawable.icon_default_90);
        // The letter height is 82% of the avatar width; a 100-pixel-wide avatar, for example,
        // gives 82-pixel text.
        int letterSize = (int)(0.82F * (float)this.defaultBitmap.getWidth());
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.letterPaint = new Paint(1);
        this.letterPaint.setTypeface(TypefaceCache.get(Words2Application.getInstance(), "Fonts/Helvetica Neue Bold.ttf"));
        this.letterPaint.setTextSize((float)letterSize);
        this.letterPaint.setColor(Words2Application.getInstance().getResources().getColor(R.color.gl_section_avatar_letter));
        this.letterPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void loadDefaultProfileImage(String url, String fullname) {
        // URLs that do not start with "http" are ignored, and no callback is made for them.
        if(url.startsWith("http")) {
            String letter = StringUtils.firstLetterUpper(fullname);
            // The key depends only on the initial, so every name with the same first letter shares
            // one cached bitmap.
            String cacheKey = "profile_letter_" + letter;
            Bitmap bitmap = this.memoryCache.get(cacheKey);
            // A recycled bitmap can no longer be drawn or compressed, so it is rebuilt just like a
            // missing one.
            if(bitmap == null || bitmap.isRecycled()) {
                bitmap = Bitmap.createBitmap(this.defaultBitmap.getWidth(), this.defaultBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(this.defaultBitmap, 0.0F, 0.0F, this.letterPaint);
                // The literal always contains the searched text, so the offset here is always 0.
                float offset = !"Fonts/Helvetica Neue Medium.ttf".contains("Helvetica Neue Medium")?this.letterPaint.descent():0.0F;
                // ascent() is negative, so subtracting half of it moves the baseline below the
                // centre by half the text height, which centres the glyph vertically.
                canvas.drawText(String.valueOf(letter), (float)(this.defaultBitmap.getWidth() / 2), (float)(this.defaultBitmap.getHeight() / 2) - (this.letterPaint.ascent() + offset) / 2.0F, this.letterPaint);
                this.memoryCache.put(cacheKey, bitmap);
            }

            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
            byte[] byteArray = bs.toByteArray();
            // The callback receives the encoded bytes, their length and the pixel size.
            Words2Callbacks.defaultProfileImageFinishedLoading(url, byteArray, byteArray.length, width, height);
        }
    }
}
