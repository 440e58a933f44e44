/*
 * Fills AddWordsListAdapter$AddWordEntryHolder's two view fields from a row view by id and clears
 * them again on unbind. The lookup fails if either id is missing from the row layout.
 */
package com.meldelix.words2.ui.addwords;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class AddWordsListAdapter$AddWordEntryHolder_ViewBinding<T extends AddWordsListAdapter$AddWordEntryHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddWordsListAdapter$AddWordEntryHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mWordTextButton = Utils.findRequiredViewAsType(source, R.id.entry_add_word_text_button, "field 'mWordTextButton'", TextView.class);
    target.mCheckmark = Utils.findRequiredViewAsType(source, R.id.entry_add_word_selected_checkmark, "field 'mCheckmark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWordTextButton = null;
    target.mCheckmark = null;

    this.target = null;
  }
}
