/*
 * Shows one tutorial page. newInstance stores the page number and the title, image and description
 * resource ids in the fragment arguments. onCreateView inflates the layout, binds the views, fills
 * them from those arguments and picks a background gradient by page number. On phones the top
 * padding grows so the content starts below the header.
 */
package com.meldelix.words2.tutorial.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

public class TutorialFragment extends Words2UXBaseFragment {
    @BindView(R.id.layout_tutorial)
    ViewGroup mContainer;

    @BindView(R.id.tutorial_header_text)
    TextView mTitleTextView;

    @BindView(R.id.tutorial_image)
    ImageView mContentImageView;

    @BindView(R.id.tutorial_content_text)
    TextView mDescriptiveTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View tutorialLayoutView = inflater.inflate(R.layout.fragment_tutorial, container, false);

        // The bound fields stay null until this call, so it must come before any of them is used.
        ButterKnife.bind(this, tutorialLayoutView);

        if (!Words2Application.getInstance().isTablet()) {
            // Adds Words2UXMetrics.headerBackgroundHeight to the existing top padding and keeps
            // the other three sides unchanged.
            tutorialLayoutView.setPadding(tutorialLayoutView.getPaddingLeft(),
                    tutorialLayoutView.getPaddingTop() + Words2UXMetrics.headerBackgroundHeight,
                    tutorialLayoutView.getPaddingRight(), tutorialLayoutView.getPaddingBottom());
        }
        // The arguments come from newInstance; without them bundle is null and the getInt calls
        // below throw.
        Bundle bundle = getArguments();

        int titleTextResId = bundle.getInt("TITLE_TEXT");
        mTitleTextView.setText(titleTextResId);

        int contentImageResId = bundle.getInt("CONTENT_IMAGE");
        mContentImageView.setImageResource(contentImageResId);

        int descriptiveTextResId = bundle.getInt("DESCRIPTIVE_TEXT");
        mDescriptiveTextView.setText(descriptiveTextResId);

        int pageNumber = bundle.getInt("PAGE_NUMBER");
        setBackground(pageNumber);

        return tutorialLayoutView;
    }

    public static TutorialFragment newInstance(int pageNumber, @StringRes int titleTextResId, @DrawableRes int contentImageResId, @StringRes int descriptiveTextResId){

        TutorialFragment tutorialFragment = new TutorialFragment();

        Bundle args = new Bundle();

        args.putInt("TITLE_TEXT", titleTextResId);
        args.putInt("CONTENT_IMAGE", contentImageResId);
        args.putInt("DESCRIPTIVE_TEXT", descriptiveTextResId);
        args.putInt("PAGE_NUMBER", pageNumber);
        // Fragment arguments survive recreation, so the page is rebuilt from them rather than from
        // constructor fields.
        tutorialFragment.setArguments(args);

        return tutorialFragment;
    }


    /**
     * Only pages 0, 1 and 2 get a gradient. Any other number, such as 3 for the fourth tutorial
     * page, keeps the layout's own background.
     */
    protected void setBackground(int pageNumber) {
        if(pageNumber == 0) {
            mContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tutorial_activity_gradient));
        } else if(pageNumber == 1) {
            mContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tutorial_activity_gradient_1));
        } else if(pageNumber == 2) {
            mContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tutorial_activity_gradient_2));
        }
    }
}
