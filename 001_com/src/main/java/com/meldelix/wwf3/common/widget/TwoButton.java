/*
 * Dialog footer with a negative and a positive button, inflated from a layout and bound with
 * ButterKnife. Button labels can come from XML attributes, from the init overloads, or from
 * setButtonText. Clicks are routed either to one of two presenter types or to caller-supplied
 * listeners. Whichever of these assigns listeners last replaces the earlier ones.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.R;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;

public class TwoButton extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.dialog_widget_two_button_negative_button) public Button mNegativeButton;
    @BindView(R.id.dialog_widget_two_button_positive_button) public Button mPositiveButton;

    public TwoButton(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        inflate(context);
        ButterKnife.bind(this);

        // Only explicitly set attributes are visited. Index 0 labels the negative button and index
        // 1 the positive one.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DialogWidgetButtonTwo, DEFAULT_VALUE, DEFAULT_VALUE);

        try {
            final int count = a.getIndexCount();
            for (int i = 0; i < count; i ++) {
                int attr = a.getIndex(i);
                if (attr == 0) {
                    // Passing null for the other side leaves that button's label as the layout
                    // defined it.
                    setButtonText(a.getString(attr), null);
                } else if (attr == 1) {
                    setButtonText(null, a.getString(attr));
                }
            }
        } finally {
            a.recycle();
        }
    }

    public void inflate(Context context) {
        LayoutInflater.from(context).inflate(R.layout.dialog_widget_two_button, this, true);
    }

    /**
     * The presenter is captured by the listeners, so it stays referenced for as long as the
     * buttons keep these listeners.
     */
    public void init(@NonNull final DialogMvpView presenter) {
        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { presenter.onNegativeButtonPressed(); }
        });
        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { presenter.onPositiveButtonPressed(); }
        });
    }

    public void init(@NonNull final BaseDialogView presenter) {
        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { presenter.onNegativeButtonPressed(); }
        });
        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { presenter.onPositiveButtonPressed(); }
        });
    }

    /**
     * Wires the clicks first, then applies the labels. A null label keeps the current text.
     */
    public void init(@NonNull final DialogMvpView presenter,
                     @Nullable CharSequence negativeText,
                     @Nullable CharSequence positiveText) {
        init(presenter);
        setButtonText(negativeText, positiveText);
    }

    public void init(@NonNull final BaseDialogView presenter,
                     @Nullable CharSequence negativeText,
                     @Nullable CharSequence positiveText) {
        init(presenter);
        setButtonText(negativeText, positiveText);
    }

    /**
     * Overwrites any presenter listeners. Note the positive listener comes first here, unlike
     * setButtonText.
     */
    public void initClickListeners(OnClickListener positiveClickListener, OnClickListener negativeClickListener) {
        mPositiveButton.setOnClickListener(positiveClickListener);
        mNegativeButton.setOnClickListener(negativeClickListener);
    }

    /**
     * Null means leave unchanged, while an empty string does clear the label.
     */
    public void setButtonText(@Nullable CharSequence negativeText,
                              @Nullable CharSequence positiveText) {
        if (negativeText != null) {
            mNegativeButton.setText(negativeText);
        }

        if (positiveText != null) {
            mPositiveButton.setText(positiveText);
        }
    }

    /**
     * Only clickability changes, so the buttons' enabled look and focus state stay as they were.
     */
    public void update(boolean enabled) {
        mNegativeButton.setClickable(enabled);
        mPositiveButton.setClickable(enabled);
    }

    /**
     * Lets each side be toggled on its own, e.g. (false, true) leaves only the positive button
     * reacting to clicks.
     */
    public void update(boolean negativeEnabled, boolean positiveEnabled) {
        mNegativeButton.setClickable(negativeEnabled);
        mPositiveButton.setClickable(positiveEnabled);
    }

    public void setPositiveButtonRightDrawable(@DrawableRes int id) {
        // Skipped when the field is null, for example after the bindings have been cleared.
        if (mPositiveButton != null) {
            mPositiveButton.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
        }
    }
}
