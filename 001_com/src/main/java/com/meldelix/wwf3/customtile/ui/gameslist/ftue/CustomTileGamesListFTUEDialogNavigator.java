/*
 * Navigation step that opens the custom tile games-list intro dialog on the navigator's current
 * activity. Its Void input carries nothing, and no presenter data is passed to the dialog.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

@AutoFactory
public class CustomTileGamesListFTUEDialogNavigator extends BaseNavigator<Void> {

    @Inject
    public CustomTileGamesListFTUEDialogNavigator(Words2UXBaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public void execute(Void input) {
        Words2UXBaseActivity baseActivity = getActivity();
        // With no activity available, nothing is shown.
        if (baseActivity == null) {
            return;
        }

        CustomTileGamesListFTUEDialogView.create(baseActivity, null).show();
    }
}
