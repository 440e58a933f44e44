/*
 * Adds the competitive stats footer row; it carries no data and only registers
 * ProfileCompetitiveFooterViewHolder.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

public class ProfileCompetitiveFooterPresenter extends RecyclerViewPresenter<Void> {

    @Inject
    public ProfileCompetitiveFooterPresenter() {
        super(ProfileCompetitiveFooterViewHolder.class);
    }
}
