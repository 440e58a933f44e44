/*
 * Immutable value that carries only the dialog's result callback. create() builds it through an
 * implementation class in another package, and the view and module both read the callback back
 * through callback().
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.AchievementsListFtuePresenterDataImpl;

@AutoValue
public abstract class AchievementsListFtuePresenterData extends BaseDialogPresenterData {
    public abstract BaseDialogPresenter.DialogResultCallback<Void> callback();

    public static AchievementsListFtuePresenterData create(BaseDialogPresenter.DialogResultCallback<Void> callback) {
        return new AchievementsListFtuePresenterDataImpl(callback);
    }
}
