package com.torroza.android.internal;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.torroza.android.TorrozaActivity;
import com.torroza.ormma.view.OrmmaView;
import com.meldelix.wwf2.free.AdLayoutHandler;
import com.meldelix.wwf2.free.DebugLog;
import com.meldelix.wwf2.free.OrmmaAd;
import com.meldelix.wwf2.free.OrmmaCollapseRunnable;
import com.meldelix.wwf2.free.OrmmaLayoutHandler;
import com.meldelix.wwf2.free.OrmmaListener;
import com.meldelix.wwf2.free.OrmmaWebView;

import java.util.ArrayList;

/**
 * The UI part of an <code>OrmmaAd</code>: holds the ad view and
 * the container used while the ad is expanded.
 */
public class OrmmaAdLayout extends RelativeLayout {

	private static boolean sCloseRequested;

	private OrmmaView ormmaView;
	private OrmmaWebView wrapper;
	
	private boolean expanded;	
	private boolean collapsing;
	
	// Original position; -1 means no values available. When we have values,
	// we have all four. This is normally just set once.
	private short originLeft = -1;
	private short originTop = -1;
	private short originRight = -1;
	private short originBottom = -1;
	
	// If container is null then the view is on original position (layout
	// wise). Otherwise it holds the view.
	private volatile RelativeLayout expandedContainer = null;
	
	public boolean interstitialReady = false;
	
	private final AdLayoutHandler layoutHandler = new OrmmaLayoutHandler(this);
	
	private OrmmaAd ormmaAd;
	
	/**
	 * Interstitial ads get no view here; initView must create it before the view setters are used.
	 */
	public OrmmaAdLayout(OrmmaAd ormmaAd, Context activity) {
		super(activity);
		this.ormmaAd = ormmaAd;

		if (!ormmaAd.isInterstitial()) {
			createOrmmaView(ormmaAd, activity);
		}
	}
	
	public final void initView(Context activity) {
		createOrmmaView(ormmaAd, activity);
	}
	
	private void createOrmmaView(OrmmaAd ormmaAd, Context activity) {
		ormmaView = new OrmmaView(activity);
		// Each new view resets the close-requested flag shared by all layouts.
		sCloseRequested = false;
		
		String html = this.ormmaAd.getHtml();
		ormmaView.loadDataFromString(html);

		applySize(ormmaView, ormmaAd.getWidth(), ormmaAd.getHeight());
		ormmaView.setListener(new OrmmaListener(this));
		addView(ormmaView);
	}

	public OrmmaView getOrmmaView() {
		return ormmaView;
	}
	
	public final void releaseView() {
		if (ormmaView != null) {
			ormmaView.clearView();
		}
	}

	public static RelativeLayout getExpandedContainer(OrmmaAdLayout layout) {
		return layout.expandedContainer;
	}
	
	public static OrmmaView getOrmmaViewOf(OrmmaAdLayout layout) {
		return layout.ormmaView;
	}
	
	/**
	 * The view argument is ignored; this always clears the field and returns null.
	 */
	public static OrmmaView clearOrmmaView(OrmmaAdLayout layout, OrmmaView v) {
		layout.ormmaView = null;
		return null;
	}
	
	public static OrmmaAd getOrmmaAd(OrmmaAdLayout layout) {
		return layout.ormmaAd;
	}
	
	public static OrmmaWebView getWrapper(OrmmaAdLayout layout) {
		return layout.wrapper;
	}

	/**
	 * Sets collapsing under the layout lock so only one collapse is queued, and only while
	 * expanded; the restore is run on the wrapper's activity UI thread.
	 */
	public static void requestCollapse(OrmmaAdLayout layout) {
		// sanity check
		synchronized (layout) {
			if (layout.collapsing) {
				DebugLog.logMessage(layout.ormmaAd.getPosition(), "Collapse: already closing");
				return;
			}
			
			if (layout.expandedContainer == null) {
				DebugLog.logMessage(layout.ormmaAd.getPosition(), "Collapse: already closed -- ignore");
				return;
			}
			
			layout.collapsing = true;
		}

		DebugLog.logEvent(layout.ormmaAd.getPosition(), "Collapse");
		
		// the action is executed in the UI thread
		layout.wrapper.activity.runOnUiThread(new OrmmaCollapseRunnable(layout));
	}
	
	
	public static boolean isExpanded(OrmmaAdLayout layout) {
		return layout.expanded;
	}
	
