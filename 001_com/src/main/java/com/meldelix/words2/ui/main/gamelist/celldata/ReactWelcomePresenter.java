/*
 * Presents the welcome cell of the games list: a greeting built from the local user's display
 * name, a welcome message from the UX config, and click tracking. It is built by injection and
 * turns off the offline overlay for itself in the constructor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;
import com.meldelix.words2.gameslist.W2ReactUXTaxonomyHelper;
import com.meldelix.words2.ui.main.gamelist.viewholders.ReactWelcomeViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.ReactWelcomeViewHolder.Presenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class ReactWelcomePresenter extends RecyclerViewPresenter<Void>
        implements ReactWelcomeViewHolder.Presenter {

    private final W2ReactUXTaxonomyHelper taxonomyHelper;
    private final W2ReactUXEOSConfig uxEosConfig;
    private final ExceptionLogger exceptionLogger;
    private final Words2UserCenter userCenter;

    @Inject
    public ReactWelcomePresenter(W2ReactUXTaxonomyHelper taxonomyHelper,
                                 W2ReactUXEOSConfig uxEosConfig,
                                 ExceptionLogger exceptionLogger,
                                 Words2UserCenter userCenter) {
        super(ReactWelcomeViewHolder.class);
        setShowOverlayWhenOffline(false);
        this.taxonomyHelper = taxonomyHelper;
        this.uxEosConfig = uxEosConfig;
        this.exceptionLogger = exceptionLogger;
        this.userCenter = userCenter;
    }

    /**
     * Returns the local user's display name, or an empty string when the user center throws
     * UserNotFoundException; that failure is logged and not rethrown.
     */
    public String getUserName() {
        String userName = "";
        try {
            userName = userCenter.getUser().getDisplayName();
        } catch (UserNotFoundException e) {
            // shouldn't happen!
            exceptionLogger.caughtException(new Exception("Unable to find local user."));
        }

        return userName;
    }

    @Override
    public String getMessageCustomGreeting() {
        // The display name is formatted into the header string resource, so when no user is found
        // the greeting is shown with an empty name.
        return context.getString(R.string.return_cell_welcome_header, getUserName());
    }

    @Override
    public String getMessageWelcome() {
        return uxEosConfig.getMessageCellWelcomeInfo();
    }

    @Override
    public void onCellClicked() {
        // A tap on this cell only records the click; it performs no navigation.
        taxonomyHelper.trackWelcomeClick();
    }

}
