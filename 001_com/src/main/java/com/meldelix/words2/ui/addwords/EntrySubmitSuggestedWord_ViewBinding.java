/*
 * Fills EntrySubmitSuggestedWord's sentence field and word label from the inflated view by id, and
 * sets both back to null on unbind. The lookup fails if either id is missing from the layout.
 */
package com.meldelix.words2.ui.addwords;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class EntrySubmitSuggestedWord_ViewBinding<T extends EntrySubmitSuggestedWord> implements Unbinder {
  protected T target;

  @UiThread
  public EntrySubmitSuggestedWord_ViewBinding(T target, View source) {
    this.target = target;

    target.mWordSentenceEditField = Utils.findRequiredViewAsType(source, R.id.entry_submit_word_example_sentence, "field 'mWordSentenceEditField'", EditText.class);
    target.mWordTextField = Utils.findRequiredViewAsType(source, R.id.entry_submit_word_example_word, "field 'mWordTextField'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWordSentenceEditField = null;
    target.mWordTextField = null;

    this.target = null;
  }
}
