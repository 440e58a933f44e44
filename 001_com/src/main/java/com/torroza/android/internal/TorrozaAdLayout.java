package com.torroza.android.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.torroza.android.TorrozaActivity;
import com.torroza.android.TorrozaAdManager;
import com.meldelix.wwf2.free.AdLayoutHandler;
import com.meldelix.wwf2.free.ClickThread;
import com.meldelix.wwf2.free.CollapseRunnable;
import com.meldelix.wwf2.free.DebugLog;
import com.meldelix.wwf2.free.ExpandRunnable;
import com.meldelix.wwf2.free.TorrozaAd;
import com.meldelix.wwf2.free.TorrozaLayoutHandler;
import com.meldelix.wwf2.free.TorrozaWebView;
import com.meldelix.wwf2.free.TorrozaWebViewClient;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Banner layout for a Torroza HTML ad; it can move its web view into a fullscreen container on
 * expand and put it back on collapse.
 */
public class TorrozaAdLayout extends RelativeLayout {
	
	private static volatile int sCounter = 0;
	
	/**
	 * Ids start at 0 and rise by one per call; the increment is not atomic despite volatile.
	 */
	public static int nextId() {
		return sCounter++;
	}
	
	public static RelativeLayout getExpandedContainer(TorrozaAdLayout layout) {
		return layout.expandedContainer;
	}
	
	public static AdLayoutHandler getLayoutHandler(TorrozaAdLayout layout) {
		return layout.layoutHandler;
	}
	
	public static TorrozaAd getTorrozaAd(TorrozaAdLayout layout) {
		return layout.torrozaAd;
	}
	
	public static TorrozaWebView getWebView(TorrozaAdLayout layout) {
		return layout.webView;
	}
	
	public static TorrozaWebView clearWebView(TorrozaAdLayout layout, TorrozaWebView v) {
		layout.webView = null;
		return null;
	}
	
	public static void expandNow(TorrozaAdLayout layout) {
		layout.expand();
	}

	public static void layoutWithSize(TorrozaAdLayout layout, View v, int width, int height) {
		applySize(v, width, height);
	}
	
	public static void handleUrl(TorrozaAdLayout layout, WebView view, String url) {
    	// indexOf(...) > 0 means the marker must not be at index 0; a URL starting with it is
    	// ignored.
    	if (url.indexOf("mm4rm=expand") > 0) {

    		// if no expand pending already
    		synchronized (layout) {
    			// The checks and the flag set are done under the layout lock so only one expand is
    			// queued at a time.
    			if (layout.expandPending) {
    				DebugLog.logMessage(layout.torrozaAd.getPosition(), "Expand: already expanding");
    				return;
    			} 
    			
    			if (layout.expandedContainer != null) {
    				DebugLog.logMessage(layout.torrozaAd.getPosition(), "Expand: already expanded -- ignore");
    				return;
    			}
    			
    			layout.expandPending = true;
    		}

    		DebugLog.logEvent(layout.torrozaAd.getPosition(), "Expand");
    		
    		// register the original bounds (appearance on the screen)
    		if (layout.originRight == -1) {
    			layout.originLeft = (short)view.getLeft();
    			layout.originTop =  (short)view.getTop();
    			layout.originRight = (short)view.getRight();
    			layout.originBottom = (short)view.getBottom();
    		}
    		
    		// The expand runs later through post, after expandPending is set; expand() clears the
    		// flag again.
    		layout.post(new ExpandRunnable(layout));

    	} else if (url.indexOf("mm4rm=collapse") > 0) {
    		layout.collapse();
    	} else if (url.indexOf("mm4rm=click") > 0) {
    		if (layout.torrozaAd.addClickToReport()) {
    			layout.layoutHandler.notifyClick();
    		}
    		// handle the click
    		
    		String clickURL = layout.torrozaAd.clickUrl;
    		
    		// Click URLs shorter than 10 characters are skipped.
    		if ((clickURL != null) && (clickURL.length() >= 10))
    		{
    			new ClickThread(layout, clickURL).start();
    		}
    		
    	}
	}
	
	private static ArrayList<RelativeLayout> sExpandedLayouts = new ArrayList<RelativeLayout>();
	
	// Original position; -1 means no values available. When we have values,
	// we have all four. This is normally just set once.
	private short originLeft = -1;
	private short originTop = -1;
	private short originRight = -1;
	private short originBottom = -1;
	
	// If not null then the view is on 'expand' mode.
	private volatile RelativeLayout expandedContainer = null;
	
	private final AdLayoutHandler layoutHandler = new TorrozaLayoutHandler(this);
	
	private TorrozaAd torrozaAd;
	private TorrozaWebView webView;
	private boolean loaded;
	
	

	private boolean expanding;
	private boolean expandPending;
	


	public static boolean isLoaded(TorrozaAdLayout layout) {
		return layout.loaded;
	}
	
	public static boolean setLoaded(TorrozaAdLayout layout, boolean loaded) {
		return layout.loaded = loaded;
	}
	
	/**
	 * Always sets the flag to true and returns true, whatever is passed in.
	 */
	public static boolean setExpanding(TorrozaAdLayout layout, boolean expanding) {
		return layout.expanding = true;
	}
	
	public static void collapseNow(TorrozaAdLayout layout) {
		layout.collapse();
	}
	
	public static boolean isExpanding(TorrozaAdLayout layout) {
		return layout.expanding;
	}
	
