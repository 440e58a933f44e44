/*
 * Connects the dialog to views found in a source view: it assigns mViewPager and gives the close
 * button and backdrop debouncing listeners that call closeDialog and tapOutsideCard. unbind clears
 * the field and both listeners, and it can run only once.
 */
package com.meldelix.words2.ui.common.viewpager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class CardBrowserDialog_ViewBinding<T extends CardBrowserDialog> implements Unbinder {
  protected T target;

  private View closeButtonView;

  private View dialogLayoutView;

  @UiThread
  public CardBrowserDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw when the id is absent from source, naming the field or method in
    // the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.card_browser_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.image_x, "method 'closeDialog'");
    closeButtonView = view;
    // A DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // double tap does not call closeDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_card_browser_dialog, "method 'tapOutsideCard'");
    dialogLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapOutsideCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    dialogLayoutView.setOnClickListener(null);
    dialogLayoutView = null;

    this.target = null;
  }
}
