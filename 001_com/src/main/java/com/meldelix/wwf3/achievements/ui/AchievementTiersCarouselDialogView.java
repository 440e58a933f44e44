/*
 * Dialog view for the achievement tiers carousel, built from params that carry an achievement id.
 * It injects itself through a per-dialog Dagger subcomponent, inflates its layout and binds its
 * views. It then sets up a horizontal snapping list whose adapter the presenter fills with tier
 * cards. The close button dismisses the dialog.
 */
package com.meldelix.wwf3.achievements.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.common.recyclerview.OffsetFirstAndLastItemDecoration;
import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.AchievementTiersCarouselDialogParams;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

public class AchievementTiersCarouselDialogView extends BaseDialogView<AchievementTiersCarouselDialogPresenter, AchievementTiersCarouselDialogParams, Void> {
    @BindView(R.id.achievement_tiers_carousel_container)
    View mContainer;
    @BindView(R.id.achievement_tiers_carousel_recyclerview)
    SnappingRecyclerView mRecyclerView;

    /**
     * Created in onCreate and read directly by the presenter to set its card presenters; it is
     * null until onCreate has run.
     */
    RecyclerViewAdapter adapter;

    public static AchievementTiersCarouselDialogView create(final Activity activity, final AchievementTiersCarouselDialogParams achievementTiersCarouselDialogParams) {
        return new AchievementTiersCarouselDialogView(activity, achievementTiersCarouselDialogParams);
    }

    private AchievementTiersCarouselDialogView(Activity activity, AchievementTiersCarouselDialogParams achievementTiersCarouselDialogParams) {
        super(activity, achievementTiersCarouselDialogParams);
    }

    @OnClick(R.id.achievement_tiers_carousel_close)
    void onCloseClicked() {
        dismiss();
    }

    @Override
    public void buildObjectGraph() {
        // The module receives this view and the base class's presenterData, so the achievement id
        // injected into the presenter comes from the params given to create().
        W3ComponentProvider.get().newAchievementTiersCarouselDxComponent(new AchievementTiersCarouselDxModule(this, presenterData)).inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_achievement_tiers_carousel);

        ButterKnife.bind(this);

        Context context = getContext();

        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Assigns the field and attaches the adapter in one step; the adapter is handed the base
        // view's lifecycleListener.
        mRecyclerView.setAdapter(this.adapter = new RecyclerViewAdapter(lifecycleListener));
        // Tells the RecyclerView that adapter changes do not alter its own size, which saves
        // layout passes.
        mRecyclerView.setHasFixedSize(true);

        // Offset the first and last items so that a single card can sit centered on screen.
        int displayWidthPixels = UIUtils.getDisplayWidthPixels(getContext());
        int middleCardLeftPadding = (int) getContext().getResources().getDimension(R.dimen.achievement_card_width);
         // The space left on each side of one card: with a 1080 px display and a 600 px card width
         // this gives (1080 - 600) / 2 = 240 px.
         middleCardLeftPadding = (displayWidthPixels - middleCardLeftPadding) / 2;

        int marginPx = (int) getContext().getResources().getDimension(R.dimen.achievement_card_side_padding);
        // The side padding is added on top, for example 240 + 16 = 256 px. The int casts and
        // integer division drop any fractional pixels.
        middleCardLeftPadding += marginPx;

        // The same computed value is used as the offset for both ends of the list.
        mRecyclerView.addItemDecoration(new OffsetFirstAndLastItemDecoration(middleCardLeftPadding));

    }
}
