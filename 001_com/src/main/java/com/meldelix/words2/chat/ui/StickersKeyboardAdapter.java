/*
 * Grid adapter for a fixed array of sticker drawables. The array length sets the item count, and
 * each cell is a plain ImageView showing the drawable at its position.
 */
package com.meldelix.words2.chat.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class StickersKeyboardAdapter extends BaseAdapter {
    private Context context;
    private Drawable[] drawables;

    public StickersKeyboardAdapter(Context context, Drawable[] drawables) {
        this.context = context;
        this.drawables = drawables;
    }

    @Override
    public int getCount() {
        return drawables.length;
    }

    /**
     * Returns null and id 0 for every position, so callers must index the drawables array by
     * position themselves.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Reuses the recycled view when there is one; the cast assumes every recycled view came
        // from this adapter.
        if (convertView == null) {
            imageView = new ImageView(context);
        } else {
            imageView = (ImageView) convertView;
        }

        imageView.setImageDrawable(drawables[position]);

        return imageView;
    }
}
