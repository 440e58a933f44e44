/*
 * Empty value type that gives the loading dialog its required presenter data, since the dialog
 * needs no inputs.
 */
package com.meldelix.words2.common.dialogs.loading;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.AutoValue_LoadingDialogPresenterData;

@AutoValue
public abstract class LoadingDialogPresenterData extends BaseDialogPresenterData {

    public static LoadingDialogPresenterData create() {
        return new AutoValue_LoadingDialogPresenterData();
    }
}
