/*
 * Displays one profile word-stat row inflated from the profile_word_stat layout. bindPresenterData
 * pulls the title resource, word and score from a ProfileWordStatData and pushes them into the
 * title TextView and the StatsWordLinear view. Both views must be filled in by the view binding
 * before either setter runs.
 */
package com.meldelix.words2.ui.main.myprofile.wordstat;

import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.ui.main.myprofile.StatsWordLinear;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ProfileWordStatData;

import java.util.Locale;

public class ProfileWordStatViewHolder extends ViewHolder<ProfileWordStatData> {
    @BindView(R.id.word_stat_title) TextView mTitleTextView;
    @BindView(R.id.view_stats_word) StatsWordLinear mStatsWordLinear;

    public ProfileWordStatViewHolder(ViewGroup parent) {
        super(parent, R.layout.profile_word_stat);
    }

    @Override
    public void bindPresenterData(ProfileWordStatData data) {
        // The superclass is called first, so its own binding happens before the title and word are
        // written.
        super.bindPresenterData(data);
        setTitle(data.getTitleStringResource());
        setWord(data.getWord(), data.getScore());
    }

    public void setTitle(@StringRes int titleStringResource) {
        mTitleTextView.setText(titleStringResource);
    }

    public void setWord(String word, int score) {
        // Locale.ENGLISH makes the upper-casing independent of the device locale, so "quiz" always
        // becomes "QUIZ"; a null word throws here.
        mStatsWordLinear.setWord(word.toUpperCase(Locale.ENGLISH), score, 0L, true);
    }
}
