package com.meldelix.wwf3.editprofile.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.words2.ui.editprofile.W2EditProfileFragment;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;

import java.util.List;

public class W3EditProfileFragment extends W2EditProfileFragment {

    @Override
    public void setupTopHeaderBackground() {
        mHeader.setHeaderBackgroundColor(R.color.header_color_stock);
    }

    @Override
    public void addSpacers(List<RecyclerViewPresenter> presenters) {
        // Index 0 puts the top spacer first, ahead of every existing presenter.
        presenters.add(0, new W3SpacerPresenter(SpacerPosition.TOP, false));
        // Needs at least eight presenters after the top spacer is added, or add(8, ...) throws
        // IndexOutOfBoundsException; the index counts that top spacer.
        presenters.add(8, new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
        // Appended last so it stays at the bottom, after the between-spacer shifts the rest.
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }
}
