/*
 * Shows a settings row with a title, a background and one action button. bindPresenterData copies
 * the presenter's background resource, title and button label into the views. Button clicks arrive
 * through the binding class and are forwarded to the presenter.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class UninterruptedPlayViewHolder extends ViewHolder<UninterruptedPlayViewHolder$Presenter>
{
    @BindView(R.id.button_action_ads)
    Button mButton;
    @BindView(R.id.ads_section_title)
    TextView mTextView;
    @BindView(R.id.remove_ads_layout)
    FrameLayout mFrameLayout;
    public UninterruptedPlayViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.settings_uninterrupted_item);
    }

    @Override
    public void bindPresenterData(UninterruptedPlayViewHolder$Presenter presenter)
    {
        super.bindPresenterData(presenter);
        mFrameLayout.setBackgroundResource(presenter.getBackgroundResource());
        // getTitle returns an int, so setText treats it as a string resource id.
        mTextView.setText(presenter.getTitle());
        mButton.setText(presenter.getActionItem());
    }

    @OnClick(R.id.button_action_ads)
    void onActionButtonClicked()
    {
        // A click that arrives while mPresenter is null is ignored.
        if (mPresenter != null) {
            mPresenter.onActionButtonClicked();
        }
    }
}
