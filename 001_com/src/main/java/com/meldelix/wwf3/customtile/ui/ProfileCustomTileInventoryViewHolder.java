/*
 * Shows one profile tileset as a reusable list row and forwards its clicks to a presenter. Each
 * bind asks the presenter for the tileset and chooses one of three layouts. The placeholder hides
 * every part of the row. An owned tileset shows its rarity and an equip button. Any other tileset
 * shows collection progress, a doober icon and, when the config allows it, a favorite heart.
 * Bitmaps load on a background scheduler and are applied on the main thread. Every load is held in
 * one composite, which is cancelled on each new bind and on recycle, so a late bitmap from an
 * earlier tileset never lands on a reused row.
 */
package com.meldelix.wwf3.customtile.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.customtile.domain.ProfileTilesets;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ProfileCustomTileInventoryViewHolder extends W3ViewHolder<ProfileCustomTileInventoryViewHolder.Presenter> {

    /**
     * Supplies the data for one row and receives its three click events; the holder reaches it
     * through mPresenter, which super.bindPresenterData sets before the row is configured.
     */
    public interface Presenter {
        void tileClicked();
        void favoriteClicked();
        void equipClicked();

        boolean hasBottomPadding();
        ProfileTilesets.ProfileTileset getProfileTileset();
        Observable<Bitmap> getTileImageObservable();
        Observable<Bitmap> getDooberImageObservable();
    }

    /**
     * Read only while binding an in-progress tileset, to decide whether the favorite heart
     * appears, so it must already be injected by then.
     */
    @Inject
    CustomTileEOSConfig mCustomTileEOSConfig;

    @BindView(R.id.profile_tile_layout)
    View mContainer;
    @BindView(R.id.profile_tile_image)
    ImageView mImageView;
    @BindView(R.id.profile_tile_name)
    TextView mName;
    @BindView(R.id.progress_container)
    View mProgressContainer;
    @BindView(R.id.doober_icon)
    ImageView mDooberIconView;
    @BindView(R.id.profile_tile_progress)
    TextView mProgress;
    @BindView(R.id.profile_tile_rarity)
    TextView mRarity;
    @BindView(R.id.profile_tile_equip_button_framelayout)
    View mButtonContainer;
    @BindView(R.id.profile_tile_equip_button_textview)
    TextView mButtonTextView;
    @BindView(R.id.profile_tile_favorite)
    Button mFavoriteButton;
    @BindView(R.id.profile_tile_active_icon)
    View mActiveIcon;

    /**
     * Null until the first load is registered, and set back to null after unsubscribe; an RxJava 1
     * CompositeSubscription that has been unsubscribed cancels anything added to it later at once,
     * so it can't be reused.
     */
    private CompositeSubscription mSubscriptions;

    public ProfileCustomTileInventoryViewHolder(ViewGroup parent) {
        super(parent, R.layout.profile_custom_tile_inventory_view_holder);

        // Injection runs in the constructor so the config field is set before any bind can read
        // it.
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void bindPresenterData(ProfileCustomTileInventoryViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);

        // Old loads are cancelled before new ones start; otherwise a slow bitmap for the previous
        // tileset could overwrite the new row's image.
        clearSubscriptions();

        ProfileTilesets.ProfileTileset profileTileset = presenter.getProfileTileset();

        // The placeholder check comes first, so the placeholder never reaches owned().
        if (profileTileset.equals(ProfileTilesets.ProfileTileset.placeholder)) {
            // aka, there is no custom tile
            configureForEmpty();
        } else if (profileTileset.owned()) {
            configureForCompleted(profileTileset);
        } else {
            configureForInProgress(profileTileset);
        }

        // Only the bottom padding changes, and it is always set. For example, when
        // hasBottomPadding() is false it becomes 0, which clears padding left by an earlier bind
        // of this reused holder.
        int bottomPadding = presenter.hasBottomPadding() ? itemView.getResources().getDimensionPixelSize(R.dimen.custom_tile_inventory_view_bottom_padding) : 0;
        mContainer.setPadding(mContainer.getPaddingLeft(), mContainer.getPaddingTop(), mContainer.getPaddingRight(), bottomPadding);
    }

    @OnClick(R.id.profile_tile_image)
    void onTileClicked() {
        mPresenter.tileClicked();
    }

    @OnClick(R.id.profile_tile_equip_button_framelayout)
    void onEquipClicked() {
        mPresenter.equipClicked();
    }

    @OnClick(R.id.profile_tile_favorite)
    void onFavoriteClicked() {
        mPresenter.favoriteClicked();
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // Recycling cancels pending loads too, so nothing writes into a row that is no longer on
        // screen.
        clearSubscriptions();
    }

    /**
     * Runs on the executor scheduler and is delivered on the main thread, because the ImageView
     * may only be touched there. On error it shows tile_null, so the row never keeps a bitmap from
     * its previous tileset.
     */
    private void loadTileAsset() {
        registerSubscription(mPresenter
                .getTileImageObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bitmap -> mImageView.setImageBitmap(bitmap),
                        ex -> mImageView.setImageDrawable(getContext().getDrawable(R.drawable.tile_null))
                ));
    }

    /**
     * Called only for in-progress rows; on error the icon falls back to the same tile_null
     * drawable.
     */
    private void loadDooberAsset() {
        registerSubscription(mPresenter
                .getDooberImageObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bitmap -> mDooberIconView.setImageBitmap(bitmap),
                        ex -> mDooberIconView.setImageResource(R.drawable.tile_null)
                ));
    }

    /**
     * Hides every child but leaves the container's width and padding as they were.
     */
    private void configureForEmpty() {
        mImageView.setVisibility(View.GONE);
        mName.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.GONE);
        mRarity.setVisibility(View.GONE);
        mButtonContainer.setVisibility(View.GONE);
        mFavoriteButton.setVisibility(View.GONE);
        mActiveIcon.setVisibility(View.GONE);
    }

    private void configureForInProgress(ProfileTilesets.ProfileTileset profileTileset) {
        // In-progress rows fill the parent's width and owned rows use a fixed width, so each
        // branch sets the width itself; the holder may have shown the other kind before.
        mContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        mImageView.setVisibility(View.VISIBLE);

        mName.setVisibility(View.VISIBLE);
        mName.setText(profileTileset.name().toUpperCase());

        mProgressContainer.setVisibility(View.VISIBLE);
        // The two values fill the format arguments of tile_set_progress in order; for example,
        // collectedValue 3 and collectionTarget 10 give the string's form of 3 out of 10.
        mProgress.setText(getContext().getString(R.string.tile_set_progress,
                profileTileset.collectedValue(), profileTileset.collectionTarget()));
        loadDooberAsset();

        // Rarity, equip button and active icon belong only to owned rows, so they are hidden here
        // in case this holder last showed an owned tileset.
        mRarity.setVisibility(View.GONE);

        mButtonContainer.setVisibility(View.GONE);
        mActiveIcon.setVisibility(View.GONE);

        loadTileAsset();

        // The heart shows only when the config enables favoriting, and its background reflects
        // favorite().
        if (mCustomTileEOSConfig.isFavoritingEnabled()) {
            mFavoriteButton.setVisibility(View.VISIBLE);
            if (profileTileset.favorite()) {
                mFavoriteButton.setBackgroundResource(R.drawable.icon_heart_on);
            } else {
                mFavoriteButton.setBackgroundResource(R.drawable.icon_heart_off);
            }
        } else {
            mFavoriteButton.setVisibility(View.GONE);
        }
    }

    private void configureForCompleted(ProfileTilesets.ProfileTileset profileTileset) {
        // Owned rows take the fixed profile tile width instead of the parent's width.
        mContainer.getLayoutParams().width = Words2UXMetrics.profileTileWidth;

        mImageView.setVisibility(View.VISIBLE);

        mName.setVisibility(View.VISIBLE);
        mName.setText(profileTileset.name().toUpperCase());

        mProgressContainer.setVisibility(View.GONE);

        mRarity.setVisibility(View.VISIBLE);
        mRarity.setText(profileTileset.rarity().displayStringRes());
        // Both the label and its color come from the tileset's rarity resources.
        mRarity.setTextColor(getContext().getResources().getColor(profileTileset.rarity().colorRes()));

        mButtonContainer.setVisibility(View.VISIBLE);

        loadTileAsset();

        // An equipped tileset shows the on label in the on color, a heavier typeface, no button
        // background and the active icon. An unequipped one shows a white turn-on label on the
        // dark blue button background.
        if (profileTileset.equipped()) {
            mButtonTextView.setTextColor(getContext().getResources().getColor(R.color.tile_inventory_on));
            mButtonTextView.setText(R.string.profile_tile_set_on);
            mButtonTextView.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-700.otf"));
            mButtonContainer.setBackground(null);
            mActiveIcon.setVisibility(View.VISIBLE);
        } else {
            mButtonTextView.setTextColor(getContext().getResources().getColor(R.color.white));
            mButtonTextView.setText(R.string.profile_tile_set_turn_on);
            mButtonTextView.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-500.otf"));
            mButtonContainer.setBackgroundResource(R.drawable.button_small_dark_blue_states);

            // INVISIBLE rather than GONE, so the icon still takes its space and the row layout
            // doesn't shift between equipped and unequipped.
            mActiveIcon.setVisibility(View.INVISIBLE);
        }

        // Owned rows never show the favorite heart.
        mFavoriteButton.setVisibility(View.GONE);
    }

    /**
     * Creates the composite lazily on the first load after a clear, then adds the load to it.
     */
    private synchronized void registerSubscription(Subscription subscription) {
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }
        mSubscriptions.add(subscription);
    }

    /**
     * Cancels every registered load and drops the composite, so the next register starts a new
     * one.
     */
    private void clearSubscriptions() {
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
    }
}
