/*
 * Receiver of the referrals widget's create action, held only weakly by its presenter.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

public interface ReferralsWidgetPresenter$Interactor {
    void onCreateClicked();
}
