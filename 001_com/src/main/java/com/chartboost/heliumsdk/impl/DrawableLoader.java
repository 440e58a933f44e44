package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;

import com.reactnativecommunity.slider.ReactSlider;

import java.net.URL;
import java.util.concurrent.Callable;

/**
 * Super simple class that can load assets for display
 */
public class DrawableLoader implements Callable<BitmapDrawable> {

    public final ReactSlider slider;
    public final String source;

    public DrawableLoader(ReactSlider slider, String source) {
        this.slider = slider;
        this.source = source;
    }

    @Override
    public BitmapDrawable call() {
        try {
            BitmapDrawable bitmap;
            if (this.source.startsWith("http://") || this.source.startsWith("https://") || this.source.startsWith("file://")) {
                // This opens the stream on the calling thread, so network sources block until they
                // are read.
                bitmap = new BitmapDrawable(this.slider.getResources(),
                        BitmapFactory.decodeStream(new URL(this.source).openStream()));
            } else if (this.source.startsWith("asset://")) {
                bitmap = new BitmapDrawable(this.slider.getResources(),
                        BitmapFactory.decodeStream(this.slider.getContext().getAssets().open(this.source.substring("asset://".length()).replaceFirst("^/+", ""))));
            } else if (this.source.startsWith("data:")) {
                // Only the text after the first comma is decoded; "data:image/png;base64,AAAA"
                // decodes "AAAA". Without a comma, indexOf gives -1 and the whole string is
                // decoded.
                byte[] bytes = Base64.decode(this.source.substring(this.source.indexOf(',') + 1), Base64.DEFAULT);
                bitmap = new BitmapDrawable(this.slider.getResources(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            } else {
                int resID = this.slider.getResources().getIdentifier(this.source, "drawable", this.slider.getContext().getPackageName());
                bitmap = new BitmapDrawable(this.slider.getResources(), BitmapFactory.decodeResource(slider.getResources(), resID));
            }

            return bitmap;

        } catch (Exception e) {
            // Any failure, including a bad URL, missing asset or bad Base64, ends up here and
            // returns null.
            e.printStackTrace();
            return null;
        }
    }
}
