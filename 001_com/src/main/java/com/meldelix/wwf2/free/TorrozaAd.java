package com.meldelix.wwf2.free;

/**
 * One Torroza ad: its HTML, size, position, tag and click URL, and what is to be reported of it.
 */
public class TorrozaAd {
    /** The ad tag the ad was requested with. */
    public Tag tag;
    public String clickUrl;
    protected String html;
    protected int width;
    protected int height;
    protected int position;
    protected boolean interstitial;
    /**
     * Set once by the first addClickToReport and never cleared.
     */
    private boolean clickReported;
    private int displays;

    public String getHtml() {
        return html;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPosition() {
        return position;
    }

    public boolean isInterstitial() {
        return interstitial;
    }

    /**
     * Counts the ad's click for the report; true only for its first click, the one reported.
     */
    public synchronized boolean addClickToReport() {
        // The check and the set run under the ad's lock, so of two simultaneous clicks only one
        // gets true.
        if (clickReported) {
            return false;
        }
        clickReported = true;
        return true;
    }

    public synchronized void addDisplayToReport() {
        // Runs under the same lock as the click flag, so displays counted concurrently are not
        // lost.
        displays++;
    }

    /** The ad is back in its banner after an expand. */
    public void mm4rmRestored() {
        DebugLog.logEvent(position, "Restored");
    }

    /** An ad tag: where the ad came from. */
    public static class Tag {
        public String url;
    }
}
