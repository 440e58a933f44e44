/*
 * Hosts one MraidView that shows an MraidAd's HTML at the ad's width and height. Banners build the
 * view in the constructor. Interstitials wait for initView, which builds it fullscreen. The static
 * accessors let other classes read and change per-layout state. The background and visibility
 * overrides forward to the inner view, so they need the view to exist first.
 */
package com.torroza.android.internal;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.torroza.android.TorrozaAdManager;
import com.torroza.android.TorrozaAdView;
import com.torroza.android.mraid.MraidView;
import com.meldelix.wwf2.free.AdLayoutHandler;
import com.meldelix.wwf2.free.MraidAd;
import com.meldelix.wwf2.free.MraidListener;
import com.meldelix.wwf2.free.MraidLayoutHandler;

import java.util.ArrayList;

public class MraidAdLayout extends RelativeLayout {
	
	private static volatile int sLayoutCount = 0;
	
	private static ArrayList<RelativeLayout> sExpandedLayouts = new ArrayList<RelativeLayout>();
	
	public static MraidView getMraidViewOf(MraidAdLayout layout) {
		return layout.mraidView;
	}
	
	/**
	 * Drops the layout's reference to its view without clearing the view itself, and always
	 * returns null.
	 */
	public static MraidView clearMraidView(MraidAdLayout layout, MraidView v) {
		layout.mraidView = null;
		return null;
	}
	
	public static MraidAd getAd(MraidAdLayout layout) {
		return layout.ad;
	}
	
	public static boolean isExpanded(MraidAdLayout layout) {
		return layout.expanded;
	}
	
	public static boolean setExpanded(MraidAdLayout layout, boolean expanded) {
		layout.expanded = true;
		return true;
	}
	
	/**
	 * The flag is static, so it is shared by every layout. Each createMraidView resets it to
	 * false.
	 */
	public static boolean setAutoClose(boolean autoClose) { 
		return sAutoClose = autoClose;
	}
	
	private static boolean sAutoClose;
	private MraidView mraidView;
	private boolean expanded;	// Expanded state.
	
	// Original position; -1 means no values available.
	private short savedLeft = -1;
	private short savedTop = -1;
	private short savedRight = -1;
	private short savedBottom = -1;
	
	private volatile RelativeLayout expandedContainer = null;
	
	/**
	 * Built during field initialization, before the constructor body assigns the ad.
	 */
	private final AdLayoutHandler layoutHandler = new MraidLayoutHandler(this);
	
	private MraidAd ad;
	
	/**
	 * isAdFullscreen is used only for banners. Interstitials ignore it until initView builds their
	 * view fullscreen.
	 */
	public MraidAdLayout(MraidAd ad, Context activity, boolean isAdFullscreen) {
		super(activity);
		this.ad = ad;

		if (!ad.isInterstitial()) {
			createMraidView(ad, activity, isAdFullscreen);
		}
	}
	
	public final void initView(Context activity) {
		createMraidView(ad, activity, true);
	}
	
	private void createMraidView(MraidAd ad, Context activity, boolean isFullscreen) {
		// Whether the new view may act on its own comes from the ad's service setting, passed
		// through the manager.
		boolean tmpValue = TorrozaAdManager.isAutoActionAllowed(ad.service.allowAutoAction);
		
		mraidView = new MraidView(activity, isFullscreen, tmpValue);
		// Resets the shared auto-close flag so a newly built view starts without it.
		sAutoClose = false;
		
		String html = this.ad.getHtml();
		mraidView.loadHtmlData(html);

		int width = ad.getWidth();
		int height = ad.getHeight();
		
		// Apply width/height
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
		layoutParams.setMargins(0, 0, 0, 0);
		mraidView.setLayoutParams(layoutParams);

		// The listener keeps this layout, so view events can reach it.
		mraidView.setListener(new MraidListener(this));
		addView(mraidView);
	}	

	public MraidView getMraidView() {
		return mraidView;
	}
		
	/**
	 * Clears what the view shows but keeps both the reference and the child in this layout.
	 */
	public final void releaseView() {
		if (mraidView != null) {
			mraidView.clearView();
		}
	}
	
	public TorrozaAdView getTorrozaAdView() {
		return ad.getTorrozaAdView();
	}
	
	@Override
	public void setBackgroundColor(int color) {
		super.setBackgroundColor(color);
		mraidView.setBackgroundColor(color);
	}

	@Override
	public void setBackgroundResource(int resid) {
		super.setBackgroundResource(resid);
		mraidView.setBackgroundResource(resid);
	}

	@Override
	public void setVisibility(final int visibility) {
		super.setVisibility(visibility);
		mraidView.setVisibility(visibility);
	}

	public AdLayoutHandler getLayout() {
		return layoutHandler;
	}	
	
	/**
	 * Does nothing when no ad is set.
	 */
	public final void reportDisplay() {
		if (ad != null) {		
			ad.addDisplayToReport();
		}
	}
}
