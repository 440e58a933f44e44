/*
 * Renders an event cell in the game list: a title, a subtitle, a progress ring and an icon loaded
 * from a URL. The constructor inflates event_cell_layout, then has the application's Dagger
 * component fill in the logger and image loader. bindPresenterData pushes the presenter's values
 * into the views and starts the image load, whose listener sets the bitmap or logs failures. Taps
 * on the container are forwarded to the presenter.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.myprofile.SectionEntryRing;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class EventViewHolder extends ClickableViewHolder<EventViewHolder$Presenter> {

    @BindView(R.id.imageview_event_icon)
    ImageView mImageIcon;

    @BindView(R.id.textview_title)
    TextView mTextViewTitle;

    @BindView(R.id.textview_subtitle)
    TextView mTextViewSubtitle;

    @BindView(R.id.ringview_percent)
    SectionEntryRing mProgressRing;

    @Inject
    ExceptionLogger mExceptionLogger;

    @Inject
    ImageLoaderManager mImageLoader;

    public EventViewHolder(ViewGroup parent) {
        super(parent, R.layout.event_cell_layout);
        // Injection has to run here, before any bind, because loadImage and its listener use both
        // injected fields.
        Words2Application.getInstance().getWords2DxComponent().inject(this);
    }

    @Override
    public void bindPresenterData(EventViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);

        int percent = presenter.getPercent();

        mTextViewTitle.setText(presenter.getTitle());
        mTextViewSubtitle.setText(presenter.getSubtitle());
        mTextViewSubtitle.setTextColor(presenter.getSubtitleTextColor());

        mProgressRing.setArcColor(mPresenter.getArcColor());
        mProgressRing.setTextColor(mPresenter.getArcColor());
        // The ring's current percent is passed as the start, so a rebound cell goes from what it
        // already shows to the new percent.
        mProgressRing.init(mProgressRing.getCurrentPercent(), percent);
        loadImage(presenter.getImageURL());
    }

    private void loadImage(String url) {
        // Each load gets a new listener tied to this holder, and the listener writes its bitmap
        // into mImageIcon.
        mImageLoader.loadBitmapFromURL(url, 0, 0, new EventViewHolder$1(this));
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onClickCell();
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
    }
}
