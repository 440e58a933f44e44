/*
 * Two-button dialog footer, negative and positive, whose labels can come from XML attributes or
 * from init and setButtonText. Its init overloads wire both buttons to a DialogMvpView or a
 * BaseDialogView, forwarding taps to onNegativeButtonPressed and onPositiveButtonPressed.
 * initClickListeners takes raw listeners instead, and update turns click handling on or off per
 * button. The constructor inflates through the overridable inflate hook, then binds the views,
 * then applies the attributes.
 */
package com.meldelix.words2.common.widget;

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

import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.R;

public class TwoButton extends FrameLayout {
    @BindView(R.id.dialog_widget_two_button_negative_button) Button mNegativeButton;
    @BindView(R.id.dialog_widget_two_button_positive_button) Button mPositiveButton;

    public TwoButton(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        // Subclasses may override inflate with another layout, but it must still contain both
        // button IDs because binding requires them.
        inflate(context);

        ButterKnife.bind(this);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.DialogWidgetButtonTwo,
                0, 0);
        try {
            for (int i = 0; i < a.getIndexCount(); i++) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.DialogWidgetButtonTwo_B2_negative_button_text) {
                    // Each attribute passes null for the other side, and setButtonText skips
                    // nulls, so one attribute never clears the other button's label.
                    setButtonText(a.getString(attr), null);
                } else if (attr == R.styleable.DialogWidgetButtonTwo_B2_positive_button_text) {
                    setButtonText(null, a.getString(attr));
                }
            }
        } finally {
            a.recycle();
        }
    }

    protected void inflate(Context context) {
        LayoutInflater.from(context).inflate(R.layout.dialog_widget_two_button, this, true);
    }

    public void init(@NonNull DialogMvpView dialogView) {
        mNegativeButton.setOnClickListener(view -> dialogView.onNegativeButtonPressed());
        mPositiveButton.setOnClickListener(view -> dialogView.onPositiveButtonPressed());
    }

    private static void handleNegativeClick(@NonNull BaseDialogView dialogView, View view) {
        dialogView.onNegativeButtonPressed();
    }

    public void init(@NonNull BaseDialogView dialogView) {
        // Same effect as the DialogMvpView overload, routed through the static helpers below.
        mNegativeButton.setOnClickListener(view -> handleNegativeClick(dialogView, view));
        mPositiveButton.setOnClickListener(view -> handlePositiveClick(dialogView, view));
    }

    private static void handlePositiveClick(@NonNull BaseDialogView dialogView, View view) {
        dialogView.onPositiveButtonPressed();
    }

    /**
     * Replaces any listeners set by init; the click handlers act on whichever call ran last.
     */
    public void initClickListeners(View.OnClickListener positiveClickListener,
                                   View.OnClickListener negativeClickListener) {
        mPositiveButton.setOnClickListener(positiveClickListener);
        mNegativeButton.setOnClickListener(negativeClickListener);
    }

    public void init(@NonNull DialogMvpView dialogView, @Nullable CharSequence negativeButtonText, @Nullable CharSequence positiveButtonText) {
        init(dialogView);
        // Listeners are set first; a null text argument keeps the label the button already has,
        // such as one from XML.
        setButtonText(negativeButtonText, positiveButtonText);
    }

    public void init(@NonNull BaseDialogView dialogView, @Nullable CharSequence negativeButtonText, @Nullable CharSequence positiveButtonText) {
        init(dialogView);
        setButtonText(negativeButtonText, positiveButtonText);
    }

    /**
     * Sets the drawable at the left position with its intrinsic bounds and clears the other three
     * positions; the null check skips this after the bindings are cleared.
     */
    public void setPositiveButtonRightDrawable(@DrawableRes int drawableId) {
        if(null != mPositiveButton) {
            mPositiveButton.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        }
    }


    /**
     * Null leaves a label unchanged, so passing null for both is a no-op.
     */
    public void setButtonText(@Nullable CharSequence negativeText, @Nullable CharSequence positiveText) {
        if (negativeText != null) {
            mNegativeButton.setText(negativeText);
        }
        if (positiveText != null) {
            mPositiveButton.setText(positiveText);
        }
    }

    public void update(boolean active) {
        update(active, active);
    }

    /**
     * setOnClickListener makes a view clickable again, so calling init or initClickListeners after
     * update(false) re-enables the buttons; call update after wiring listeners.
     */
    public void update(boolean negativeButtonActive, boolean positiveButtonActive) {
        mNegativeButton.setClickable(negativeButtonActive);
        mPositiveButton.setClickable(positiveButtonActive);
    }
}
