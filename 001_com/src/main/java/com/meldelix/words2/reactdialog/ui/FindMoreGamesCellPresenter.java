/*
 * Base presenter for one suggestion cell in the find more games dialog. Subclasses supply the
 * title, description and avatar, and setValues packs them into the view model that the view holder
 * reads. Checkbox toggles update the checked state and report the cell's adapter position to the
 * Interactor, while CTA clicks go to the subclass. Cells built without a checkbox start unchecked
 * and show the CTA instead.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

/**
 * Presenter for the sub cell in the find more games dialog.
 */
public abstract class FindMoreGamesCellPresenter extends RecyclerViewPresenter<FindMoreGamesCellPresenter.Interactor> implements
    FindMoreGamesCellViewHolder.Presenter {

    /**
     * Listener to handle checks / cta clicks.
     */
    public interface Interactor {
        FindMoreGamesDialogPresenter.FindMoreGamesDialogType getDialogType();
        void onChecked(boolean isChecked, int position);
        void onCTAClicked(FindMoreGamesCellType cellType);
    }

    public enum FindMoreGamesCellType {
        REACT, NOTURN, NEW_REACT, SMART_MATCH, XPROMO, SOLO_SERIES, COOP
    }

    /**
     * Starts true so checkbox cells begin selected; the constructor clears it for cells without a
     * checkbox.
     */
    protected boolean checked = true;

    /**
     * Null until a subclass calls setValues, and getViewData returns it as is, so setValues must
     * run before the cell is bound.
     */
    protected FindMoreGamesCellViewModel viewData;
    private boolean ctaEnabled = true;
    /**
     * Field initializers read context before the constructor body runs, so the superclass must
     * have set context by then.
     */
    protected int backgroundColor = context.getResources().getColor(R.color.white);
    protected int ctaColor = context.getResources().getColor(R.color.react_cta_color);
    protected boolean showCheckbox;
    protected FindMoreGamesCellType cellType;

    public FindMoreGamesCellPresenter(boolean showCheckbox) {
        super(FindMoreGamesCellViewHolder.class);

        this.showCheckbox = showCheckbox;
        if (!this.showCheckbox) {
            checked = false;
        }
    }

    protected void setValues() {
        viewData = FindMoreGamesCellViewModel.builder()
            .setTitle(getTitle())
            .setDescription(getDescription())
            .setAvatarData(getAvatarData())
            .build();
    }

    protected abstract String getTitle();

    protected abstract String getDescription();

    protected abstract AvatarViewData getAvatarData();

    protected AvatarViewData.Builder getAvatarViewDataBuilder() {
        // The dimension is truncated to whole pixels, so 48.7 becomes 48, and is used for both
        // width and height. Subclasses add their own fields to the returned builder.
        final int avatarSize = (int) context.getResources().getDimension(R.dimen.find_more_games_avatar_size);
        return AvatarViewData.builder().avatarWidth(avatarSize).avatarHeight(avatarSize);
    }

    //region FindMoreGamesCellViewHolder.Presenter

    @Override
    public FindMoreGamesCellViewModel getViewData() {
        return viewData;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onChecked(boolean isChecked) {
        this.checked = isChecked;

        // The checked state is stored before notifying, so the interactor sees the new value.
        // Nothing is sent if the reference yields no interactor.
        Interactor interactor = interactorRef.get();
        if (interactor != null) {
            interactor.onChecked(isChecked, adapter.getIndexOfPresenter(this));
        }
    }

    @Override
    public boolean shouldShowCheckbox() {
        return showCheckbox;
    }

    @Override
    public boolean isCTAEnabled() {
        return ctaEnabled;
    }

    @Override
    public int getCTAColor() {
        return ctaColor;
    }

    @Override
    public abstract void onCTAClicked();

    public void disableCTA() {
        ctaEnabled = false;
        // Updates the cell after the flag changes, so the next bind reads isCTAEnabled as false.
        updateCellSafe();
    }

    public FindMoreGamesCellType getCellType() {
        // Null unless a subclass assigns cellType.
        return cellType;
    }

    @Override
    public int getBackgroundColor() {
        return backgroundColor;
    }

    //endregion
}
