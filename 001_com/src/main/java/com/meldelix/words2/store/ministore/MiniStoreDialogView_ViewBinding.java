/*
 * Connects MiniStoreDialogView's fields and click handlers to views found under a source view. The
 * constructor looks up the title and recycler view as required views and the description and info
 * button as optional ones. It attaches debounced click listeners to both buttons. unbind reverses
 * every assignment so the views stop referencing the dialog.
 */
package com.meldelix.words2.store.ministore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.widget.Title;
import com.meldelix.wwf2.free.R;

public class MiniStoreDialogView_ViewBinding<T extends MiniStoreDialogView> implements Unbinder {
  protected T target;

  private View negativeButton;

  private View infoButton;

  @UiThread
  public MiniStoreDialogView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.ministore_title, "field 'mTitle'", Title.class);
    // An optional lookup leaves the field null when the layout has no such view, matching its
    // @Nullable declaration.
    target.mDescription = Utils.findOptionalViewAsType(source, R.id.ministore_description, "field 'mDescription'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ministore_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // Required lookups fail when the id is missing from the layout, so the close button must
    // always exist.
    view = Utils.findRequiredView(source, R.id.ministore_button, "method 'onNegativeButtonPressed'");
    negativeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNegativeButtonPressed();
      }
    });
    // A plain lookup is used because the info button is optional; infoButton stays null when it is
    // absent.
    view = source.findViewById(R.id.ministore_info);
    if (view != null) {
      infoButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onInfoPressed();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mDescription = null;
    target.mRecyclerView = null;

    // Clearing listeners drops the anonymous listeners' references to the target view.
    negativeButton.setOnClickListener(null);
    negativeButton = null;
    if (infoButton != null) {
      infoButton.setOnClickListener(null);
      infoButton = null;
    }

    this.target = null;
  }
}
