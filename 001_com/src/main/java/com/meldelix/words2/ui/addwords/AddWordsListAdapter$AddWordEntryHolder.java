/*
 * Holds one list row's word text view and selection checkmark, bound once on construction so a
 * recycled row can be refilled without looking its views up again.
 */
package com.meldelix.words2.ui.addwords;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf2.free.R;

class AddWordsListAdapter$AddWordEntryHolder {
    @BindView(R.id.entry_add_word_text_button) TextView mWordTextButton;
    @BindView(R.id.entry_add_word_selected_checkmark) ImageView mCheckmark;

    public AddWordsListAdapter$AddWordEntryHolder(View v) {
        ButterKnife.bind(this, v);
    }
}
