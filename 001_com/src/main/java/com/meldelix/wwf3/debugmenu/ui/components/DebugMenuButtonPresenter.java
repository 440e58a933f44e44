package com.meldelix.wwf3.debugmenu.ui.components;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.settings.ui.SettingsOptionWithLinkViewHolder;

/**
 * A debug menu row with a label that runs onButtonClicked when tapped. It is shown with the
 * settings link row and stays usable offline.
 */
public abstract class DebugMenuButtonPresenter extends RecyclerViewPresenter<Void>
    implements SettingsOptionWithLinkViewHolder.Presenter {

    private String text;

    /**
     * The label is set later with setText.
     */
    public DebugMenuButtonPresenter() {
        super(SettingsOptionWithLinkViewHolder.class);
        this.showOverlayWhenOffline = false;
    }

    public DebugMenuButtonPresenter(@StringRes int textResId) {
        this();
        // The label string is resolved once, here. Only setText changes it later.
        this.text = context.getString(textResId);
    }

    public void setText(String text) {
        this.text = text;
        // Redraws the row so a label set after binding shows straight away.
        updateCellSafe();
    }

    public abstract void onButtonClicked();

    @Override
    public void onCellClicked() {
        onButtonClicked();
    }

    @Override
    public String getTitleString() {
        return text;
    }

    @Override
    public int getTextColor() {
        return context.getResources().getColor(R.color.common_section_toggle_text_color);
    }

    @Override
    public boolean isOffLine() {
        // Reporting online here, together with isDisabledWhenOffline returning false, means the
        // row is never greyed out.
        return false;
    }

    @Override
    public boolean isDisabledWhenOffline() {
        return false;
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_states;
    }
}
