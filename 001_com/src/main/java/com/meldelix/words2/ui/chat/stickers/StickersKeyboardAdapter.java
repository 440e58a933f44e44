package com.meldelix.words2.ui.chat.stickers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class StickersKeyboardAdapter extends BaseAdapter {
  private Context context;
  private Drawable[] drawables;

  public StickersKeyboardAdapter(Context c, Drawable[] drawables) {
    this.context = c;
    this.drawables = drawables;
  }

  @Override
  public int getCount() {
    // Count follows the array length; a null array fails here.
    return drawables.length;
  }

  @Override
  public Object getItem(int position) {
    // Items are not exposed through getItem or getItemId; callers work by position.
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ImageView imageView;
    // Recycled views are reused as ImageViews, which holds because this adapter creates only
    // those.
    if (convertView == null) {
      imageView = new ImageView(context);
    } else {
      imageView = (ImageView)convertView;
    }
    imageView.setImageDrawable(drawables[position]);

    return imageView;
  }
}
