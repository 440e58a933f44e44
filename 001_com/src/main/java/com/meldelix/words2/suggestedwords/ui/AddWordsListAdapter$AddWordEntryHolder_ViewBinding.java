/*
 * Butterknife binding for one list row holder: the constructor finds the row's word text view and
 * checkmark image by id and stores them on the holder, and unbind clears both fields once.
 */
package com.meldelix.words2.suggestedwords.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class AddWordsListAdapter$AddWordEntryHolder_ViewBinding implements Unbinder {
  private AddWordsListAdapter.AddWordEntryHolder target;

  @UiThread
  public AddWordsListAdapter$AddWordEntryHolder_ViewBinding(AddWordsListAdapter.AddWordEntryHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if the row layout lacks either id or the view found has another type.
    target.mWordTextButton = Utils.findRequiredViewAsType(source, R.id.entry_add_word_text_button, "field 'mWordTextButton'", TextView.class);
    target.mCheckmark = Utils.findRequiredViewAsType(source, R.id.entry_add_word_selected_checkmark, "field 'mCheckmark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWordsListAdapter.AddWordEntryHolder target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordTextButton = null;
    target.mCheckmark = null;
  }
}
