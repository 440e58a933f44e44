/*
 * Renders the solo series banner cell and forwards taps to its presenter. bindPresenterData pulls
 * the view model from the presenter and picks one of two modes. The generic mode shows the generic
 * layout with bundled placeholder images and an empty date. The network mode fills in the event
 * name, coming-soon text and date, and loads the character and background images by URL through
 * the shared image loader.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;

public class W3SoloSeriesBannerCellViewHolder extends W3ViewHolder<W3SoloSeriesBannerCellViewHolder.BannerCellCallback> {
    /**
     * Contract the presenter fulfils: a tap handler and the view model that bindPresenterData
     * renders.
     */
    interface BannerCellCallback {
        void onCellClicked();
        W3SoloSeriesBannerCellViewModel getViewModel();
    }

    @BindView(R.id.solo_series_banner_cell_viewgroup)
    ViewGroup mLayout;

    @BindView(R.id.image_banner_background)
    ImageView mImageBackground;
    @BindView(R.id.image_banner_character)
    ImageView mImageCharacter;

    @BindView(R.id.layout_solo_series_banner_network)
    ViewGroup mLayoutBannerNetwork;
    @BindView(R.id.layout_solo_series_banner_generic)
    ViewGroup mLayoutBannerGeneric;

    @BindView(R.id.textview_solo_series_banner_title)
    TextView mTextTitle;
    @BindView(R.id.textview_solo_series_banner_event_name)
    TextView mTextEventName;
    @BindView(R.id.textview_solo_series_banner_coming_soon)
    TextView mTextComingSoon;
    @BindView(R.id.textview_solo_series_banner_available)
    TextView mTextAvailable;

    public W3SoloSeriesBannerCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.solo_series_banner_cell_layout);
    }

    @Override
    public void bindPresenterData(BannerCellCallback presenter) {
        // Calls the base method first. The view model is then read from the presenter argument,
        // not from a stored field.
        super.bindPresenterData(presenter);
        W3SoloSeriesBannerCellViewModel viewModel = presenter.getViewModel();
        // Each branch sets both layout visibilities, so afterwards exactly one of the network and
        // generic layouts shows. A recycled holder that was last bound in the other mode is
        // therefore switched over.
        if (viewModel.useGeneric()) {
            mLayoutBannerNetwork.setVisibility(View.GONE);
            mLayoutBannerGeneric.setVisibility(View.VISIBLE);

            // The placeholder drawables replace any bitmap left behind by an earlier network-mode
            // bind of this recycled holder.
            mImageBackground.setImageResource(R.drawable.sc_upcoming_bg_placeholder);
            mImageCharacter.setImageResource(R.drawable.sc_upcoming_char_placeholder);

            // Only the date text is cleared here. The event name and coming-soon text are left as
            // they were.
            setDate("");
        } else {
            mLayoutBannerNetwork.setVisibility(View.VISIBLE);
            mLayoutBannerGeneric.setVisibility(View.GONE);

            // The nullable view model strings go straight to setText, and a TextView shows null as
            // empty text.
            setEventName(viewModel.eventName());
            setComingSoon(viewModel.comingSoon());
            setDate(viewModel.date());
            // The loader is fetched from the app-wide component on every bind rather than being
            // held by the holder.
            ImageLoaderManager imageLoaderManager = W2ComponentProvider.get().provideImageLoaderManager();

            // Character Image
            String characterUrl = viewModel.characterUrl();
            // A null or empty URL skips the load, so the character image keeps what it showed
            // before. For example, a recycled holder keeps the bitmap from its last bind.
            if (!TextUtils.isEmpty(characterUrl)) {
                // The listener puts the returned bitmap straight into mImageCharacter and does not
                // use imageUri or view.
                imageLoaderManager.loadImageFromURL(characterUrl, new W2ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                        mImageCharacter.setImageBitmap(bitmap);
                    }
                });
            }

            // Background Image
            String backgroundUrl = viewModel.backgroundUrl();
            // Same rule as the character image: a null or empty URL skips loading and leaves the
            // background as it was.
            if (!TextUtils.isEmpty(backgroundUrl)) {
                imageLoaderManager.loadImageFromURL(backgroundUrl, new W2ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                        mImageBackground.setImageBitmap(bitmap);
                    }
                });
            }
        }
    }

    /**
     * Public setter for the event name text, which bindPresenterData also uses in the network
     * branch.
     */
    public void setEventName(String eventName) {
        mTextEventName.setText(eventName);
    }

    public void setComingSoon(String comingSoon) {
        mTextComingSoon.setText(comingSoon);
    }

    /**
     * The generic branch also calls this with an empty string to clear the date.
     */
    public void setDate(String date) {
        mTextAvailable.setText(date);
    }

    @OnClick(R.id.solo_series_banner_cell_viewgroup)
    protected void onCellClicked() {
        // A tap that arrives while no presenter is set is ignored.
        if (mPresenter != null) {
            mPresenter.onCellClicked();
        }
    }
}
