/*
 * Binds the mini store dialog's views and click handlers to the dialog and undoes that binding on
 * unbind. The title, the recycler view and the close button must exist in the layout. The
 * description and the info button are optional and stay null or unwired when missing. Clicks go
 * through debouncing listeners to the dialog's onNegativeButtonPressed and onInfoPressed. unbind
 * may run only once, and a second call throws.
 */
package com.meldelix.words2.store.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.widget.Title;
import com.meldelix.wwf2.free.R;

public class MiniStoreDialogView_ViewBinding implements Unbinder {
  private MiniStoreDialogView target;

  private View ministoreButtonView;

  private View ministoreInfoView;

  @UiThread
  public MiniStoreDialogView_ViewBinding(MiniStoreDialogView target) {
    // Looks views up from the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiniStoreDialogView_ViewBinding(final MiniStoreDialogView target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.ministore_title, "field 'mTitle'", Title.class);
    target.mDescription = Utils.findOptionalViewAsType(source, R.id.ministore_description, "field 'mDescription'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ministore_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // A missing close button makes this lookup throw.
    view = Utils.findRequiredView(source, R.id.ministore_button, "method 'onNegativeButtonPressed'");
    ministoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNegativeButtonPressed();
      }
    });
    // A plain lookup instead of a required one: a layout without the info button gets no listener,
    // and ministoreInfoView stays null.
    view = source.findViewById(R.id.ministore_info);
    if (view != null) {
      ministoreInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onInfoPressed();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniStoreDialogView target = this.target;
    // target is cleared next, so a repeated call fails here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDescription = null;
    target.mRecyclerView = null;

    ministoreButtonView.setOnClickListener(null);
    ministoreButtonView = null;
    // Matches the optional lookup in the constructor.
    if (ministoreInfoView != null) {
      ministoreInfoView.setOnClickListener(null);
      ministoreInfoView = null;
    }
  }
}
