/*
 * Base class for checkbox settings rows. In its constructor it resolves the title string, asks the
 * use case for the initial checked state, and sets equal left and right margins from the
 * settings_layout_margin_left dimension. Subclasses must supply onCheckBoxClicked and
 * getBackgroundResource. Until the use case calls back, isChecked returns false, the default for a
 * boolean field.
 */
package com.meldelix.words2.settings.ui;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

public abstract class CheckboxContentPresenter extends RecyclerViewPresenter<Void> implements CheckboxBasedSettingsViewHolder.Presenter {
    protected String title;
    protected boolean checked;
    private int horizontalMargin = 0;
    private UseCase<Boolean, Void> checkedUseCase;

    public CheckboxContentPresenter(@StringRes int title, UseCase<Boolean, Void> checkedUseCase) {
        super(CheckboxBasedSettingsViewHolder.class);
        showOverlayWhenOffline = false;
        // context must already be set by the super constructor, or this call throws.
        this.title = context.getString(title);
        this.checkedUseCase = checkedUseCase;
        // The callback stores the loaded value and calls updateCellSafe, so the row redraws with
        // that state.
        this.checkedUseCase.execute(null, value -> onCheckedLoaded(value));
        // getDimension returns pixels as a float, and the cast cuts off the fraction; for example,
        // 16.8 becomes 16.
        horizontalMargin = (int) context.getResources().getDimension(R.dimen.settings_layout_margin_left);
        setMargins(horizontalMargin, 0, horizontalMargin, 0);
    }

    private void onCheckedLoaded(Boolean checked) {
        this.checked = checked;
        updateCellSafe();
    }

    @Override
    public String getTitleString() {
        return title;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onCellClicked() {
        // A click on the title only redraws the row from the current state; checked stays the
        // same.
        updateCellSafe();
    }
}
