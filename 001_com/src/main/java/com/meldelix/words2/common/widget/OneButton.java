package com.meldelix.words2.common.widget;

import android.content.Context;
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

import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf2.free.R;

/**
 * Simple view that consists of a single button used for dialogs
 */
public class OneButton extends FrameLayout {

    @BindView(R.id.dialog_widget_one_button)
    Button mPositiveButton;

    /**
     * Only an XML constructor exists, so this view cannot be built from code alone.
     */
    public OneButton(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dialog_widget_one_button, this, true);

        // Binding must follow inflation, because the button only exists once the layout is
        // attached.
        ButterKnife.bind(this);

        // read styled attributes
        final TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.DialogWidgetButtonOne,
                0, 0);

        //initializes the text of the button's label
        try {
            for (int i = 0; i < styledAttrs.getIndexCount(); ++i) {
                final int attr = styledAttrs.getIndex(i);

                // Only the B1_negative_button_text attribute is read, yet it sets the label of
                // mPositiveButton.
                if (attr == R.styleable.DialogWidgetButtonOne_B1_negative_button_text) {
                    setButtonText(styledAttrs.getString(attr));
                }
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if setting the text throws.
            styledAttrs.recycle();
        }
    }

    /**
     * Initialization of the button's on click listener
     * @param dialogView
     */
    public void init(@NonNull DialogMvpView dialogView) {
        mPositiveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.onPositiveButtonPressed();
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Listeners go to the inner button, not this frame, and replace any set by init.
        mPositiveButton.setOnClickListener(l);
    }

    /**
     * Initializes the button's on click listener and text label
     * @param dialogView
     * @param buttonText
     */
    public void init(@NonNull DialogMvpView dialogView, @Nullable String buttonText) {
        init(dialogView);
        setButtonText(buttonText);
    }

    /**
     * Simple utility to set the button's text
     * @param buttonText
     */
    public void setButtonText(@Nullable String buttonText) {
        // Null or empty text keeps the current label.
        if (!TextUtils.isEmpty(buttonText)) {
            mPositiveButton.setText(buttonText);
        }
    }
}
