/*
 * Android dialog view for the mystery box preview. create() builds it, buildObjectGraph() injects
 * the presenter and the RecyclerView adapter, and init() inflates the layout and binds the views.
 * After that the presenter pushes an image, a title and row presenters into it through the
 * setters. The entry and exit fades are built by startAnimationWithListener, and the close button
 * forwards to the presenter.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AnimRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDialogPresenterData;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDxModule;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The presenter data type carries the package identifier and box type that
 * MysteryBoxPreviewNavigator copies in.
 */
public class MysteryBoxPreviewDialogView extends BaseDialogView<MysteryBoxPreviewDialogPresenter, MysteryBoxPreviewDialogPresenterData, Void> {

    @BindView(R.id.mystery_box_preview_container)
    ViewGroup mContainer;

    @BindView(R.id.mystery_box_preview_dialog_container)
    ViewGroup mDialogContainer;

    @BindView(R.id.mystery_box_preview_image)
    ImageView mMysteryBoxImage;

    @BindView(R.id.mystery_box_preview_title)
    TextView mTitle;

    @BindView(R.id.mystery_box_preview_reward_recyclerview)
    RecyclerView mRewardRecyclerView;

    /**
     * Injected by buildObjectGraph(), so it is only non-null after that runs. init() needs it when
     * it attaches the adapter.
     */
    @Inject
    @Named("recyclerview_adapter")
    RecyclerViewAdapter recyclerViewAdapter;

    /**
     * The constructor is private, so this is the only way to obtain the view; the caller still has
     * to call show().
     */
    public static MysteryBoxPreviewDialogView create(Activity i_activity, MysteryBoxPreviewDialogPresenterData i_data) {
        return new MysteryBoxPreviewDialogView(i_activity, i_data);
    }

    private MysteryBoxPreviewDialogView(Activity i_activity, MysteryBoxPreviewDialogPresenterData i_data) {
        super(i_activity, i_data);
    }

    /**
     * Builds a component from a module that wraps this view and its presenter data, then injects
     * the fields, including the presenter and the adapter.
     */
    @Override
    public void buildObjectGraph() {
        W3ComponentProvider.get().provideMysteryBoxPreviewDxComponent(new MysteryBoxPreviewDxModule(this, presenterData)).inject(this);
    }

    /**
     * setContentView has to come before ButterKnife.bind, because binding looks up view ids in the
     * inflated layout.
     */
    @Override
    public void init() {
        super.init();
        setContentView(R.layout.dialog_mystery_box_preview);
        ButterKnife.bind(this);

        // The rewards are listed vertically and in normal order.
        mRewardRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRewardRecyclerView.setAdapter(recyclerViewAdapter);

        // Turning off change animations stops rows from cross-fading when the adapter's presenters
        // are replaced. The cast is guarded because another animator type may be installed.
        RecyclerView.ItemAnimator itemAnimator = mRewardRecyclerView.getItemAnimator();
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    @OnClick(R.id.mystery_box_preview_close)
    void onCloseClicked() {
        presenter.onCloseClicked();
    }

    public void setImageResource(@DrawableRes int resId) {
        mMysteryBoxImage.setImageResource(resId);
    }

    public void setTitleResource(@StringRes int resId) {
        mTitle.setText(resId);
    }

    /**
     * Replaces the adapter's whole presenter list. The presenter uses it first for the loading row
     * and then for the reward rows.
     */
    public void setPresenters(List<? extends RecyclerViewPresenter> presenters) {
        recyclerViewAdapter.setPresenters(presenters);
    }

    /**
     * Timing: the outer container fades in from 0 to 150 ms, the dialog container from 150 to 300
     * ms, and the image falls in from 300 to 450 ms.
     */
    public void animateIn() {
        int containerDuration = 150;
        fadeInView(mContainer, containerDuration, 0);
        fadeInView(mDialogContainer, containerDuration, 150);

        startAnimationWithListener(R.anim.fall_in_and_fade, mMysteryBoxImage, 150, 300, null);

        // Adds a bounce effect when the box image is touched.
        W2BadgeUtils.addBounceEffectOnTouch(mMysteryBoxImage);
    }

    /**
     * The fade always lasts the fixed 150 ms passed below, and startOffset delays its start.
     */
    private void fadeInView(View view, int duration, int startOffset) {
        startAnimationWithListener(R.anim.fade_in, view, 150, startOffset, null);
    }

    /**
     * Only the outer container fades, over 150 ms with no delay. The listener lets the presenter
     * close the dialog once the fade has finished.
     */
    public void animateOut(Animation.AnimationListener animationListener) {
        startAnimationWithListener(R.anim.fade_out, mContainer, 150, 0, animationListener);
    }

    /**
     * Loads the animation resource, then overrides its duration and start offset. A listener is
     * attached only when one is given.
     */
    private void startAnimationWithListener(@AnimRes int animationId, View view, int duration, int startOffset, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), animationId);
        animation.setDuration(duration);
        animation.setStartOffset(startOffset);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }
}
