/*
 * Pairs a discover user with the listener for the profile card dialog that shows it. create
 * returns the concrete implementation built from these two values, and the discover navigators
 * read both back through the accessors.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog;
import com.meldelix.wwf2.free.DiscoverProfileCardDataImpl;

public abstract class DiscoverProfileCardData {

    public abstract DiscoverUser discoverUser();
    public abstract DiscoverProfileCardBrowserDialog.Listener dialogListener();

    /**
     * Callers obtain instances only through this method, since the type itself is abstract.
     */
    public static DiscoverProfileCardData create(DiscoverUser discoverUser, DiscoverProfileCardBrowserDialog.Listener listener) {
        return new DiscoverProfileCardDataImpl(discoverUser, listener);
    }

}
