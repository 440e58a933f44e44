/*
 * Dagger module built by hand from the dialog view and its presenter data. It copies the view,
 * package identifier and box type into fields that the matching factories read directly, and it
 * provides the preview list adapter.
 */
package com.meldelix.wwf3.mysterybox.preview;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewDialogView;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class MysteryBoxPreviewDxModule {
  MysteryBoxPreviewDialogView view;

  String packageIdentifier;

  MysteryBoxType mysteryBoxType;

  public MysteryBoxPreviewDxModule(MysteryBoxPreviewDialogView view, MysteryBoxPreviewDialogPresenterData data) {
    this.view = view;
    this.packageIdentifier = data.mysteryBoxPackageIdentifier();
    this.mysteryBoxType = data.mysteryBoxType();
  }

  /**
   * Scoped per fragment, so within one component every injection site receives the same adapter.
   */
  @Provides
  @Named("recyclerview_adapter")
  @PerFragment
  protected RecyclerViewAdapter provideMysteryBoxPreviewAdapter(ViewLifecycleListener viewLifecycleListener) {
    return new RecyclerViewAdapter(viewLifecycleListener);
  }
}
