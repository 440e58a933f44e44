/*
 * Supplies a TwoButton variant whose only change is the layout it inflates, the vertical
 * two-button dialog widget.
 */
package com.meldelix.wwf3.common.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.widget.TwoButton;

public class TwoButtonVertical extends TwoButton {

    public TwoButtonVertical(@NonNull final Context context, @NonNull final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void inflate(Context context) {
        // Passing this as root with attach set to true adds the inflated views directly as
        // children of this widget.
        LayoutInflater.from(context).inflate(R.layout.dialog_widget_two_button_vertical, this, true);
    }
}
