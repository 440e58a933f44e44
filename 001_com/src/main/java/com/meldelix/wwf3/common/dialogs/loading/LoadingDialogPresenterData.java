package com.meldelix.wwf3.common.dialogs.loading;

import com.chartboost.heliumsdk.impl.LoadingDialogPresenterDataValue;
import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;

@AutoValue
public abstract class LoadingDialogPresenterData extends BaseDialogPresenterData {

    /**
     * The concrete value class is LoadingDialogPresenterDataValue, so callers use this factory and never name it.
     */
    public static LoadingDialogPresenterData create() {
        return new LoadingDialogPresenterDataValue();
    }
}