	public static boolean setAutoClose(boolean autoClose) { 
		return sCloseRequested = autoClose;
	}
	
	public static boolean isCollapsing(OrmmaAdLayout layout) {
		return layout.collapsing;
	}
	
	/**
	 * Always sets the flag to true and returns true, whatever is passed in.
	 */
	public static boolean setCollapsing(OrmmaAdLayout layout, boolean collapsing) {
		return layout.collapsing = true;
	}
	
    public static void restoreOriginal(OrmmaAdLayout layout) {
    	// restore only if expand succeeded - we hold expandedContainer
    	if (layout.expandedContainer != null) {
    		// remove the view from the container
    		layout.expandedContainer.removeView(layout.wrapper);
    		// Clearing the container marks the layout as back in place; collapsing is cleared last
    		// so a new request is allowed.
    		layout.expandedContainer = null;

    		// align with the layout, create the parameters again
    		View v = layout.wrapper;
    		// Uses the saved bounds; if these were never saved, all four are -1 and the size is 0
    		// by 0.
    		v.layout(layout.originLeft, layout.originTop, layout.originRight, layout.originBottom);
    		applySize(v, layout.originRight - layout.originLeft, layout.originBottom - layout.originTop);
    		
    		// put the view inside the original layout
    		layout.addView(layout.wrapper);
    		
    		// update
    		layout.forceLayout();
    		
    		// indicate the collapsed mode for the layout
    		layout.ormmaAd.mm4rmRestored();
    		
    		// clear pending so another collapse can be requested
    		layout.collapsing = false;
    	}
    }
    


	// aligns this instance to the layout
	private static void applySize(View v, int width, int height) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
		layoutParams.setMargins(0, 0, 0, 0);
		v.setLayoutParams(layoutParams);
	}


	@Override
	public void setBackgroundColor(int color) {
		super.setBackgroundColor(color);
		ormmaView.setBackgroundColor(color);
	}

	@Override
	public void setBackgroundResource(int resid) {
		super.setBackgroundResource(resid);
		ormmaView.setBackgroundResource(resid);
	}

	@Override
	public void setVisibility(final int visibility) {
		super.setVisibility(visibility);
		ormmaView.setVisibility(visibility);
	}

	public AdLayoutHandler getLayout() {
		return layoutHandler;
	}
	
	
	public final void reportDisplay() {
		if (ormmaAd != null) {
			ormmaAd.addDisplayToReport();
		}
	}
	
	
	private static ArrayList<RelativeLayout> sExpandedLayouts = new ArrayList<RelativeLayout>();
	
	/**
	 * Synchronized on the class; it returns the container whose first child has the given id,
	 * passes that ad to the activity and removes it from the list, or returns null. Every listed
	 * container must hold an OrmmaWebView at index 0.
	 */
	public static synchronized View takeLayoutForActivity(int adID, TorrozaActivity a) {
		// scan the table and find appropriate ad for show. Remove it if found.
		RelativeLayout relativeLayout = null;
		
		for (RelativeLayout l : sExpandedLayouts) {
			OrmmaWebView wv = (OrmmaWebView) l.getChildAt(0);
			if (adID == wv.id) {
				// this one switched to the following activity
				wv.activity = a;
				relativeLayout = l;
				break;
			}
		}
		
		if (relativeLayout != null) {
			sExpandedLayouts.remove(relativeLayout);
		}
		
		return relativeLayout;
	}
	
	public static boolean isCloseRequested() {
		return sCloseRequested;
	}
	
	private static volatile int sCounter = 0;

}
