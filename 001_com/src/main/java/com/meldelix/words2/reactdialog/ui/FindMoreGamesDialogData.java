package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.reactdialog.domain.FindMoreGamesFriend;

import java.util.List;

/**
 * An object that holds the data for to invoke a find more games dialog.
 * - The data holds a type, and a collection of objects that implement FindMoreGamesFriend that will suggested to start games with.
 */
public class FindMoreGamesDialogData extends DialogMvpModel.DialogMvpData {

    private FindMoreGamesDialogPresenter.FindMoreGamesDialogType dialogType;
    /**
     * Any list of FindMoreGamesFriend implementations is accepted; the list is stored as given and
     * not copied.
     */
    private List<? extends FindMoreGamesFriend> cellData;

    public FindMoreGamesDialogData(FindMoreGamesDialogPresenter.FindMoreGamesDialogType dialogType, List<? extends FindMoreGamesFriend> cellData) {
        this.dialogType = dialogType;
        this.cellData = cellData;
    }

    public FindMoreGamesDialogPresenter.FindMoreGamesDialogType getDialogType() {
        return dialogType;
    }

    public List<? extends FindMoreGamesFriend> getCellData() {
        return cellData;
    }
}
