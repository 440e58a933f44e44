/*
 * Dialog header that inflates a title and a subtitle text view, binds them with ButterKnife, and
 * fills them from XML attributes or from later calls. Each text view is hidden whenever its text
 * is empty. When both texts are present and a boolean resource asks for it, the subtitle gets
 * extra top padding.
 */
package com.meldelix.wwf3.common.widget;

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

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.Words2UXMetrics;

public class Title extends FrameLayout  {

    @BindView(R.id.dw_textview_title) public TextView mTitle;
    @BindView(R.id.dw_textview_subtitle) public TextView mSubtitle;

    public Title(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dialog_widget_title, this, true);
        // Binding must come before update below, which dereferences both text view fields.
        ButterKnife.bind(this);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.DialogWidgetTitle,
                0, 0);

        String title = null;
        String subtitle = null;
        // Only the attributes actually set in XML are visited. Index 1 goes to the title and index
        // 0 to the subtitle, and any that are absent stay null.
        try {
            final int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                if (attr == 1) {
                    title = a.getString(attr);
                }
                else if (attr == 0) {
                    subtitle = a.getString(attr);
                }
            }
        }
        finally {
            // Recycled in finally so the TypedArray is released even if reading a string throws.
            a.recycle();
        }
        update(title, subtitle);
    }

    public void init(@Nullable CharSequence title,
                     @Nullable CharSequence subtitle) {
        update(title, subtitle);
    }

    public void update(@Nullable CharSequence title,
                       @Nullable CharSequence subtitle) {
        // Null and empty input both become an empty string, and visibility is then derived from
        // the text that was set. For example, null gives GONE.
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        } else {
            mTitle.setText("");
        }
        mTitle.setVisibility(TextUtils.isEmpty(mTitle.getText()) ? GONE : VISIBLE);

        if (!TextUtils.isEmpty(subtitle)) {
            mSubtitle.setText(subtitle);
        } else {
            mSubtitle.setText("");
        }
        // Padding is only set when both texts are non-empty. Example: title "Hi" with a null
        // subtitle skips this, and the subtitle is hidden anyway.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(subtitle) && getContext().getResources().getBoolean(R.bool.subtitle_margin_needed)) {
            mSubtitle.setPadding(0, Words2UXMetrics.twentyDp, 0, 0);
        }
        mSubtitle.setVisibility(TextUtils.isEmpty(mSubtitle.getText()) ? GONE : VISIBLE);
    }

    public void setSubtitleTextSize(int resId) {
        // getDimension already returns pixels, so PX units keep the size from being scaled a
        // second time.
        mSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(resId));
    }
}
