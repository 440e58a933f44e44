/*
 * Shows the Streaks first-time dialog with staged entrance animations, and is wired to its
 * presenter through a component built from a module that wraps this dialog. Closing with the
 * button and closing with back both go through onBackPressed. That method tells PopupManager the
 * "StreaksFTUE" popup was dismissed before the base handling closes the dialog. Instances come
 * only from the static create, because the constructor is private.
 */
package com.meldelix.wwf3.streaks.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.W3BaseActivityExtras;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

public class StreaksFtueDialogView extends BaseDialogView<StreaksFtueDialogPresenter, W3BaseActivityExtras, Void> {
    @Inject PopupManager popupManager;

    @BindView(R.id.streaks_ftue_button) Button mCloseButton;
    @BindView(R.id.streaks_ftue_description) TextView mDescription;
    @BindView(R.id.streaks_ftue_image) ImageView mFlame;
    @BindView(R.id.streaks_ftue_header) TextView mTitle;

    public static StreaksFtueDialogView create(Activity activity, W3BaseActivityExtras w3BaseActivityExtras) {
        return new StreaksFtueDialogView(activity, w3BaseActivityExtras);
    }

    private StreaksFtueDialogView(Activity activity, W3BaseActivityExtras w3BaseActivityExtras) {
        super(activity, w3BaseActivityExtras);
    }

    @OnClick(R.id.streaks_ftue_button)
    void onCloseClicked() {
        onBackPressed();
    }

    @Override
    public void buildObjectGraph() {
        // The component is built from a module holding this dialog and then injects the presenter
        // and popupManager. popupManager has to be set before onBackPressed can run.
        W3ComponentProvider.get().newStreaksFtueDxComponent(new StreaksFtueDxModule(this)).inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();
        // A dim amount of 0.9 darkens the screen behind the dialog almost fully, where 1.0 is full
        // dim; setCancelable(true) allows cancelling it.
        this.getWindow().setDimAmount(0.9F);
        this.setCancelable(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.streaks_ftue_dialog);
        // Binding has to come after setContentView, because the four bound views come from that
        // layout.
        ButterKnife.bind(this);

        // Each view starts INVISIBLE so it stays hidden until its own animation brings it in.
        this.mTitle.setVisibility(View.INVISIBLE);
        W2AnimationUtils.fadeInView(getContext(), mTitle, 400, 400);
        this.mDescription.setVisibility(View.INVISIBLE);
        W2AnimationUtils.fadeInView(getContext(), mDescription, 400, 400);
        this.mFlame.setVisibility(View.INVISIBLE);
        Animation flameAnim = AnimationUtils.loadAnimation(getContext(), R.anim.streaks_ftue_flame_bounce);
        // The flame bounce starts 1100 ms after its animation begins, and fillAfter keeps the
        // flame in its final state afterwards.
        flameAnim.setStartOffset(1100);
        flameAnim.setFillAfter(true);
        this.mFlame.setAnimation(flameAnim);
        this.mCloseButton.setVisibility(View.INVISIBLE);
        W2AnimationUtils.fadeInView(getContext(), mCloseButton, 400, 1800);
    }

    @Override
    public void onBackPressed() {
        // The dismissal is reported before super, so PopupManager learns of it while the dialog is
        // still open.
        this.popupManager.popupDismissed("StreaksFTUE");
        super.onBackPressed();
    }
}
