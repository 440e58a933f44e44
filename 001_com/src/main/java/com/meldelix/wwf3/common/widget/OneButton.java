/*
 * Wraps one inflated button in a frame layout whose text can come from XML or code and whose
 * clicks go to a DialogMvpView presenter or any given listener. The constructor inflates the
 * layout into itself, binds the button field through ButterKnife, then reads the styleable
 * attributes; until init or setOnClickListener runs, the button has no click listener.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.base.olddialogmvp.DialogMvpView;

public class OneButton extends FrameLayout {

    @BindView(R.id.dialog_widget_one_button) public Button mPositiveButton;

    public OneButton(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dialog_widget_one_button, this, true);
        ButterKnife.bind(this);

        Resources.Theme theme = context.getTheme();
        int[] widgetTextRes = R.styleable.DialogWidgetButtonOne;
        TypedArray a = theme.obtainStyledAttributes(attrs, widgetTextRes, 0, 0);
        try {
            // Only attributes actually present are visited; index 0 of the styleable holds the
            // button text.
            for (int i = 0; i < a.getIndexCount(); i++) {
                int attr = a.getIndex(i);
                switch(attr) {
                    case 0:
                        setButtonText(a.getString(attr));
                        break;
                }
            }
        } finally {
            // Recycled in finally so the array is released even if setting the text throws.
            a.recycle();
        }
    }

    public void init(@NonNull final DialogMvpView presenter) {
        mPositiveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onPositiveButtonPressed();
            }
        });
    }

    public void init(@NonNull DialogMvpView presenter, @Nullable String buttonText) {
        init(presenter);
        setButtonText(buttonText);
    }

    /**
     * Null or empty text leaves the current label unchanged, e.g. the one read from XML.
     */
    public void setButtonText(@Nullable String text) {
        if (!TextUtils.isEmpty(text)) {
            mPositiveButton.setText(text);
        }
    }

    /**
     * The listener goes onto the inner button, not the frame, so taps on the button itself reach
     * it.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        mPositiveButton.setOnClickListener(onClickListener);
    }
}
