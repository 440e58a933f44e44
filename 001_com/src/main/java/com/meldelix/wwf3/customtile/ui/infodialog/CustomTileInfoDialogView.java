/*
 * Displays the custom tile info dialog. It inflates the custom_tile_info_dialog layout, binds the
 * title, description, image and button with ButterKnife, and gets its presenter injected through
 * CustomTileInfoDxComponent. It also exposes the setters the presenter uses to fill in the text.
 * The only way to build one is the static create method, which passes the activity and the dialog
 * data to the base view.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.CustomTileInfoDialogData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

public class CustomTileInfoDialogView extends BaseDialogView<CustomTileInfoDialogPresenter, CustomTileInfoDialogData, Void> {
  @BindView(R.id.custom_tiles_info_dialog_title)
  TextView mTitle;

  @BindView(R.id.custom_tiles_info_dialog_description)
  TextView mDescription;

  @BindView(R.id.custom_tiles_info_dialog_mystery_box)
  ImageView mMysteryBoxImage;

  public static CustomTileInfoDialogView create(Activity activity, CustomTileInfoDialogData data) {
    return new CustomTileInfoDialogView(activity, data);
  }

  private CustomTileInfoDialogView(Activity activity, CustomTileInfoDialogData data) {
    super(activity, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.custom_tile_info_dialog);
    // Binding must come after setContentView, because the bound views are looked up in the
    // inflated layout; the setters below rely on these fields being set.
    ButterKnife.bind(this);
  }

  @Override
  public void buildObjectGraph() {
    // The module carries this view and the base view's presenterData, so the component can give
    // both to the presenter it injects here.
    W3ComponentProvider.get()
        .newCustomTileInfoDxComponent(new CustomTileInfoDxModule(this, presenterData))
        .inject(this);
  }

  @Override
  public void setWindowAttributes() {
    super.setWindowAttributes();
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.custom_tiles_info_dialog_button)
  void onButtonClick() {
    this.dismiss();
  }

  public void setCustomTilesTitle(@StringRes int title) {
    this.mTitle.setText(title);
  }

  public void setCustomTilesTitle(String title) {
    this.mTitle.setText(title);
  }

  public void setCustomTilesDescription(@StringRes int descriptionString) {
    this.mDescription.setText(descriptionString);
  }

  public void setCustomTilesDescription(String descriptionString) {
    this.mDescription.setText(descriptionString);
  }

  public void setImageDrawable(Drawable imageDrawable) {
    this.mMysteryBoxImage.setImageDrawable(imageDrawable);
  }
}
