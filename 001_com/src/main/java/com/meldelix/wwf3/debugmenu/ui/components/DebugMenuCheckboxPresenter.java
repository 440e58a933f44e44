package com.meldelix.wwf3.debugmenu.ui.components;

import androidx.annotation.StringRes;

import com.meldelix.words2.settings.ui.CheckboxBasedSettingsViewHolder;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

/**
 * A debug menu row with a label and a checkbox. A tap on either flips the box and reports the new
 * state to onCheckboxChanged.
 */
public abstract class DebugMenuCheckboxPresenter extends RecyclerViewPresenter<Void>
    implements CheckboxBasedSettingsViewHolder.Presenter {

    private final String text;
    private boolean checked;

    public DebugMenuCheckboxPresenter(@StringRes int textResId) {
        super(CheckboxBasedSettingsViewHolder.class);
        this.showOverlayWhenOffline = false;
        this.text = context.getString(textResId);
    }

    /**
     * Sets the state the box shows, without calling onCheckboxChanged.
     */
    public void setDefaultChecked(boolean checked) {
        this.checked = checked;
    }

    public abstract void onCheckboxChanged(boolean isChecked);

    @Override
    public String getTitleString() {
        return text;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onCheckBoxClicked() {
        checked = !checked;
        onCheckboxChanged(checked);
        updateCellSafe();
    }

    @Override
    public void onCellClicked() {
        onCheckBoxClicked();
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_states;
    }
}