    public static void restoreOriginal(TorrozaAdLayout layout) {
    	// restore only if expand succeeded - we hold expandedContainer
    	if (layout.expandedContainer != null) {
    		// remove the view from the container
    		layout.expandedContainer.removeView(layout.webView);
    		sExpandedLayouts.remove(layout.expandedContainer);
    		// Clearing the container marks the layout as collapsed for the expand and collapse
    		// checks.
    		layout.expandedContainer = null;

    		// align with the layout, create the parameters again
    		View v = layout.webView;
    		v.layout(layout.originLeft, layout.originTop, layout.originRight, layout.originBottom);
    		// Size comes from the saved bounds, e.g. left 0 and right 320 give width 320.
    		applySize(v, layout.originRight - layout.originLeft, layout.originBottom - layout.originTop);
    		
    		// put the view inside the original layout
    		layout.addView(layout.webView);
    		
    		// update
    		layout.forceLayout();
    		
    		// indicate the collapsed mode for the ad
    		layout.torrozaAd.mm4rmRestored();
    		
    		// clear pending so another collapse can be requested
    		layout.collapsePending = false;
    	}
    }
    
	public static boolean isExpandPending(TorrozaAdLayout layout) {
		return layout.expandPending;
	}
	
	/**
	 * Always sets the flag to true and returns true, whatever is passed in.
	 */
	public static boolean setCollapsePending(TorrozaAdLayout layout, boolean collapsePending) {
		return layout.collapsePending = true;
	}
	
	public static boolean isCollapsePending(TorrozaAdLayout layout) {
		return layout.collapsePending;
	}
	
	// Set while a collapse is in progress, cleared by restoreOriginal().
	private boolean collapsePending;

	// Handles a URL ending with mm4rm=collapse.
	private void collapse() {
		// sanity check
		synchronized (this) {
			if (collapsePending) {
				DebugLog.logMessage(torrozaAd.getPosition(), "Collapse: already closing");
				return;
			}
			
			if (expandedContainer == null) {
				DebugLog.logMessage(torrozaAd.getPosition(), "Collapse: already closed -- ignore");
				return;
			}
			
			collapsePending = true;
		}

		DebugLog.logEvent(torrozaAd.getPosition(), "Collapse");
		
		// the action is executed in the UI thread
		webView.activity.runOnUiThread(new CollapseRunnable(this));
	}
	
	public TorrozaAdLayout(TorrozaAd torrozaAd, Context activity) {
		super(activity);
		// A width or height from the ad becomes the web view's layout size as given.
		this.torrozaAd = torrozaAd;

		webView = new TorrozaWebView(this, activity);
		
		applySize(webView, torrozaAd.getWidth(), torrozaAd.getHeight());

		webView.setFocusableInTouchMode(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		
		webView.setWebViewClient(new TorrozaWebViewClient(this));

		// Build base URL from the ad tag URL, default to the mediation URL.
		String url = TorrozaAdManager.getMediationURL();
        try {
            URL tu = new URL(torrozaAd.tag.url);
            String path = tu.getPath();
            // Keeps the tag URL path up to its last slash, so /a/b/tag.js becomes /a/b; a bad URL
            // leaves the mediation URL as the base.
            int slash = path.lastIndexOf('/');
            String basePath = slash >= 0 ? path.substring(0, slash) : "";
            url = new URL(tu.getProtocol(), tu.getHost(), tu.getPort(), basePath).toString();
        } catch (MalformedURLException e) {
            // Continue with default
        }
		
		webView.loadDataWithBaseURL(url, torrozaAd.getHtml(), "text/html", "utf-8", null);
		
		setFocusable(true);
		setClickable(true);
		
		// transparency over non-filled area
		setBackgroundColor(Color.TRANSPARENT);
		
		addView(webView);
	}
	
	/**
	 * Runs under the layout lock; it needs expandPending set and no container in place, otherwise
	 * it only clears the pending flag.
	 */
	private synchronized void expand() {
		// Prevent from second expand invoked. Expanded container is null unless
		// in 'expand' mode.
		if ((expandedContainer != null) || !expandPending) {
			DebugLog.logEvent(torrozaAd.getPosition(), "Expand: already expanded");
			expandPending = false;
			return;
		}
		
		// removed web view from the banner
		removeView(webView);

		// craft new layout for the view
		Activity a = (Activity) getContext();
		expandedContainer = new RelativeLayout(a);
		
		applySize(expandedContainer, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		expandedContainer.addView(webView);
			
		applySize(webView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Expanded containers are stored in a static list shared by all layouts and are
		// removed again when the layout is restored.
		sExpandedLayouts.add(expandedContainer);
		
		TorrozaWebView c = webView;
		if (c == null && !sExpandedLayouts.isEmpty()) {
			// fall back to the web view of another expanded layout
			RelativeLayout l = sExpandedLayouts.get(0);
			if (l != null && l.getChildCount() > 0) {
				c = (TorrozaWebView)l.getChildAt(0);
			}
		}
		
		// launch activity to view the expanded layout
		if (c != null) {
			Activity ac = (Activity) c.getContext();
			Intent intent = new Intent(ac, TorrozaActivity.class);
			// The new activity finds the expanded ad by this id extra.
			intent.putExtra("com.torroza.MM4RM_AdID", c.adId);
			ac.startActivity(intent);
			
		}

		// clear pending so another expand can be requested
		expandPending = false;
	}
	
	// aligns the set instance to the layout
	private static void applySize(View v, int width, int height) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
		layoutParams.setMargins(0, 0, 0, 0);
		v.setLayoutParams(layoutParams);
	}
	
	@Override
	public void setBackgroundColor(int color) {
		super.setBackgroundColor(color);
		webView.setBackgroundColor(color);
	}

	@Override
	public void setBackgroundResource(int resid) {
		super.setBackgroundResource(resid);
		webView.setBackgroundResource(resid);
	}

	@Override
	public void setVisibility(final int visibility) {
		super.setVisibility(visibility);
		webView.setVisibility(visibility);
	}

	public AdLayoutHandler getLayout() {
		return layoutHandler;
	}
}
