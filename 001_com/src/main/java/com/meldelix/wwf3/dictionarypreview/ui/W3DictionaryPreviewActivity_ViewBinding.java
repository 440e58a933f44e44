/*
 * ButterKnife binding for the preview activity. It finds each required view in the given root,
 * stores the two buttons in the activity's fields, and attaches debouncing click listeners that
 * forward to the activity's handler methods. The views that carry listeners are kept in fields so
 * that unbind can detach them, clear the activity's button fields, and drop its own reference to
 * the activity.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class W3DictionaryPreviewActivity_ViewBinding implements Unbinder
{
  private W3DictionaryPreviewActivity target;
  
  /**
   * These five fields keep the views that have listeners, so unbind can remove each listener
   * later.
   */
  private View view2131296879;
  
  private View view2131296880;
  
  private View view2131296908;
  
  private View view2131296906;
  
  private View view2131296918;
  
  @UiThread
  public W3DictionaryPreviewActivity_ViewBinding(W3DictionaryPreviewActivity paramT)
  {
    // With only the activity given, the whole window's decor view is the search root for the view
    // lookups.
    this(paramT, paramT.getWindow().getDecorView());
  }
  
  @UiThread
  public W3DictionaryPreviewActivity_ViewBinding(final W3DictionaryPreviewActivity target, View paramView)
  {
    this.target = target;
    // findRequiredView throws if the id is absent, naming the field and method in the message. The ids are
    // this build's R ids of the views the field and method names say (were another build's numbers).
    View localView = Utils.findRequiredView(paramView, R.id.dictionary_button_preview_close, "field 'mClose' and method 'closeClicked'");
    // castView throws if the view found under this id is not a Button.
    target.mClose = (Button)Utils.castView(localView, R.id.dictionary_button_preview_close, "field 'mClose'", Button.class);
    this.view2131296879 = localView;
    // Debouncing listeners ignore a second click that arrives before the first one has been
    // dispatched, so one quick double tap does not run a handler twice.
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public final void doClick(View paramView) {
        target.closeClicked();
      }
    });
    localView = Utils.findRequiredView(paramView, R.id.dictionary_button_preview_got_it, "field 'mGotIt' and method 'gotItClicked'");
    target.mGotIt = (Button)Utils.castView(localView, R.id.dictionary_button_preview_got_it, "field 'mGotIt'", Button.class);
    this.view2131296880 = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public final void doClick(View paramView) {
        target.gotItClicked();
      }
    });
    // The background and the two panes get click listeners only; the activity has no fields for
    // them.
    this.view2131296908 = Utils.findRequiredView(paramView, R.id.dictionary_preview_background, "method 'backgroundPressed'");
    this.view2131296908.setOnClickListener(new DebouncingOnClickListener()
    {
      public final void doClick(View paramView) {
        target.backgroundPressed();
      }
    });
    this.view2131296906 = Utils.findRequiredView(paramView, R.id.dictionary_preview, "method 'containerClicked'");
    this.view2131296906.setOnClickListener(new DebouncingOnClickListener()
    {
      public final void doClick(View paramView) {
        target.containerClicked();
      }
    });
    this.view2131296918 = Utils.findRequiredView(paramView, R.id.dictionary_secondary_preview, "method 'secondaryContainerClicked'");
    this.view2131296918.setOnClickListener(new DebouncingOnClickListener()
    {
      public final void doClick(View paramView) {
        target.secondaryContainerClicked();
      }
    });
  }
  
  @CallSuper
  public void unbind() {
    W3DictionaryPreviewActivity localW3DictionaryPreviewActivity = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (localW3DictionaryPreviewActivity == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    localW3DictionaryPreviewActivity.mClose = null;
    localW3DictionaryPreviewActivity.mGotIt = null;
    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from holding the activity after unbind.
    this.view2131296879.setOnClickListener(null);
    this.view2131296879 = null;
    this.view2131296880.setOnClickListener(null);
    this.view2131296880 = null;
    this.view2131296908.setOnClickListener(null);
    this.view2131296908 = null;
    this.view2131296906.setOnClickListener(null);
    this.view2131296906 = null;
    this.view2131296918.setOnClickListener(null);
    this.view2131296918 = null;
  }
}
