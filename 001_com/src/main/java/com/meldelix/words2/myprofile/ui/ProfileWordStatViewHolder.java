/*
 * Renders one word-stat row, made of a title TextView and a StatsWordLinear that shows a word with
 * its score. bindPresenterData lets the base class handle the data first. It then pulls the title
 * resource, the word and the score from the WordStatData, which ProfileWordStatPresenter
 * implements.
 */
package com.meldelix.words2.myprofile.ui;


import com.meldelix.words2.myprofile.ui.ProfileWordStatPresenter;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

import java.util.Locale;

public class ProfileWordStatViewHolder extends ViewHolder<ProfileWordStatViewHolder.WordStatData> {

    /**
     * Both views are assigned by ProfileWordStatViewHolder_ViewBinding and are null before binding
     * or after unbind.
     */
    @BindView(R.id.view_stats_word)
    StatsWordLinear mStatsWordLinear;

    @BindView(R.id.word_stat_title)
    TextView mTitleTextView;

    interface WordStatData {
        int getScore();

        int getTitleStringResource();

        String getWord();
    }

    public ProfileWordStatViewHolder(ViewGroup viewGroup) {
        // The profile_word_stat layout id is passed to the base constructor together with the
        // parent.
        super(viewGroup, R.layout.profile_word_stat);
    }

    @Override // com.meldelix.words2.common.recyclerview.ViewHolder
    public void bindPresenterData(WordStatData wordStatData) {
        super.bindPresenterData(wordStatData);
        setTitle(wordStatData.getTitleStringResource());
        setWord(wordStatData.getWord(), wordStatData.getScore());
    }

    public void setTitle(@StringRes int titleResId) {
        this.mTitleTextView.setText(titleResId);
    }

    public void setWord(String word, int score) {
        // Locale.ENGLISH keeps upper-casing independent of the device locale; for example, "quiz"
        // becomes "QUIZ" even under a Turkish locale, where i would otherwise map to a dotted
        // capital. word must not be null. The 0L and true are passed to StatsWordLinear unchanged.
        this.mStatsWordLinear.setWord(word.toUpperCase(Locale.ENGLISH), score, 0L, true);
    }
}
