/*
 * Dialog view for the image dialog. It builds its own Dagger graph from a module holding itself,
 * its data and its callback, which injects the presenter; init then inflates the image layout and
 * binds its widgets. After show, the presenter fills content through the setters, and a click on
 * the button is passed to the presenter. Cancelability is read from the presenter, which takes it
 * from the data.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.base.uistring.UIString;
import com.meldelix.wwf3.base.uistring.UIStringTextView;
import com.meldelix.wwf3.base.uistring.UIStringUtils;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.R;

public class SingleButtonImageDialogView
        extends BaseDialogView<SingleButtonImageDialogPresenter, SingleButtonImageDialogPresenterData, Void> {

    @BindView(R.id.dialog_title)
    UIStringTextView mDialogTitle;
    @BindView(R.id.dialog_image)
    ImageView mDialogImage;
    @BindView(R.id.dialog_text)
    UIStringTextView mDialogText;
    @BindView(R.id.dialog_button)
    Button mDialogButton;

    public SingleButtonImageDialogView(@NonNull Activity activity,
                                       SingleButtonImageDialogPresenterData singleButtonImageDialogPresenterData,
                                       BaseDialogPresenter.DialogResultCallback<Void> callback) {
        super(activity, singleButtonImageDialogPresenterData, callback);
    }

    @Override
    public void buildObjectGraph() {
        // The module is given this view, so the presenter the graph constructs is bound to this
        // instance.
        W2ComponentProvider.get()
                .newSingleButtonImageDialogComponent(new SingleButtonImageDialogDxModule(this, presenterData, callback))
                .inject(this);
    }

    @Override
    public void init() {
        super.init();
        // ButterKnife.bind must follow setContentView so the required views exist when it looks
        // them up.
        setContentView(R.layout.dialog_single_button_image);
        ButterKnife.bind(this);
    }

    @Override
    public boolean isCancellable() {
        return presenter.isCancellable();
    }

    @OnClick(R.id.dialog_button)
    void onButtonClicked() {
        presenter.onButtonClicked();
    }

    public void setDialogTitle(UIString dialogTitle) {
        mDialogTitle.setText(dialogTitle);
        // Visibility is set here because the presenter calls this only when the data has a title.
        mDialogTitle.setVisibility(View.VISIBLE);
    }

    public void setDialogText(UIString dialogText) {
        mDialogText.setText(dialogText);
    }

    public void setDialogImage(@Nullable Bitmap loadedImage) {
        // For a banner the size caps are lifted so the ImageView can grow with the wider bitmap;
        // other images keep their caps. The presenter sets the banner flag before calling this.
        if(presenter.isBannerImage()) {
            mDialogImage.setMaxHeight(Integer.MAX_VALUE);
            mDialogImage.setMaxWidth(Integer.MAX_VALUE);
        }
        mDialogImage.setImageBitmap(loadedImage);
    }

    public void setDialogButtonText(UIString uiString) {
        // The button is a plain Button, so its text is set through UIStringUtils instead of a
        // UIStringTextView.
        UIStringUtils.setText(mDialogButton, uiString);
    }
}
