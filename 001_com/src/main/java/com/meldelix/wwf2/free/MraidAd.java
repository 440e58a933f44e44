package com.meldelix.wwf2.free;

import com.torroza.android.TorrozaAdView;

/**
 * A Torroza ad shown through an MRAID view, with the settings of the service that served it and
 * the ad view it is shown in.
 */
public class MraidAd extends TorrozaAd {
    /**
     * Created with every instance, so service is non-null unless reassigned. allowAutoAction
     * starts false.
     */
    public Service service = new Service();
    private TorrozaAdView torrozaAdView;

    public TorrozaAdView getTorrozaAdView() {
        return torrozaAdView;
    }

    /** The serving service's settings. */
    public static class Service {
        public boolean allowAutoAction;
    }
}
