/*
 * Presenter for the GDPR data-request fragment. It builds a fixed, ordered list of row presenters
 * once, in the constructor, and gives it to the fragment's adapter each time the fragment is
 * entered. From construction until onDestroy it listens for connectivity changes, and it opens the
 * offline dialog when the connection drops. It depends on the fragment having run injection before
 * onEnterFragment, because it reads the fragment's adapter field directly.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.wwf2.free.GdprDataPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class GdprRequestDataFragmentPresenter extends BaseFragmentPresenter<GdprRequestDataFragment> implements Words2ConnectivityManager.ConnectionChangedListener {
    /**
     * Display order of the rows; built once and never changed afterwards.
     */
    private final List<RecyclerViewPresenter> presenters;
    private final OfflineDialogNavigator offlineDialogNavigator;
    private final Words2ConnectivityManager connectivityManager;

    @Inject
    GdprRequestDataFragmentPresenter(GdprRequestDataFragment view,
                                     @Named("spacer_factory") W2SpacerPresenterFactory spacerFactory,
                                     GdprDataPresenter gdprDataPresenter,
                                     GdprMeldelixIdPresenter gdprMeldelixIdPresenter,
                                     GdprPinPresenter gdprPinPresenter,
                                     GdprRequestDataButtonPresenter buttonPresenter,
                                     OfflineDialogNavigator offlineDialogNavigator,
                                     Words2ConnectivityManager connectivityManager) {
        super(view);

        this.offlineDialogNavigator = offlineDialogNavigator;
        this.connectivityManager = connectivityManager;

        // Seven entries, in this on-screen order: top spacer, data row, middle spacer, id row, pin
        // row, bottom spacer, then the button row.
        this.presenters = new ArrayList<>();
        this.presenters.add(spacerFactory.create(SpacerPosition.TOP));
        this.presenters.add(gdprDataPresenter);
        this.presenters.add(spacerFactory.create(SpacerPosition.BETWEEN));
        this.presenters.add(gdprMeldelixIdPresenter);
        this.presenters.add(gdprPinPresenter);
        this.presenters.add(spacerFactory.create(SpacerPosition.BOTTOM));
        this.presenters.add(buttonPresenter);

        // Registers in the constructor and unregisters in onDestroy.
        this.connectivityManager.addConnectivityListener(this);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // The same list instance is handed over on every entry, so re-entering does not rebuild or
        // duplicate rows.
        mFragmentView.adapter.setPresenters(presenters);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the connectivity manager keeps a reference to this presenter and would
        // still call onDisconnected after the screen is gone.
        connectivityManager.removeConnectivityListener(this);
    }

    /**
     * Reconnecting needs no action on this screen.
     */
    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
        // The offline dialog is opened with no data on every disconnection event received while
        // registered.
        offlineDialogNavigator.execute(null);
    }
}
