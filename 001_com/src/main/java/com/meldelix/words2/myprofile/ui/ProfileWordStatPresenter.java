/*
 * Holds the title string resource, word and score for one word-stat row. ProfileWordStatViewHolder
 * reads them through WordStatData when it binds. Whoever builds the row fills the values in
 * through the setters beforehand.
 */
package com.meldelix.words2.myprofile.ui;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

public class ProfileWordStatPresenter extends RecyclerViewPresenter<Void> implements ProfileWordStatViewHolder.WordStatData {

    /**
     * Stays 0 until setTitleResource is called, and 0 is not a usable string id for
     * TextView.setText.
     */
    @StringRes
    private int titleResource;

    /**
     * Null until setWord is called; the view holder upper-cases it on bind, so it must be set
     * first.
     */
    private String word;
    private int score;

    @Inject
    ProfileWordStatPresenter() {
        // Handing over the holder class pairs this presenter with ProfileWordStatViewHolder.
        super(ProfileWordStatViewHolder.class);
    }

    @Override // com.meldelix.words2.myprofile.ui.ProfileWordStatViewHolder.WordStatData
    public int getScore() {
        return this.score;
    }

    @Override // com.meldelix.words2.myprofile.ui.ProfileWordStatViewHolder.WordStatData
    public int getTitleStringResource() {
        return this.titleResource;
    }

    @Override // com.meldelix.words2.myprofile.ui.ProfileWordStatViewHolder.WordStatData
    public String getWord() {
        return this.word;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * This overrides a setter from the base presenter, since WordStatData declares only getters.
     */
    @Override
    public void setTitleResource(@StringRes int titleResource) {
        this.titleResource = titleResource;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
