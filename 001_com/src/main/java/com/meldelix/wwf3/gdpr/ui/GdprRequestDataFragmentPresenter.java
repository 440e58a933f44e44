/*
 * Presents the request-data screen. It assembles a fixed list of row presenters, pushes them into
 * the fragment's adapter when the fragment is entered, and opens the offline dialog when
 * connectivity is lost. Listening lasts for the presenter's whole life, so if onDestroy is skipped
 * the presenter stays attached to the connectivity manager.
 */
package com.meldelix.wwf3.gdpr.ui;
import com.meldelix.words2.gdpr.ui.GdprMeldelixIdPresenter;
import com.meldelix.words2.gdpr.ui.GdprPinPresenter;
import com.meldelix.words2.gdpr.ui.GdprRequestDataButtonPresenter;

import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class GdprRequestDataFragmentPresenter extends BaseFragmentPresenter<GdprRequestDataFragment> implements
        Words2ConnectivityManager.ConnectionChangedListener {

    /**
     * Holds seven entries, three of them spacers created here, and this same list instance is
     * handed to the adapter.
     */
    public final List<RecyclerViewPresenter> presenters;
    public final OfflineDialogNavigator offlineDialogNavigator;
    public final Words2ConnectivityManager connectivityManager;

    @Inject
    public GdprRequestDataFragmentPresenter(GdprRequestDataFragment view,
                                            @Named("spacer_factory") W2SpacerPresenterFactory spacerPresenterFactory,
                                            GdprDescriptionPresenter requestDataPresenter,
                                            GdprMeldelixIdPresenter meldelixIdPresenter,
                                            GdprPinPresenter pinPresenter,
                                            GdprRequestDataButtonPresenter gdprRequestDataButtonPresenter,
                                            OfflineDialogNavigator offlineDialogNavigator,
                                            Words2ConnectivityManager connectivityManager) {
        super(view);
        this.offlineDialogNavigator = offlineDialogNavigator;
        this.connectivityManager = connectivityManager;

        // Row order on screen: top spacer, GdprDescriptionPresenter row, spacer, Meldelix id, PIN, bottom spacer, button.
        // Changing the order here reorders the screen.
        presenters = new ArrayList<>();
        presenters.add(spacerPresenterFactory.create(SpacerPosition.TOP));
        presenters.add(requestDataPresenter);
        presenters.add(spacerPresenterFactory.create(SpacerPosition.BETWEEN));
        presenters.add(meldelixIdPresenter);
        presenters.add(pinPresenter);
        presenters.add(spacerPresenterFactory.create(SpacerPosition.BOTTOM));
        presenters.add(gdprRequestDataButtonPresenter);

        // Registers in the constructor and unregisters in onDestroy.
        connectivityManager.addConnectivityListener(this);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // Requires the fragment's adapter to be injected already, which happens in onCreateView.
        // The list is the one built in the constructor, so entering the fragment again supplies
        // the same rows.
        view.adapter.setPresenters(presenters);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        connectivityManager.removeConnectivityListener(this);
    }

    @Override
    public void onDisconnected() {
        // Any disconnect while the listener is registered opens the offline dialog, whether or not
        // this screen is visible. The navigator takes no data.
        offlineDialogNavigator.execute(null);
    }

    /**
     * A reconnect leaves the screen unchanged, and this presenter does not touch any offline
     * dialog that is open.
     */
    @Override
    public void onConnected() {
    }


}
