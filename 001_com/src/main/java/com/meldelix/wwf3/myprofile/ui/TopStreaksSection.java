/*
 * Profile section holding a single TopStreaksPresenter whose visibility depends on StreaksManager.
 * The span size is applied once, at construction. getPresenters() then returns either the one-item
 * list or an empty list, and re-checks canShowTopStreaks() on every call.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.streaks.domain.StreaksManager;
import com.meldelix.wwf3.streaks.ui.TopStreaksPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class TopStreaksSection implements Section {

    private StreaksManager streaksManager;
    /**
     * Built once with exactly one presenter and returned as is, so callers receive this same list
     * instance whenever the streaks can be shown.
     */
    private final ArrayList<RecyclerViewPresenter> presenters;

    @Inject
    public TopStreaksSection(TopStreaksPresenter presenter,
                             StreaksManager streaksManager,
                             @Named("span_size")int spanSize) {
        this.streaksManager = streaksManager;
        presenter.setSpanSize(spanSize);
        presenters = new ArrayList<>();
        presenters.add(presenter);

    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // The section is only shown when top streaks are available
        if(streaksManager.canShowTopStreaks()) {
            return this.presenters;
        } else {
            // A new empty list is made on each hidden call, so callers never share it.
            return new ArrayList<>();
        }
    }
}
