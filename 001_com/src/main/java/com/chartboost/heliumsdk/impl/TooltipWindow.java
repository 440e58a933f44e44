/*
 * Sets up the pieces of an AppCompat tooltip window: the inflated abc_tooltip view, its message
 * TextView, and WindowManager layout parameters filled in once in the constructor. hide() detaches
 * the view from the window manager only while it is attached.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class TooltipWindow {
    public final int[] anchorLocation;
    public final Rect bounds = new Rect();
    public final View contentView;
    public final Context context;
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    public final TextView messageView;
    public final int[] screenLocation;

    public TooltipWindow(@NonNull Context context) {
        this.anchorLocation = new int[2];
        this.screenLocation = new int[2];
        this.context = context;
        // Inflated with a null root, so the view has no parent until it is added to a window;
        // hide() relies on that parent to tell whether the tooltip is showing.
        this.contentView = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null);
        this.messageView = (TextView) this.contentView.findViewById(R.id.message);
        this.layoutParams.setTitle(TooltipWindow.class.getSimpleName());
        this.layoutParams.packageName = context.getPackageName();
        WindowManager.LayoutParams params = this.layoutParams;
        params.type = 1002;
        params.width = -2;
        params.height = -2;
        params.format = -3;
        params.windowAnimations = R.style.Animation_AppCompat_Tooltip;
        params.flags = 24;
    }

    public void hide() {
        // getParent() is non-null only while the view is attached, so calling hide() a second
        // time, or before the tooltip is shown, removes nothing.
        if (this.contentView.getParent() != null) {
            ((WindowManager) this.context.getSystemService("window")).removeView(this.contentView);
        }
    }
}
