/*
 * A recycler view holder for a dictionary card that also serves as a FragmentView outside any
 * fragment. Its nested Presenter interface lists the card and word-history accessors that
 * W3DictionaryPresenter implements. getActivity unwraps the item view's context until it reaches
 * an Activity.
 */
package com.meldelix.wwf3.dictionary.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;

/**
 * ViewHolder for a dictionary card.
 */
public class W3DictionaryViewHolder extends W3ViewHolder<W3DictionaryViewHolder.Presenter> implements FragmentView {

    public interface Presenter {
        void setDictionaryDataCard(DictionaryDataCard card);
        void setWordHistory(String history);
        String getWordHistory();
        boolean hasWordsPlayed();
        boolean hasDefinition();
        String getWord();
        long getTopScoreUserID();
        String getTopScoreUserName();
        int getTopScore();
        Context getContext();
    }

    public W3DictionaryViewHolder(ViewGroup parent, @LayoutRes int layoutID) {
        super(parent, layoutID);
    }

    @Override
    public Activity getActivity() {
        Context context = itemView.getContext();
        // Each ContextWrapper layer is peeled off in turn; a theme wrapper around an Activity
        // takes one step, while a base context that is neither wrapper nor Activity ends the loop.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Null when the chain holds no Activity.
        return context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public boolean inFragment() {
        // Reports that this view lives in a list item rather than a fragment.
        return false;
    }
}
