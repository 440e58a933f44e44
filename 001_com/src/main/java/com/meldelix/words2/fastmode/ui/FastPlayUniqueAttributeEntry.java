/*
 * A vertical layout that reads a descriptor string and an icon from its XML attributes, inflates a
 * fixed child layout into itself and shows the pair. It sets itself GONE when either one is
 * missing. The timer descriptor is a special case: it is formatted with the fast-mode expiration
 * time in hours.
 */
package com.meldelix.words2.fastmode.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf2.free.R;

import java.util.concurrent.TimeUnit;

public class FastPlayUniqueAttributeEntry extends LinearLayout {

  public FastPlayUniqueAttributeEntry(Context context) {
    // Without attributes there is no icon or text, so a view built this way always starts GONE.
    this(context, null);
  }

  public FastPlayUniqueAttributeEntry(Context context, AttributeSet attLinearLayout) {
    super(context, attLinearLayout);

    String descriptor = "";
    Drawable icon = null;
    TypedArray typedArray;

    if (attLinearLayout != null) {
      typedArray = context.obtainStyledAttributes(
          attLinearLayout, R.styleable.FastPlayUniqueAttributeEntry, 0, 0);
      int count = typedArray.getIndexCount();
      int attr = 0;

      for (int i = 0; i < count; i++) {
        attr = typedArray.getIndex(i);
        if (attr == R.styleable.FastPlayUniqueAttributeEntry_fast_play_descriptor) {
          // This compares the attribute's resource id, not its text, so only a direct reference to
          // the timer string gets formatted. TimeUnit truncates the millisecond value: 86,400,000
          // ms gives 24 hours, while 5,400,000 ms (90 minutes) gives 1.
          if (typedArray.getResourceId(attr, 0) == R.string.fast_mode_icon_timer_descriptor) {
            final long hours = TimeUnit.HOURS.convert(Words2Config.getFastModeExpirationTime(), TimeUnit.MILLISECONDS);
            descriptor = typedArray.getResources().getString(R.string.fast_mode_icon_timer_descriptor, hours);
          } else {
            descriptor = typedArray.getString(attr);
          }
        } else if (attr == R.styleable.FastPlayUniqueAttributeEntry_fast_play_icon) {
          icon = typedArray.getDrawable(attr);
        }
      }
      // Returns the typed array to the system, so it must not be read after this line.
      typedArray.recycle();
    }

    // Hiding does not skip the inflation below, so the children are still created and filled, just
    // not shown.
    if (icon == null || TextUtils.isEmpty(descriptor)) {
      this.setVisibility(View.GONE);
    }

    setOrientation(LinearLayout.VERTICAL);
    setGravity(Gravity.CENTER_HORIZONTAL);

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.view_fast_play_unique_entry, this, true);

    ((ImageView) this.findViewById(R.id.fast_play_unique_entry_icon)).setImageDrawable(icon);
    ((TextView) this.findViewById(R.id.fast_play_unique_entry_descriptor)).setText(descriptor);
  }
}
