/*
 * Binds the two child views of an EntrySubmitSuggestedWord by their ids, taken from a source view,
 * into the row's fields. unbind clears those fields again.
 */
package com.meldelix.words2.suggestedwords.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class EntrySubmitSuggestedWord_ViewBinding implements Unbinder {
  private EntrySubmitSuggestedWord target;

  @UiThread
  public EntrySubmitSuggestedWord_ViewBinding(EntrySubmitSuggestedWord target) {
    // The row itself is used as the view in which the ids are looked up.
    this(target, target);
  }

  @UiThread
  public EntrySubmitSuggestedWord_ViewBinding(EntrySubmitSuggestedWord target, View source) {
    this.target = target;

    // The lookup fails when the id is absent or the view has another type.
    target.mWordSentenceEditField = Utils.findRequiredViewAsType(source, R.id.entry_submit_word_example_sentence, "field 'mWordSentenceEditField'", EditText.class);
    target.mWordTextField = Utils.findRequiredViewAsType(source, R.id.entry_submit_word_example_word, "field 'mWordTextField'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrySubmitSuggestedWord target = this.target;
    // target is cleared just below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordSentenceEditField = null;
    target.mWordTextField = null;
  }
}
