/*
 * Links W3WordHistoryActivity to its layout. The constructor fills the five annotated fields from
 * views found by id, and it attaches debounced click handlers to the word-of-the-day area and the
 * header back button. unbind clears the fields and both listeners and may be called only once. A
 * missing or wrongly typed id makes the required-view lookups fail with the field or method
 * description.
 */
package com.meldelix.wwf3.dictionarywordhistory.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.R;

public class W3WordHistoryActivity_ViewBinding implements Unbinder {
  private W3WordHistoryActivity target;

  /**
   * Held so that unbind can detach this view's listener.
   */
  private View wordOfTheDayView;

  /**
   * Held so that unbind can detach the back button's listener.
   */
  private View backButtonView;

  @UiThread
  public W3WordHistoryActivity_ViewBinding(W3WordHistoryActivity target) {
    // Uses the window's decor view as the source, so the id lookups search the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public W3WordHistoryActivity_ViewBinding(final W3WordHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.word_history_header, "field 'mHeader'", HeaderWithBack.class);
    target.mWordOfTheDay = Utils.findRequiredViewAsType(source, R.id.word_history_wotd_word, "field 'mWordOfTheDay'", TextView.class);
    target.mWotdContainer = Utils.findRequiredViewAsType(source, R.id.word_history_container, "field 'mWotdContainer'", LinearLayout.class);
    target.mWordHistoryTitle = Utils.findRequiredViewAsType(source, R.id.dictionary_word_history_title, "field 'mWordHistoryTitle'", TextView.class);
    target.mWordHistorySubtitle = Utils.findRequiredViewAsType(source, R.id.dictionary_word_history_subtitle, "field 'mWordHistorySubtitle'", TextView.class);
    // The local view variable is reused for each click target, and the same view is also stored in
    // its field for unbind.
    view = Utils.findRequiredView(source, R.id.dictionary_wotd, "method 'onWordOfTheDayClicked'");
    wordOfTheDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWordOfTheDayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'back'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3WordHistoryActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mWordOfTheDay = null;
    target.mWotdContainer = null;
    target.mWordHistoryTitle = null;
    target.mWordHistorySubtitle = null;

    // Removing both listeners drops the anonymous classes' references to the activity.
    wordOfTheDayView.setOnClickListener(null);
    wordOfTheDayView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
