/*
 * Shows one settings row with a chevron title and passes its clicks to the presenter.
 * bindPresenterData picks the row background, sets the title text and colour, and re-enables the
 * row. A row that is offline and marked disabled-when-offline is greyed and left disabled. A click
 * disables the row before notifying the presenter, so it stays disabled until it is bound again.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SettingsOptionWithLinkViewHolder extends ViewHolder<SettingsOptionWithLinkViewHolder$Presenter> implements View.OnClickListener
{
    @BindView(R.id.settings_toggle_title_chevron)
    TextView mChevronCellTitle;

    @BindView(R.id.settings_section_entry_no_padding)
    FrameLayout mFrameLayout;
    @Inject
    public SettingsOptionWithLinkViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.game_settings_manage_block);
    }

    @Override
    public void bindPresenterData(SettingsOptionWithLinkViewHolder$Presenter presenter)
    {
        super.bindPresenterData(presenter);
        // Only tablets use the presenter's background; on phones it is always the white
        // middle-cell drawable.
        if(Words2Application.getInstance().isTablet()){
            mFrameLayout.setBackgroundResource(presenter.getBackgroundResource());
        }else{
            mFrameLayout.setBackgroundResource(R.drawable.cell_bg_white_middle_states);
        }
        mChevronCellTitle.setText(presenter.getTitleString());
        mFrameLayout.setOnClickListener(this);
        // The enabled state is reset on each bind because both onClick and the offline branch
        // leave it false.
        mFrameLayout.setEnabled(true);
        mChevronCellTitle.setTextColor(mPresenter.getTextColor());
        // In this case the grey colour replaces the presenter's text colour set just above.
        if(mPresenter.isOffLine() && mPresenter.isDisabledWhenOffLine()) {
            mChevronCellTitle.setTextColor(mChevronCellTitle.getResources().getColor(R.color.light_grey_full_opacity));
            mFrameLayout.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v)
    {
       // Disabling first ignores further taps until the next bind.
       mFrameLayout.setEnabled(false);
       mPresenter.onCellClicked(); 
    }
}
