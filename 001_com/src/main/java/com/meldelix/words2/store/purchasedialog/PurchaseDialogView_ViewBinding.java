package com.meldelix.words2.store.purchasedialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

/**
 * Butter Knife binding for PurchaseDialogView: eight fields plus the click on the completed
 * layout, all undone by unbind().
 */
public class PurchaseDialogView_ViewBinding implements Unbinder {
  private PurchaseDialogView target;

  private View completedLayoutView;

  @UiThread
  public PurchaseDialogView_ViewBinding(PurchaseDialogView target) {
    // Looks views up under the dialog window's decor view. The content must be set first, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseDialogView_ViewBinding(final PurchaseDialogView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.completed_layout, "field 'mCompletedLayout' and method 'onConfirmationClicked'");
    target.mCompletedLayout = Utils.castView(view, R.id.completed_layout, "field 'mCompletedLayout'", ViewGroup.class);
    // The raw view is kept so unbind() can still clear its listener after mCompletedLayout is
    // nulled.
    completedLayoutView = view;
    // Debouncing ignores further clicks until the next frame, so a quick double tap confirms only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmationClicked();
      }
    });
    target.mIconLayout = Utils.findRequiredViewAsType(source, R.id.icon_layout, "field 'mIconLayout'", ViewGroup.class);
    target.mGlowEffect = Utils.findRequiredViewAsType(source, R.id.icon_glow, "field 'mGlowEffect'", ImageView.class);
    target.mGraphicsEffect = Utils.findRequiredViewAsType(source, R.id.icon_effects, "field 'mGraphicsEffect'", ImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
    target.mQuantityTextView = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'mQuantityTextView'", TextView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", ViewGroup.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'mAvatarView'", AvatarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseDialogView target = this.target;
    // A second unbind() throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompletedLayout = null;
    target.mIconLayout = null;
    target.mGlowEffect = null;
    target.mGraphicsEffect = null;
    target.mIcon = null;
    target.mTitleTextView = null;
    target.mQuantityTextView = null;
    target.mLoadingLayout = null;
    target.mAvatarView = null;

    completedLayoutView.setOnClickListener(null);
    completedLayoutView = null;
  }
}
