/*
 * Dialog title widget that shows a title line and an optional subtitle line, each hidden when it
 * has no text. The constructor inflates the layout, binds the two text views, reads the optional
 * title and subtitle strings from XML attributes, and passes them to update. init calls update
 * too, so XML values and runtime values go through the same visibility and padding rules.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

public class Title extends FrameLayout {
  @BindView(R.id.dw_textview_title)    TextView mTitle;
  @BindView(R.id.dw_textview_subtitle) TextView mSubtitle;

  public Title(Context context, AttributeSet attribs) {
    super(context, attribs);
    LayoutInflater.from(context).inflate(R.layout.dialog_widget_title, this, true);
    // Binding must follow inflate, because it looks up both text views among the inflated
    // children; without it update would dereference null fields.
    ButterKnife.bind(this);

    String title = null;
    String subtitle = null;

    TypedArray a = context.getTheme().obtainStyledAttributes(
        attribs,
        R.styleable.DialogWidgetTitle,
        0, 0
    );

    try {
      // Only attributes actually set in XML are visited, so an unset title or subtitle stays null
      // and update hides that view.
      for (int i = 0; i < a.getIndexCount(); i++) {
        int attr = a.getIndex(i);
        if (attr == R.styleable.DialogWidgetTitle_dialog_title) {
          title = a.getString(attr);
        } else if (attr == R.styleable.DialogWidgetTitle_dialog_subtitle) {
          subtitle = a.getString(attr);
        }
      }
    } finally {
      a.recycle();
    }

    update(title, subtitle);
  }

  public void init(@Nullable CharSequence title, @Nullable CharSequence subtitle) {
    update(title, subtitle);
  }

  public void update(@Nullable CharSequence title, @Nullable CharSequence subtitle) {
    if (!TextUtils.isEmpty(title)) {
      mTitle.setText(title);
    } else {
      mTitle.setText("");
    }
    // Visibility follows the text just set: a null or empty argument becomes "" and the view is
    // GONE.
    mTitle.setVisibility(TextUtils.isEmpty(mTitle.getText()) ? GONE : VISIBLE);

    if (!TextUtils.isEmpty(subtitle)) {
      mSubtitle.setText(subtitle);
    } else {
      mSubtitle.setText("");
    }
    // The twentyDp top padding goes on the subtitle only when both strings are non-empty and the
    // subtitle_margin_needed resource is true.
    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(subtitle)
        && (getContext().getResources().getBoolean(R.bool.subtitle_margin_needed))) {
      mSubtitle.setPadding(0, Words2UXMetrics.twentyDp, 0, 0);
    }
    mSubtitle.setVisibility(TextUtils.isEmpty(mSubtitle.getText()) ? GONE : VISIBLE);
  }

  public void setSubtitleTextSize(int dimentionID) {
    mSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(dimentionID));
  }
}
