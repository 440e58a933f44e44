/*
 * Builds a vertical, centered icon-plus-caption view from XML attributes. The constructor reads
 * descriptor text and an image from the styled attributes, inflates a child layout into itself,
 * and fills its icon and text views with them. When either value is missing, the view hides itself
 * but is still inflated and populated.
 */
package com.meldelix.wwf3.fastmode.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.wwf3.R;
import com.meldelix.words2.config.domain.Words2Config;

import java.util.concurrent.TimeUnit;

public class FastPlayUniqueAttributeEntry extends LinearLayout {

    public FastPlayUniqueAttributeEntry(Context context) {
        this(context, null);
    }

    public FastPlayUniqueAttributeEntry(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These defaults make a view built without attributes hide itself below.
        String entryText = "";
        Drawable entryImage = null;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FastPlayUniqueAttributeEntry, 0, 0);

            for(int i = 0, count = typedArray.getIndexCount(); i < count; ++i) {
                int attr = typedArray.getIndex(i);
                switch (attr) {
                    case 0: // descriptor text
                        int resourceId = typedArray.getResourceId(attr, 0);
                        // The timer descriptor is a format string filled with the fast-mode
                        // expiration converted from milliseconds to whole hours. The conversion
                        // truncates, so 86,400,000 ms gives 24 and 5,400,000 ms gives 1.
                        if (resourceId == R.string.fast_mode_icon_timer_descriptor) {
                            entryText = typedArray.getResources().getString(
                                    R.string.fast_mode_icon_timer_descriptor,
                                    TimeUnit.HOURS.convert(
                                            Words2Config.getFastModeExpirationTime(), TimeUnit.MILLISECONDS));
                        } else {
                            entryText = typedArray.getString(attr);
                        }
                        break;
                    case 1: // entry image
                        entryImage = typedArray.getDrawable(attr);
                        break;
                }
            }

            // Returns the TypedArray to the framework; it must not be read after this.
            typedArray.recycle();
        }

        // GONE removes the view from layout space, not just from sight.
        if (entryImage == null || TextUtils.isEmpty(entryText)) {
            setVisibility(GONE);
        }

        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this makes the inflated children direct content, so the findViewById calls
        // below find them.
        inflater.inflate(R.layout.view_fast_play_unique_entry, this, true);

        ImageView entryImageView = (ImageView) findViewById(R.id.fast_play_unique_entry_icon);
        entryImageView.setImageDrawable(entryImage);

        TextView entryTextView = (TextView) findViewById(R.id.fast_play_unique_entry_descriptor);
        entryTextView.setText(entryText);
    }
}
