/*
 * Store section header row: binding asks the presenter for a string resource id, resolves it
 * through the item view's resources and shows the text in the header TextView. playPulseAnimation
 * is called separately and runs a pulse animation on that same text view.
 */
package com.meldelix.words2.store.ui;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class StoreSectionHeaderViewHolder extends ViewHolder<StoreSectionHeaderViewHolder.Presenter> {
    /**
     * Contract for the bound presenter; StoreSectionHeaderPresenter implements it.
     */
    public interface Presenter {
        @StringRes
        int getDisplayStringResId();

    }

    @BindView(R.id.store_section_header_textview)
    TextView mHeaderTextView;

    public StoreSectionHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.store_section_header_viewholder);
    }

    @Override
    public void bindPresenterData(StoreSectionHeaderViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);

        int stringResId = presenter.getDisplayStringResId();
        // The id must name an existing string resource, or Resources.getString throws a
        // NotFoundException during binding.
        mHeaderTextView.setText(itemView.getResources().getString(stringResId));
    }

    public void playPulseAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.store_header_pulse);
        // Replaces whatever interpolator the animation resource declares, so the pulse starts
        // slowly and speeds up toward its end.
        animation.setInterpolator(new FastOutLinearInInterpolator());

        mHeaderTextView.startAnimation(animation);
    }

}
