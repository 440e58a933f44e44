/*
 * Shows the find-more-games list as a full-screen dialog with no title bar and a transparent
 * window. It holds a vertical list of cell presenters and a start and not-now button pair. init()
 * builds the window and binds the views during construction; after that the presenter drives the
 * view through setters such as setTitle, setStartButtonEnabled and updateCells. User actions flow
 * the other way: both button clicks and any dismissal call the presenter, and the negative button
 * also dismisses the dialog itself.
 */
package com.meldelix.words2.reactdialog.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.W2DividerItemDecoration;
import com.meldelix.words2.common.widget.RoundedButton;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class FindMoreGamesDialogView extends DialogMvpView<FindMoreGamesDialogPresenter, DialogMvpModel.DialogMvpData> {
    @BindView(R.id.find_more_games_dialog_title)
    TextView mTextViewTitle;
    @BindView(R.id.find_more_games_dialog_users_container)
    RecyclerView mRecyclerViewFriends;
    @BindView(R.id.button_confirmation_dialog_positive)
    Button mButtonStartGame;
    @BindView(R.id.button_confirmation_dialog_negative)
    Button mButtonNotNow;
    @BindView(R.id.button_confirmation_dialog_divider)
    @Nullable
    View mDivider;
    @BindView(R.id.find_more_games_dialog_subtitle)
    @Nullable
    TextView mTextViewSubtitle;

    /**
     * Created in init() and owned by this dialog; updateCells replaces the presenters it shows.
     */
    private RecyclerViewAdapter mAdapter;


    public FindMoreGamesDialogView(@NonNull FindMoreGamesDialogPresenter presenter, Activity activity) {
        super(presenter, activity);
        // Does all window and view setup inside the constructor, so the dialog can take presenter
        // calls as soon as it exists.
        init();
    }

    @Override
    public void init() {
        super.init();
        // Has to come before setContentView, because Android rejects requestFeature once content
        // has been added to the window.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // A transparent background at MATCH_PARENT size leaves only the layout's own drawing
        // visible, with no default dialog frame behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.find_more_games_dialog);

        // Binding needs the content view in place, so it follows setContentView.
        ButterKnife.bind(this);

        // Back press can close the dialog, but a tap outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // Runs on every dismissal path, including back press and the negative button's dismiss(),
        // so the presenter gets onDismiss each time the dialog closes.
        setOnDismissListener(dialog -> handleDismiss(dialog));

        mAdapter = new RecyclerViewAdapter(mViewLifecycleListener);
        mRecyclerViewFriends.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewFriends.addItemDecoration(new W2DividerItemDecoration(getContext(), 1));
        mRecyclerViewFriends.setAdapter(mAdapter);
    }

    private void handleDismiss(DialogInterface dialog) {
        mPresenter.onDismiss();
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        mTextViewTitle.setText(getContext().getString(titleId));
    }

    public void setSubtitle(@StringRes int subtitleId) {
        if (mTextViewSubtitle != null) {
            mTextViewSubtitle.setText(getContext().getString(subtitleId));
        }
    }

    public void setTitleBackgroundImage(@DrawableRes int backgroundDrawableResource) {
        mTextViewTitle.setBackground(getContext().getDrawable(backgroundDrawableResource));
    }

    public void hideStartButton() {
        mButtonStartGame.setVisibility(View.GONE);

        if (mDivider != null) {
            mDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the disabled start button at half opacity (alpha 0.5) so its state is visible;
     * enabling it again restores full opacity.
     */
    public void setStartButtonEnabled(boolean enabled) {
        mButtonStartGame.setEnabled(enabled);
        mButtonStartGame.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * Changes only whether taps register and leaves the enabled state and opacity alone, unlike
     * setStartButtonEnabled.
     */
    public void setStartClickability(boolean shouldBeClickable) {
        mButtonStartGame.setClickable(shouldBeClickable);
    }

    /**
     * Works only when the negative button is a RoundedButton; a plain Button is left unchanged.
     * The single resolved colour is passed for both colour states.
     */
    public void setNegativeButtonColor(@ColorRes int color) {
        if (mButtonNotNow instanceof RoundedButton) {
            int retrievedColor = getContext().getResources().getColor(color);
            ((RoundedButton)mButtonNotNow).setColourStates(retrievedColor, retrievedColor);
        }
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item change tracking.
     */
    public void updateCells(List<FindMoreGamesCellPresenter> presenters) {
        mAdapter.setPresenters(presenters);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.button_confirmation_dialog_positive)
    public void onPositiveButtonClicked() {
        mPresenter.onStartClicked();
    }

    /**
     * Tells the presenter first and then dismisses, which also calls onDismiss through the
     * listener set in init().
     */
    @OnClick(R.id.button_confirmation_dialog_negative)
    public void onNegativeButtonClicked() {
        mPresenter.onNegativeButtonClicked();
        dismiss();
    }
}
