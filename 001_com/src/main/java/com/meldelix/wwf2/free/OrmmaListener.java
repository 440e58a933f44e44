package com.meldelix.wwf2.free;

import com.torroza.android.internal.OrmmaAdLayout;
import com.torroza.ormma.view.OrmmaView;

/** The ORMMA view's listener of an OrmmaAdLayout. */
public class OrmmaListener implements OrmmaView.OrmmaViewListener {
    private final OrmmaAdLayout layout;

    /**
     * Each listener is tied to one layout for its whole lifetime.
     */
    public OrmmaListener(OrmmaAdLayout layout) {
        this.layout = layout;
    }
}
