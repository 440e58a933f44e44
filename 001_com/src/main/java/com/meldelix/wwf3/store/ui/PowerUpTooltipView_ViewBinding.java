/*
 * Connects the tooltip view's six fields to the views with matching ids under a source view, and
 * clears them again on unbind. Each lookup requires the view to exist with the expected type, so a
 * layout missing one of these ids fails at binding time rather than later with a null field.
 */
package com.meldelix.wwf3.store.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class PowerUpTooltipView_ViewBinding implements Unbinder {
    private PowerUpTooltipView target;

    @UiThread
    public PowerUpTooltipView_ViewBinding(PowerUpTooltipView target) {
        // Looks the views up under the target itself, which suits a view that inflated its own
        // layout as children.
        this(target, target);
    }

    @UiThread
    public PowerUpTooltipView_ViewBinding(PowerUpTooltipView target, View source) {
        // Kept so that unbind can null the fields and detect a repeated call.
        this.target = target;

        target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.power_up_tool_tip_title_container, "field 'mTitleContainer'", FrameLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.power_up_tool_tip_title, "field 'mTitle'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.power_up_tool_tip_description, "field 'mDescription'", TextView.class);
        target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.power_up_tool_tip_close, "field 'mCloseButton'", ImageView.class);
        target.mBody = Utils.findRequiredViewAsType(source, R.id.power_up_tool_tip_body, "field 'mBody'", LinearLayout.class);
        target.mArrow = Utils.findRequiredViewAsType(source, R.id.power_up_tool_tip_arrow, "field 'mArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PowerUpTooltipView target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTitleContainer = null;
        target.mTitle = null;
        target.mDescription = null;
        target.mCloseButton = null;
        target.mBody = null;
        target.mArrow = null;
    }
}
