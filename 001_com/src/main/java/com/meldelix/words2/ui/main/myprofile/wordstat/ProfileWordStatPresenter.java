/*
 * Holds the title string resource, word and score for one profile word-stat row, and exposes them
 * through ProfileWordStatData so the row's view holder can read them when it binds. Callers fill
 * the values through the setters, and the getters return them unchanged. Until they are set, the
 * title resource and score are 0 and the word is null.
 */
package com.meldelix.words2.ui.main.myprofile.wordstat;


import com.meldelix.words2.myprofile.ui.ProfileWordStatViewHolder;
import android.support.annotation.StringRes;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.ProfileWordStatData;

import javax.inject.Inject;

public class ProfileWordStatPresenter extends RecyclerViewPresenter<Void> implements ProfileWordStatData {
    @StringRes private int titleResource;
    private String word;
    private int score;

    @Inject
    ProfileWordStatPresenter() {
        // The superclass receives the imported ProfileWordStatViewHolder class as the holder used
        // to display this presenter's row.
        super(ProfileWordStatViewHolder.class);
    }

    @Override
    public void setTitleResource(@StringRes int titleResource) {
        this.titleResource = titleResource;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @StringRes
    @Override
    public int getTitleStringResource() {
        return this.titleResource;
    }

    @Override
    public String getWord() {
        return this.word;
    }

    @Override
    public int getScore() {
        return this.score;
    }
}
