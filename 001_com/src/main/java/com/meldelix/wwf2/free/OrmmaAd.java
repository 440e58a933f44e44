package com.meldelix.wwf2.free;

/**
 * A Torroza ad shown through an ORMMA view.
 */
public class OrmmaAd extends TorrozaAd {
}
