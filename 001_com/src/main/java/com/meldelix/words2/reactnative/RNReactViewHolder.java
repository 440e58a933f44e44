/*
 * A list row that hosts a React Native component. On first bind it asks the RN helper for a root
 * view for the presenter's component and launch options. It sizes that view to full width and the
 * presenter's height, then adds it to the row's layout.
 */
package com.meldelix.words2.reactnative;
import com.meldelix.wwf3.reactnative.RNHelper;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.facebook.react.ReactRootView;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class RNReactViewHolder extends ViewHolder<RNReactViewHolder.Presenter> {
    @Inject RNHelper mRNHelper;
    @BindView(R.id.root_layout) @Nullable protected LinearLayout mRootLayout;
    /**
     * Set once the root view is added, after which later binds leave the hosted view as it is,
     * even with a different presenter.
     */
    private boolean mIsStarted;

    @Inject
    public RNReactViewHolder(ViewGroup parent) {
        super(parent, R.layout.react_root_view);
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        if (!mIsStarted) {
            ReactRootView rnRootView = mRNHelper.getOrCreateReactRootView(RNHelper.ReactRootViewContainerType.VIEW_HOLDER, mPresenter.getComponentName(), mPresenter.getLaunchOptions());
            // The height is in pixels, as layout params expect.
            rnRootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mPresenter.getHeight()));
            mRootLayout.addView(rnRootView);

            mIsStarted = true;
        }
    }

    public interface Presenter {
        String getComponentName();
        Bundle getLaunchOptions();
        int getHeight();
    }
}
