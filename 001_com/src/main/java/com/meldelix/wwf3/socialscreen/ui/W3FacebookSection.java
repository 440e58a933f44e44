package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.ui.FacebookAuthPresenter;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The Facebook cell of a social list: the connect button, shown while there is no valid Facebook
 * session. Once connected, the Facebook friends appear in the list itself, so the section is empty.
 */
public class W3FacebookSection implements Section {
    private final FacebookManager facebookManager;
    private final FacebookAuthPresenter facebookAuthPresenter;

    @Inject
    public W3FacebookSection(FacebookManager facebookManager, FacebookAuthPresenter facebookAuthPresenter) {
        this.facebookManager = facebookManager;
        this.facebookAuthPresenter = facebookAuthPresenter;
    }

    /**
     * The screen name the connect button reports when it is clicked.
     */
    public void setFromScreen(String fromScreen) {
        facebookAuthPresenter.setFromScreen(fromScreen);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // A new list is built on each call and the session is checked each time, so the button
        // disappears once a rebuilt list sees a valid session.
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        if (!facebookManager.isSessionValid()) {
            presenters.add(facebookAuthPresenter);
        }
        return presenters;
    }
}
