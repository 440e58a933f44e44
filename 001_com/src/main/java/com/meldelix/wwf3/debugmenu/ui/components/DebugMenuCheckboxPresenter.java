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

    private String text;
    private boolean checked;

    /** The label comes later, through setText. */
    public DebugMenuCheckboxPresenter() {
        super(CheckboxBasedSettingsViewHolder.class);
        this.showOverlayWhenOffline = false;
    }

    public DebugMenuCheckboxPresenter(@StringRes int textResId) {
        this();
        this.text = context.getString(textResId);
    }

    public void setText(String text) {
        // Unlike the button row, this does not redraw the cell, so a new label only appears on the
        // next bind.
        this.text = text;
    }

    /**
     * Sets the state the box shows, without calling onCheckboxChanged.
     */
    public void setDefaultChecked(boolean checked) {
        // No redraw either. Set the state before the row is bound.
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
        // The state flips before the callback, so the callback receives the new value. The redraw
        // comes after the callback.
        checked = !checked;
        onCheckboxChanged(checked);
        updateCellSafe();
    }

    @Override
    public void onCellClicked() {
        // A tap anywhere on the row behaves exactly like a tap on the box.
        onCheckBoxClicked();
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_states;
    }
}
