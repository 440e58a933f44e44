package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.burstly.lib.component.networkcomponent.burstly.BurstlyFullscreenActivity;
import com.burstly.lib.component.networkcomponent.burstly.IOverlayContainer;

/**
 * Wraps Burstly's full-screen view in a black layout with a close button. The button stays hidden
 * until showCloseButton is called.
 */
public class BurstlyInterstitialDecorator implements BurstlyFullscreenActivity.IDecorator 
{
	private ImageView mCloseButton;
	private Drawable mCloseDrawable;

	public BurstlyInterstitialDecorator(Context context)
	{
		mCloseDrawable = context.getResources().getDrawable(R.drawable.exitbutton);
	}

/*------------------------------------------------------------------------------------------
 * IDecorator
 *----------------------------------------------------------------------------------------*/
	@Override
	public View decorate(View view, final Activity activity)
	{
	    // Without the drawable, no close button is made and the view is returned as it is.
	    if (mCloseDrawable != null)
	    {
	    	// Create the close button
	    	mCloseButton = new ImageView(activity);
	    	setupCloseButton(mCloseButton, mCloseDrawable);

	        // clicking the close button finishes the activity
	    	mCloseButton.setOnClickListener(new View.OnClickListener()
	    	{
	    		@Override
	    		public void onClick(View v)
	    		{
	                if (null != activity)
	                {
	                	activity.finish();
	                }
	    		}
	    	});

    		// Create a new layout for the view
    		view = createContainerLayout(activity, view, mCloseButton);
    	}
	    
		return view;
	}

	@Override
	public View decorate(View view, final IOverlayContainer shownOverlay)
	{
	    if (mCloseDrawable != null)
	    {
	    	// Create the close button
	    	mCloseButton = new ImageView(view.getContext());
	    	setupCloseButton(mCloseButton, mCloseDrawable);

	        // clicking the close button hides the overlay
	    	mCloseButton.setOnClickListener(new View.OnClickListener()
	    	{
	    		@Override
	    		public void onClick(View v)
	    		{
	    			if (null != shownOverlay)
	    			{
	    				shownOverlay.hideOverlayed();
	    			}
	    		}
	    	});

    		// Create a new layout for the view
    		view = createContainerLayout(view.getContext(), view, mCloseButton);
	    }

		return view;
	}

/*------------------------------------------------------------------------------------------
 * Private Methods
 *----------------------------------------------------------------------------------------*/
	private RelativeLayout createContainerLayout(Context context, View view, ImageView closeButton)
	{
    	RelativeLayout container = new RelativeLayout(context);

		// Place the close button in the top right corner
        RelativeLayout.LayoutParams closePosition = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        closePosition.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        closePosition.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        // center the view in the container and attach it to the container
        RelativeLayout.LayoutParams viewPosition = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        viewPosition.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The ad view is added first so the close button, added after it, draws on top.
        container.addView(view, viewPosition);

        // add the close last so it is above the view in the z-order
        container.addView(closeButton, closePosition);

        // black background behind the view
        container.setBackgroundColor(Color.BLACK);

        return container;
    }

	private void setupCloseButton(ImageView closeButton, Drawable closeDrawable)
	{
		// Setup the frame for the button
    	closeButton.setImageDrawable(closeDrawable);
    	
        // start hidden, showCloseButton reveals it
    	closeButton.setVisibility(View.GONE);
	}

    void showCloseButton()
    {
    	// Does nothing if no decorate call has run yet or the drawable was missing.
    	if (mCloseButton != null)
    	{
    		mCloseButton.setVisibility(View.VISIBLE);
    	}
    }
}
